/*
 * Supplies AppRoomDb from a Context via DatabaseModule.INSTANCE; the DAO factories shown in this
 * package each take a Provider of AppRoomDb as their input.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.database.AppRoomDb;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDataBaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRoomDb get() {
    return providesDataBase(contextProvider.get());
  }

  public static AppRoomDb providesDataBase(Context context) {
    // Throws NullPointerException if the module yields no database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesDataBase(context));
  }
}
