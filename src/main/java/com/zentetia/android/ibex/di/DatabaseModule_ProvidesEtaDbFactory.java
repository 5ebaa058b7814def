/*
 * Supplies EtaDb, a database type distinct from AppRoomDb, by passing an injected Context to
 * DatabaseModule.INSTANCE.providesEtaDb.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.database.EtaDb;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesEtaDbFactory implements Provider {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesEtaDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EtaDb get() {
    return providesEtaDb(contextProvider.get());
  }

  public static EtaDb providesEtaDb(Context context) {
    // Rejects a null EtaDb with NullPointerException before it can be injected anywhere.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesEtaDb(context));
  }
}
