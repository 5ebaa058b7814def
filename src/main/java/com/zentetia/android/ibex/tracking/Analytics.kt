/*
 * Builds anonymous analytics events and sends them through the SDK's event tracker. Most public
 * methods go through the private analyticsEvent, which fills in app version, category, action, OS,
 * device, optional screen and label, a view token and location, and then call track() on the
 * result. Offer, search and publication events are instead built directly on AnonymousEvent with
 * its type-specific adders. Every event built here gets location information from the held
 * context. Two getters return an event without tracking it, so the caller decides when to call
 * track().
 */
package com.zentetia.android.ibex.tracking

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonArray
import com.norvera.android.sdk.corekit.SgnPreferences
import com.norvera.android.sdk.eventskit.AnonymousEvent
import com.norvera.android.sdk.eventskit.EventTracker
import com.norvera.android.sdk.eventskit.EventUtils
import com.norvera.android.sdk.utils.Device
import java.util.Locale

class Analytics @JvmOverloads constructor(
    val context: Context
) {

    /**
     * Falls back to English ("en") when the default locale has an empty language code; search
     * events use this value.
     */
    private val language: String
        get() = Locale.getDefault().language.takeIf{ it.isNotEmpty() } ?: Locale.ENGLISH.language

    companion object

    /* screens, session */


    fun getScreenOpenedEvent(screenName: String): AnonymousEvent =
        analyticsEvent(EventCategory.Screen, EventAction("opened"), screenName, null)

    /**
     * getScreenOpenedEvent only builds the event, while this method builds it and tracks it in one
     * step.
     */
    fun trackScreenOpenedEvent(screenName: String) = getScreenOpenedEvent(screenName).track()

    /**
     * Screen and label are both null, so the event carries only the common fields, the view token
     * and location.
     */
    fun trackSessionStarted() {
        analyticsEvent(EventCategory.Session, EventAction("started"), null, null).track()
    }

    /**
     * The offer id is sent as the event label.
     */
    fun trackWebshopOpened(screenName: String, offerId: String) =
        analyticsEvent(
            EventCategory.Interaction,
            EventAction("webshop-url-opened"),
            screenName,
            offerId
        ).track()

    fun trackLargeImageOpened(screenName: String, offerId: String) {
        analyticsEvent(
            EventCategory.Interaction, EventAction("offer-details-fullscreen-image-opened"),
            screenName, offerId
        ).track()
    }

    /**
     * Sends two events for one user action: a generic interaction event here and an offer
     * interaction event below.
     */
    fun trackOfferToList(screenName: String, offerId: String) {
        analyticsEvent(
            EventCategory.Interaction,
            EventAction("offer-added-to-list"),
            screenName,
            offerId
        ).track()
        // This second event is keyed by the offer id, not by the screen, so its view token differs
        // from the one above.
        trackOfferInteraction(offerId, OfferInteractionType.OfferAddedToShoppingList, screenName)
    }

    fun trackCategorySelected(screenName: String, categoryTabId: String) {
        analyticsEvent(
            EventCategory.Interaction, EventAction("discover-category-tab-selected"),
            screenName, categoryTabId
        ).track()
    }


    fun trackShoppinglistLinkShared() {
        analyticsEvent(
            EventCategory.Interaction, EventAction("shopping-list-link-shared"),
            ScreenName.ShoppinglistShare.screenName, null
        ).track()
    }

    fun trackShoppinglistCopyShared() {
        analyticsEvent(
            EventCategory.Interaction, EventAction("shopping-list-copy-shared"),
            ScreenName.ShoppinglistShare.screenName, null
        ).track()
    }

    fun trackShoppinglistShareTokenReset() {
        analyticsEvent(
            EventCategory.Interaction, EventAction("shopping-list-share-token-reset"),
            ScreenName.ShoppinglistShare.screenName, null
        ).track()
    }

    fun trackOfferDetailsIncitoOpened() {
        analyticsEvent(
            EventCategory.Interaction, EventAction("offer-details-incito-opened"),
            ScreenName.OfferDetails.screenName, null
        ).track()
    }

    fun trackOfferDetailsPdfOpened() {
        analyticsEvent(
            EventCategory.Interaction, EventAction("offer-details-paged-publication-opened"),
            ScreenName.OfferDetails.screenName, null
        ).track()
    }

    fun trackInitialOnboardProgress(
        screenName: String,
        actionsTaken: List<OnboardingActionType>,
        flush: Boolean
    ) {
        // The label joins the action strings with commas, for example [LocationGPS, Favorites]
        // gives "location-gps,favorites"; an empty list gives an empty label.
        analyticsEvent(
            EventCategory.InitialOnboarding,
            EventAction("progress"),
            screenName,
            actionsTaken.joinToString(",") { it.action }
        ).track()

        // The flush runs only after track() has queued this event.
        if (flush) EventTracker.globalTracker().flush()
    }

    /**
     * If no screen is given, the event is attributed to the discover screen.
     */
    fun trackPublicationConversionSurvey(
        businessId: String,
        surveyAction: PublicationConversionSurveyAction,
        screenName: String = ScreenName.Discover.screenName
    ) {
        analyticsEvent(
            EventCategory.PublicationConversionSurvey,
            EventAction(surveyAction.action),
            screenName,
            businessId
        ).track()
    }

    /**
     * The chosen sort order's label string becomes the event label.
     */
    fun trackSearchResultSortOrderChange(selection: SearchResultSortOrder, screenName: String) {
        analyticsEvent(
            EventCategory.Interaction,
            EventAction("search-result-sort-order-changed"),
            screenName,
            selection.label
        ).track()

    }

    // Baseline event
    private fun analyticsEvent(
        category: EventCategory,
        action: EventAction,
        screenName: String?,
        label: String?
    ): AnonymousEvent {
        // The token input is category, action and screen joined with no separator, e.g. "screen" +
        // "opened" + "discover" gives "screenopeneddiscover". The label is not part of it, so
        // events that differ only by label share this input.
        val viewToken = category.category + action.action + (screenName ?: "")

        // The keys "s" and "l" are added only when screen and label are non-null, so absent values
        // are omitted rather than sent empty.
        return AnonymousEvent(12)
            .apply {
                add("_av", AppUtils.getAppVersionName())
                add("c", category.category)
                add("a", action.action)
                add("os", "android")
                add("osv", Device.getBuildVersion())
                add("d", Device.getModel())
                screenName?.let {
                    add("s", it)
                }
                label?.let {
                    add("l", it)
                }
                // The view token is generated from the bytes of the concatenated string together
                // with the installation id read from SDK preferences.
                addViewToken(
                    EventUtils.generateViewToken(
                        viewToken.toByteArray(),
                        SgnPreferences.getInstance().installationId
                    )
                )

                // Location is added last, after all other fields are in place.
                EventUtils.addLocationInformation(context, this)
            }
    }


    /* Offers, shopping list */

    fun trackOfferInteraction(offerId: String, type: OfferInteractionType?, screenName: String?) {

        // The offer id is used both for the offer-opened field and as the view token input; the
        // action "a" and screen "s" are added only when they are non-null.
        AnonymousEvent(3).apply {
            addOfferOpened(offerId)
            addViewToken(
                EventUtils.generateViewToken(
                    offerId.toByteArray(),
                    SgnPreferences.getInstance().installationId
                )
            )
            type?.let { add("a", it.type) }
            screenName?.let { add("s", it) }
            EventUtils.addLocationInformation(context, this)
        }.track()
    }

    /* searches */
    fun trackSearch(query: String) {
        // The query, in the current language, is both the search field and the view token input.
        AnonymousEvent(5)
            .apply {
                addSearch(query, language)
                addViewToken(
                    EventUtils.generateViewToken(
                        query.toByteArray(),
                        SgnPreferences.getInstance().installationId
                    )
                )
                EventUtils.addLocationInformation(context, this)
            }.track()
    }

    fun trackSearchToInteraction(query: String, offerId: String) {
        // Combines search and offer-opened fields in one event without adding a view token.
        AnonymousEvent(7)
            .apply {
                addSearch(query, language)
                addOfferOpened(offerId)
                EventUtils.addLocationInformation(context, this)
            }.track()
    }

    fun getFirstOfferClickedAfterSearchEvent(query: String, offerId: String, aboveOfferIds: List<String>): AnonymousEvent =
        AnonymousEvent(6)
            .apply {
                addSearch(query, language)
                addOfferOpened(offerId)
                // At most the first 100 ids are added, so a list of 150 ids yields an array of
                // 100.
                val firstOffers = JsonArray(aboveOfferIds.size).apply {
                    aboveOfferIds.take(100).forEach { id ->
                        add(id)
                    }
                }
                add("of.ids", firstOffers)
                EventUtils.addLocationInformation(context, this)
            }
}
