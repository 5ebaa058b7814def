/*
 * Pairs one sort option with its menu label and whether it is currently selected.
 */
package com.zentetia.android.ibex.ui.search.results

import com.zentetia.android.ibex.network.models.OfferSearchSortOrder

data class OfferSortOrderMenuItem(val option: OfferSearchSortOrder, val text: String, val isSelected: Boolean)
