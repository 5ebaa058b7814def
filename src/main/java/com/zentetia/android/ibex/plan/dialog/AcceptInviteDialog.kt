/*
 * Invitation dialog that reads an InvitationData from its arguments, shows a message built from
 * the invite's names and a footer based on login state, and on accept asks the activity-scoped
 * ShoppinglistViewModel to accept the token. While the request runs, the content is swapped for a
 * loader. Success dismisses the dialog, and Failure shows an alert and then dismisses. Instances
 * must come from newInstance, because onCreate uses requireArguments.
 */
package com.zentetia.android.ibex.plan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistAcceptInviteLayoutBinding
import com.zentetia.android.ibex.deeplink.InvitationData
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.plan.AcceptInviteResponse
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.utils.TextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AcceptInviteDialog: Hilt_AcceptInviteDialog() {

    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()
    private lateinit var layout: ShoppinglistAcceptInviteLayoutBinding
    private var invite: InvitationData? = null

    @Inject lateinit var personManager: PersonManager

    companion object {

        /**
         * Stores the invite under the key "shoppinglist", which onCreate reads back. A dialog
         * built with the bare constructor has no arguments, and requireArguments then throws.
         */
        fun newInstance(invite: InvitationData): AcceptInviteDialog {
            val dialog = AcceptInviteDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("shoppinglist", invite)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The invite stays null if no parcelable is stored under that key. setupMessage then
        // leaves the message text untouched, and accept passes a null token.
        invite = requireArguments().getParcelable("shoppinglist")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a field because accept later changes the title and the visibility
        // of these views.
        layout = ShoppinglistAcceptInviteLayoutBinding.inflate(inflater, container, false).apply {
            setupMessage(this.message)
            setupFooter(this.footer)
            this.acceptBtn.setOnClickListener { accept() }
        }
        return layout.root
    }

    private fun setupMessage(view: TextView) {
        invite?.also { d ->
            view.text = when {
                d.listName.isNotEmpty() && d.userName.isNotEmpty() -> getString(R.string.accept_invite_message_w_from_and_name, d.userName, d.listName)
                d.userName.isNotEmpty() -> getString(R.string.accept_invite_message_w_from, d.userName)
                d.listName.isNotEmpty() -> getString(R.string.accept_invite_message_w_name, d.listName)
                else -> getString(R.string.accept_invite_message_no_name)
            }
        }
    }

    private fun accept() {

        // Enters the loading state. Setting INVISIBLE rather than GONE keeps the layout size, and
        // the hidden accept button no longer takes clicks while the request is pending.
        layout.title.text = getString(R.string.accepting_invitation)
        layout.message.visibility = View.INVISIBLE
        layout.acceptBtn.visibility = View.INVISIBLE
        layout.footer.visibility = View.INVISIBLE
        layout.loader.visibility = View.VISIBLE

        val ctx = requireContext()
        // A response that is neither Success nor a Failure leaves the dialog showing the loader.
        shoppinglistViewModel.acceptInvite(invite?.token) { response ->
            if (response == AcceptInviteResponse.Success) {
                dismiss()
            } else if(response is AcceptInviteResponse.Failure) {
                // Built with the context taken when the request started, because requireContext()
                // throws once the fragment is not attached.
                val b = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
                b.setTitle(ctx.getString(R.string.unable_to_open_SL))
                b.setNeutralButton(R.string.close, null)
                b.create().show()
                dismiss()
            }
        }

    }

    private fun setupFooter(view: TextView) {
        // A logged-in user sees their name and email, and anyone else gets the anonymous text with
        // a privacy link.
        if (personManager.isLoggedIn) {
            view.text = getString(
                R.string.accept_invite_footer_w_user,
                personManager.name,
                personManager.email
            )
        } else {
            TextUtils.setupPrivacyTextAndLink(view, requireContext(), R.string.accept_invite_footer_anon)
        }
    }

}
