/*
 * Builds the Room database and exposes its DAOs as singleton providers, plus a separate EtaDb
 * obtained from its own getInstance. Each DAO provider takes AppRoomDb as a parameter, so the
 * database is built before any DAO is handed out, and the DAOs all come from the database this
 * module returns.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import androidx.room.Room
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.database.AppRoomDb
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao
import com.zentetia.android.ibex.database.geohash.GeohashDataDao
import com.zentetia.android.ibex.database.search.OfferAgentDao
import com.zentetia.android.ibex.database.search.SearchQueryDao
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Module that provides Db dependencies to app
 */
object DatabaseModule {

    @Provides
    @Singleton
    fun providesDataBase(@ApplicationContext context: Context): AppRoomDb {

        // The file name comes from a string resource; changing it makes Room open a different,
        // empty file instead of the existing data.
        return Room.databaseBuilder(context, AppRoomDb::class.java, context.getString(R.string.room_db_file))
            .addMigrations(
                    AppRoomDb.MIGRATION_1_2, AppRoomDb.MIGRATION_2_3, AppRoomDb.MIGRATION_3_4, AppRoomDb.MIGRATION_4_5,
                    AppRoomDb.MIGRATION_5_6, AppRoomDb.MIGRATION_6_7
            )
            .build()
    }

    @Provides
    @Singleton
    fun providesShoppingListSuggestionDao(dataBase: AppRoomDb): ShoppinglistSuggestionDao {
        return dataBase.shoppinglistSuggestionDao()
    }

    @Provides
    @Singleton
    fun provideConversionSurveyDao(database:AppRoomDb): ConversionSurveyDao = database.conversionSurveyDao()

    @Provides
    @Singleton
    fun providesSearchQueryDao(dataBase: AppRoomDb): SearchQueryDao {
        return dataBase.searchQueryDao()
    }

    @Provides
    @Singleton
    fun providesGeohashDataDao(dataBase: AppRoomDb): GeohashDataDao {
        return dataBase.geohashDataDao()
    }

    @Provides
    @Singleton
    fun providesOfferAgentDao(dataBase: AppRoomDb): OfferAgentDao {
        return dataBase.offerAgentDao()
    }

    @Provides
    @Singleton
    fun providesEtaDb(@ApplicationContext context: Context):EtaDb{
        // EtaDb is not built by Room here; it comes from its own getInstance.
        return EtaDb.getInstance(context)
    }

}
