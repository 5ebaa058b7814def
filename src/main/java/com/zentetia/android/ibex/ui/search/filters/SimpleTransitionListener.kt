/*
 * Transition listener whose resume, pause, cancel and start callbacks do nothing, so subclasses
 * such as the fragment's listeners implement only onTransitionEnd.
 */
package com.zentetia.android.ibex.ui.search.filters

import androidx.transition.Transition

abstract class SimpleTransitionListener : Transition.TransitionListener {
  override fun onTransitionResume(transition: Transition) {
  }

  override fun onTransitionPause(transition: Transition) {
  }

  override fun onTransitionCancel(transition: Transition) {
  }

  override fun onTransitionStart(transition: Transition) {
  }
}
