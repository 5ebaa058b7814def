/*
 * Builds the Epoxy rows for a store picker from two dealer lists: a "selected" section listing the
 * chosen dealers first, then every dealer under first-letter headers. Each row reports a tap to
 * the callback with its checked state inverted, so the owner updates the lists and passes them
 * back for a rebuild. sectionLetter is state shared by buildModels, addSectionLetter and addModel:
 * each header sets it, and every row added after it puts it into its id.
 */
package com.norvera.android.norvera.search

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import com.garneLor.garneLor.R
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.norvera.StoreListSectionHeaderBindingModel_
import com.norvera.android.norvera.model.Mapping
import com.norvera.android.norvera.search.models.StoreListModel_

class FilterStoreListController(context: Context, private val callback: FilterStoreListCallback) :
    Typed2EpoxyController<List<Dealer>, List<Dealer>>() {

    /**
     * Holds the title of the last header added. Because row ids include it, a chosen dealer gets
     * one id in the "selected" section and a different one under its letter, so the same dealer
     * can appear twice without an id clash.
     */
    private var sectionLetter: String? = null
    private val selectedTitleStr = context.getString(R.string.selected)

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(dealers: List<Dealer>?, selectedDealers: List<Dealer>?) {
        if (!selectedDealers.isNullOrEmpty()) {
            addSectionLetter(selectedTitleStr)
            selectedDealers.forEach { dealer -> addModel(dealer, true) }
        }

        if (!dealers.isNullOrEmpty()) {
            // Adds the first header before the loop, so the first dealer matches it and adds no
            // second header. After that, a header is added each time the letter changes between
            // neighbours, so the grouping relies on the list being ordered by name.
            sectionLetter = getFirstLetter(dealers[0].name)
            addSectionLetter(sectionLetter)
            dealers.forEach {
                val currentSectionLetter = getFirstLetter(it.name)
                if (sectionLetter != currentSectionLetter) {
                    addSectionLetter(currentSectionLetter)
                }
                // Matches chosen dealers by id with a scan of the selected list for every dealer.
                val isSelected = selectedDealers?.firstOrNull { selectedDealer ->
                    it.id == selectedDealer.id
                } != null
                addModel(it, isSelected)
            }
        }
    }

    private fun getFirstLetter(name: String?): String {
        // For example, "Lidl" gives "l", "7-Eleven" gives "#", and an empty or null name also
        // gives "#".
        return name?.getOrNull(0)?.takeIf { it.isLetter() }?.lowercaseChar()?.toString() ?: "#"
    }

    private fun addModel(model: Dealer, selected: Boolean) {
        // The id is the dealer id, the checked flag and the current header joined together; for
        // example, id "42", checked, under "l" gives "42truel".
        StoreListModel_()
            .id(model.id + selected.toString() + sectionLetter)
            .title(model.name)
            .logo(Mapping.getLogoOnBrandColor(model))
            .isChecked(selected)
            .brandColor(model.color)
            .clickListener { _ ->
                callback.onCheckStore(model.id, !selected)
            }
            .addTo(this)
    }

    private fun addSectionLetter(sectionLetter: String?) {
        this.sectionLetter = sectionLetter
        StoreListSectionHeaderBindingModel_()
            .id(this.sectionLetter)
            .text(this.sectionLetter)
            .addTo(this)
    }
}
