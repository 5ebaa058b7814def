package com.zentetia.android.ibex.database.geohash

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for the geohash reverse geocoding cache.
 */
@Dao
interface GeohashDataDao {
    /**
     * Inserts or replaces a cached address resolution.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGeohashData(data: GeohashData)

    /**
     * Retrieves cached address data for a specific geohash.
     */
    @Query("SELECT * FROM geohash_address_table WHERE geohash=:geohash")
    fun findGeohashData(geohash: String): GeohashData?
}
