/*
 * Invoking this callback makes the home fragment's view model reinitialise itself.
 */
package com.zentetia.android.ibex.ui.home

class ReInitOnCreate11(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.homeViewModel.reInit()
    }
}
