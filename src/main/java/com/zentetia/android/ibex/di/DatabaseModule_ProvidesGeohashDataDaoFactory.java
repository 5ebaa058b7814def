/*
 * Supplies GeohashDataDao from the AppRoomDb provider through DatabaseModule.INSTANCE; the
 * location manager factory in this package takes a GeohashDataDao as one of its inputs.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.geohash.GeohashDataDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesGeohashDataDaoFactory implements Provider {
  private final Provider<AppRoomDb> appRoomDbProvider;

  public DatabaseModule_ProvidesGeohashDataDaoFactory(Provider<AppRoomDb> appRoomDbProvider) {
    this.appRoomDbProvider = appRoomDbProvider;
  }

  @Override
  public GeohashDataDao get() {
    return providesGeohashDataDao(appRoomDbProvider.get());
  }

  public static GeohashDataDao providesGeohashDataDao(AppRoomDb appRoomDb) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesGeohashDataDao(appRoomDb));
  }
}
