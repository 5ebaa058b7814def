/*
 * Supplies SearchQueryDao: get() resolves the AppRoomDb first, then the static
 * providesSearchQueryDao asks DatabaseModule.INSTANCE for the DAO of that database.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.search.SearchQueryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSearchQueryDaoFactory implements Provider {
  private final Provider<AppRoomDb> appRoomDbProvider;

  public DatabaseModule_ProvidesSearchQueryDaoFactory(Provider<AppRoomDb> appRoomDbProvider) {
    this.appRoomDbProvider = appRoomDbProvider;
  }

  @Override
  public SearchQueryDao get() {
    return providesSearchQueryDao(appRoomDbProvider.get());
  }

  public static SearchQueryDao providesSearchQueryDao(AppRoomDb appRoomDb) {
    // Null from the module becomes a NullPointerException at this call rather than at the first
    // use of the DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSearchQueryDao(appRoomDb));
  }
}
