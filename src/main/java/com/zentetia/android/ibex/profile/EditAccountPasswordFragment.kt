/*
 * Lets the user change their account password. Two text fields enable the save button only when
 * both have at least six characters. Save sends the old and new passwords through
 * AuthApi.updateMe. On success, the returned Person is pushed into the activity-scoped
 * PersonViewModel and the screen navigates up. On failure, the save button comes back and an error
 * is shown. Stopping the fragment asks appNetwork to cancel pending requests under TAG.
 */
package com.zentetia.android.ibex.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.zentetia.android.ibex.databinding.AccountDetailsChangePasswordLayoutBinding
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.AuthApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditAccountPasswordFragment : Hilt_EditAccountPasswordFragment() {

    lateinit var binding: AccountDetailsChangePasswordLayoutBinding

    /**
     * Scoped to the activity, so other fragments of the same activity see the Person stored after
     * a successful update.
     */
    private val personViewModel: PersonViewModel by activityViewModels()

    @Inject
    lateinit var apiService: APIService

    companion object {
        /**
         * Class simple name, passed in onStop when cancelling this screen's pending requests.
         */
        private val TAG = EditAccountPasswordFragment::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = AccountDetailsChangePasswordLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithNavController(binding.root)

        // Each watcher rechecks both fields, because the save button depends on the lengths of
        // both.
        binding.currentPasswordField.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.save.isEnabled = checkInput()
            }
        })

        binding.newPasswordField.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.save.isEnabled = checkInput()
            }
        })

        binding.save.setOnClickListener {

            // Hiding save while the request runs stops a second tap from sending another update;
            // the failure callback shows it again.
            binding.save.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE

            AuthApi.updateMe(
                apiService = apiService,
                oldPassword = binding.currentPasswordField.editText?.text.toString(),
                newPassword = binding.newPasswordField.editText?.text.toString(),
                success = { user: Person ->
                    personViewModel.updatePersonInfo(user)
                    NavHostFragment.findNavController(this).navigateUp()
                },
                failure = { errorMessage ->
                    binding.save.visibility = View.VISIBLE
                    binding.progress.visibility = View.INVISIBLE

                    showErrorMessage(requireContext(), ErrorType.Password, errorMessage)
                }
            )
        }

        return binding.root
    }

    /**
     * Enables saving only when both fields reach six characters. For example, a current password
     * of "abcde" (5) gives false, and "abcdef" (6) gives true if the new password also has six or
     * more.
     */
    private fun checkInput(): Boolean {

        val currentPasswordIsValid = binding.currentPasswordField.editText?.text.toString().length >= 6
        val newPasswordIsValid = binding.newPasswordField.editText?.text.toString().length >= 6

        return currentPasswordIsValid && newPasswordIsValid
    }

    /**
     * Runs the superclass onStop first, then cancels the pending requests held under TAG.
     */
    override fun onStop() {
        super.onStop()

        appNetwork.cancelPendingRequests(TAG)
    }
}
