/*
 * Four states of the suggestion section: Empty, DealsOnly, StoresOnly and Full.
 */
package com.zentetia.android.ibex.ui.offerdetails

enum class SuggestionSectionState {
    Empty,
    DealsOnly,
    StoresOnly,
    Full
}
