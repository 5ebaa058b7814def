/*
 * Callback the store list calls when a store's check state should change.
 */
package com.zentetia.android.ibex.ui.search.filters.store

interface FilterStoreListCallback {

    fun onCheckStore(id: String, isChecked: Boolean)

}
