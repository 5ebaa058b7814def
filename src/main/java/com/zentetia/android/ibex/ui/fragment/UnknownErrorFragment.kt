/*
 * Fragment that only inflates the fragment_unknown_error layout, marked for Hilt injection.
 */
package com.zentetia.android.ibex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garneLor.garneLor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnknownErrorFragment : Hilt_UnknownErrorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_unknown_error, container, false)
    }
}
