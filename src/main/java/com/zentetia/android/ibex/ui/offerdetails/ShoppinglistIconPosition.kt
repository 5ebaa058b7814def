/*
 * Two positions for the shopping list icon: Start and Top.
 */
package com.zentetia.android.ibex.ui.offerdetails

enum class ShoppinglistIconPosition {
    Start,
    Top
}
