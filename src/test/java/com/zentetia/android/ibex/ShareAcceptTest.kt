/*
 * Covers joining someone's shopping list from an invite link. someonesList makes a list on the
 * server owned by a fresh person and returns its id and share token. openInvite hands the join
 * link to MainActivity, either to a running one or by starting one, and the AcceptInviteDialog is
 * then confirmed. Assertions read the view model's active list, the shown rows and title, and the
 * server's view of membership under the joiner's token. startSignedIn runs its callback before the
 * app starts, so server state made there is present at the first sync.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import com.norvera.android.sdk.NorveRa
import com.zentetia.android.ibex.plan.dialog.AcceptInviteDialog
import com.zentetia.android.ibex.utils.data.Settings
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Opening someone's invite link and joining their list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ShareAcceptTest : PlanAppTest() {

    /** A list of another person on the server, with one item; returns its id and share token. */
    private fun someonesList(name: String, item: String): Pair<String, String> {
        // The second value of newPerson is the session token used as the owner's credential below.
        val owner = newPerson().second
        val id = UUID.randomUUID().toString()
        // A PUT to a list id chosen here creates the list, and the answer carries its share_token.
        val list = JSONObject(http("PUT", "/v2/users/me/shoppinglists/$id", JSONObject().put("name", name), owner))
        http("PUT", "/v2/users/me/shoppinglists/$id/items/${UUID.randomUUID()}",
            JSONObject().put("description", item).put("count", 1), owner)
        return id to list.getString("share_token")
    }

    /**
     * Opens an invite link, as the system hands it to the app: to the running app as a new intent,
     * else starting it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openInvite(token: String, query: String = "") {
        // The query is appended as given, so it must be empty or start with "?".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://garnelor.dk/shopping-lists/join/$token$query"))
            .setClass(app, MainActivity::class.java)
        // Reuses the first started MainActivity if there is one; pausing, delivering the intent
        // and resuming follows the lifecycle of an intent sent to a running activity.
        val running = started.firstOrNull { it.get() is MainActivity } as ActivityController<MainActivity>?
        if (running != null) {
            running.pause().newIntent(intent).resume()
        } else {
            TempSettings(app).initialOnboardDone()
            // No running activity, so the link starts the app cold, with the first onboarding
            // already marked done.
            activity = start(intent) as MainActivity
        }
        // Reading list throws until the plan tab's list fragment exists, and runCatching turns
        // that into false.
        waitFor("the plan tab") { runCatching { list }.isSuccess }
    }

    /** Starts the app signed in as a new person with an account; returns its session token. */
    private fun startSignedIn(beforeStart: (String) -> Unit = {}): String {
        val me = newPerson("Karen").second
        // Runs before signedIn and startApp, so whatever the callback puts on the server is there
        // when the app first loads.
        beforeStart(me)
        signedIn(me)
        startApp()
        waitForSession()
        return me
    }

    /**
     * Returns the dialog so callers can check its state after the click.
     */
    private fun accept(): AcceptInviteDialog {
        val accept = dialog<AcceptInviteDialog>()
        accept.requireView().findViewById<View>(R.id.acceptBtn).performClick()
        return accept
    }

    private fun title() = list.requireView().findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun acceptingAnInviteJoinsTheListAndMakesItActive() {
        val (listId, token) = someonesList("Sommerhus", "Grillkul")
        val me = startSignedIn()
        openInvite(token, "?name=Sommerhus&from=Bo")

        val accept = dialog<AcceptInviteDialog>()
        assertEquals("Bo has invited you to the shopping list \"Sommerhus\".",
            accept.requireView().findViewById<TextView>(R.id.message).text.toString())
        accept.requireView().findViewById<View>(R.id.acceptBtn).performClick()

        // Both must hold: the joined id active and its one item shown, since the id can change
        // before the rows load.
        waitFor("the joined list active") { viewModel.getActiveShoppinglistId() == listId && rows() == listOf("Grillkul") }
        assertEquals("Sommerhus", title())
        // The dialog has either been torn down or is no longer showing.
        assertTrue(accept.dialog == null || !accept.requireDialog().isShowing)
        // the server counts the person as a member
        assertEquals(listId, JSONObject(http("GET", "/v2/users/me/shoppinglists/$listId", token = me)).getString("id"))
    }

    @Test
    fun anUnknownInviteCannotBeOpened() {
        // No app is running here, so this starts it cold without a signed-in person.
        openInvite("no-such-token-" + UUID.randomUUID())
        accept()
        waitFor("the error") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
                ?.text?.toString() == "Unable to open the shopping list."
        }
        // After the failure only the default list exists, both in the list manager and on screen.
        assertEquals(setOf("Shopping list"), NorveRa.getInstance().listManager.lists.map { it.name }.toSet())
        assertEquals("Shopping list", title())
    }

    @Test
    fun anInviteToAJoinedListOpensItAndAJoinedListCanBeUnfollowed() {
        val (listId, token) = someonesList("Sommerhus", "Grillkul")
        // the person joined the list before, and last used its own list
        var own = ""
        // Joins the list on the server and marks the person's own list as last used, so the app
        // starts with two lists and the own one active.
        val me = startSignedIn { me ->
            own = serverList(me, "Indkøb")
            http("POST", "/v2/shoppinglists/accept", JSONObject().put("share_token", token), me)
            Settings(app).setLastUsedShoppingListId(own)
        }
        selectPlan()
        waitFor("the own list active") { viewModel.getActiveShoppinglistId() == own && viewModel.getShoppinglistCount() == 2 }

        // The app is running now, so the link arrives as a new intent.
        openInvite(token)
        accept()
        waitFor("the joined list active") { viewModel.getActiveShoppinglistId() == listId && rows() == listOf("Grillkul") }

        menu("Unfollow list")
        press(AlertDialog.BUTTON_POSITIVE)
        waitFor("the own list active") { viewModel.getActiveShoppinglistId() == own }
        waitFor("no longer a member on the server") {
            // The test expects the server to answer a former member's read of the list with the id
            // "NOT_FOUND".
            JSONObject(http("GET", "/v2/users/me/shoppinglists/$listId", token = me)).optString("id") == "NOT_FOUND"
        }
    }
}
