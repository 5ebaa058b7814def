/*
 * Supplies ShoppinglistSuggestionDao from the AppRoomDb provider via DatabaseModule.INSTANCE; the
 * factory is stateless, so each get() asks the database provider and the module again.
 */
package com.zentetia.android.ibex.di;

import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesShoppingListSuggestionDaoFactory implements Provider {
  private final Provider<AppRoomDb> appRoomDbProvider;

  public DatabaseModule_ProvidesShoppingListSuggestionDaoFactory(Provider<AppRoomDb> appRoomDbProvider) {
    this.appRoomDbProvider = appRoomDbProvider;
  }

  @Override
  public ShoppinglistSuggestionDao get() {
    return providesShoppingListSuggestionDao(appRoomDbProvider.get());
  }

  public static ShoppinglistSuggestionDao providesShoppingListSuggestionDao(AppRoomDb appRoomDb) {
    // Code already holding an AppRoomDb can call this directly without a provider; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesShoppingListSuggestionDao(appRoomDb));
  }
}
