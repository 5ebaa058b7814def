/*
 * Supplies ConversionSurveyDao by obtaining the AppRoomDb from its provider and asking
 * DatabaseModule.INSTANCE for the DAO, so the database must be buildable before this DAO can be
 * injected.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConversionSurveyDaoFactory implements Provider {
  private final Provider<AppRoomDb> appRoomDbProvider;

  public DatabaseModule_ProvideConversionSurveyDaoFactory(Provider<AppRoomDb> appRoomDbProvider) {
    this.appRoomDbProvider = appRoomDbProvider;
  }

  @Override
  public ConversionSurveyDao get() {
    return provideConversionSurveyDao(appRoomDbProvider.get());
  }

  public static ConversionSurveyDao provideConversionSurveyDao(AppRoomDb appRoomDb) {
    // A null DAO from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConversionSurveyDao(appRoomDb));
  }
}
