/*
 * Lists pause durations from a string array as rows and reports the chosen one, together with the
 * search id, as a fragment result. Callers create it with newInstance and decode the result bundle
 * with getPauseOptionFromResult and getSearchId.
 */
package com.zentetia.android.ibex.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garneLor.garneLor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PauseAlertDialog : Hilt_PauseAlertDialog() {

    private lateinit var searchId: String

    companion object {
        fun newInstance(
            requestKey: String,
            searchId: String = ""
        ): PauseAlertDialog {
            return PauseAlertDialog().apply {
                arguments = Bundle().apply {
                    putString("request_key", requestKey)
                    putString("id", searchId)
                }
            }
        }

        fun getPauseOptionFromResult(bundle: Bundle): PauseOption {
            // A bundle without the option reads as Cancel.
            return bundle.getParcelable<PauseOption>("bottomSheetDialogResult") ?: PauseOption.Cancel
        }

        /**
         * A missing id reads as an empty string, which is also the newInstance default.
         */
        fun getSearchId(bundle: Bundle): String = bundle.getString("id", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always supplies arguments, so searchId is set before any row can be clicked.
        arguments?.let { args ->
            searchId = args.getString("id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super call's return value is ignored; the dialog content is baseLayout.root, filled
        // in below.
        super.onCreateView(inflater, container, savedInstanceState)
        baseLayout.title.text = resources.getString(R.string.pause_alerts_for)

        val pauseOptions = resources.getStringArray(R.array.pause_for)
        pauseOptions.indices.forEach { index ->
            val option = pauseOptions[index]
            val row = createRow(requireContext(), option, index) { key ->
                val result = when (key) {
                    0 -> PauseOption.Day
                    1 -> PauseOption.Week
                    2 -> PauseOption.Month
                    else -> PauseOption.Cancel
                }

                requestKey?.let { requestKey ->
                    setFragmentResult(
                        requestKey,
                        bundleOf("bottomSheetDialogResult" to result, "id" to searchId)
                    )
                }
            }
            // Appending at childCount keeps the rows after the title, in array order.
            baseLayout.root.addView(row, baseLayout.root.childCount)
        }

        return baseLayout.root
    }
}
