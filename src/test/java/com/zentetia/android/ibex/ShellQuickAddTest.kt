/*
 * Robolectric tests of a long press on an offer card in the feed. With one list, the offer lands
 * on the active list at once and the snackbar has no Change list action. With a second list, the
 * snackbar offers Change list, and the offer is added only when the snackbar times out, or not at
 * all once Change list is tapped. Each test first calls startOnTheFeed, which sets activity, so
 * lists and find can only run after it. Views are found by their exact visible text, and list
 * membership is read by offer id from app.norveRa's list manager.
 */
package com.zentetia.android.ibex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garneLor.garneLor.R
import com.norvera.android.sdk.model.Shoppinglist
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.ui.bottomsheetdialogs.ChangeActiveListDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A long press on an offer puts it on the active list, through MainActivity's snackbar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ShellQuickAddTest : AppTest() {

    private lateinit var activity: FragmentActivity
    /**
     * A getter, not a stored value: each read asks ViewModelProvider for the activity's
     * ShoppinglistViewModel, which gives the same instance for the same activity, and it throws
     * until startOnTheFeed has set activity.
     */
    private val lists get() = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]

    @Before
    fun onboarded() {
        // Runs before every test, so each launch starts with an empty token and the first
        // onboarding marked done.
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
    }

    @Test
    fun aLongPressedOfferGoesOnTheActiveListWithASnackbar() {
        startOnTheFeed()

        offer("Kaffe, formalet").performLongClick()

        // With one list the snackbar text alone is awaited, and by then the offer must already be
        // on the list.
        waitTicking("the snackbar") { find("Added to Shopping list") != null }
        assertTrue(onTheList("o-kj-5"))
        // The "== true" also counts a missing view as not shown, since find gives null for it.
        assertFalse(find("Change list")?.isShown == true)
    }

    @Test
    fun withSeveralListsTheOfferIsAddedWhenTheSnackbarTimesOut() {
        startOnTheFeed()
        addASecondList()

        offer("Kaffe, formalet").performLongClick()

        // Change list only shows with more than one list, and until the snackbar times out the
        // offer is held back from the active list, which is now Weekend.
        waitTicking("the snackbar with its action") { find("Change list") != null }
        assertFalse(onTheList("o-kj-5"))
        waitTicking("the snackbar's time out") { onTheList("o-kj-5") }
    }

    @Test
    fun changeListOpensTheListChoiceInsteadOfAdding() {
        startOnTheFeed()
        addASecondList()

        offer("Kaffe, formalet").performLongClick()
        waitTicking("the snackbar with its action") { find("Change list") != null }
        find("Change list")!!.performClick()

        waitTicking("the list choice") {
            activity.supportFragmentManager.fragments.any { it is ChangeActiveListDialog && it.dialog?.isShowing == true }
        }
        // Runs the clock on by 5000 ms so a pending time-out add would have happened; the offer
        // still missing shows that tapping Change list dropped it.
        advance(5_000)
        assertFalse(onTheList("o-kj-5"))
    }

    private fun startOnTheFeed() {
        activity = launch() as FragmentActivity
        waitTicking("the popular offers") { find("Kaffe, formalet") != null }
        // onTheList and addASecondList read the active list's id, so the test waits for the view
        // model to have one.
        waitUntil("the active list") { lists.getActiveShoppinglist().value != null }
    }

    private fun addASecondList() {
        // The list's id is known before it is stored, and the wait below compares it with the
        // active id.
        val second = Shoppinglist.fromName("Weekend")
        lists.createShoppingList(second)
        // The new list becomes the active one once it is stored.
        waitUntil("the second list, active") { lists.getShoppinglistCount() == 2 && lists.getActiveShoppinglistId() == second.id }
    }

    /** The offer card on the feed showing [heading]. */
    private fun offer(heading: String): View {
        var view: View? = find(heading)
        // Climbs from the heading's TextView through its parents to the view with id offer_model,
        // the card that takes the long press; a parent that is not a View, as at the view root,
        // ends the climb with null.
        while (view != null && view.id != R.id.offer_model) view = view.parent as? View
        assertNotNull("no offer card for $heading", view)
        return view!!
    }

    private fun onTheList(offerId: String): Boolean {
        val id = lists.getActiveShoppinglistId()
        // Reads the items straight from the list manager rather than the view model, matching on
        // offer id, such as o-kj-5 for the Kaffe, formalet card.
        return app.norveRa.listManager.getItems(id).any { it.offerId == offerId }
    }

    /**
     * Depth-first search from the window's decor view for a visible TextView whose whole text
     * equals text. A view that is not VISIBLE cuts off its whole subtree, and the first match in
     * child order wins, so a partial text such as "Added" gives null.
     */
    private fun find(text: String, view: View = activity.window.decorView): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(text, view.getChildAt(it)) }
        else -> null
    }

    /** Like [waitUntil], with the clock running on for the snackbar's animations and time out. */
    private fun waitTicking(what: String, done: () -> Boolean) = waitUntil(what) { advance(200); done() }
}
