/*
 * Lets the user edit either their name or their email, chosen by the navigation argument read in
 * onCreate. That choice sets the titles, prefills the field from the activity-scoped
 * PersonViewModel and picks how the save button is enabled and which save path runs. Saving sends
 * AuthApi.updateMe through the injected APIService. On success the shared view model is updated,
 * and on failure the button comes back and an error is shown.
 */
package com.zentetia.android.ibex.profile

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
import com.zentetia.android.ibex.databinding.AccountDetailsChangeInfoLayoutBinding
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.retrofit.APIError
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.AuthApi
import com.norvera.android.sdk.utils.Validator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditAccountInfoFragment : Hilt_EditAccountInfoFragment() {

    companion object {
        /**
         * Key under which this fragment's pending requests are cancelled in onStop.
         */
        private val TAG = EditAccountInfoFragment::class.simpleName
    }

    @Inject
    lateinit var apiService: APIService

    private lateinit var binding: AccountDetailsChangeInfoLayoutBinding
    private lateinit var fragmentTitle: String
    private lateinit var title: String
    private lateinit var type: EditType
    /**
     * Scoped to the host activity, so the person passed to updatePersonInfo is still there for the
     * screen shown after navigateUp.
     */
    private val personViewModel: PersonViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreateView reads type, title and fragmentTitle without checks, so this fragment must
        // always be created with navigation arguments.
        arguments?.let {
            val args = EditAccountInfoFragmentArgs.fromBundle(it)
            type = args.type
            // Each branch sets fragmentTitle as a side effect and yields the field label as title.
            title = when (type) {
                EditType.Name -> {
                    fragmentTitle = getString(R.string.edit_name)
                    getString(R.string.name)
                }
                EditType.Email -> {
                    fragmentTitle = getString(R.string.edit_email)
                    getString(R.string.email)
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
        val view = binding.root

        setupToolbarWithNavController(view, fragmentTitle)

        binding.title.text = title
        binding.textField.editText?.setText(
            when (type) {
                EditType.Name -> personViewModel.personManager.name
                EditType.Email -> personViewModel.personManager.email
            }
        )

        // The listener is added after the prefill, so the prefilled text does not run this check.
        // The save button keeps its layout state until the first edit.
        binding.textField.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                when (type) {
                    // Any non-empty text enables saving, so a single space " " is accepted as a
                    // name.
                    EditType.Name -> binding.save.isEnabled = charSequence != null && charSequence.isNotEmpty()
                    // A null sequence becomes the string "null" through toString before
                    // validation.
                    EditType.Email -> binding.save.isEnabled = Validator.isEmailValid(charSequence.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.save.setOnClickListener {
            // Hiding the button while the request runs stops a second submit. Each failure
            // callback shows it again.
            binding.save.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE
            val editValue = binding.textField.editText?.text.toString()
            when (type) {
                EditType.Name -> saveName(editValue)
                EditType.Email -> saveEmail(editValue)
            }
        }
        return binding.root
    }

    /**
     * After the email is updated, the user must confirm a dialog. Only the OK button navigates up,
     * and cancelling the dialog leaves this screen open.
     */
    private fun saveEmail(editValue: String) {
        AuthApi.updateMe(
            apiService, email = editValue, success = { person: Person ->
                personViewModel.updatePersonInfo(person)
                val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                dialog.setTitle(getString(R.string.confirmation_required))
                    .setMessage(getString(R.string.confirm_email_message))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                    .setCancelable(true)
                val alertDialog = dialog.create()
                alertDialog.setCanceledOnTouchOutside(true)
                alertDialog.show()
            }, failure = { error: APIError ->
                binding.save.visibility = View.VISIBLE
                binding.progress.visibility = View.INVISIBLE
                showErrorMessage(requireContext(), ErrorType.Email, error)
            }
        )
    }

    /**
     * Unlike the email path, a successful name update navigates up at once with no dialog.
     */
    private fun saveName(name: String) {
        AuthApi.updateMe(
            apiService, name = name, success = { person: Person ->
                personViewModel.updatePersonInfo(person)
                NavHostFragment.findNavController(this).navigateUp()
            }, failure = { error: APIError ->
                binding.save.visibility = View.VISIBLE
                binding.progress.visibility = View.INVISIBLE
                showErrorMessage(requireContext(), ErrorType.Name, error)
            }
        )
    }

    /**
     * Cancelling here, using the tag under TAG, keeps pending work from outliving the visible
     * fragment.
     */
    override fun onStop() {
        super.onStop()
        appNetwork.cancelPendingRequests(TAG)
    }
}
