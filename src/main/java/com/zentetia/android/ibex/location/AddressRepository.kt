/*
 * Resolves geohash strings to readable addresses, preferring rows cached through the geohash DAO
 * and falling back to a Google address lookup over the network. getStreetName reads the cache and,
 * on a miss, calls fetchAddress, which turns the callback-based lookup into a suspend result;
 * non-empty results are written back. Both lateinit dependencies must be assigned before any
 * method runs. saveGeohashResolution stores addresses resolved elsewhere, keyed by the location's
 * geohash.
 */
package com.zentetia.android.ibex.location

import android.content.Context
import com.fonfon.geohash.GeoHash
import com.zentetia.android.ibex.database.geohash.GeohashData
import com.zentetia.android.ibex.database.geohash.GeohashDataDao
import com.zentetia.android.ibex.network.models.GoogleAddressLookup
import com.zentetia.android.ibex.network.retrofit.GoogleAddressLookupApi
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService
import com.zentetia.android.ibex.utils.getGeohash
import com.norvera.android.sdk.SgnLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AddressRepository constructor(private val context: Context) {
    /**
     * Must be assigned before any suspend method runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var geohashDataDao: GeohashDataDao

    lateinit var googleMapApiService: GoogleMapApiService

    suspend fun getStreetName(geohash: String): String? = withContext(Dispatchers.IO) {
        val localAddress = geohashDataDao.findGeohashData(geohash)
        // A cached row with no short address counts as a miss, so a fresh lookup runs and its
        // result is inserted for the same geohash.
        if (localAddress != null && localAddress.shortAddress != null) {
            return@withContext localAddress.shortAddress
        } else {
            val lookup = fetchAddress(geohash)
            // Failed lookups arrive as an empty GoogleAddressLookup and are not cached, so a later
            // call for the same geohash retries the network.
            if (!lookup.isEmpty()) {
                geohashDataDao.insertGeohashData(
                    GeohashData(
                        geohash,
                        lookup.formattedAddress,
                        lookup.countryCode,
                        lookup.shortAddress
                    )
                )
            }

            return@withContext lookup.shortAddress
        }
    }

    /**
     * Bridges the callback API into a suspend call: the success callback resumes with the lookup,
     * and the failure callback resumes with an empty GoogleAddressLookup instead of an exception.
     * The request runs in its own IO scope, not the caller's.
     */
    private suspend fun fetchAddress(geohash: String): GoogleAddressLookup =
        suspendCoroutine { cont ->
            CoroutineScope(Dispatchers.IO).launch {
                // The lookup uses the center of the geohash cell, so every point inside one cell
                // resolves to the same address.
                val latLang = GeoHash.fromString(geohash).center

                GoogleAddressLookupApi.googleAddressLookup(
                    googleMapApiService,
                    latLang,
                    { address: GoogleAddressLookup ->
                        cont.resume(address)
                    },
                    { cont.resume(GoogleAddressLookup()) }
                )
            }
        }

    /**
     * Reads the cache only: returns null when no row or no complete address exists, with no
     * network fallback.
     */
    suspend fun getCachedCompleteAddress(geohash: String): String? =
        withContext(Dispatchers.IO) {
            geohashDataDao.findGeohashData(geohash)?.completeAddress
        }

    /**
     * Precision defaults to 7, the same value saveGeohashToDb passes to GeoHash.fromLocation.
     */
    suspend fun saveGeohashResolution(
        location: SgnLocation,
        completeAddress: String,
        shortAddress: String?,
        countryCode: String,
        precision: Int = 7
    ) {
        withContext(Dispatchers.IO) {
            // When no short address is given, the complete address is stored in both columns.
            geohashDataDao.insertGeohashData(
                GeohashData(
                    location.getGeohash(precision = precision),
                    completeAddress,
                    countryCode,
                    shortAddress ?: completeAddress
                )
            )
        }
    }
}
