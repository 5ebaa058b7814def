/*
 * A process-wide offer cache backed by EtaDb. initialization must run before any other call,
 * because it sets both lateinit fields; it copies every stored offer into a synchronized map keyed
 * by id.
 */
package com.zentetia.android.ibex.utils

import com.zentetia.android.ibex.database.EtaDb
import com.norvera.android.sdk.model.Offer
import java.util.Collections
import java.util.HashMap

object OfferCache {
    private lateinit var offerTable: MutableMap<String, Offer>
    /**
     * Ids of offers that failed to load. They are kept only in memory, duplicates are allowed, and
     * unlike offerTable the list is not wrapped as synchronized.
     */
    private val failedOffer: MutableList<String> = arrayListOf()
    private lateinit var etaDb: EtaDb

    fun initialization(etaDb: EtaDb) {
        this.etaDb = etaDb
        offerTable = Collections.synchronizedMap(HashMap(etaDb.offers.associateBy { it.id }))
    }

    fun deleteOfferFromDb(offerId: String?) {
        offerId?.let {
            etaDb.deleteOffer(offerId)
        }
    }

    fun getCachedOffer(offerId: String): OfferCacheResult {
        val offer = offerTable[offerId]
        // A cached offer wins over a failed mark, so an id that is in both returns CachedOffer.
        return when {
            offer != null -> OfferCacheResult.CachedOffer(offer)
            isOfferFailed(offerId) -> OfferCacheResult.OfferFailed
            else -> OfferCacheResult.OfferNotFound
        }
    }

    fun insertOffer(offer: Offer) {
        offerTable[offer.id] = offer
        etaDb.insertOffer(offer)
    }

    fun isOfferFailed(offerId: String) = offerId in failedOffer

    fun addFailedOfferIds(ids: List<String>) {
        failedOffer.addAll(ids)
    }

    fun isCachedOrFailed(offerId: String) = offerTable[offerId] != null || isOfferFailed(offerId)
}

/**
 * Returns null for both OfferNotFound and OfferFailed.
 */
fun OfferCacheResult.getOfferOrNull() = (this as? OfferCacheResult.CachedOffer)?.offer
