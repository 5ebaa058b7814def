/*
 * Maps a navigation fragment resource id to the ScreenName used in tracking and falls back to
 * NamelessScreen for unknown ids. The JvmName annotation makes Java callers reach the function as
 * ScreenNames.getScreenNameFromFragmentId.
 */
@file:JvmName("ScreenNames")

package com.zentetia.android.ibex.tracking

import com.garneLor.garneLor.R

fun getScreenNameFromFragmentId(fragmentId: Int): ScreenName {
    return when(fragmentId) {
        R.id.welcomeFragment -> ScreenName.OnboardCompletion
        R.id.onBoardSplashFragment -> ScreenName.OnboardWelcome
        R.id.searchFavoriteFragment -> ScreenName.OnboardSubscriptionsSearch
        R.id.discoveryFragment -> ScreenName.Discover
        R.id.suggestedFavoritesFragment -> ScreenName.OnboardSuggestedFavorites
        R.id.offerDetailsFragment -> ScreenName.OfferDetails
        R.id.searchFragment -> ScreenName.Search
        R.id.filtersFragment -> ScreenName.SearchFilters
        R.id.filtersStoreListFragment -> ScreenName.BusinessFilter
        R.id.storeListFragment -> ScreenName.LocalBusinessList
        R.id.storeDetailsFragment -> ScreenName.LocalBusiness
        R.id.shoppinglistFragment -> ScreenName.Plan
        R.id.publicationFragment -> ScreenName.PagedPub
        R.id.incitoFragment -> ScreenName.IncitoPub
        R.id.mapFragment -> ScreenName.Map
        R.id.profileFragment -> ScreenName.Profile
        R.id.settingsFragment -> ScreenName.Settings

        // Two different fragments share the offers list screen name, so their events cannot be
        // told apart by screen.
        R.id.offersFragment,
        R.id.findOfferFragment -> ScreenName.OffersList

        R.id.saveSearchFragment -> ScreenName.SaveSearch

        else -> ScreenName.NamelessScreen
    }
}
