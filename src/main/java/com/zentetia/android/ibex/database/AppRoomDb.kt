package com.zentetia.android.ibex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zentetia.android.ibex.database.catalog.BusinessForConversionSurvey
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao
import com.zentetia.android.ibex.database.catalog.PublicationForConversionSurvey
import com.zentetia.android.ibex.database.geohash.GeohashData
import com.zentetia.android.ibex.database.geohash.GeohashDataDao
import com.zentetia.android.ibex.database.search.OfferAgentDao
import com.zentetia.android.ibex.database.search.OfferAgentEntry
import com.zentetia.android.ibex.database.search.SearchQuery
import com.zentetia.android.ibex.database.search.SearchQueryDao
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestion
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao

/**
 * The app's Room database (file R.string.room_db_file). Room builds AppRoomDb_Impl, which holds the
 * version 7 schema.
 */
@Database(
    entities = [
        ShoppinglistSuggestion::class,
        SearchQuery::class,
        GeohashData::class,
        OfferAgentEntry::class,
        PublicationForConversionSurvey::class,
        BusinessForConversionSurvey::class
    ],
    version = 7,
    exportSchema = false
)
abstract class AppRoomDb : RoomDatabase() {

    abstract fun shoppinglistSuggestionDao(): ShoppinglistSuggestionDao

    abstract fun searchQueryDao(): SearchQueryDao

    abstract fun geohashDataDao(): GeohashDataDao

    abstract fun offerAgentDao(): OfferAgentDao

    abstract fun conversionSurveyDao(): ConversionSurveyDao

    /**
     * The schemas of versions 1 to 6 are not known. Assumed: version 1 held the two tables of the
     * older app's Room database (shoppinglist_suggestion_table, search_query_table), and each later
     * table of the version 7 schema came with one step, in the order AppRoomDb_Impl creates them.
     * Each step only creates (if missing) the tables it is assumed to bring, exactly as
     * AppRoomDb_Impl.createAllTables does; steps 5→6 and 6→7 are assumed to change no table.
     */
    companion object {

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `geohash_address_table` (`geohash` TEXT NOT NULL, `completeAddress` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `shortAddress` TEXT NOT NULL, PRIMARY KEY(`geohash`))")
            }
        }

        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `offer_agent_table` (`id` TEXT NOT NULL, `offerAgent` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `publications_for_conversion_survey` (`publicationId` TEXT NOT NULL, `expireAt` INTEGER NOT NULL, `businessId` TEXT NOT NULL, `firstReadAt` INTEGER NOT NULL, `validFrom` INTEGER NOT NULL, PRIMARY KEY(`publicationId`))")
            }
        }

        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `businesses_for_conversion_survey` (`businessId` TEXT NOT NULL, `lastSurveyAt` INTEGER NOT NULL, PRIMARY KEY(`businessId`))")
            }
        }

        @JvmField
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // No table of the version 7 schema is assumed to come with this step.
            }
        }

        @JvmField
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // No table of the version 7 schema is assumed to come with this step.
            }
        }
    }
}
