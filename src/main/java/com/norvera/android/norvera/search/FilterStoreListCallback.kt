/*
 * Reports a tap on a store row as the dealer id plus the checked state it should now take.
 */
package com.norvera.android.norvera.search

interface FilterStoreListCallback {
    fun onCheckStore(dealerId: String, checked: Boolean)
}
