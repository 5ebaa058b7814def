/*
 * Checks where MainActivity takes VIEW links, the two push notification intents and a
 * shopping-list invitation copied to the clipboard. A cold start goes through launch, and opened
 * then finds the destination in the Discover nav host. A running activity gets its intent through
 * deliver, which needs startRunning first because it drives the controller kept in running.
 * resolveIntent is also called directly to show which domains and paths map to which IntentAction.
 * The clipboard tests set a clip's time and URL classification with copy, then call
 * onWindowFocusChanged(true) before looking for the invitation dialog.
 */
package com.zentetia.android.ibex

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.textclassifier.TextClassifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.TimeUnit
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvera.android.sdk.model.Shoppinglist
import com.zentetia.android.ibex.deeplink.IntentAction
import com.zentetia.android.ibex.deeplink.InvitationData
import com.zentetia.android.ibex.deeplink.resolveIntent
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.notification.OfferAgentPushPayload
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.dialog.AcceptInviteDialog
import com.zentetia.android.ibex.ui.incito.IncitoFragmentArgs
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragmentArgs
import com.zentetia.android.ibex.ui.storedetails.StoreDetailInput
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * VIEW links, the notification actions and the invitation on the clipboard, each
 * started as the host starts MainActivity (a cold start, or a new intent for the running one).
 */
@RunWith(RobolectricTestRunner::class)
class LinkTest : AppTest() {

    /**
     * Set by startRunning and driven by deliver; calling deliver before startRunning fails because
     * this lateinit is not yet set.
     */
    private lateinit var running: ActivityController<MainActivity>

    @Before
    fun onboarded() {
        // Onboarding is marked done before each test, so launches land on the main screens.
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
    }

    @Test
    fun aCatalogLinkOpensItsPagedPublication() {
        // The catalog id, the link's last path segment, arrives as the publication screen's
        // argument.
        val screen = opened(launch(link("https://garnelor.dk/catalogs/c-kj-51")), R.id.publicationFragment)
        assertEquals("c-kj-51", PublicationFragmentArgs.fromBundle(screen.requireArguments()).catalog!!.id)
    }

    @Test
    fun anIncitoPublicationLinkOpensTheIncitoReader() {
        val screen = opened(launch(link("https://garnelor.dk/publications/incito/c-bl-vinter")), R.id.incitoFragment)
        assertEquals("c-bl-vinter", IncitoFragmentArgs.fromBundle(screen.requireArguments()).catalog!!.id)
    }

    @Test
    fun aPagedPublicationLinkOfTheEtaSchemeOpensThePublication() {
        val screen = opened(launch(link("eta://publications/paged/c-nb-51")), R.id.publicationFragment)
        assertEquals("c-nb-51", PublicationFragmentArgs.fromBundle(screen.requireArguments()).catalog!!.id)
    }

    @Test
    fun anOfferLinkOpensTheOffersDetails() {
        val screen = opened(launch(link("https://garnelor.dk/offers/o-kj-1")), R.id.offerDetailsFragment)
        val input = OfferDetailsFragmentArgs.fromBundle(screen.requireArguments()).offerInput
        assertEquals("o-kj-1", (input as OfferDetailInput.OpenOfferFromId).offerId)
    }

    @Test
    fun aStoreLinkOpensTheStore() {
        // The store id is the part after "~s:" in the last segment of the path.
        val screen = opened(launch(link("https://garnelor.dk/butikker/kobmand-jensen~s:s-kj-2")), R.id.storeDetailsFragment)
        val input = StoreDetailsFragmentArgs.fromBundle(screen.requireArguments()).storeInput
        assertEquals(StoreDetailInput.OpenStoreFromId("s-kj-2"), input)
    }

    @Test
    fun aListLinkMakesTheListActiveInPlan() {
        // ViewModelProvider on the activity returns the view model the activity itself uses, so
        // the test sees the same lists.
        val activity = startRunning()
        val lists = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]
        // A first active list must exist so that the link has to switch away from it.
        waitUntil("the first list") { lists.getActiveShoppinglistId().isNotEmpty() }
        val weekend = Shoppinglist.fromName("Weekend")
        lists.createShoppingList(weekend)
        waitUntil("the second list") { lists.availableLists.value?.containsKey(weekend.id) == true }

        // The shared-list link names the list by its id.
        deliver(link("https://garnelor.dk/lists/shared/${weekend.id}"))

