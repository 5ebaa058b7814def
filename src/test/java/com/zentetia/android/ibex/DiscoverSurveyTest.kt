/*
 * Checks when the home feed shows the publication conversion survey card, and how answering or
 * dismissing it changes the pause date and the dismissal counter in app settings. Each test starts
 * home and writes publication reads straight into the conversion survey DAO through offMain. It
 * then reloads the feed by tapping its category and waits for the question text, or checks that it
 * is missing. Read times and pauses are measured in days back or forward from the current wall
 * clock, so the pause checks allow a hundredth of a day of drift.
 */
package com.zentetia.android.ibex

import androidx.appcompat.widget.SwitchCompat
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.database.catalog.BusinessForConversionSurvey
import com.zentetia.android.ibex.database.catalog.PublicationForConversionSurvey
import com.zentetia.android.ibex.ui.home.HomeFragment
import com.zentetia.android.ibex.ui.settings.SettingsFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The publication conversion survey card of the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiscoverSurveyTest : DiscoverScreens() {

    /**
     * One day in milliseconds (86,400,000); read() and pausedDays() scale by it.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    private val dao get() = (activity as MainActivity).conversionSurveyDao

    /** A publication of [businessId] as the reader records it, first read [readDaysAgo] days ago. */
    private fun read(publicationId: String, businessId: String, readDaysAgo: Double, validDaysAgo: Double = 5.0) {
        // All times in the record are offsets from this instant. The second argument lies ten days
        // ahead, and readDaysAgo 3.0 gives now minus 259,200,000 ms.
        val now = System.currentTimeMillis()
        // The insert goes through offMain, as every DAO call in this test does.
        offMain {
            dao.insert(PublicationForConversionSurvey(publicationId, now + 10 * day, businessId,
                now - (readDaysAgo * day).toLong(), now - (validDaysAgo * day).toLong()))
        }
    }

    /** Reloads the feed as tapping its category does. */
    private fun reload() = tap(home, app.getString(R.string.category_all))

    /**
     * The question string takes the store name, and its asterisks are removed so the text can be
     * compared with what the card shows.
     */
    private fun question(store: String) = app.getString(R.string.conversion_survey_question, store).replace("*", "")

    /**
     * Days left until the pause ends, as a fraction: a pause ending exactly a week from now gives
     * about 7.0.
     */
    private fun pausedDays() =
        (app.mSettings.publicationConversionSurveyPausedUntil() - System.currentTimeMillis()).toDouble() / day

    @Test
    fun aPublicationReadDaysAgoBringsTheSurveyAndAnAnswerPausesItAWeek() {
        startHome()
        read("c-kj-jul", "d-kj", readDaysAgo = 3.0)
        reload()
        waitText(question("Købmand Jensen")) { home }
        click(home, R.id.survey_yes)
        // After an answer, the pause is one week and the run of dismissals is back to zero. A
        // business record now exists for d-kj, which marks that store as asked.
        waitTicking("the card to go") { findText(home, question("Købmand Jensen")) == null }
        assertEquals(7.0, pausedDays(), 0.01)
        assertEquals(0, app.mSettings.publicationSurveyConsecutiveDismiss())
        assertNotNull(offMain { dao.getBusinessForSurvey("d-kj") })
    }

    @Test
    fun theFourthDismissalInARowPausesAMonthAndAnAnswerStartsTheCountAgain() {
        startHome()
        // Starts from three dismissals in a row, so the click below is the fourth.
        app.mSettings.publicationSurveySetConsecutiveDismiss(3)
        read("c-kj-jul", "d-kj", readDaysAgo = 3.0)
        reload()
        waitText(question("Købmand Jensen")) { home }
        click(home, R.id.survey_dismiss)
        waitTicking("the card to go") { findText(home, question("Købmand Jensen")) == null }
        assertEquals(30.0, pausedDays(), 0.01)
        assertEquals(4, app.mSettings.publicationSurveyConsecutiveDismiss())

        // Setting the pause end to 0 lifts the pause, so a second card can show within the same
        // test.
        app.mSettings.pausePublicationConversionSurveyUntil(0)
        read("c-nb-51", "d-nb", readDaysAgo = 2.0)
        reload()
        waitText(question("Nordby Super")) { home }
        // "No" counts as an answer just as "yes" does: a one-week pause and the counter reset to
        // 0.
        click(home, R.id.survey_no)
        waitTicking("the card to go") { findText(home, question("Nordby Super")) == null }
        assertEquals(7.0, pausedDays(), 0.01)
        assertEquals(0, app.mSettings.publicationSurveyConsecutiveDismiss())
    }

    @Test
    fun onlyAPublicationReadOneToNineDaysAgoValidTwoDaysOfAStoreNotAskedLatelyCounts() {
        startHome()
        // Only the last of these reads is expected to bring the card. c-kj was read 10 days ago
        // and c-nb half a day ago. c-eh has been valid for only one day, and d-bl gets a business
        // record below.
        read("c-kj-jul", "d-kj", readDaysAgo = 10.0)
        read("c-nb-51", "d-nb", readDaysAgo = 0.5)
        read("c-eh-jul", "d-eh", readDaysAgo = 3.0, validDaysAgo = 1.0)
        read("c-bl-vinter", "d-bl", readDaysAgo = 3.0)
        // A business record dated five days ago marks d-bl as a store asked lately.
        offMain { dao.insert(BusinessForConversionSurvey("d-bl", System.currentTimeMillis() - 5 * day)) }
        read("c-hv-jul", "d-hv", readDaysAgo = 3.0)
        reload()
        waitText(question("Havecentret Rosen")) { home }
    }

    @Test
    fun theSettingsSwitchTurnsTheSurveyOff() {
        startHome()
        click(home, R.id.user_area)
        // Reaching the switch takes user area, then profile, then settings; each step waits for
        // its screen's view.
        waitTicking("the profile") { destination == R.id.profileFragment && screen?.view != null }
        click(screen!!.requireView(), R.id.profile_settings)
        val settings = waitFor<SettingsFragment>()
        val switch = settings.requireView().findViewById<SwitchCompat>(R.id.setting_catalog_survey)
        assertTrue(switch.isChecked)
        // The setting is checked right after the click, with no wait, so the switch writes it at
        // once.
        switch.performClick()
        assertFalse(app.mSettings.isPublicationConversionSurveyEnabled())
        // Two backs lead from settings through profile to the home feed.
        back()
        back()
        val feed = waitFor<HomeFragment>()
        read("c-kj-jul", "d-kj", readDaysAgo = 3.0)
        // The current list is kept so the wait can spot the reload by reference (!==), even if the
        // new list holds equal contents.
        val before = feed.homeViewModel.offerList.value
        reload()
        waitTicking("the feed reloaded") { feed.homeViewModel.offerList.value !== before }
        // Time moves on 500 ms before the check, so the card is not missing merely because it has
        // not been drawn yet.
        advance(500)
        assertFalse(texts(home).contains(question("Købmand Jensen")))
    }
}
