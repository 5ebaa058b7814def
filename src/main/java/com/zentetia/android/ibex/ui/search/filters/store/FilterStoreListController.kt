/*
 * Builds the store picker list with Epoxy from three inputs: recommended or search-result
 * businesses (first argument), selected businesses (second), and whether a text filter is active.
 * Selected stores come first under one header and are shown checked. The other stores follow and
 * are checked when also selected. They sit under a suggested header, or, while a filter is active,
 * under first-letter headers. A row click reports the opposite check state to the callback.
 */
package com.zentetia.android.ibex.ui.search.filters.store

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.StoreListSectionHeaderBindingModel_
import com.zentetia.android.ibex.model.negativeLogotypeWithFallback
import com.zentetia.android.ibex.model.positiveLogotypeWithFallback
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.ui.search.epoxy.StoreListModel_
import com.zentetia.android.ibex.utils.MaterialUtils

class FilterStoreListController(
    context: Context,
    private val callback: FilterStoreListCallback
) : Typed3EpoxyController<List<Business>?, List<Business>?, Boolean>() {

    private val selectedTitleStr = context.getString(R.string.selected)
    private val suggestedTitleStr = context.getString(R.string.suggested)
    /**
     * The header added most recently. addModel puts it into row ids, and buildModels compares
     * against it to start a new letter section.
     */
    private var sectionLetter: String? = null

    init {
      setDebugLoggingEnabled(false)
    }

    override fun buildModels(
        recommended: List<Business>?,
        documents: List<Business>?,
        hasFilterToken: Boolean
    ) {
        val selected = documents

        if (!selected.isNullOrEmpty()) {
            addSectionLetter(selectedTitleStr)
            selected.forEach {
                addModel(it, true)
            }
        }

        if (!recommended.isNullOrEmpty()) {
            addSectionLetter(if (hasFilterToken) getFirstLetter(recommended[0].name) else suggestedTitleStr)
            recommended.forEach {
                // While filtering, a header is added whenever the first letter changes: the names
                // apple, avocado and bakery give the headers a and b.
                if (hasFilterToken) {
                    val firstLetter = getFirstLetter(it.name)
                    if (sectionLetter != firstLetter) {
                        addSectionLetter(firstLetter)
                    }
                }

                // Matching is by id, so a suggested store that is already selected is shown
                // checked.
                val alreadySelected = selected?.find { selectedDocument -> it.id == selectedDocument.id }
                addModel(it, alreadySelected != null)
            }
        }
    }

    /**
     * Gives the lowercased first character when it is a letter, else #: Bakery gives b, while 24
     * Shop and empty names give #.
     */
    private fun getFirstLetter(str: String?): String {
        return if (str.isNullOrEmpty()) {
            "#"
        } else {
            val firstLetter = str[0]

            if (firstLetter.isLetter()) {
                firstLetter.lowercaseChar().toString()
            } else {
                "#"
            }
        }
    }

    private fun addModel(business: Business, isChecked: Boolean) {

        StoreListModel_()
            .let {
                // Id joins id and check state, e.g. "42" and true give "42true", together with the
                // current section header, so a business in both sections gets distinct ids.
                it.id(business.id + isChecked, sectionLetter ?: "")
                it.title(business.name)
                it.logo(getLogo(business))
                it.isChecked(isChecked)
                it.clickListener { _ -> callback.onCheckStore(business.id, !isChecked) }
            }
            .addTo(this)
    }

    private fun addSectionLetter(sectionLetter: String) {
        this.sectionLetter = sectionLetter
        StoreListSectionHeaderBindingModel_()
            .let {
                it.id(sectionLetter)
                it.text(sectionLetter)
            }
            .run { add(this)}
    }

    /**
     * Night mode uses the negative logotype, otherwise the positive one.
     */
    private fun getLogo(business: Business): String {
        return if (MaterialUtils.isNightModeOn()) {
            business.negativeLogotypeWithFallback
        } else {
            business.positiveLogotypeWithFallback
        }
    }

}
