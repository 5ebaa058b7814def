/*
 * Robolectric tests that drive the account screens through the UI: log in, form checks, password
 * reset, sign-up, and the edit and delete account screens. Each test creates a server account with
 * Rpc.newAccount and opens screens with shared helpers such as openProfile, logIn, dialog and
 * waitForScreen. It then types and clicks through type, click, text and enabled. waitUntil guards
 * every check on state that changes after a request. Server-side effects are confirmed by calling
 * Rpc.call("log_me_in") directly and reading its status or JSON.
 */
package com.zentetia.android.ibex

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garneLor.garneLor.R
import com.google.android.material.textfield.TextInputLayout
import com.norvera.android.sdk.database.SgnDatabase
import com.zentetia.android.ibex.profile.AccountDetailsFragment
import com.zentetia.android.ibex.profile.EditAccountInfoFragment
import com.zentetia.android.ibex.profile.EditAccountPasswordFragment
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * These dialogs have a ViewAnimator as their root. Child 0 is the form page, which back
     * returns to after an error.
     */
    private fun DialogFragment.shown(): Int = (requireView() as ViewAnimator).displayedChild

    /**
     * The `as` cast throws if the latest dialog is not an AlertDialog.
     */
    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Signed in with a new account, on its Account details screen. */
    private fun openAccountDetails(account: Rpc.Account): Pair<MainActivity, AccountDetailsFragment> {
        val activity = openProfile()
        logIn(activity, account.email, account.password).dismiss()
        waitUntil("the user area") { activity.profile().requireView().findViewById<View>(R.id.profile_user_group).visibility == View.VISIBLE }
        activity.profile().requireView().findViewById<View>(R.id.profile_user_group).performClick()
        return activity to waitForScreen<AccountDetailsFragment>(activity)
    }

    /**
     * Reads the current text of a TextView on the details screen.
     */
    private fun AccountDetailsFragment.shows(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun logInWithTheRightCredentialsLoadsFavouritesAndSavedSearches() {
        val account = Rpc.newAccount("Anna Berg", favourites = listOf("d-kj", "d-eh"), search = "kaffe")
        val activity = openProfile()
        val login = logIn(activity, account.email, account.password)
        val persons = app.personManager
        waitUntil("favourites and saved searches") {
            // Favourites are compared as a set, so their order does not matter. Saved searches are
            // compared as an ordered list of query terms.
            persons.favoriteBusinessesList.value?.map { it.id }?.toSet() == setOf("d-kj", "d-eh") &&
                persons.savedSearchesList.value?.map { it.query.term } == listOf("kaffe")
        }
        // The greeting is the hello_user string formatted with the first word of the account name.
        waitUntil("the greeting") { login.text(R.id.title) == app.getString(R.string.hello_user, "Anna") }
        waitUntil("the signed-in profile") {
            activity.profile().requireView().findViewById<TextView>(R.id.profile_user_email).text.toString() == account.email
        }
        // A successful login also marks the privacy terms as accepted in the settings.
        assertTrue(app.mSettings.isPrivacyAccepted())
    }

    @Test
    fun logInFormIsCheckedBeforeAnyCallAndWrongPasswordShowsTheServersError() {
        val account = Rpc.newAccount()
        val login = openLogin(openProfile())
        login.type(R.id.editEmail, account.email)
        // A valid e-mail with a five-character password keeps the button disabled.
        assertFalse(login.enabled(R.id.btnLogin))
        login.type(R.id.editPassword, "12345")
        assertFalse(login.enabled(R.id.btnLogin))
        login.type(R.id.editEmail, "not-an-email")
        login.type(R.id.editPassword, "123456")
        // A malformed e-mail with a six-character password also keeps it disabled.
        assertFalse(login.enabled(R.id.btnLogin))

        login.type(R.id.editEmail, account.email)
        login.type(R.id.editPassword, "wrong-password")
        assertTrue(login.enabled(R.id.btnLogin))
        login.click(R.id.btnLogin)
        // The dialog shows the server's invalid-credentials message under the error title.
        waitUntil("the error") { login.text(R.id.message) == app.getString(R.string.email_or_password_invalid) }
        assertEquals(app.getString(R.string.error), login.text(R.id.title))
        assertFalse(app.personManager.isLoggedIn)

        // back from the error returns to the form, still filled in
        login.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Page 0 is the form page, and the e-mail typed earlier is still in it.
        assertEquals(0, login.shown())
        assertEquals(account.email, login.requireDialog().findViewById<EditText>(R.id.editEmail).text.toString())
    }

    @Test
    fun forgottenPasswordSendsTheResetRequest() {
        val account = Rpc.newAccount()
        val activity = openProfile()
        openLogin(activity).click(R.id.textForgot)
        // The forgotten-password link opens a dialog fragment tagged "ForgotPasswordDialog" under
        // the profile fragment.
        val reset = dialog(activity.profile(), "ForgotPasswordDialog")
        assertEquals(app.getString(R.string.password_reset_explanation), reset.text(R.id.resetTitle))

        reset.click(R.id.btnReset)
        // Pressing reset with an empty e-mail stays on the form page.
        assertEquals(0, reset.shown())
        reset.type(R.id.resetEmail, account.email)
        reset.click(R.id.btnReset)
        waitUntil("the reset confirmation") { reset.text(R.id.message) == app.getString(R.string.reset_password_desc) }
        // The confirmation page hides the dialog title.
        assertEquals(View.GONE, reset.requireDialog().findViewById<View>(R.id.title).visibility)
    }

    private fun fillSignup(signup: DialogFragment, name: String, email: String, password: String) {
        signup.type(R.id.editTextName, name)
        signup.type(R.id.editTextEmail, email)
        signup.type(R.id.editTextPassword, password)
    }

    private fun openSignup(activity: MainActivity): DialogFragment {
        activity.profile().requireView().findViewById<View>(R.id.btnSignup).performClick()
        return dialog(activity.profile(), "SignupDialog")
    }

    @Test
    fun signUpCreatesTheAccountAndKeepsTheLocalLists() {
        val activity = openProfile()
        val lists = SgnDatabase.getInstance(app.norveRa)
        // Before sign-up, the database holds exactly one list under owner id "-1"; the test keeps
        // its id.
        waitUntil("the local list") { lists.getLists("-1", false).isNotEmpty() }
        val localList = lists.getLists("-1", false).single()

        val signup = openSignup(activity)
        val email = "t-${UUID.randomUUID()}@example.com"
        fillSignup(signup, "Bo Nielsen", email, "secret1")
        // The sign-up button stays disabled, even with every field filled, until the privacy box
        // is checked.
        assertFalse(signup.enabled(R.id.buttonSignup))
        signup.requireDialog().findViewById<View>(R.id.privacyCheckBox).performClick()
        assertTrue(signup.enabled(R.id.buttonSignup))
        signup.click(R.id.buttonSignup)

        val persons = app.personManager
        waitUntil("the account") { persons.isLoggedIn && persons.name == "Bo Nielsen" }
        assertEquals(app.getString(R.string.user_created_desc), signup.text(R.id.message))
        // After sign-up, the same list id is found under the new person id, so local lists carry
        // over to the account.
        waitUntil("the local list kept for ${persons.personId}") { lists.getLists(persons.personId, false).any { it.id == localList.id } }
        // Logging in directly on the server proves the account exists with the given name and
        // password.
        val me = Rpc.call("log_me_in", JSONObject().put("email", email).put("password", "secret1"))
        assertEquals("Bo Nielsen", me.json.getJSONObject("person").getString("name"))
    }

    @Test
    fun signUpUpgradesTheAnonymousUserAndRefusesAnEmailInUse() {
        val taken = Rpc.newAccount()
        val activity = openProfile()
        val persons = app.personManager
        persons.createAnonymousUser(null)
        // The anonymous user's id is recorded to check later that sign-up keeps it.
        waitUntil("an anonymous user") { persons.hasAValidAnonUser }
        val anonymousId = persons.personId

        val signup = openSignup(activity)
        signup.requireDialog().findViewById<View>(R.id.privacyCheckBox).performClick()
        fillSignup(signup, "Cy", taken.email, "secret1")
        signup.click(R.id.buttonSignup)
        // The error text is formatted with the e-mail that is already in use.
        waitUntil("the error") { signup.text(R.id.message) == app.getString(R.string.email_already_exists, taken.email) }
        // A failed sign-up leaves the anonymous user in place.
        assertTrue(persons.hasAValidAnonUser)

        // Back returns to the filled form, so only the e-mail needs retyping.
        signup.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val email = "t-${UUID.randomUUID()}@example.com"
        signup.type(R.id.editTextEmail, email)
        signup.click(R.id.buttonSignup)
        waitUntil("the upgraded user") { persons.isLoggedIn && persons.email == email }
        // The person id stays the same, so sign-up upgraded the anonymous user instead of creating
        // a new one.
        assertEquals(anonymousId, persons.personId)
    }

    @Test
    fun accountDetailsChangeNameEmailAndPassword() {
        val account = Rpc.newAccount("Old Name")
        val (activity, details) = openAccountDetails(account)
        assertEquals("Old Name", details.shows(R.id.name))
        assertEquals(account.email, details.shows(R.id.email))

        details.requireView().findViewById<View>(R.id.edit_name).performClick()
        var edit = waitForScreen<EditAccountInfoFragment>(activity).requireView()
        edit.findViewById<TextInputLayout>(R.id.textField).editText!!.setText("New Name")
        edit.findViewById<View>(R.id.save).performClick()
        // Saving returns to a details screen, which is fetched again before its fields are
        // checked.
        val renamed = waitForScreen<AccountDetailsFragment>(activity)
        waitUntil("the new name") { renamed.shows(R.id.name) == "New Name" }

        val newEmail = "t-${UUID.randomUUID()}@example.com"
        renamed.requireView().findViewById<View>(R.id.edit_email).performClick()
        edit = waitForScreen<EditAccountInfoFragment>(activity).requireView()
        edit.findViewById<TextInputLayout>(R.id.textField).editText!!.setText(newEmail)
        edit.findViewById<View>(R.id.save).performClick()
        // An e-mail change shows a confirmation alert. The local e-mail is already updated before
        // OK is pressed.
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && app.personManager.email == newEmail }
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val shown = waitForScreen<AccountDetailsFragment>(activity)
        waitUntil("the new e-mail") { shown.shows(R.id.email) == newEmail }

        shown.requireView().findViewById<View>(R.id.edit_password).performClick()
        val password = waitForScreen<EditAccountPasswordFragment>(activity).requireView()
        password.findViewById<TextInputLayout>(R.id.currentPasswordField).editText!!.setText(account.password)
        password.findViewById<TextInputLayout>(R.id.newPasswordField).editText!!.setText("changed1")
        password.findViewById<View>(R.id.save).performClick()
        waitForScreen<AccountDetailsFragment>(activity)

        // The server accepts the new e-mail with the new password and keeps the new name.
        val me = Rpc.call("log_me_in", JSONObject().put("email", newEmail).put("password", "changed1"))
        assertEquals(200, me.status)
        assertEquals("New Name", me.json.getJSONObject("person").getString("name"))
    }

    @Test
    fun accountDetailsShowTheServersErrorForAWrongPasswordOrAnEmailInUse() {
        val account = Rpc.newAccount()
        val taken = Rpc.newAccount()
        val (activity, details) = openAccountDetails(account)

        details.requireView().findViewById<View>(R.id.edit_password).performClick()
        val password = waitForScreen<EditAccountPasswordFragment>(activity).requireView()
        password.findViewById<TextInputLayout>(R.id.currentPasswordField).editText!!.setText("wrong-password")
        password.findViewById<TextInputLayout>(R.id.newPasswordField).editText!!.setText("12345")
        // A five-character new password keeps save disabled.
        assertFalse(password.findViewById<View>(R.id.save).isEnabled)
        password.findViewById<TextInputLayout>(R.id.newPasswordField).editText!!.setText("changed1")
        password.findViewById<View>(R.id.save).performClick()
        waitUntil("the password error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.unable_to_save_changes_desc_password), latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the wrong-password error, the edit screen stays open with save still shown.
        assertEquals(View.VISIBLE, password.findViewById<View>(R.id.save).visibility)
        latestAlert().dismiss()

        // Returns from the password screen to the details screen.
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitForScreen<AccountDetailsFragment>(activity).requireView().findViewById<View>(R.id.edit_email).performClick()
        val edit = waitForScreen<EditAccountInfoFragment>(activity).requireView()
        edit.findViewById<TextInputLayout>(R.id.textField).editText!!.setText(taken.email)
        edit.findViewById<View>(R.id.save).performClick()
        waitUntil("the e-mail error") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.unable_to_save_changes_desc_email_2), latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused e-mail change leaves the local e-mail unchanged.
        assertEquals(account.email, app.personManager.email)
    }

    private fun openDeleteDialog(activity: MainActivity, details: AccountDetailsFragment): DialogFragment {
        details.requireView().findViewById<View>(R.id.delete_account).performClick()
        // Waits until the dialog tagged "DeleteAccountDialog" is actually showing, not just added.
        waitUntil("the delete dialog") {
            (activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialog") as? DialogFragment)?.dialog?.isShowing == true
        }
        return activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialog") as DialogFragment
    }

    @Test
    fun deleteAccountWithThePasswordLogsOutAndGoesBackToOnboarding() {
        val account = Rpc.newAccount()
        val (activity, details) = openAccountDetails(account)
        val delete = openDeleteDialog(activity, details)
        // Delete stays disabled until a password is typed.
        assertFalse(delete.enabled(R.id.delete_account_button))
        delete.type(R.id.password_input, account.password)
        delete.click(R.id.delete_account_button)
        // The confirm button appears once the account has been deleted.
        waitUntil("the account deleted") {
            delete.requireDialog().findViewById<View>(R.id.confirm_button).isShown
        }
        delete.click(R.id.confirm_button)
        waitUntil("signed out") { !app.personManager.hasAValidUser }
        // Signing out starts the onboarding activity and finishes the main one.
        assertEquals(OnBoardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The server answers 404 for the deleted account's credentials.
        assertEquals(404, Rpc.call("log_me_in", JSONObject().put("email", account.email).put("password", account.password)).status)
    }

    @Test
    fun deleteAccountWithAWrongPasswordShowsTheErrorAndKeepsTheAccount() {
        val account = Rpc.newAccount()
        val (activity, details) = openAccountDetails(account)
        val delete = openDeleteDialog(activity, details)
        delete.type(R.id.password_input, "wrong-password")
        delete.click(R.id.delete_account_button)
        waitUntil("the error") {
            delete.requireDialog().findViewById<View>(R.id.message_text_view).isShown
        }
        assertEquals(app.getString(R.string.unable_to_save_changes_desc_password), delete.text(R.id.message_text_view))
        assertTrue(delete.requireDialog().findViewById<View>(R.id.delete_account_button).isShown)
        delete.click(R.id.cancel_button)
        // Gives the cancel a moment to take effect before checking that nothing was signed out.
        passTime(100)
        assertTrue(app.personManager.isLoggedIn)
        assertFalse(activity.isFinishing)
        // The account still exists on the server.
        assertNotEquals(404, Rpc.call("log_me_in", JSONObject().put("email", account.email).put("password", account.password)).status)
    }
}
