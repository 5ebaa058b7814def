package com.zentetia.android.ibex

/***
 * SelectedSection defines the possible states of the main navigation.
 *
 * Each value matches a navigation menu item id.
 */
enum class SelectedSection {
    /**
     * Plan alone switches shopping-list sync to the fast speed.
     */
    Discover,  // R.id.discover
    Plan,      // R.id.plan
    Search,    // R.id.search
}
