/*
 * Builds BusinessCache from a PersonManager and a V2NetworkRequest, resolved in that order by
 * get() and then handed to HelperAndSettingsModule.INSTANCE. If resolving PersonManager throws,
 * the network request provider is never asked.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.search.BusinessCache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperAndSettingsModule_ProvideBusinessCacheFactory implements Provider {
  private final Provider<PersonManager> personManagerProvider;

  private final Provider<V2NetworkRequest> v2NetworkRequestProvider;

  public HelperAndSettingsModule_ProvideBusinessCacheFactory(Provider<PersonManager> personManagerProvider,
      Provider<V2NetworkRequest> v2NetworkRequestProvider) {
    this.personManagerProvider = personManagerProvider;
    this.v2NetworkRequestProvider = v2NetworkRequestProvider;
  }

  @Override
  public BusinessCache get() {
    // Java evaluates arguments left to right, which fixes the provider order; swapping them would
    // change which dependency is built first.
    return provideBusinessCache(personManagerProvider.get(), v2NetworkRequestProvider.get());
  }

  public static BusinessCache provideBusinessCache(PersonManager personManager,
      V2NetworkRequest v2NetworkRequest) {
    return Preconditions.checkNotNullFromProvides(HelperAndSettingsModule.INSTANCE.provideBusinessCache(personManager, v2NetworkRequest));
  }
}
