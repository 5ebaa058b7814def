/*
 * Callbacks a search list raises for saved and history entries, each keyed by a string id.
 */
package com.zentetia.android.ibex.search

interface SearchListCallback {
    fun onSavedDelete(id: String)
    fun onHistoryDelete(id: String)
    fun onSavedClick(id: String)
    fun onHistoryClick(id: String)
    fun onSavedNotificationClick(id: String)
    fun onHistoryNotificationClick(id: String)
    fun onAlertMenuClick(id: String)
}
