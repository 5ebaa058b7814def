/*
 * Shows the welcome screen. Once its animation finishes, the fragment replaces the hosting
 * activity with MainActivity.
 */
package com.zentetia.android.ibex.ui.onboard.welcome

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.MainActivity
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.databinding.WelcomeScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    private lateinit var binding: WelcomeScreenBinding

    @Inject
    lateinit var tempSettings : TempSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks initial onboarding as done as soon as the fragment is created, before the
        // animation plays.
        tempSettings.initialOnboardDone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomeScreenBinding.bind(inflater.inflate(R.layout.welcome_screen, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.welcomeStr.setText(getString(R.string.welcome_to_garneLor,
            getString(R.string.app_name)))

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Navigation happens only here; the other callbacks do nothing. Finishing the current
            // activity keeps it off the back stack.
            override fun onAnimationEnd(animation: Animator) {
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }


}
