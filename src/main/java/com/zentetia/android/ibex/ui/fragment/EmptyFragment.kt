/*
 * Fragment with no behaviour of its own, which only inflates the fragment_empty layout inside the
 * ControllerFragment base.
 */
package com.zentetia.android.ibex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.controllers.ControllerFragment

class EmptyFragment : ControllerFragment() {

    private val TAG = EmptyFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_empty, container, false)
    }
}
