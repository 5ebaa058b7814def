/*
 * Drives the alerts of a saved search through its row in the search list and checks each change
 * twice: once on the server's agent JSON, and once in the text of the row's alert menu. The agent
 * helper polls until the server holds exactly one agent that passes a check. The menuText helper
 * reads the alert menu item only while it is visible. The tests cover the bell toggle, pausing and
 * resuming, deletion, the dialog a paused bell shows, and the way to the notification settings
 * when notifications are off.
 */
package com.zentetia.android.ibex

import android.app.NotificationManager
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.PauseAlertDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Turning the alerts of saved searches on and off, pausing, resuming and deleting them. */
@RunWith(RobolectricTestRunner::class)
class AlertTest : SearchAppTest() {

    /**
     * Polls until the server has exactly one agent that passes check, then returns that agent.
     * singleOrNull gives null for zero agents or for more than one, and takeIf gives null while
     * check fails. Either null keeps await polling.
     */
    private fun agent(check: (JSONObject) -> Boolean): JSONObject =
        await("the agent on the server") { serverAgents()?.singleOrNull()?.takeIf(check) }

    /**
     * Returns null while the alert menu item is hidden. The first test waits for that state after
     * the bell turns alerts off.
     */
    private fun menuText(row: View) = row.findViewById<TextView>(R.id.itemAlert)
        .let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun alertsAreTurnedOffOnPausedResumedAndDeletedFromTheList() {
        val search = openSearchTab()
        saveSearch(search, "kaffe", notify = true)
        // Waiting for the server's flag first means the menu text asserted next matches the saved
        // state.
        agent { it.getBoolean("is_push_notifications_enabled") }
        assertEquals("Pause alerts", menuText(listRow("kaffe")))

        // The bell button toggles alerts. Turning them off hides the alert menu item, and the
        // second tap turns alerts back on.
        listRow("kaffe").findViewById<View>(R.id.search_item_button).performClick()
        agent { !it.getBoolean("is_push_notifications_enabled") }
        await("no alert menu") { if (menuText(listRow("kaffe")) == null) true else null }
        listRow("kaffe").findViewById<View>(R.id.search_item_button).performClick()
        agent { it.getBoolean("is_push_notifications_enabled") }

        // The row is looked up again inside the lambda on each poll, so the condition always
        // checks the current row. await returns that row once its menu reads "Pause alerts".
        await("the alert menu") { listRow("kaffe").takeIf { menuText(it) == "Pause alerts" } }
            .findViewById<View>(R.id.itemAlert).performClick()
        tap(shown<PauseAlertDialog>(), "One day")
        // A pause sets paused-until but leaves is_push_notifications_enabled true. Both are read
        // from the same agent.
        assertTrue(agent { !it.isNull("notifications_paused_until") }.getBoolean("is_push_notifications_enabled"))
        await("resume in the menu") { listRow("kaffe").takeIf { menuText(it) == "Resume alerts" } }
            .findViewById<View>(R.id.itemAlert).performClick()
        agent { it.isNull("notifications_paused_until") }

        listRow("kaffe").findViewById<View>(R.id.itemDelete).performClick()
        // The agent list must be present and empty before the row's disappearance from the list is
        // awaited.
        await("the agent deleted") { serverAgents()?.takeIf { it.isEmpty() } }
        await("kaffe gone from the list") { if (row(searchList(), "kaffe") == null) true else null }
    }

    @Test
    fun theBellOfAPausedSearchAsksBeforeResuming() {
        val search = openSearchTab()
        saveSearch(search, "mælk", notify = true)
        // Here the row is found by its menu text rather than by the search's query.
        listRow("Pause alerts").findViewById<View>(R.id.itemAlert).performClick()
        tap(shown<PauseAlertDialog>(), "One week")
        agent { !it.isNull("notifications_paused_until") }
        await("resume in the menu") { listRow("Resume alerts") }

        listRow("mælk").findViewById<View>(R.id.search_item_button).performClick()
        // The neutral button closes the dialog without resuming, so paused-until stays set.
        alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await("the dialog closed") { true }
        assertFalse(agent { true }.isNull("notifications_paused_until"))

        listRow("mælk").findViewById<View>(R.id.search_item_button).performClick()
        // The positive button resumes. The agent must then have no paused-until and must have push
        // enabled.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        agent { it.isNull("notifications_paused_until") && it.getBoolean("is_push_notifications_enabled") }
    }

    @Test
    fun withoutNotificationPermissionTheBellLeadsToTheAppsNotificationSettings() {
        val search = openSearchTab()
        saveSearch(search, "kaffe", notify = false)
        // Turns off the app's notifications through the Robolectric shadow, so the bell asks the
        // user instead of turning alerts on.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        listRow("kaffe").findViewById<View>(R.id.search_item_button).performClick()

        val dialog = alert()
        assertEquals("Turn on notifications", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // nextStartedActivity is null until an activity is started, so await polls until the
        // settings intent appears.
        val settings = await("the settings opened") { shadowOf(activity).nextStartedActivity }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The search was saved with notify = false, and going to the settings leaves push off.
        assertFalse(agent { true }.getBoolean("is_push_notifications_enabled"))
    }
}
