package com.zentetia.android.ibex.ui.onboard.data

import com.zentetia.android.ibex.network.models.Business

/**
 * A business offered as a favorite during onboarding. Two entries for the same business are equal,
 * whatever their selection, so the selected list holds each business once.
 */
data class FavoriteOnboard(val business: Business) {
    /**
     * Whether the user picked this business; changed in place by FavoritesViewModel.
     */
    var isSelected: Boolean = false

    val selected: Boolean
        get() = isSelected
}
