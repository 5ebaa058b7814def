/*
 * Extends the offers callbacks with home actions for subscriptions, dealer ordering and clicks,
 * offers, categories, header visibility, survey answers and paging through more dealerfronts.
 */
package com.zentetia.android.ibex.ui.home

import com.zentetia.android.ibex.ui.epoxycommon.controllers.OffersController
import com.norvera.android.sdk.model.Catalog

interface HomeCallbacks : OffersController.OffersCallbacks {
    fun manageSubscription()
    fun orderDealerBy()
    fun onDealerClick(carouselItems: List<Catalog>)
    fun seeAllOffers()
    fun goToAllCategory()
    fun headerVisibilityEvent(e: Int)
    fun conversionSurveyAnswer(answer: ConversionSurveyAnswer)
    fun hasMoreDealerfrontsToLoad(): Boolean
    fun loadMoreDealerfronts()
}
