/*
 * Dialog fragment for sharing the active shopping list held by an activity-scoped
 * ShoppinglistViewModel. It can send an invite link built from a share token the view model
 * fetches, send a plain-text copy of the unticked items, open a QR dialog, or revoke access by
 * resetting the token. Fetching the token is asynchronous: showSpinner runs before the request and
 * hideSpinner after it, and the action buttons stay disabled in between. The layout binding is
 * assigned in onCreateView, so every click handler depends on that having run first.
 */
package com.zentetia.android.ibex.plan.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistShareDialogLayoutBinding
import com.zentetia.android.ibex.model.getOfferFromModelOrCache
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.utils.getCommonShareFooter
import com.zentetia.android.ibex.utils.OfferFormatter
import com.zentetia.android.ibex.utils.TextUtils
import com.zentetia.android.ibex.utils.UrlUtils
import com.norvera.android.sdk.model.ShoppinglistItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareDialog : Hilt_ShareDialog() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the host activity, so this dialog reads the same active list and person data as
     * the screens that opened it.
     */
    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()

    /**
     * Accessing this before onCreateView assigns it throws, because it is lateinit.
     */
    private lateinit var layout: ShoppinglistShareDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = ShoppinglistShareDialogLayoutBinding.inflate(inflater, container, false)
        layout.close.setOnClickListener { dismiss() }
        layout.qr.setOnClickListener { openQR() }
        layout.shareBtn.setOnClickListener { shareList() }
        layout.copyBtn.setOnClickListener { sendCopy() }
        layout.removeBtn.setOnClickListener { removeAccess() }
        // Shown only when the list is both shared and owned; if the UI data is null, both checks
        // fail and the button stays hidden.
        layout.removeBtn.visibility = if(shoppinglistViewModel.activeShoppinglistUIData?.isShared == true && shoppinglistViewModel.activeShoppinglistUIData?.isOwned == true) View.VISIBLE else View.GONE
        // Shown only for anonymous users.
        layout.privacyText.visibility = if (shoppinglistViewModel.personManager.isAnonymous) View.VISIBLE else View.GONE
        TextUtils.setupPrivacyTextAndLink(layout.privacyText, requireContext(), R.string.share_privacy_text)

        return layout.root
    }

    /**
     * Builds a text body of the list name, a blank line, one line per unticked item with an
     * optional offer line, and the common share footer.
     */
    private fun sendCopy() {
        analytics.trackShoppinglistCopyShared()
        val sb = StringBuilder()
        val listname = shoppinglistViewModel.getActiveShoppinglistName()
        sb.append(listname).append('\n').append('\n')
        val items: MutableList<ShoppinglistItem> = mutableListOf()
        // Ticked items are left out. If the live value is null, the body holds only the name and
        // the footer.
        shoppinglistViewModel.getActiveShoppinglistItems().value?.forEach {
            if (!it.isTicked) {
                items.add(it)
            }
        }
        items.forEach {
            // For example, count 3 gives "- (3x) Milk", while count 1 or less gives "- Milk".
            val amount = if (it.count > 1) " (" + it.count + "x) " else " "
            val name = it.description
            // A null or empty comment adds nothing; otherwise it becomes a suffix such as ": low
            // fat".
            val comment = if (it.comment != null && it.comment.isNotEmpty()) ": " + it.comment else ""
            sb.append("-$amount$name$comment").append('\n')
            val offer = it.getOfferFromModelOrCache()
            // Only items with an offer, from the model or the cache, get an indented line with the
            // brand name and the formatted price.
            if (offer != null) {
                val offerFormatter = OfferFormatter(requireContext(), offer)
                sb.append("  [ " + offer.branding.name + " ] " + offerFormatter.price).append('\n')
            }
        }
        sb.append('\n')
        sb.append(getCommonShareFooter(requireContext())).append('\n')
        showSystemChooser(listname, sb.toString())
    }

    private fun removeAccess() {
        analytics.trackShoppinglistShareTokenReset()
        // Asks for confirmation before resetting the share token. Cancel only closes the prompt.
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
        dialogBuilder.setTitle(getString(R.string.remove_everyone_with_access))
        dialogBuilder.setMessage(getString(R.string.remove_everyone_with_access_expl))
        dialogBuilder.setNeutralButton(R.string.cancel, null)
        dialogBuilder.setPositiveButton(R.string.remove) { _, _ ->
            shoppinglistViewModel.resetShareTokenForActiveShoppinglist { response ->
                if (response is ShoppinglistViewModel.ResetTokenResponse.Failure) {
                    val errorDialogBuilder =
                        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                    errorDialogBuilder.setTitle(getString(R.string.something_went_wrong))
                    errorDialogBuilder.setMessage(response.message)
                    errorDialogBuilder.setNeutralButton(R.string.close, null)
                    errorDialogBuilder.create().show()
                } else if (response is ShoppinglistViewModel.ResetTokenResponse.Success) {
                    // After a successful reset the list no longer counts as shared, so the button
                    // is hidden, matching the rule in onCreateView.
                    layout.removeBtn.visibility = View.GONE
                }
            }
        }
        dialogBuilder.create().show()
    }

    private fun showSystemChooser(subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
    }

    private fun shareList() {
        analytics.trackShoppinglistLinkShared()
        // The first lambda runs before the request and the second receives the result.
        shoppinglistViewModel.getActiveShoppinglistShareToken({
            showSpinner()
        }, { response ->
            if (!isAdded) return@getActiveShoppinglistShareToken
            hideSpinner()
            if (response is ShoppinglistViewModel.GetShareTokenResponse.Failure) {
                val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                dialogBuilder.setTitle(getString(R.string.something_went_wrong))
                dialogBuilder.setMessage(response.message)
                dialogBuilder.setNeutralButton(R.string.close, null)
                dialogBuilder.create().show()
            } else if (response is ShoppinglistViewModel.GetShareTokenResponse.Success) {
                shareUrl(response.shareToken)
            }
        })
    }

    private fun hideSpinner() {
        layout.spinner.visibility = View.GONE
        layout.shareBtn.isEnabled = true
        layout.removeBtn.isEnabled = true
        layout.copyBtn.isEnabled = true
        // Restores the label and icon that showSpinner cleared.
        layout.shareBtn.text = getString(R.string.send_link)
        layout.shareBtn.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_user_plus_solid, null)
    }

    private fun showSpinner() {
        layout.spinner.visibility= View.VISIBLE
        layout.shareBtn.isEnabled = false
        layout.shareBtn.text = ""
        layout.shareBtn.icon = null
        layout.removeBtn.isEnabled = false
        layout.copyBtn.isEnabled = false
    }

    private fun shareUrl(shareToken:String) {
        // The invite URL combines the token, the list name and the current person's name; the list
        // name is also used as the subject.
        showSystemChooser(shoppinglistViewModel.getActiveShoppinglistName(), UrlUtils.getShoppinglistInviteUrl(shareToken, shoppinglistViewModel.getActiveShoppinglistName(), shoppinglistViewModel.personManager.name))
    }

    private fun openQR() {
        val dialog = QRDialog()
        // Uses the child fragment manager, so the QR dialog belongs to this dialog.
        dialog.show(childFragmentManager, null)
    }

    override fun onStart() {
        super.onStart()
        // Sends the screen event each time the dialog starts, including when it returns to the
        // foreground.
        analytics.trackScreenOpenedEvent(ScreenName.ShoppinglistShare.screenName)
    }
}
