/*
 * Lets the user edit either their name or their email, chosen by the navigation argument `type`.
 * onCreate reads that argument and picks the labels. onCreateView fills the field from the
 * activity-scoped PersonViewModel, turns validation on and wires the save button. A save click
 * queues an updateMe request tagged with TAG; on success the view model is updated and the screen
 * navigates up, while on failure the button comes back. onStop cancels pending tagged requests, so
 * the fields set in onCreate must exist before onCreateView runs.
 */
package com.norvera.android.norvera.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.norvera.android.sdk.utils.Validator
import com.norvera.android.norvera.PersonViewModel
import com.norvera.android.norvera.databinding.AccountDetailsChangeInfoLayoutBinding
import com.norvera.android.norvera.fragment.HelperFragment
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.AuthRequest

class EditAccountInfoFragment : HelperFragment() {

    private lateinit var binding: AccountDetailsChangeInfoLayoutBinding
    /**
     * Activity-scoped, so the person updated here is the same instance other fragments of this
     * activity observe after navigating up.
     */
    private val personViewModel: PersonViewModel by activityViewModels()
    /**
     * Assigned only inside arguments?.let in onCreate, as are title and fragmentTitle; without
     * arguments, onCreateView reading them throws an uninitialized-property error.
     */
    private lateinit var type: EditType
    private lateinit var title: String
    private lateinit var fragmentTitle: String
    private lateinit var tjekNetwork: TjekNetwork

    companion object {
        /**
         * Tag shared by both save requests so onStop can cancel them as a group.
         */
        private val TAG: String = EditAccountInfoFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tjekNetwork = TjekNetwork.getInstance(requireContext())
        arguments?.let {
            val args = EditAccountInfoFragmentArgs.fromBundle(it)
            type = args.type
            when (type) {
                EditType.Name -> {
                    title = getString(R.string.name)
                    fragmentTitle = getString(R.string.edit_name)
                }
                EditType.Email -> {
                    title = getString(R.string.email)
                    fragmentTitle = getString(R.string.edit_email)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountDetailsChangeInfoLayoutBinding.inflate(inflater, container, false)

        setupToolbarWithNavController(binding.root, fragmentTitle)

        binding.title.text = title
        // The watcher is attached after this prefill, so the initial value does not run the
        // validation below; the save button keeps its layout state until the first edit.
        binding.textField.editText?.setText(
            when (type) {
                EditType.Name -> personViewModel.getName()
                EditType.Email -> personViewModel.getEmail()
            }
        )
        binding.textField.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (type) {
                    // Any non-empty text enables saving, so a lone space passes for a name.
                    EditType.Name -> binding.save.isEnabled = !s.isNullOrEmpty()
                    EditType.Email -> binding.save.isEnabled = Validator.isEmailValid(s.toString())
                }
            }
        })
        binding.save.setOnClickListener {
            // Hiding the button while the progress indicator shows keeps a second request from
            // being queued during the first.
            binding.save.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE
            val value = binding.textField.editText?.text.toString()
            when (type) {
                EditType.Name -> saveName(value)
                EditType.Email -> saveEmail(value)
            }
        }
        return binding.root
    }

    private fun saveEmail(email: String) {
        val req = AuthRequest.updateMe(
            email = email,
            listener = { person ->
                personViewModel.updatePersonInfo(person)
                // The new address has to be confirmed before leaving the screen
                val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                with(builder)
                {
                    setTitle(getString(R.string.confirmation_required))
                    setMessage(getString(R.string.confirm_email_message))
                    // Navigation happens only from OK; dismissing by back or an outside touch
                    // (both allowed below) leaves the user on this screen with the progress
                    // indicator still showing.
                    setPositiveButton(R.string.ok) { dialog, which ->
                        NavHostFragment.findNavController(this@EditAccountInfoFragment)
                            .navigateUp()
                    }
                    setCancelable(true)
                    val alertDialog = create()
                    alertDialog.setCanceledOnTouchOutside(true)
                    alertDialog.show()
                }
            },
            errorListener = { error ->
                binding.save.visibility = View.VISIBLE
                binding.progress.visibility = View.INVISIBLE
                showErrorMessage(requireContext(), ErrorType.Email, error)
            }
        )
        tjekNetwork.addToRequestQueue(req, TAG)
    }

    private fun saveName(name: String) {
        val req = AuthRequest.updateMe(
            name,
            listener = { person ->
                personViewModel.updatePersonInfo(person)
                NavHostFragment.findNavController(this).navigateUp()
            },
            errorListener = { error ->
                binding.save.visibility = View.VISIBLE
                binding.progress.visibility = View.INVISIBLE
                showErrorMessage(requireContext(), ErrorType.Name, error)
            }
        )
        tjekNetwork.addToRequestQueue(req, TAG)
    }

    override fun onStop() {
        super.onStop()
        // Cancels any save still pending under TAG, then resets the button and progress so the
        // screen is editable again when it restarts.
        tjekNetwork.cancelPendingRequests(TAG)
        binding.save.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
    }
}
