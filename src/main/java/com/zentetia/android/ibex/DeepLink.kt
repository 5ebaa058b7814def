/*
 * A sealed set of link targets: each case carries its own identifier, and a when over DeepLink is
 * compiler-checked for exhaustiveness.
 */
package com.zentetia.android.ibex

import com.zentetia.android.ibex.notification.OfferAgentPushPayload

sealed class DeepLink {
    data class Catalog(val catalogId: String): DeepLink()
    data class Offer(val offerId: String): DeepLink()
    data class Incito(val incitoId: String): DeepLink()
    data class Store(val storeId: String): DeepLink()
    data class PublicationPushNotification(val id: String): DeepLink()
    /**
     * Holds the whole payload object rather than a single id string, unlike every other case.
     */
    data class OfferAgentPushNotification(val data: OfferAgentPushPayload): DeepLink()
}
