package com.zentetia.android.ibex.ui.search.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A provider that takes a [Fragment] as its argument and returns the *host
 * activity's* default [ViewModelProvider.Factory].
 */
class ActivityViewModelFactoryProvider(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

  /**
   * Get the [ViewModelProvider.Factory] from the host [Activity].
   */
  override fun invoke(): ViewModelProvider.Factory {
    // Looked up on every call rather than cached; requireActivity throws IllegalStateException
    // while the fragment is detached from its activity.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }

}
