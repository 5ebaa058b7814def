/*
 * Shows the signed-in person's name and email and opens the edit screens for name, email and
 * password. Text is first filled from the activity-scoped PersonViewModel when the view is
 * created, then kept current by an observer registered in onCreate. The observer writes to the
 * binding, which is assigned only in onCreateView; LiveData delivers values only once the fragment
 * is started, which comes after the view exists.
 */
package com.norvera.android.norvera.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.garneLor.garneLor.R
import com.norvera.android.norvera.PersonViewModel
import com.norvera.android.norvera.databinding.AccountDetailsLayoutBinding
import com.norvera.android.norvera.fragment.HelperFragment

class AccountDetailsFragment : HelperFragment() {
    /**
     * Scoped to the host activity, so the edit screens reached from here can share the same
     * instance.
     */
    private val personViewModel: PersonViewModel by activityViewModels()
    private lateinit var binding: AccountDetailsLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personViewModel.person.observe(this, Observer {
            binding.name.text = it.name
            binding.email.text = it.email
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountDetailsLayoutBinding.inflate(inflater, container, false)
        setupToolbarWithNavController(binding.root)

        binding.name.text = personViewModel.name
        binding.email.text = personViewModel.email

        // Name and email share a single edit screen, told apart by the EditType argument.
        binding.editName.setOnClickListener {
            navigateToEditInfo(EditType.Name)
        }

        binding.editEmail.setOnClickListener {
            navigateToEditInfo(EditType.Email)
        }

        binding.editPassword.setOnClickListener {
            val direction = AccountDetailsFragmentDirections.actionAccountDetailsFragmentToEditAccountPasswordFragment()
            // The current destination id is passed along with the direction.
            navigateSafe(direction, R.id.accountDetailsFragment)
        }
        return binding.root
    }

    private fun navigateToEditInfo(type: EditType) {
        val direction = AccountDetailsFragmentDirections.actionAccountDetailsFragmentToEditAccountInfoFragment(type)
        navigateSafe(direction, R.id.accountDetailsFragment)
    }

}
