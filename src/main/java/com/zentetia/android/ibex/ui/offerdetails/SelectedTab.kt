/*
 * Names the two selectable tabs, Deals and Stores, in that order.
 */
package com.zentetia.android.ibex.ui.offerdetails

enum class SelectedTab {
    Deals,
    Stores
}
