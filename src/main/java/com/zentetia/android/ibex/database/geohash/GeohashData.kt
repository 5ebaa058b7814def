package com.zentetia.android.ibex.database.geohash

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity to cache reverse geocoding results (address resolutions)
 * keyed by geohash.
 */
@Entity(tableName = "geohash_address_table")
data class GeohashData(
    @PrimaryKey val geohash: String,
    @ColumnInfo val completeAddress: String,
    @ColumnInfo val countryCode: String,
    @ColumnInfo val shortAddress: String
)
