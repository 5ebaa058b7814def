/*
 * Returns the host activity's ViewModelStore, so view models resolved through it outlive the
 * fragment and are shared with the activity.
 */
package com.zentetia.android.ibex.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
