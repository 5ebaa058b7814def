package com.zentetia.android.ibex.ui.search.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A provider that takes a [Fragment] as its argument and returns the *host
 * activity's* [ViewModelStore] from its [ViewModelStoreOwner.getViewModelStore] method.
 */
class ActivityViewModelStoreProvider(
  private val fragment: Fragment
) : () -> ViewModelStore {
  /**
   * Get the [ViewModelStore] from the host [Activity].
   */
  override fun invoke(): ViewModelStore {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity
    // when this is invoked.
    return fragment.requireActivity().viewModelStore
  }
}
