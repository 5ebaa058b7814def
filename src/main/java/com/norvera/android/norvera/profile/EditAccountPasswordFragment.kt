/*
 * Lets the user change their password by sending the current and new password in one update
 * request. Two text watchers enable the save button only while both fields hold at least six
 * characters. Pressing save swaps the button for a progress view and queues the request under TAG.
 * On success the returned person data goes to the activity-scoped view model and the screen
 * navigates up; on failure the button comes back and a password error is shown. onStop cancels
 * anything still queued under TAG and restores the button.
 */
package com.norvera.android.norvera.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.volley.Response
import com.norvera.android.norvera.PersonViewModel
import com.norvera.android.norvera.databinding.AccountDetailsChangePasswordLayoutBinding
import com.norvera.android.norvera.fragment.HelperFragment
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.AuthRequest

class EditAccountPasswordFragment : HelperFragment() {

    companion object {
        /**
         * TAG also keys queued requests, so onStop can cancel them.
         */
        @JvmField
        val TAG = EditAccountPasswordFragment::class.simpleName
    }

    private lateinit var tjekNetwork: TjekNetwork

    private lateinit var binding: AccountDetailsChangePasswordLayoutBinding

    /**
     * Scoped to the hosting activity, so a person update made here is seen by other fragments of
     * that activity.
     */
    val personViewModel: PersonViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountDetailsChangePasswordLayoutBinding.inflate(
            inflater, container, false
        )
        return binding.root.apply {
            setupToolbarWithNavController(this)
            binding.currentPasswordField.editText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // Runs on every edit, so save follows the current length of both fields.
                    binding.save.isEnabled = checkInput()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            binding.newPasswordField.editText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.save.isEnabled = checkInput()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            binding.save.setOnClickListener {
                // Hiding save while the request runs keeps a second tap from queuing a duplicate
                // request.
                binding.save.visibility = View.INVISIBLE
                binding.progress.visibility = View.VISIBLE

                val prevPassword = binding.currentPasswordField.editText?.text.toString()
                val newPassword = binding.newPasswordField.editText?.text.toString()

                // The first two parameters (name and email) keep their defaults
                val request = AuthRequest.updateMe(
                    oldPassword = prevPassword,
                    newPassword = newPassword,
                    listener = Response.Listener {
                        personViewModel.updatePersonInfo(it)
                        NavHostFragment.findNavController(this@EditAccountPasswordFragment).navigateUp()
                    },
                    errorListener = Response.ErrorListener {
                        binding.save.visibility = View.VISIBLE
                        binding.progress.visibility = View.INVISIBLE
                        showErrorMessage(
                            requireContext(),
                            ErrorType.Password,
                            it
                        )
                    }
                )
                // Tagging with TAG lets onStop cancel this request if the screen stops before the
                // response arrives.
                tjekNetwork.addToRequestQueue(request, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onCreateView, where the save handler uses it.
        tjekNetwork = TjekNetwork.getInstance(requireContext())
    }

    private fun checkInput(): Boolean {
        // Counts characters, so a 5-character entry in either field keeps save disabled and 6 or
        // more in both enables it.
        return binding.currentPasswordField.editText?.text.toString().length >= 6
                && binding.newPasswordField.editText?.text.toString().length >= 6
    }

    override fun onStop() {
        super.onStop()
        // Volley does not deliver responses for cancelled requests, so the view is reset below
        // rather than by the error handler.
        tjekNetwork.cancelPendingRequests(TAG)
        binding.save.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
    }

}
