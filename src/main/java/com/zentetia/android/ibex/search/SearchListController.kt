package com.zentetia.android.ibex.search

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import com.garneLor.garneLor.R
import com.garneLor.garneLor.R.drawable.ic_bell_exclamation_solid
import com.garneLor.garneLor.R.drawable.ic_bell_regular
import com.garneLor.garneLor.R.drawable.ic_bell_slash_regular
import com.garneLor.garneLor.R.drawable.ic_bell_solid
import com.zentetia.android.ibex.SearchListHeaderBindingModel_
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus.Disabled
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus.Enabled
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus.Paused
import com.zentetia.android.ibex.ui.search.epoxy.SearchItemModel_
import com.zentetia.android.ibex.utils.hasNotificationPermissions

/**
 * EpoxyController responsible for display the list saved searches and history items. Each list is
 * its own section, they have their own header, and a saved search will be shown in the saved section
 * with a bell icon reflecting its notification status, and a history search will have a different
 * leading icon. Both have a delete action, each reported through its own callback.
 */
class SearchListController(
    private val context: Context,
    private val callback: SearchListCallback
) : Typed2EpoxyController<List<SavedSearch>, List<String>>() {

    /**
     * The saved section is always built before history, so it sits above it in the list.
     */
    override fun buildModels(saved: List<SavedSearch>, history: List<String>) {
        // An empty list adds neither header nor items, so the whole section is left out.
        if (saved.isNotEmpty()) {
            addSectionHeader(context.getString(R.string.saved))
            saved.forEach { search ->
                SearchItemModel_()
                    .id(search.id)
                    .text(search.visibleName)
                    .hiddenMenuWithAlertOption(search.notificationStatus != Disabled)
                    .alertsMenuText(savedSearchAlertMenuText(search, context))
                    .startDrawable(R.drawable.ic_circle_solid)
                    .startDrawableColor(savedSearchStartIconColor(search))
                    .endDrawable(savedSearchEndDrawable(search))
                    .endDrawableColor(savedSearchEndIconColor(search))
                    .clickListener { _ -> callback.onSavedClick(search.id) }
                    .deleteListener { _ -> callback.onSavedDelete(search.id) }
                    .endIconClickListener { _ -> callback.onSavedNotificationClick(search.id) }
                    .alertsMenuListener { _ -> callback.onAlertMenuClick(search.id) }
                    .addTo(this)
            }
        }
        if (history.isNotEmpty()) {
            addSectionHeader(context.getString(R.string.recent))
            // A history entry is a plain string used as both id and label; it has no status, so it
            // always gets the gray circle and regular bell.
            history.forEach { item ->
                SearchItemModel_()
                    .id(item)
                    .text(item)
                    .startDrawable(R.drawable.ic_circle_light)
                    .startDrawableColor(R.color.saved_search_no_new_status)
                    .endDrawable(ic_bell_regular)
                    .endDrawableColor(R.color.search_item_disabled_bell)
                    .clickListener { _ -> callback.onHistoryClick(item) }
                    .deleteListener { _ -> callback.onHistoryDelete(item) }
                    .endIconClickListener { _ -> callback.onHistoryNotificationClick(item) }
                    .addTo(this)
            }
        }
    }

    private fun savedSearchAlertMenuText(search: SavedSearch, context: Context) =
        when (search.notificationStatus) {
            Enabled -> context.getString(R.string.pause_alerts)
            Paused -> context.getString(R.string.resume_alerts)
            // Disabled is the only status for which hiddenMenuWithAlertOption receives false, so
            // this empty text goes with that case.
            Disabled -> ""
        }

    /**
     * Set the color of the leading icon. If a saved search has an update it will have a IBEX
     * color, while all others will have a grayish color.
     */
    private fun savedSearchStartIconColor(search: SavedSearch): Int {
        // A null newResultsAt makes the safe call yield null, which fails the "== true" test, so a
        // search that has never had results stays gray.
        return if (search.newResultsAt?.after(search.lastViewedAt) == true) {
            R.color.color_brand
        } else {
            R.color.saved_search_no_new_status
        }
    }

    /**
     * Get the icon to display for notifications. This has two steps:
     *    1. If the user have disabled notifications for the app, show an exclamation bell.
     *    2. If notifications are enabled, show the status of the saved search.
     */
    private fun savedSearchEndDrawable(search: SavedSearch): Int {
        // Missing app-level permission overrides every per-search status, so all saved searches
        // show the exclamation bell until permission is granted; this is checked again for each
        // item on every build.
        if (!hasNotificationPermissions(context)) return ic_bell_exclamation_solid
        return when (search.notificationStatus) {
            Enabled -> ic_bell_solid
            Disabled -> ic_bell_regular
            Paused -> ic_bell_slash_regular
        }
    }

    /**
     * Get the color for the notification icon. This has two steps:
     *    1. If the user have disabled notifications for the app, "disabled" notification bell
     *    2. If app have notifications enabled, use a color based on the saved search status
     *
     * For @param [search]:
     * 1. If a user has "enabled" notification for saved search, use a IBEX color
     * 2. If a user has "disabled"/"paused" notification for saved search, use the "disabled" colour
     */
    private fun savedSearchEndIconColor(search: SavedSearch): Int {
        // Same permission check as the end drawable, so the bell's color and its shape always
        // agree.
        if (!hasNotificationPermissions(context)) return R.color.search_item_disabled_bell
        return when (search.notificationStatus) {
            Enabled -> R.color.color_brand
            else -> R.color.search_item_disabled_bell
        }
    }

    /**
     * The localized header text doubles as the model id.
     */
    private fun addSectionHeader(text: String) {
        SearchListHeaderBindingModel_()
            .id(text)
            .text(text)
            .addTo(this)
    }
}
