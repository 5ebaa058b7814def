/*
 * Builds a MainActivityViewModel from a person manager and a shopping list repository. get pulls
 * one value from each provider on every call and passes both to newInstance, which can also be
 * called directly with ready instances.
 */
package com.zentetia.android.ibex;

import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.plan.ShoppinglistRepository;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Provider {
  private final Provider<PersonManager> personManagerProvider;

  private final Provider<ShoppinglistRepository> shoppinglistRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<PersonManager> personManagerProvider,
      Provider<ShoppinglistRepository> shoppinglistRepositoryProvider) {
    this.personManagerProvider = personManagerProvider;
    this.shoppinglistRepositoryProvider = shoppinglistRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // A new view model is made on each call; nothing is cached here.
    return newInstance(personManagerProvider.get(), shoppinglistRepositoryProvider.get());
  }

  public static MainActivityViewModel newInstance(PersonManager personManager,
      ShoppinglistRepository shoppinglistRepository) {
    return new MainActivityViewModel(personManager, shoppinglistRepository);
  }
}
