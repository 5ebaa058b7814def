/*
 * Robolectric tests of the review prompt when backing out of a publication to the feed. With the
 * Play Store package installed, five catalogs counted and the last review 61 days back, a review
 * is asked for; with the last review 30 days back, or without the Play Store, it is not. Each test
 * sets these conditions in app.mSettings, then readAPublicationAndGoBack opens a catalog link in
 * MainActivity, waits for the publication, presses back and drains the main looper. The outcome is
 * read from the last review timestamp, which moves only when a review is asked for.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.network.TokenManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The review prompt when coming back from a publication to the feed. The Play Store's review
 * service is the device's (DeviceShadows); the prompt shows in the time it records.
 */
@RunWith(RobolectricTestRunner::class)
class ShellReviewTest : AppTest() {

    @Before
    fun onboarded() {
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
    }

    @Test
    fun afterFiveCatalogsAndSixtyDaysComingBackFromAPublicationAsksForAReview() {
        playStoreInstalled()
        // the last review's time restarts the count of catalogs read
        app.mSettings.setLastReviewTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(61))
        repeat(5) { app.mSettings.increaseCatalogCount() }
        // Taken just before the flow, so a timestamp written by the review is at or after it.
        val before = System.currentTimeMillis()

        readAPublicationAndGoBack()

        waitUntil("the review asked for") { app.mSettings.getLastReviewTimestamp() >= before }
    }

    @Test
    fun noReviewWithinSixtyDaysOfTheLastOne() {
        playStoreInstalled()
        val last = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        app.mSettings.setLastReviewTimestamp(last)
        repeat(5) { app.mSettings.increaseCatalogCount() }

        readAPublicationAndGoBack()

        // An unchanged timestamp shows no review was asked for.
        assertEquals(last, app.mSettings.getLastReviewTimestamp())
    }

    @Test
    fun noReviewWithoutThePlayStore() {
        repeat(5) { app.mSettings.increaseCatalogCount() }

        readAPublicationAndGoBack()

        // No timestamp was ever set in this test, so 0 means none was recorded.
        assertEquals(0L, app.mSettings.getLastReviewTimestamp())
    }

    private fun playStoreInstalled() {
        // Registers com.android.vending, the Play Store's package, with Robolectric's package
        // manager shadow.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
    }

    private fun readAPublicationAndGoBack() {
        // setClass sends the view intent straight to MainActivity instead of resolving it through
        // intent filters.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://garnelor.dk/catalogs/c-kj-51")).setClass(app, MainActivity::class.java)
        val activity = launch(intent) as FragmentActivity
        val discovery = activity.supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment
        waitUntil("the publication") {
            // Waits for both the destination and its fragment's view, so the back press leaves a
            // publication screen that has been created.
            discovery.navController.currentDestination?.id == R.id.publicationFragment &&
                discovery.childFragmentManager.primaryNavigationFragment?.view != null
        }
        activity.onBackPressed()
        waitUntil("back at the feed") { discovery.navController.currentDestination?.id == R.id.discoveryFragment }
        // Runs the main looper's pending tasks, so work posted on returning to the feed has run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
