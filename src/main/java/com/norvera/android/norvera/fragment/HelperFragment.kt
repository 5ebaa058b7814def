/*
 * Fragment base that ties network requests to its lifetime through a private tag, which onDestroy
 * cancels. It wires an optional R.id.toolbar to the NavController. Each toolbar setup does nothing
 * when the layout lacks that id. Insets are requested again once the view exists, so the listener
 * installed on the toolbar receives them.
 */
package com.norvera.android.norvera.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.garneLor.garneLor.R
import com.norvera.android.sdk.network.Request
import com.norvera.android.utils.KeyboardUtils

open class HelperFragment : Fragment {

    private val requestTag = Any()

    constructor() : super() {
        // Arguments are always a non-null empty Bundle, so callers can put values without a null
        // check.
        arguments = Bundle()
    }

    override fun onDestroy() {
        internalCancelAllV2Requests(requestTag)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redispatches window insets after the view is attached to the fragment, so listeners set
        // in setup methods get called.
        ViewCompat.requestApplyInsets(view)
    }

    fun addRequest(request: Request<*>?) {
        internalAddV2Request(request, requestTag)
    }

    fun setupToolbarWithNavController(view: View) {
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar != null) {
            setTopViewWindowInsetListener(toolbar)
            val navController = NavHostFragment.findNavController(this)
            NavigationUI.setupWithNavController(toolbar, navController)
        }
    }

    /**
     * Same as the one-argument version, but sets the title before linking the toolbar.
     */
    open fun setupToolbarWithNavController(view: View, title: String) {
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar != null) {
            toolbar.title = title
            setTopViewWindowInsetListener(toolbar)
            val navController = NavHostFragment.findNavController(this)
            NavigationUI.setupWithNavController(toolbar, navController)
        }
    }

    open fun setupToolbarWithCloseButton(view: View, title: String) {
        internalToolbarCloseBtn(view, title) {
            // The keyboard is hidden before navigating up, so it doesn't stay open over the
            // previous screen.
            KeyboardUtils.hide(this)
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    fun setTopViewWindowInsetListener(topView: View) {
        internalInsetListener(topView)
    }

    fun navigateSafe(direction: NavDirections, @IdRes destinationFragment: Int) = internalNavigateSafe(direction, destinationFragment, this)

    /**
     * Empty by default, for subclasses to override.
     */
    open fun reset() {}

}
