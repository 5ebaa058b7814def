/*
 * Provides ShoppinglistRepository by combining NorveRa, PersonManager and FirebaseCrashlytics
 * through RepositoryModule.INSTANCE. Resolving it requires NorveRa and PersonManager, each of
 * which has its own factory in this package with further inputs of its own.
 */
package com.zentetia.android.ibex.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.plan.ShoppinglistRepository;
import com.norvera.android.sdk.NorveRa;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ShoppinglistRepository from NorveRa, PersonManager and FirebaseCrashlytics. get() asks
 * for them in that order, and a throwing provider stops the rest.
 */
public final class RepositoryModule_ProvideShoppingListRepositoryFactory implements Provider {
  private final Provider<NorveRa> norveRaProvider;

  private final Provider<PersonManager> personManagerProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public RepositoryModule_ProvideShoppingListRepositoryFactory(Provider<NorveRa> norveRaProvider,
      Provider<PersonManager> personManagerProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.norveRaProvider = norveRaProvider;
    this.personManagerProvider = personManagerProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public ShoppinglistRepository get() {
    return provideShoppingListRepository(norveRaProvider.get(), personManagerProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static ShoppinglistRepository provideShoppingListRepository(NorveRa norveRa,
      PersonManager personManager, FirebaseCrashlytics firebaseCrashlytics) {
    // Arguments are forwarded unchanged; a null repository from the module throws
    // NullPointerException here, after all three inputs have already been built.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShoppingListRepository(norveRa, personManager, firebaseCrashlytics));
  }
}
