package com.zentetia.android.ibex.deeplink

import com.zentetia.android.ibex.notification.OfferAgentPushPayload

/**
 * Sealed class representing resolved intents and actions triggered via external push notifications or deep links.
 */
sealed class IntentAction {
    /**
     * Triggered by a publication push notification payload ID.
     */
    data class PublicationPushNotification(val payloadId: String) : IntentAction()

    /**
     * Triggered by an offer agent push notification payload.
     */
    data class OfferAgentPushNotification(val payload: OfferAgentPushPayload) : IntentAction()

    /**
     * Deep link to view a catalog.
     */
    data class CatalogDeepLink(val catalogId: String) : IntentAction()

    /**
     * Deep link to view a single offer.
     */
    data class OfferDeepLink(val offerId: String) : IntentAction()

    /**
     * Deep link to view a shopping list.
     */
    data class ListDeepLink(val listId: String) : IntentAction()

    /**
     * Deep link to view an Incito publication.
     */
    data class IncitoDeepLink(val incitoId: String) : IntentAction()

    /**
     * Deep link to join a shopping list via invitation data.
     */
    data class ShoppinglistJoin(val invite: InvitationData) : IntentAction()

    /**
     * Deep link to view store details.
     */
    data class StoreDeepLink(val storeId: String) : IntentAction()

    /**
     * Used when no action could be resolved.
     */
    object NoAction : IntentAction()
}
