/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models shared with the
 * activity are built by the activity's own factory.
 */
package com.zentetia.android.ibex.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory3(private val thisActivityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
