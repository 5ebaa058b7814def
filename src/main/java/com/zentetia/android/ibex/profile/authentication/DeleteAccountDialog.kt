/*
 * Lets the user delete their account after re-entering their password, all inside one alert
 * dialog. The delete button stays disabled until the password field has text. Pressing it hides
 * the form and shows a progress bar while AuthApi.deleteMe runs. On success it shows the success
 * layout and attaches DismissListener, so closing the dialog from then on logs out and reopens
 * onboarding. On failure it brings the form back with an error message chosen from the error name.
 */
package com.zentetia.android.ibex.profile.authentication

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.DialogDeleteAccountAlertBinding
import com.zentetia.android.ibex.network.retrofit.APIError
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.AuthApi
import com.zentetia.android.ibex.profile.PersonViewModel
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity
import com.zentetia.android.ibex.utils.ext.gone
import com.zentetia.android.ibex.utils.ext.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountDialog : Hilt_DeleteAccountDialog(), TextWatcher {

    @Inject
    lateinit var apiService: APIService

    /**
     * Scoped to the hosting activity, so the dialog uses the same person id and logout as its
     * host.
     */
    private val personViewModel: PersonViewModel by activityViewModels()

    /**
     * Attached only after a successful deletion.
     */
    private val dismissListener = DismissListener()

    private lateinit var binding: DialogDeleteAccountAlertBinding
    private var titleTextView: AppCompatTextView? = null

    // Once the account is gone, any way of closing the dialog logs out and returns to onboarding
    private inner class DismissListener : DialogInterface.OnDismissListener, DialogInterface {
        override fun dismiss() {
            dismissAndReset()
        }

        override fun cancel() {
            dismissAndReset()
        }

        override fun onDismiss(di: DialogInterface?) {
            dismissAndReset()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogStyle
        )

        val titleView = LayoutInflater
            .from(context)
            .inflate(R.layout.centered_alert_title, null)

        builder.setCustomTitle(titleView)

        binding = DialogDeleteAccountAlertBinding.inflate(LayoutInflater.from(context))

        val dialog = builder.setView(binding.root).create()
        // The dialog's views only exist once it is shown, so show must come before the title
        // lookup below, or findViewById returns null.
        dialog.show()

        titleTextView = dialog.findViewById(R.id.alert_title)
        titleTextView?.text = getString(R.string.delete_account)

        // Plain dismiss; before a successful deletion no dismiss listener is set, so the user
        // stays logged in.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            dismissAndReset()
        }

        binding.passwordInput.addTextChangedListener(this)
        // Starts disabled because the field is empty; afterTextChanged turns it on.
        binding.deleteAccountButton.isEnabled = false

        binding.deleteAccountButton.setOnClickListener {

            deleteAccount(dialog)
        }

        return dialog
    }

    /**
     * On error, InvalidPassword shows the password message, InvalidInput shows the
     * account-does-not-exist message, and any other error shows the try-later message.
     */
    private fun deleteAccount(dialog: AlertDialog) {

        binding.deleteAccountAlertLayout.gone()
        binding.deleteAccountProgressBar.visible()

        val passwordInput = binding.passwordInput.text.toString()

        AuthApi.deleteMe(
            apiService, personViewModel.personManager.personId, passwordInput,
            {
                binding.deleteAccountProgressBar.gone()
                binding.deleteAccountAlertSuccessLayout.visible()

                // Setting the listener here, rather than at creation, means only a completed
                // deletion forces logout on close.
                dialog.setOnDismissListener(dismissListener)

            }, { apiError: APIError ->

                binding.deleteAccountProgressBar.gone()
                binding.deleteAccountAlertLayout.visible()

                when (apiError.knownErrorName) {
                    APIError.ErrorName.InvalidPassword ->
                        binding.messageTextView.text = getString(R.string.unable_to_save_changes_desc_password)

                    APIError.ErrorName.InvalidInput ->
                        binding.messageTextView.text = getString(R.string.account_does_not_exist)

                    else ->
                        binding.messageTextView.text = getString(R.string.error_please_try_later)
                }
                binding.messageTextView.visible()
            }
        )
    }

    /**
     * Logs out first, then opens onboarding and finishes the current activity, so Back cannot
     * return to screens for the deleted account.
     */
    fun dismissAndReset() {
        personViewModel.logout()
        dismiss()
        startActivity(Intent(context, OnBoardActivity::class.java))
        requireActivity().finish()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any edit hides a stale error message. An empty field disables the button and "a" enables it;
     * only-space input such as " " counts as non-empty.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding.messageTextView.gone()
        binding.deleteAccountButton.isEnabled =
            !(binding.passwordInput.text?.toString().isNullOrEmpty())
    }

    companion object
}
