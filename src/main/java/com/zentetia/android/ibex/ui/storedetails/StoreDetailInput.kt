package com.zentetia.android.ibex.ui.storedetails

import android.os.Parcelable
import com.norvera.android.sdk.model.Store
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can go in a Bundle. It holds either a loaded store or just an id.
 */
sealed class StoreDetailInput : Parcelable {

    /**
     * Open a [Store] object that already exists.
     */
    @Parcelize
    data class OpenStore(val store: Store) : StoreDetailInput()

    /**
     * Open a [Store] from its id.
     * Meaning that we'll have to load the store first.
     */
    @Parcelize
    data class OpenStoreFromId(val storeId: String) : StoreDetailInput()
}
