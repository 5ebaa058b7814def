/*
 * Pre-draw hook that waits until the onboarding overlay is visible, then cuts highlight holes for
 * the given views and unregisters itself.
 */
package com.zentetia.android.ibex

import android.view.View
import android.view.ViewTreeObserver
import com.zentetia.android.ibex.widgets.onboardoverlay.HighlightedView

class MainActivityOnPreDrawListener(
    private val activity: MainActivity,
    private val views: List<HighlightedView>
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // While the overlay is hidden, the listener stays registered and checks again on every
        // pre-draw pass.
        if (activity.layout.onboardOverlay.visibility == View.VISIBLE) {
            activity.layout.onboardOverlay.drawHolesForViews(
                *views.toTypedArray()
            )
            activity.layout.root.viewTreeObserver.removeOnPreDrawListener(
                this
            )
        }
        // Returning true never cancels the frame.
        return true
    }
}
