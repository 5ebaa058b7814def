/*
 * Shared helpers that the fragment base classes delegate to. They set up a toolbar close button
 * and pad views by the system bar insets. They also tag SDK network requests so a screen can
 * cancel its own later, and guard navigation so it only runs from an expected destination.
 */
package com.zentetia.android.ibex.ui.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.garneLor.garneLor.R
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.network.Request

/**
 * Does nothing when the view holds no toolbar with id toolbar. If the close drawable cannot be
 * loaded, the navigation icon is set to null and the listener is still attached.
 */
internal fun internalToolbarCloseBtn(view: View, title: String, applyTopInset: Boolean, listener: View.OnClickListener) {
    view.findViewById<Toolbar>(R.id.toolbar)?.apply {
        this.title = title
        val closeIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_close_24, null)
        closeIcon?.run { // Only, if drawable is not null apply tint
            DrawableCompat.setTint(closeIcon, ResourcesCompat.getColor(resources, R.color.actionbar_text, null))
        }
        navigationIcon = closeIcon
        setNavigationOnClickListener(listener)
        if (applyTopInset) {
            internalTopInsetListener(this)
        }
    }
}

internal fun internalTopInsetListener(view: View) {
    // This replaces any earlier inset listener on the view and sets the left, right and bottom
    // padding to 0. For example, a 63px status bar gives a top padding of 63. Returning the insets
    // unchanged lets child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
        insets
    }
}

internal fun internalBottomInsetListener(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}

internal fun internalVerticalInsetListener(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.setPadding(
            0,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
            0,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        insets
    }
}

/**
 * A null request is ignored. The tag is set before the add so that a later cancelAll with the same
 * tag reaches this request.
 */
internal fun NorveRa.internalAddV2Request(request: Request<*>?, tag: Any) {
    if (request != null) {
        request.setTag(tag)
        add(request)
    }
}

/**
 * Only requests carrying this exact tag object are cancelled, so each fragment's own tag limits
 * the cancel to that screen.
 */
internal fun NorveRa.internalCancelAllV2Requests(tag: Any): Int = requestQueue.cancelAll(tag)

internal fun internalNavigateSafe(direction: NavDirections, destinationId: Int, fragment: Fragment) {
    // The action is only performed, when the current destination is the expected source destination.
    val controller = try {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        // That case is turned into null, and the navigation becomes a no-op.
        fragment.findNavController()
    } catch (ex: IllegalStateException) {
        null
    }
    // If a second tap arrives after the first navigation has changed the current destination, the
    // ids no longer match and the repeated navigate is skipped.
    if (controller != null && controller.currentDestination?.id == destinationId) {
        controller.navigate(direction)
    }
}
