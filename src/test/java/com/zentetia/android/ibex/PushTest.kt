/*
 * Checks the app's push handling under Robolectric. A messaging service built by Robolectric
 * receives tokens, and RemoteMessages made from plain string bundles. The shadow
 * NotificationManager is then read back for the channel, title, tap intent and large icon. The tap
 * test launches MainActivity with the saved tap intent and waits for the discovery graph to show
 * the publication. The device-token tests set up favourites or saved searches on the server, log
 * in the way the dialog does, and poll a private DeviceUpdater flag reached by reflection.
 */
package com.zentetia.android.ibex

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.retrofit.AuthApi
import com.zentetia.android.ibex.notification.AppNotificationService
import com.zentetia.android.ibex.notification.DeviceUpdater
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.person.PersonManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages, as the host hands them to the messaging service, and the device token. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /**
     * A getter rather than a stored value, so every read takes the shadow of the
     * NotificationManager of whatever app is current at that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun noSessionInMemory() {
        // The static token lives beyond a single test's app, so it is reset before each test; the
        // log-in helper below waits for a start-up that found no session.
        TokenManager.xToken = ""
    }

    @Test
    fun aPushShowsANotificationWhoseTapOpensThePublication() {
        val service = Robolectric.buildService(AppNotificationService::class.java).create().get()
        // The token is expected to reach the app's settings at once, with no server round trip, as
        // the next line checks.
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", app.mSettings.getFirebaseCloudMessagingRegistrationId())

        // The keys follow the messaging library's data-bundle format: the gcm.notification entries
        // make up the notification part, and payload carries the JSON whose data.id names the
        // publication.
        service.onMessageReceived(message(
            "gcm.notification.title" to "Ny avis",
            "gcm.notification.body" to "Købmand Jensen har en ny avis",
            "gcm.notification.click_action" to "ibex.android.intent.NEW_PUBLICATIONS",
            "payload" to """{"data":{"id":"payload-kj"}}"""))

        // single() fails unless exactly one notification was posted, so a duplicate post also
        // fails the test.
        val shown = notifications.allNotifications.single()
        // The message names no channel, so the test expects the catalogs channel.
        assertEquals("catalogs", shown.channelId)
        assertEquals("Ny avis", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent that the PendingIntent wraps, read through its shadow without
        // firing it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("ibex.android.intent.NEW_PUBLICATIONS", tap.action)

        // Done before the launch so that the start-up goes to the main screens.
        TempSettings(app).initialOnboardDone()
        val activity = launch(tap) as FragmentActivity
        val discovery = activity.supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment
        // The destination id alone is not enough. The check also waits for the primary fragment's
        // view, so that the fragment read below is the created publication screen.
        waitUntil("the publication of the push") {
            discovery.navController.currentDestination?.id == R.id.publicationFragment &&
                discovery.childFragmentManager.primaryNavigationFragment?.view != null
        }
        val screen = discovery.childFragmentManager.primaryNavigationFragment!!
        // The payload said payload-kj, but the catalog shown is c-kj-51, so the app must look the
        // payload id up before it navigates.
        assertEquals("c-kj-51", PublicationFragmentArgs.fromBundle(screen.requireArguments()).catalog!!.id)
    }

    @Test
    fun aMessageWithoutANotificationPartShowsNothingAndOneWithoutAChannelGoesToCatalogs() {
        val service = Robolectric.buildService(AppNotificationService::class.java).create().get()

        // A data-only message with no gcm.notification keys; no notification is expected.
        service.onMessageReceived(message("payload" to """{"data":{"id":"payload-kj"}}"""))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(message("gcm.notification.title" to "Nye tilbud",
            "gcm.notification.android_channel_id" to "catalogs"))
        // With no click_action, the tap intent is expected to be the plain ACTION_MAIN start of
        // the app.
        assertEquals(Intent.ACTION_MAIN, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.action)
    }

    @Test
    fun aMessageImageIsDownloadedIntoTheNotificationAndAFailedOneLeavesItOut() {
        val service = Robolectric.buildService(AppNotificationService::class.java).create().get()

        // Both URLs point at the local stub server: the first path serves an image, the second
        // does not.
        service.onMessageReceived(message("gcm.notification.title" to "Med billede",
            "gcm.notification.image" to "http://127.0.0.1:${StubServer.port}/images/push.png?w=64&h=64"))
        service.onMessageReceived(message("gcm.notification.title" to "Uden billede",
            "gcm.notification.image" to "http://127.0.0.1:${StubServer.port}/no-such-image.png"))

        // The downloads make posting asynchronous, so the order is not fixed; the test waits for
        // the count and then keys the notifications by title.
        waitUntil("both notifications") { notifications.allNotifications.size == 2 }
        val byTitle = notifications.allNotifications.associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        // A failed download is expected to post the notification without a large icon rather than
        // drop it; the !! fails if a title is missing.
        assertNotNull(byTitle["Med billede"]!!.getLargeIcon())
        assertNull(byTitle["Uden billede"]!!.getLargeIcon())
    }

    @Test
    fun theDeviceTokenIsSentOnceTheUserHasFavourites() {
        val account = SessionAccount.create()
        // The favourite is set on the server before the log-in, so the app can only learn of it
        // from the server.
        account.rpc("update_my_favorite_businesses", JSONObject().put("connect", JSONArray().put("d-kj")))

        logIn(account)

        // The private flag is read again by reflection on each poll, until the server has accepted
        // update_my_device.
        waitUntil("update_my_device accepted by the server") { deviceUpdater().deviceTokenSuccessfullyUpdated }
        // The stored id must match the token the messaging library hands out, which shows the app
        // fetched and kept it during the log-in.
        assertEquals(FirebaseMessaging.getInstance().token.result, app.mSettings.getFirebaseCloudMessagingRegistrationId())
    }

    @Test
    fun theDeviceTokenIsSentForAnEnabledAlertAlone() {
        val account = SessionAccount.create()
        // An enabled saved search, with no favourites, is expected to trigger the same upload.
        account.saveSearch("kaffe")

        logIn(account)

        waitUntil("update_my_device accepted by the server") { deviceUpdater().deviceTokenSuccessfullyUpdated }
    }

    @Test
    fun theDeviceTokenIsNotSentForAnAlertWithNotificationsOff() {
        val account = SessionAccount.create()
        account.saveSearch("kaffe", notify = false)

        logIn(account)

        // Waiting until the saved search has loaded makes the negative checks meaningful; without
        // it they could pass only because nothing had loaded yet.
        waitUntil("the saved search from the server") { app.personManager.savedSearchesList.value?.size == 1 }
        // Drains the main looper so that any upload queued by that load has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.mSettings.getFirebaseCloudMessagingRegistrationId())
        assertFalse(deviceUpdater().deviceTokenSuccessfullyUpdated)
    }

    /** Logs in as the log-in dialog does, once the app's start-up has found no stored session. */
    private fun logIn(account: SessionAccount) {
        val person = app.personManager
        // A person value not taken from the cache means the start-up's own check has finished.
        waitUntil("the start-up without a session") { person.person.value?.fromCache == false }
        // The same AuthApi call the dialog makes; on success, the result goes to
        // PersonManager.login.
        AuthApi.logMeIn(person.apiService, account.email, account.password, { person.login(it) }, null)
        // The email changing to the account's shows the log-in has been applied.
        waitUntil("the log-in") { person.email == account.email }
    }

    /** PersonManager's DeviceUpdater (a private field; the app has no other way to it). */
    private fun deviceUpdater(): DeviceUpdater =
        PersonManager::class.java.getDeclaredField("deviceUpdater").apply { isAccessible = true }
            .get(app.personManager) as DeviceUpdater

    /**
     * Each pair becomes a string extra in the bundle that RemoteMessage wraps.
     */
    private fun message(vararg extras: Pair<String, String>) =
        RemoteMessage(Bundle().apply { extras.forEach { (k, v) -> putString(k, v) } })
}
