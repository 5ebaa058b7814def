package com.zentetia.android.ibex.utils

import com.norvera.android.sdk.model.Offer

// A simple cache for Offer objects
// The in-memory storage is initialised by reading from the database
// insertOffer() caches an offer and saves it to the DB
// deleteOfferFromDb() removes the given Offer from the DB only, but doesn't remove it from the in-memory storage

// getCachedOffer() returns an OfferCacheResult, cf. doc for that

sealed class OfferCacheResult {
    /**
     * The offer was found in the in-memory table.
     */
    data class CachedOffer(val offer: Offer) : OfferCacheResult()

    // No offer is available yet
    object OfferNotFound : OfferCacheResult()

    // The offer has been marked as failed to load
    object OfferFailed : OfferCacheResult()
}
