/*
 * Maps each screen to the string sent as the "s" field of events. Some entries are returned by
 * getScreenNameFromFragmentId, while others, such as ShoppinglistShare and OfferDetails, are
 * passed directly by Analytics methods.
 */
package com.zentetia.android.ibex.tracking

enum class ScreenName(val screenName: String) {
    BusinessFavorites("business-favorites"),
    ContactUs("contact-us"),
    Discover("discover"),
    IncitoPub("incito-publication"),
    LocalBusiness("local-business"),
    LocalBusinessList("local-businesses"),
    Map("location-picker"),
    OfferDetails("offer"),
    OffersList("offers"),
    PagedPub("paged-publication"),
    Plan("plan"),
    Profile("profile"),
    Search("search"),
    SearchResult("search-results"),
    Settings("settings"),

    BusinessFilter("business-filter"),
    SaveSearch("save-search"),
    SavedSearchResults("saved-search-results"),
    SavedSearchEditor("saved-search-editor"),
    SearchFilters("search-filters"),

    ForwardShoppinglist("forward-shopping-list"),
    FullscreenAnnouncement("fullscreen-announcement-view"),

    ShoppinglistShare("shopping-list-sharing"),
    ShoppinglistQr("shopping-list-qr-sharing"),
    ShoppinglistMoreMenu("shopping-list-moremenu"),

    OnboardWelcome("onboarding-welcome"),
    OnboardSuggestedFavorites("onboarding-suggested-favorites"),
    OnboardSubscriptionsSearch("onboarding-favorites-search"),
    OnboardCompletion("onboarding-completion"),

    /**
     * This is the value getScreenNameFromFragmentId returns for any fragment id it does not map.
     */
    NamelessScreen("")
}
