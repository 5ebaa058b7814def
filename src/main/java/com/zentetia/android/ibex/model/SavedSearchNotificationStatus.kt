/*
 * The three notification states that SavedSearch.notificationStatus can report.
 */
package com.zentetia.android.ibex.model

enum class SavedSearchNotificationStatus {
    Paused,
    Enabled,
    Disabled,
}
