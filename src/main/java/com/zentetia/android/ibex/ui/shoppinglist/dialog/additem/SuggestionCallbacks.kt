/*
 * Defines the three events that the suggestion list reports back to its owner.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

sealed class SuggestionCallbacks {
    data class SuggestionSelected(val suggestion: String) : SuggestionCallbacks()
    object AnimationSuggestionEnd : SuggestionCallbacks()
    object BackgroundClicked : SuggestionCallbacks()
}
