/*
 * Builds the onboarding favorites grid from a list of FavoriteOnboard. Each business gets one
 * card, keyed by its id, with a logo chosen by night mode; a click reports that id to the Callback
 * together with the inverse of the current selection. Unless the controller was built for search,
 * a "find more" card follows the business cards, and after it a manual location card when
 * showManualLocationModel is true. Setting that flag does not rebuild the grid by itself; it is
 * read on the next buildModels, which TypedEpoxyController runs when setData is called.
 */
package com.zentetia.android.ibex.ui.onboard

import com.airbnb.epoxy.TypedEpoxyController
import com.zentetia.android.ibex.OnboardFindMoreCardBindingModel_
import com.zentetia.android.ibex.OnboardManualLocationBindingModel_
import com.zentetia.android.ibex.model.negativeLogotypeWithFallback
import com.zentetia.android.ibex.model.positiveLogotypeWithFallback
import com.zentetia.android.ibex.ui.onboard.data.FavoriteOnboard
import com.zentetia.android.ibex.utils.MaterialUtils
import com.zentetia.android.ibex.utils.NumItemsInGridRow

class FavoritesController(var callBack: Callback, private val isSearchModel: Boolean) :
    TypedEpoxyController<List<FavoriteOnboard>>() {

    var showManualLocationModel: Boolean = false

    interface Callback {
        fun onPressClick(favoriteID: String, makeFavorite: Boolean)
        fun findCallBack()
        fun setManualLocation()
    }

    init {
        isDebugLoggingEnabled = false
    }

    override fun buildModels(cellData: List<FavoriteOnboard>) {

        cellData.forEach { item ->
            FavoriteCardModel_()
                .id(item.business.id)
                .imgPath(getNightModeStatus(item))
                .imgTitle(item.business.name)
                .selection(item.selected)
                .clickListener { _, _, _, _ ->
                    callBack.onPressClick(item.business.id, !item.selected)
                }
                .addTo(this)
        }

        // In search mode the list holds only business cards, and showManualLocationModel has no
        // effect.
        if (!isSearchModel) {
            val findMoreCard = OnboardFindMoreCardBindingModel_()
            findMoreCard.id("find-more")
            findMoreCard.clickListener {
                callBack.findCallBack()
            }
            add(findMoreCard)

            if (showManualLocationModel) {
                val setManualLocationModel = OnboardManualLocationBindingModel_()
                setManualLocationModel.id("manual-location")

                setManualLocationModel.clickListener {
                    callBack.setManualLocation()
                }

                // The manual location card takes its span size from NumItemsInGridRow(true) and
                // not from the grid's default.
                setManualLocationModel.spanSizeOverride(NumItemsInGridRow(true))

                add(setManualLocationModel)
            }
        }
    }

    /**
     * In night mode this returns the negative logotype, otherwise the positive one. It is checked
     * on each build, so a theme change shows up at the next setData.
     */
    private fun getNightModeStatus(item: FavoriteOnboard): String {
        return if (MaterialUtils.isNightModeOn()) {
            item.business.negativeLogotypeWithFallback
        } else {
            item.business.positiveLogotypeWithFallback
        }
    }
}
