/*
 * Builds the rows of the subscription dialog's RecyclerView from a list of items and a search-mode
 * flag. Every build starts with a top anchor row. In search mode, results appear in their given
 * order, or a contact-us footer appears when there are none. Otherwise, selected items come first,
 * then a recommended heading and the unselected items. Each item row sends its business id and
 * selected flag to the callback.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import com.airbnb.epoxy.Typed2EpoxyController
import com.zentetia.android.ibex.EpoxyRvTopAnchorBindingModel_
import com.zentetia.android.ibex.SubscriptionDialogFooterBindingModel_
import com.zentetia.android.ibex.SubscriptionDialogRecommendedTitleBindingModel_

class SubscriptionDialogController(
    private val callback: (String, Boolean) -> Unit,
    private val contactUs: () -> Unit
) : Typed2EpoxyController<List<SubscriptionDialogItemUI>, Boolean>() {

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(data: List<SubscriptionDialogItemUI>, inSearchMode: Boolean) {
        // The fixed id keeps the anchor as the same row across rebuilds.
        val topAnchor = EpoxyRvTopAnchorBindingModel_().id("topAnchor")
        add(topAnchor)

        if (inSearchMode) {
            if (data.isEmpty()) {
                //show no match result message
                SubscriptionDialogFooterBindingModel_()
                    .id("contactUs")
                    .clickListener {
                        contactUs()
                    }
                    .addTo(this)
            } else {
                // Search results keep their incoming order whether selected or not.
                data.forEach(::addItem)
            }
        } else {
            //show submitted list and recommended list
            val selected = data.filter { it.selected }
            selected.forEach(::addItem)

            val recommended = data.filter { !it.selected }
            // The heading is added only when at least one unselected item exists, so no empty
            // section title is shown.
            if (recommended.isNotEmpty()) {
                val recommendTitle = SubscriptionDialogRecommendedTitleBindingModel_()
                    .id("recommendedTitle")
                add(recommendTitle)

                recommended.forEach(::addItem)
            }
        }
    }

    /**
     * Row ids come from the business id, so each business should appear once per build.
     */
    private fun addItem(ui: SubscriptionDialogItemUI) {
        ItemModel_()
            .id(ui.business.id)
            .name(ui.business.name)
            .isSelected(ui.selected)
            .clickListener {
                // The lambda holds the item, so it reads `selected` at click time; the receiver
                // decides from this flag whether to add or remove.
                callback(ui.business.id, ui.selected)
            }
            .addTo(this)
    }
}
