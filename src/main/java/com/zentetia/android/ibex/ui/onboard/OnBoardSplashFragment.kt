/*
 * Shows the onboarding splash screen and binds an OnBoardViewModel shared with the host activity
 * into its layout. It watches two LiveData values from that model. When showPrivacy is 1, it opens
 * the privacy URI and resets the value to -1. Any emission of moveToFavorites navigates to the
 * suggested favorites screen.
 */
package com.zentetia.android.ibex.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.OnboardSplashBinding
import com.zentetia.android.ibex.ui.onboard.viewmodel.OnBoardViewModel
import com.zentetia.android.ibex.utils.UrlUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardSplashFragment : Hilt_OnBoardSplashFragment() {

    /**
     * Scoped to the activity, so any fragment of that activity using activityViewModels gets this
     * same instance and its state.
     */
    private val viewModel: OnBoardViewModel by activityViewModels()
    private lateinit var layout: OnboardSplashBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = OnboardSplashBinding.bind(inflater.inflate(R.layout.onboard_splash, container, false))
        layout.viewModel = viewModel
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
    }

    override fun onResume() {
        super.onResume()
        // Clears showPrivacy on every resume, so a leftover 1 does not reopen the privacy page
        // when the user returns.
        viewModel.showPrivacy.postValue(-1)
    }

    private fun observers() {
        viewModel.showPrivacy.observe(viewLifecycleOwner) {
            if (it == 1) {
                openBrowser(UrlUtils.getPrivacyUri())
                // Reset so the privacy page is not opened again
                viewModel.showPrivacy.postValue(-1)
            }
        }

        // The emitted value is ignored; every emission navigates.
        viewModel.moveToFavorites.observe(viewLifecycleOwner) {
            findNavController().navigate(
                OnBoardSplashFragmentDirections.actionOnBoardSplashFragmentToSuggestedFavoritesFragment())
        }
    }
}
