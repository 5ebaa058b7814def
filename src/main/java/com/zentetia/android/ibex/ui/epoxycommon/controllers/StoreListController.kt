/*
 * Shows stores as a vertical list of store cards, followed by a loader row while the callbacks
 * report that more pages exist. Callers fill the list with setStoreList, which adds each page to
 * the stores already held, or empty it with clearStoreList. buildModels turns each held store into
 * a StoreCardModel_ with its distance from the SDK's current location. Binding the loader row asks
 * the callbacks for the next page. Tapping a card passes its store to openStore.
 */
package com.zentetia.android.ibex.ui.epoxycommon.controllers

import android.content.Context
import com.zentetia.android.ibex.LoaderBindingModel_
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.model.getStoreState
import com.zentetia.android.ibex.model.hasOpeningHours
import com.zentetia.android.ibex.ui.epoxycommon.models.StoreCardModel_
import com.zentetia.android.ibex.utils.NumItemsInGridRow
import com.zentetia.android.ibex.utils.Tools
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.Store
import java.util.Collections

class StoreListController(
        val callbacks: StoreListCallbacks,
        val showDealerLabel: Boolean,
        val context: Context,
        var showAsCards: Boolean = false,
        val norveRa: NorveRa
) : BaseEpoxyController() {

    interface StoreListCallbacks {
        fun loadMoreStores()
        fun hasMoreStoresToLoad(): Boolean
        fun openStore(store: Store)
    }

    /**
     * The synchronized wrapper uses itself as its lock, so buildModels can lock it and iterate
     * without a concurrent addAll changing the list mid-loop.
     */
    private var storesList: MutableList<Store> = Collections.synchronizedList(arrayListOf<Store>())

    fun clearStoreList() {
        storesList.clear()
    }

    /**
     * The first page replaces the empty list and later pages are appended, so 20 stores followed
     * by 10 more give 30 cards.
     */
    fun setStoreList(stores: List<Store>) {
        if (storesList.isEmpty()) {
            // Wraps the caller's list without copying it, so later appends go into that same list
            // object.
            storesList = Collections.synchronizedList(stores)
        } else {
            storesList.addAll(stores)
        }
    }

    override fun buildModels() {
        // Iterating a synchronized list still needs a manual lock on the wrapper, which is what
        // this block takes.
        synchronized(storesList) {
            storesList
                    .forEach { store ->
                StoreCardModel_()
                        .id(store.id)
                        .showDealerLabel(showDealerLabel)
                        .showAsCard(showAsCards)
                        .distance(Tools.formatDistance(context, norveRa.location.distanceTo(store)))
                        .dealerBranding(store.branding)
                        .street(store.street)
                        .zipCode(String.format("%s %s", store.zipcode, store.city))
                        .storeState(if (store.hasOpeningHours()) store.getStoreState() else null)
                        .clickListener { _, _, _, _ ->
                            callbacks
                                    .openStore(store)
                        }
                        .addTo(this)
            }
        }

        // When the callbacks report no further pages, no loader row is added and the list ends
        // with the last store.
        if (callbacks.hasMoreStoresToLoad()) {
            LoaderBindingModel_()
                    .id("loader")
                    // Binding the loader row triggers loading of the next page
                    .onBind { _, _, _ ->
                        if (callbacks.hasMoreStoresToLoad()) {
                            callbacks.loadMoreStores()
                        }
                    }
                    .spanSizeOverride(NumItemsInGridRow(true))
                    .also { add(it) }
        }
    }


    /**
     * Counts stores only, so a list holding just the loader row still reports empty.
     */
    override fun isEmpty(): Boolean {
        return storesList.isEmpty()
    }

}
