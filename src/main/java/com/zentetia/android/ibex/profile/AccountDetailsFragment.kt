/*
 * Shows the person's name and email from the activity-scoped PersonViewModel and offers ways to
 * edit them, change the password or delete the account. The text fields are filled twice. They
 * first get the personManager values when the view is built, and then the person LiveData
 * overwrites them on each emission. Name and email share one edit destination, chosen by an
 * EditType argument. The password edit goes to its own destination, and deletion opens a dialog.
 */
package com.zentetia.android.ibex.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.AccountDetailsLayoutBinding
import com.zentetia.android.ibex.profile.authentication.DeleteAccountDialog
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountDetailsFragment : Hilt_AccountDetailsFragment() {

    /**
     * Assigned in onCreateView, but read by the observer set up in onCreate; this works because
     * LiveData only delivers to a started owner, which happens after the view exists.
     */
    private lateinit var binding: AccountDetailsLayoutBinding

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it shares this
     * instance.
     */
    private val personViewModel: PersonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personViewModel.person.observe(this) {
            binding.name.setText(it.name)
            binding.email.setText(it.email)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountDetailsLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithNavController(binding.root)

        // Seeds the fields right away so they are not blank before the person LiveData emits.
        binding.name.setText(personViewModel.personManager.name)
        binding.email.setText(personViewModel.personManager.email)

        binding.editName.setOnClickListener { navigateToEditInfo(EditType.Name) }
        binding.editEmail.setOnClickListener { navigateToEditInfo(EditType.Email) }
        binding.deleteAccount.setOnClickListener { showDeleteAccountDialog() }
        binding.editPassword.setOnClickListener { navigateSafe(AccountDetailsFragmentDirections.actionAccountDetailsFragmentToEditAccountPasswordFragment(), R.id.accountDetailsFragment) }
        return binding.root
    }

    /**
     * The same edit destination serves both name and email; the EditType argument tells it which
     * field to edit.
     */
    private fun navigateToEditInfo(type: EditType) {
        val directions = AccountDetailsFragmentDirections.actionAccountDetailsFragmentToEditAccountInfoFragment(type)
        navigateSafe(directions, R.id.accountDetailsFragment)
    }

    private fun showDeleteAccountDialog() {
        val fragment: HelperDialogFragment = DeleteAccountDialog()
        fragment.show(requireActivity().supportFragmentManager, "DeleteAccountDialog")
    }
}
