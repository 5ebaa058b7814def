/*
 * Implements every Transition.TransitionListener callback as an empty body, so subclasses override
 * only the callbacks they need.
 */
package com.norvera.android.norvera.search

import androidx.transition.Transition

open class SimpleTransitionListener : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionStart(transition: Transition) {}
}