        waitUntil("the list active") { lists.getActiveShoppinglistId() == weekend.id }
        assertEquals(R.id.plan, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun aLinkToAListNotOnThisDeviceGoesToAnotherAppThatOpensLinks() {
        // A browser activity with a filter for https VIEW intents is registered, so a chooser has
        // a target to offer.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browse")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        val activity = startRunning()
        val lists = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]
        waitUntil("the lists") { lists.availableLists.value?.isNotEmpty() == true }

        deliver(link("https://garnelor.dk/lists/shared/not-on-this-device"))

        // The link is handed on through a chooser whose inner intent targets the browser package
        // and keeps the URL; the tab stays on Discover.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val target = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("org.example.browser", target.`package`)
        assertEquals("https://garnelor.dk/lists/shared/not-on-this-device", target.dataString)
        assertEquals(R.id.discover, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun anInvitationLinkOpensTheAcceptInviteDialogInPlan() {
        // The name and from query values of the link show up in the dialog's text.
        val activity = launch(link("https://garnelor.dk/shopping-lists/join/token-123?name=Fest&from=Anna")) as FragmentActivity

        val dialog = waitForInviteDialog(activity)
        assertEquals(R.id.plan, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        assertTrue(texts(dialog.requireView()).any { it.contains("Anna") && it.contains("Fest") })
    }

    @Test
    fun theNewPublicationsActionOpensThePublicationOfThePushPayload() {
        // The payload carries only the id payload-kj, yet the publication expected to open is
        // c-kj-51.
        val push = Intent("ibex.android.intent.NEW_PUBLICATIONS").setClass(app, MainActivity::class.java)
            .putExtra("payload", """{"data":{"id":"payload-kj"}}""")

        val screen = opened(launch(push), R.id.publicationFragment)
        assertEquals("c-kj-51", PublicationFragmentArgs.fromBundle(screen.requireArguments()).catalog!!.id)
    }

    @Test
    fun theOfferAgentActionOpensTheSavedSearchResultsOfItsPersonOnly() {
        // The account gets a saved search before the activity starts; the session is logged in
        // after that.
        val account = SessionAccount.create()
        val agent = account.saveSearch("kaffe")
        val activity = startRunning()
        logInSession(account)
        val search = activity.supportFragmentManager.findFragmentById(R.id.search_host_fragment) as NavHostFragment

        // A push for another person leaves the search tab on its first screen.
        deliver(offerAgentPush(agent, "someone-else"))
        assertEquals(R.id.searchFragment, search.navController.currentDestination?.id)

        // A push for the logged-in account's id opens that saved search's results and selects the
        // search tab.
        deliver(offerAgentPush(agent, account.id))
        waitUntil("the saved search's results") { search.navController.currentDestination?.id == R.id.savedSearchResultFragment }
        assertEquals(R.id.search, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun aFreshInvitationOnTheClipboardAtFirstLaunchLeadsToTheAcceptInviteDialog() {
        // Copied just now with a URL score of 1, so the clip counts as a fresh link.
        copy("https://garnelor.dk/shopping-lists/join/clip-token?name=Grill&from=Bo")
        val activity = launch() as FragmentActivity

        // Focus change is triggered by hand; in these tests it is the point at which the clipboard
        // is read.
        activity.onWindowFocusChanged(true)

        val dialog = waitForInviteDialog(activity)
        assertEquals(R.id.plan, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        assertTrue(texts(dialog.requireView()).any { it.contains("Bo") && it.contains("Grill") })
    }

    @Test
    fun theClipboardIsReadOnceAnInstallAndOnlyForAFreshInvitation() {
        // Neither clip brings the dialog. The first is 61 minutes old, and the second is copied
        // only after the first focus change.
        copy("https://garnelor.dk/shopping-lists/join/old-token", ageMs = TimeUnit.MINUTES.toMillis(61))
        val activity = launch() as FragmentActivity
        activity.onWindowFocusChanged(true)
        copy("https://garnelor.dk/shopping-lists/join/later-token")
        activity.onWindowFocusChanged(true)
        // Waits for the plan host's screen to have a view before checking that no dialog is
        // showing.
        waitUntil("the main screen settled") { planHost(activity).childFragmentManager.primaryNavigationFragment?.view != null }

        assertNull(inviteDialog(activity))
        assertEquals(R.id.discover, activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun aClipNotClassifiedAsALinkIsNotRead() {
        // A URL score of 0.5 leaves the clip classified as not a link.
        copy("https://garnelor.dk/shopping-lists/join/text-token", urlScore = 0.5f)
        val activity = launch() as FragmentActivity
        activity.onWindowFocusChanged(true)
        waitUntil("the main screen settled") { planHost(activity).childFragmentManager.primaryNavigationFragment?.view != null }

        assertNull(inviteDialog(activity))
    }

    @Test
    fun linksResolveByPathAndOnlyOnTheAppsDomains() {
        // Wraps a URI in a VIEW intent and resolves it without starting any activity.
        fun view(uri: String) = resolveIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        // Singular "catalog" on the .no domain resolves as well.
        assertEquals(IntentAction.CatalogDeepLink("c1"), view("https://garnelor.no/catalog/c1"))
        // On this domain "~o:" marks an offer id.
        assertEquals(IntentAction.OfferDeepLink("o1"), view("https://ereklamblad.se/butik/tilbud~o:o1"))
        // "~p:" marks a publication, which resolves as a catalog link.
        assertEquals(IntentAction.CatalogDeepLink("p1"), view("https://norvera.com/x/avis~p:p1"))
        assertEquals(IntentAction.ListDeepLink("l1"), view("https://garnelor.dk/shoppinglist/any/l1"))
        // A join link without query parameters gives empty name and from.
        assertEquals(IntentAction.ShoppinglistJoin(InvitationData("t1", "", "")), view("https://garnelor.dk/shopping-lists/join/t1"))
        // A path the app knows on a foreign domain gives NoAction.
        assertEquals(IntentAction.NoAction, view("https://example.com/catalogs/c1"))
        assertEquals(IntentAction.NoAction, view("https://garnelor.dk/publications/video/p1"))
        // A known path without an id gives NoAction.
        assertEquals(IntentAction.NoAction, view("https://garnelor.dk/offers"))
        assertEquals(IntentAction.NoAction, view("https://garnelor.dk/shopping-lists"))
        // A NEW_PUBLICATIONS payload without data resolves to NoAction.
        assertEquals(IntentAction.NoAction, resolveIntent(Intent("ibex.android.intent.NEW_PUBLICATIONS").putExtra("payload", "{}")))
        assertEquals(
            IntentAction.OfferAgentPushNotification(OfferAgentPushPayload("a1", "p1")),
            resolveIntent(offerAgentPush("a1", "p1"))
        )
    }

    /**
     * Copies [text] to the clipboard [ageMs] ago, with what the device's clipboard service adds to
     * a clip: its time (Robolectric's clipboard gives uptime instead) and its text classification.
     */
    private fun copy(text: String, ageMs: Long = 0, urlScore: Float = 1f) {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text))
        clipboard.primaryClipDescription!!.apply {
            // Timestamp on the wall clock, set back by ageMs.
            setTimestamp(System.currentTimeMillis() - ageMs)
            // Classification marked complete with the URL score, so the clip's link score can be
            // read.
            setConfidenceScores(mapOf(TextClassifier.TYPE_URL to urlScore))
            setClassificationStatus(ClipDescription.CLASSIFICATION_COMPLETE)
        }
    }

    /** A VIEW intent as the host resolves it, to the activity whose filter takes it. */
    private fun link(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // resolveActivity with flags 0 picks the activity whose filter matches; the !! fails if
        // none does. The class name is then set explicitly, so launch reaches exactly that
        // activity.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setClassName(target.packageName, target.name)
    }

    /**
     * Payload JSON with the agent and person ids; resolveIntent turns it into
     * OfferAgentPushPayload(agent, person).
     */
    private fun offerAgentPush(agentId: String, personId: String) =
        Intent("ibex.android.intent.OFFER_AGENT_NEW_OFFERS").setClass(app, MainActivity::class.java)
            .putExtra("payload", """{"data":{"offer_agent_id":"$agentId","person_id":"$personId"}}""")

    private fun startRunning(): MainActivity {
        // setup() takes the activity through create, start and resume; the controller is also
        // added to started.
        running = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
            .also { started.add(it) }
        return running.get()
    }

    /** A new intent for the running (singleTask) MainActivity, delivered as the host does. */
    private fun deliver(intent: Intent) {
        // Pause, then new intent, then resume is how a singleTask activity that is already running
        // receives a new intent.
        running.pause().newIntent(intent).resume()
        // The condition is true from the start, so this returns on its first check.
        waitUntil("the intent handled") { true }
    }

    private fun opened(activity: android.app.Activity, destination: Int): Fragment {
        val discovery = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.discovery_host_fragment) as NavHostFragment
        // The wait message uses the resource entry name, such as "publicationFragment in
        // Discover". The wait needs both the destination id and a created view.
        waitUntil("${app.resources.getResourceEntryName(destination)} in Discover") {
            discovery.navController.currentDestination?.id == destination &&
                discovery.childFragmentManager.primaryNavigationFragment?.view != null
        }
        return discovery.childFragmentManager.primaryNavigationFragment!!
    }

    private fun planHost(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.plan_host_fragment) as NavHostFragment

    /**
     * The dialog is looked up among the child fragments of the plan host's current screen. It
     * counts only if its dialog is showing; otherwise the result is null.
     */
    private fun inviteDialog(activity: FragmentActivity): AcceptInviteDialog? =
        planHost(activity).childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<AcceptInviteDialog>()?.firstOrNull { it.dialog?.isShowing == true }

    private fun waitForInviteDialog(activity: FragmentActivity): AcceptInviteDialog {
        waitUntil("the accept-invite dialog") { inviteDialog(activity) != null }
        return inviteDialog(activity)!!
    }
}
