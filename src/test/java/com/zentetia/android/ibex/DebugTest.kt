/*
 * Exercises the debug preference screen, which opens when the Profile version label is tapped
 * three times. It checks the information entries after a login, then the actions that clear
 * privacy, reset onboarding and clear settings, each restarting the launcher. It also checks the
 * switch to a custom server, which a newly built SDK and API must read back from the settings
 * alone. The helpers openDebug, pref and info open the screen, find a preference by key, and read
 * the text dialog a preference shows in the discovery host's fragments.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.garneLor.garneLor.R
import com.norvera.android.sdk.api.Environment
import com.norvera.android.sdk.api.EnvironmentEvents
import com.zentetia.android.ibex.debug.DebugFragment
import com.zentetia.android.ibex.di.NetworkModule
import com.zentetia.android.ibex.di.SdkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebugTest : AppTest() {

    /**
     * The custom server is set through Environment rather than through the test's app. It is
     * cleared here so the next test does not start on it.
     */
    @After
    fun forgetTheCustomServer() {
        Environment.setCustom(null)
    }

    /** The debug screen, from Profile's version label tapped three times (a debug build). */
    private fun openDebug(activity: MainActivity): DebugFragment {
        val version = activity.profile().requireView().findViewById<View>(R.id.profile_version)
        // After three taps, 1600 ms of passed time lets the delayed work from the taps run before
        // waitForScreen looks for the fragment.
        repeat(3) { version.performClick() }
        passTime(1600)
        return waitForScreen<DebugFragment>(activity)
    }

    /**
     * Debug dialogs are shown within this fragment, so dialog() searches its fragments by tag.
     */
    private fun MainActivity.discoverHost(): Fragment = supportFragmentManager.findFragmentById(R.id.discovery_host_fragment)!!

    private fun DebugFragment.pref(key: String): Preference = findPreference<Preference>(key)!!

    /** Taps the preference [key] and returns the text of the info dialog it opens. */
    private fun DebugFragment.info(activity: MainActivity, key: String): String {
        pref(key).performClick()
        // Preferences that open an info dialog show it as a DebugTextFragment whose root view is
        // the TextView that is read next.
        val shown = dialog(activity.discoverHost(), "DebugTextFragment")
        val text = (shown.requireView() as TextView).text.toString()
        // The dialog is dismissed and time passes so that a later call to info does not find this
        // dialog again.
        shown.dismiss()
        passTime(10)
        return text
    }

    @Test
    fun debugScreenShowsSessionPushTokenOfferAgentsAndCountryCode() {
        val account = Rpc.newAccount(favourites = listOf("d-kj"), search = "kaffe")
        val activity = openProfile()
        logIn(activity, account.email, account.password).dismiss()
        val persons = app.personManager
        // Both the saved search and the push registration id must exist before the debug screen
        // opens, or the entries asserted below would lack them.
        waitUntil("the saved search and the push token") {
            persons.savedSearchesList.value?.size == 1 && app.mSettings.getFirebaseCloudMessagingRegistrationId() != null
        }

        val debug = openDebug(activity)
        assertEquals("User id: ${account.id}", debug.pref("debug_pref_info_session").title)
        // Only the first four lines of the session text are checked, since the text goes on after
        // isAnonymous.
        assertTrue(debug.info(activity, "debug_pref_info_session").startsWith("Id=${account.id}\nName=${account.name}\nEmail=${account.email}\nisAnonymous=false"))
        assertEquals(app.mSettings.getFirebaseCloudMessagingRegistrationId(), debug.pref("debug_pref_info_fcm").summary)
        assertEquals("Offer Agents: 1", debug.pref("debug_pref_offer_agents").title)
        val agent = persons.savedSearchesList.value!!.single()
        // The offer agents text has one "query: id" line per agent, each ending in a newline. With
        // the single saved search this is "kaffe: <id>\n".
        assertEquals("kaffe: ${agent.id}\n", debug.info(activity, "debug_pref_offer_agents"))
        assertEquals("DK", debug.pref("debug_country_code").summary)
        assertEquals("Environment: PRODUCTION", debug.pref("debug_pref_build_environment").title)
    }

    @Test
    fun debugActionsRevokePrivacyResetOnboardingAndClearSettings() {
        val activity = openProfile()
        app.mSettings.acceptPrivacyPolicy()
        val debug = openDebug(activity)

        // Clearing the privacy acceptance takes effect at once, with no dialog.
        debug.pref("debug_pref_privacy_clear").performClick()
        assertFalse(app.mSettings.isPrivacyAccepted())

        // the survey debug switch is for staging events only
        assertFalse(debug.pref("debug_publication_survey").isEnabled)

        debug.pref("debug_pref_onboard").performClick()
        val choose = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the first item of the onboarding choice list and confirms it with the positive
        // button.
        choose.listView.performItemClick(choose.listView.adapter.getView(0, null, choose.listView), 0, 0)
        choose.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        passTime(10)
        assertTrue(TempSettings(app).showInitialOnboard(app.mSettings))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        // The restart goes to the launcher component with FLAG_ACTIVITY_CLEAR_TASK, and the
        // current activity finishes.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)

        // Setting SE first makes the clear visible as a return to DK. The clear also restarts the
        // app the same way.
        app.mSettings.setUserCountryCode("SE")
        debug.pref("debug_pref_settings_clear").performClick()
        assertEquals("DK", app.mSettings.getUserCountryCode())
        assertEquals(restart.component, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun environmentSwitchToACustomServerIsReadOnTheNextStart() {
        val activity = openProfile()
        val debug = openDebug(activity)
        // A URL on the local StubServer port, so the API built at the end can really be called.
        val local = "http://127.0.0.1:${StubServer.port}/"

        debug.pref("debug_pref_build_environment").performClick()
        val environments = dialog(activity.discoverHost(), "DebugApiEnvironment")
        environments.click(R.id.debugCustom)
        val custom = dialog(activity.discoverHost(), "DebugApiEnvironmentCustom")
        // The spaces around the URL are typed on purpose. The setting read back later equals local
        // with no spaces, so the input is trimmed.
        custom.type(R.id.debugEdit, " $local ")
        custom.click(R.id.debugSave)
        // Selects CUSTOM by its enum ordinal, which assumes the spinner lists the environments in
        // enum order. Saving then asks for a restart.
        environments.requireDialog().findViewById<Spinner>(R.id.debugSpinner).setSelection(Environment.CUSTOM.ordinal)
        environments.click(R.id.debugSave)
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Restart required", restart.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        passTime(10)
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(app).nextStartedActivity.component)

        // the next start: a new process, which knows the custom server only from the setting
        Environment.setCustom(null)
        // Environment's custom server was just cleared, so the SDK built next can only learn the
        // URL from these settings.
        val settings = app.mSettings
        // Builds the SDK by hand from the module providers, as a new process would on its next
        // start.
        val sdk = SdkModule.getNorveRa(app, SdkModule.provideNetworkImp(SdkModule.providingHttpUrlNetwork(SdkModule.providingSgnRedirectProtocol())), settings)
        assertEquals(Environment.CUSTOM, sdk.environment)
        assertEquals(local, sdk.environment.toString())
        // A custom environment is paired with the STAGING event environment.
        assertEquals(EnvironmentEvents.STAGING, sdk.eventEnvironment)
        val base = NetworkModule.provideBaseUrl(settings)
        assertEquals(local, base.toString())
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.providingMoshiInterceptor(sdk)), base))
        // A successful IP-location call proves that the base URL and the HTTP client built from
        // these settings reach the local server.
        assertTrue(runBlocking { api.getLocationViaIp() }.isSuccessful)
    }
}
