/*
 * Supplies PersonMgrSavedSearchHelper from OfferAgentDao and APIService via PersonModule.INSTANCE;
 * it links the database layer to the person manager, whose factory takes this helper as input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.search.OfferAgentDao;
import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.person.PersonMgrSavedSearchHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonModule_ProvideSavedSearchesHelperFactory implements Provider {
  private final Provider<OfferAgentDao> offerAgentDaoProvider;

  private final Provider<APIService> apiServiceProvider;

  public PersonModule_ProvideSavedSearchesHelperFactory(Provider<OfferAgentDao> offerAgentDaoProvider,
      Provider<APIService> apiServiceProvider) {
    this.offerAgentDaoProvider = offerAgentDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PersonMgrSavedSearchHelper get() {
    // OfferAgentDao is resolved first, so a throw while resolving the DAO stops before any API
    // service is requested.
    return provideSavedSearchesHelper(offerAgentDaoProvider.get(), apiServiceProvider.get());
  }

  public static PersonMgrSavedSearchHelper provideSavedSearchesHelper(OfferAgentDao offerAgentDao,
      APIService apiService) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersonModule.INSTANCE.provideSavedSearchesHelper(offerAgentDao, apiService));
  }
}
