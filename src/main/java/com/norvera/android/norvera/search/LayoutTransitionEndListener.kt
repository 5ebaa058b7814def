/*
 * A LayoutTransition listener with default bodies: endTransition unregisters this listener from
 * its transition, so an implementer that keeps the default hears only one end. startTransition
 * does nothing.
 */
package com.norvera.android.norvera.search

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

interface LayoutTransitionEndListener : LayoutTransition.TransitionListener {

    override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
        transition?.removeTransitionListener(this)
    }

    override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {

    }
}
