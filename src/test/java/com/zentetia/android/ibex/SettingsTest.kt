/*
 * Opens Settings from Profile after seeding one search query and one list suggestion through the
 * fragment's own DAOs. It checks that both clear actions empty those tables once confirmed, and
 * that the survey switch flips the stored setting both ways. It also checks that the licences
 * entry starts OssLicensesMenuActivity with the Room runtime in its list. tapAndAnswer clicks a
 * settings row and presses a button on the newest dialog, so the click must be the one that opens
 * an AlertDialog.
 */
package com.zentetia.android.ibex

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.zentetia.android.ibex.database.search.SearchQuery
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestion
import com.zentetia.android.ibex.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The test runs on one SettingsFragment instance, so the seeded rows and the switch state carry
 * from step to step.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /** Settings, from Profile, with a search in the history and a word in the list suggestions. */
    private fun openSettings(): SettingsFragment {
        val activity = openProfile()
        activity.profile().requireView().findViewById<View>(R.id.profile_settings).performClick()
        val settings = waitForScreen<SettingsFragment>(activity)
        // The DAO calls run through offMain because Room rejects queries on the main thread unless
        // told otherwise.
        offMain {
            settings.searchQueryDao.insert(SearchQuery("kaffe"))
            settings.shoppinglistSuggestionDao.insert(ShoppinglistSuggestion("mælk"))
        }
        return settings
    }

    /** Taps [id] and answers its question with [button]. */
    private fun SettingsFragment.tapAndAnswer(id: Int, button: Int) {
        requireView().findViewById<View>(id).performClick()
        // Takes the newest dialog, which the click above is expected to have opened.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(button).performClick()
    }

    @Test
    fun settingsClearHistoryAndSuggestionsSwitchTheSurveyAndOpenLicences() {
        val settings = openSettings()

        settings.tapAndAnswer(R.id.settings_search_history, AlertDialog.BUTTON_POSITIVE)
        // Clearing happens after the confirmation returns, so the wait lasts until findQuery no
        // longer finds the seeded query.
        waitUntil("the search history cleared") { offMain { settings.searchQueryDao.findQuery("kaffe") } == null }
        settings.tapAndAnswer(R.id.settings_suggestion_history, AlertDialog.BUTTON_POSITIVE)
        waitUntil("the list suggestions cleared") { offMain { settings.shoppinglistSuggestionDao.findSuggestion("mælk") } == null }

        val survey = settings.requireView().findViewById<CompoundButton>(R.id.setting_catalog_survey)
        // The test starts from whatever value is stored, so it holds for either default, and the
        // two clicks leave the setting as it was found.
        val was = app.mSettings.isPublicationConversionSurveyEnabled()
        assertEquals(was, survey.isChecked)
        survey.performClick()
        assertEquals(!was, app.mSettings.isPublicationConversionSurveyEnabled())
        survey.performClick()
        assertEquals(was, app.mSettings.isPublicationConversionSurveyEnabled())

        settings.requireView().findViewById<View>(R.id.settings_license).performClick()
        val licences = shadowOf(app).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        // Starts the captured intent and takes the content view's first child as the licences
        // ListView.
        val list = start(licences).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val libraries = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // The list of libraries is the failure message, so a failing run shows what was listed.
        assertTrue(libraries.toString(), libraries.any { it.startsWith("androidx.room:room-runtime:") })
    }
}
