/*
 * Supplies OfferAgentDao by resolving AppRoomDb and delegating to DatabaseModule.INSTANCE; the
 * saved-search helper factory in this package takes an OfferAgentDao as input.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.search.OfferAgentDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesOfferAgentDaoFactory implements Provider {
  private final Provider<AppRoomDb> appRoomDbProvider;

  public DatabaseModule_ProvidesOfferAgentDaoFactory(Provider<AppRoomDb> appRoomDbProvider) {
    this.appRoomDbProvider = appRoomDbProvider;
  }

  @Override
  public OfferAgentDao get() {
    return providesOfferAgentDao(appRoomDbProvider.get());
  }

  public static OfferAgentDao providesOfferAgentDao(AppRoomDb appRoomDb) {
    // Throws NullPointerException if the module returns null, so consumers never receive a missing
    // DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesOfferAgentDao(appRoomDb));
  }
}
