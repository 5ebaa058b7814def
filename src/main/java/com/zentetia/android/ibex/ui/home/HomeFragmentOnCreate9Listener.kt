/*
 * Runs after a model build of the home controller, resetting the carousel scroll, then fading away
 * the loader to reveal the content.
 */
package com.zentetia.android.ibex.ui.home

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

class HomeFragmentOnCreate9Listener(private val fragment: HomeFragment) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        // Unregistering first makes this a one-shot listener, so later builds don't repeat the
        // reset and fade.
        fragment.controller.removeModelBuildListener(this)

        fragment.controller.resetCarouselScrollPosition()

        val fade = Fade().apply {
            addTarget(fragment.layout.loader)
            addTarget(fragment.swipeRefreshLayout)
            duration = 200L
        }
        // Begins before the visibility change so the transition captures the starting state,
        // fading the loader and swipe-refresh layout over 200 ms.
        TransitionManager.beginDelayedTransition(fragment.layout.rootView, fade)
        fragment.changeVisibility(HomeVisibilityState.CONTENT)
    }
}
