package com.zentetia.android.ibex.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.controllers.ControllerFragment
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.network.Request

open class HelperFragment : ControllerFragment() {

    lateinit var sdk: NorveRa

    /**
     * A tag used to group requests together. When a user
     * moves out of a screen, we can cancel any request going on in that screen.
     * The scope of a fragment is identified by the tag.
     */
    private val requestTag = Any()

    init {
        // Starts with an empty Bundle, so arguments is not null unless a caller replaces it.
        arguments = Bundle()
    }

    @CallSuper
    override fun onDestroy() {
        // Cancels every request added through addRequest while this fragment was alive.
        sdk.internalCancelAllV2Requests(requestTag)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests a new insets dispatch so that listeners attached to this view receive the
        // current insets.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Null requests are ignored. Tagged requests are cancelled in onDestroy.
     */
    fun addRequest(request: Request<*>?) {
        sdk.internalAddV2Request(request, requestTag)
    }

    /**
     * Setup toolbar.
     * The toolbar needs an id 'toolbar'.
     */
    fun setupToolbarWithNavController(view: View) {
        // Does nothing without a toolbar child. findNavController throws if this fragment is not
        // in a navigation host.
        view.findViewById<Toolbar>(R.id.toolbar)?.run {
            setTopViewWindowInsetListener(this)
            setupWithNavController(findNavController())
        }
    }

    /**
     * Setup toolbar.
     * The toolbar needs an id 'toolbar'.
     */
    open fun setupToolbarWithNavController(view: View, title: String) {
        view.findViewById<Toolbar>(R.id.toolbar)?.run {
            this.title = title
            setTopViewWindowInsetListener(this)
            setupWithNavController(findNavController())
        }
    }

    fun setTopViewWindowInsetListener(topView: View) {
        internalTopInsetListener(topView)
    }

    fun setBottomViewWindowInsetListener(bottomView: View) {
        internalBottomInsetListener(bottomView)
    }

    fun setVerticalWindowInsetListener(rootView: View) {
        internalVerticalInsetListener(rootView)
    }

    fun navigateSafe(direction: NavDirections, destinationId: Int) {
        internalNavigateSafe(direction, destinationId, this)
    }

    fun openBrowser(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Throws ActivityNotFoundException when no installed activity can handle the URI.
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No browser found. Prevents crash on device without installed browser.
            Toast.makeText(context, getString(R.string.browser_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The default does nothing. Subclasses override it to restore their initial state.
     */
    open fun reset() {
    }
}
