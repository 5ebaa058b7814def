package com.zentetia.android.ibex

import android.app.NotificationManager
import android.content.Context
import com.norvera.android.sdk.shoppinglists.SyncInterval
import com.zentetia.android.ibex.network.EndpointEnvironment
import com.zentetia.android.ibex.network.EnvironmentV4
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What App.onCreate sets up before the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun startUpPreparesSdkSettingsLocationAndChannels() {
        val activity = launch()
        assertTrue(activity is OnBoardActivity)

        val channels = app.getSystemService(NotificationManager::class.java)
        assertNotNull(channels.getNotificationChannel("catalogs"))
        assertEquals(SyncInterval.PAUSED, app.norveRa.syncManager.syncInterval)
        assertEquals(EndpointEnvironment.PRODUCTION, EnvironmentV4.environmentV4)

        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals(6060900, prefs.getInt("last_used_version", 0))
        // tracking follows the privacy policy, not accepted on a first run
        assertFalse(prefs.getBoolean("trackersEnabling", true))
        // the SDK lifecycle callback counted the activity's start
        assertEquals(0, app.mSettings.getAppUsageCount())

        // the app location comes from the server's IP location and reaches the SDK
        waitUntil("the IP location") { app.mLocationManager.appLocation.address == "København" }
        assertEquals(55.6761, app.norveRa.location.latitude, 1e-4)
        assertEquals(12.5683, app.norveRa.location.longitude, 1e-4)
        assertFalse(app.mSettings.isCountryCodeEmpty())
    }
}
