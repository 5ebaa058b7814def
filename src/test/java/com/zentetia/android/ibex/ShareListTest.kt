/*
 * Covers sharing the active list: the invite link, its QR code decoded with ZXing, the list copied
 * as text, sharing with no account, and removing access. tokenOf reads a list's current
 * share_token from the server, so link assertions compare with the server's value and not one the
 * app holds. Sharing without an account must create an anonymous person on the server. Removing
 * access must get a new token from the server and store it with the list in the view model.
 */
package com.zentetia.android.ibex

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.plan.dialog.QRDialog
import com.zentetia.android.ibex.plan.dialog.ShareDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing the active list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ShareListTest : PlanAppTest() {

    /**
     * The default is read at each call, so it uses whichever session token TokenManager holds
     * then.
     */
    private fun tokenOf(listId: String, token: String = TokenManager.xToken) =
        JSONObject(http("GET", "/v2/users/me/shoppinglists/$listId", token = token)).getString("share_token")

    @Test
    fun inviteLinkAsTextOrQrCodeAndTheListAsText() {
        val (listId, token) = openSignedInPlan("Karen", "Indkøb")
        viewModel.addItemToActiveShoppinglist("Kaffe", "formalet", 2)
        waitFor("Kaffe") { rows() == listOf("(2x) Kaffe") }

        val link = sendInvite()
        // Name and sender are URL-encoded: "Indkøb" becomes "Indk%C3%B8b", the UTF-8 bytes of "ø"
        // in percent form.
        assertEquals("https://garnelor.dk/shopping-lists/join/${tokenOf(listId, token)}?name=Indk%C3%B8b&from=Karen", link)

        val share = dialog<ShareDialog>()
        share.requireView().findViewById<View>(R.id.qr).performClick()
        val qr = dialog<QRDialog>(share).requireView().findViewById<ImageView>(R.id.qr)
        // The QR image is drawn later than the dialog, so the wait lasts until the ImageView holds
        // a bitmap.
        waitFor("the QR code") { qr.drawable is BitmapDrawable }
        assertEquals(link, decode((qr.drawable as BitmapDrawable).bitmap))
        dialog<QRDialog>(share).dismiss()

        share.requireView().findViewById<View>(R.id.copyBtn).performClick()
        // The copied text starts with the list name, a blank line, then each item as "- (count x)
        // name: note".
        assertTrue(started().sharedText().startsWith("Indkøb\n\n- (2x) Kaffe: formalet\n"))
    }

    @Test
    fun withoutAnAccountSharingMakesAnAnonymousPersonAndPutsTheListOnTheServer() {
        openPlan()
        val listId = viewModel.getActiveShoppinglistId()
        val link = sendInvite()
        // With no account the link has no from parameter, and the space in the default name is
        // encoded as %20.
        assertEquals("https://garnelor.dk/shopping-lists/join/${tokenOf(listId)}?name=Shopping%20list", link)
        assertTrue(rpc("get_me", JSONObject(), TokenManager.xToken).getJSONObject("person").getBoolean("is_anonymous"))
    }

    @Test
    fun removingAccessResetsTheShareToken() {
        val token = newPerson("Karen").second
        val listId = serverList(token, "Indkøb", "Mælk")
        val shareToken = tokenOf(listId, token)
        // someone joined the list
        http("POST", "/v2/shoppinglists/accept", JSONObject().put("share_token", shareToken), newPerson().second)
        signedIn(token)
        startApp()
        waitForSession()
        selectPlan()
        // The share checkmark shows once the app knows another person has joined the list.
        waitFor("the list shown as shared") {
            viewModel.getActiveShoppinglistId() == listId && list.requireView().findViewById<View>(R.id.share_checkmark).isShown
        }

        list.requireView().findViewById<View>(R.id.shareBtn).performClick()
        val share = dialog<ShareDialog>()
        share.requireView().findViewById<View>(R.id.removeBtn).performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        // The remove button hides once nobody else has access.
        waitFor("the remove button gone") { !share.requireView().findViewById<View>(R.id.removeBtn).isShown }
        val newToken = tokenOf(listId, token)
        // Removing access makes the server issue a new share token.
        assertNotEquals(shareToken, newToken)
        // The new token must also reach the list the view model holds, or later invites would
        // carry the old one.
        waitFor("the new token kept with the list") { viewModel.getActiveShoppinglist().value?.shareToken == newToken }
    }

    /**
     * Copies the bitmap's ARGB pixels row by row (stride equal to the width) into one array,
     * converts them to luminance and reads a QR code. QRCodeReader throws if it finds none.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
