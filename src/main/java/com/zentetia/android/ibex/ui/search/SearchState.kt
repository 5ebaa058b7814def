/*
 * Four named stages of the search flow, declared here with no behavior of their own.
 */
package com.zentetia.android.ibex.ui.search

enum class SearchState {
    INITIAL,
    SEARCH_ACTIVE,
    TYPING,
    RESULT
}
