/*
 * Shows the empty-search message for a query and, unless notifications are already on, a notify
 * button that runs the caller's handler. newInstance stores the query and flag in the arguments,
 * onCreate reads them back and picks the message, and onCreateView fills the inflated layout.
 */
package com.zentetia.android.ibex.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.SearchEmptyStateLayoutBinding
import com.zentetia.android.ibex.utils.TextUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmptySearchFragment : Hilt_EmptySearchFragment() {

    private var textRes: Int = R.string.no_deals_question
    private lateinit var query: String
    private var notificationEnabled: Boolean = false
    private lateinit var btnOnClick: () -> Unit

    companion object {
        /**
         * The click handler is held by each instance rather than the arguments, so it is not
         * restored when the fragment is recreated.
         */
        fun newInstance(query: String, notificationEnabled: Boolean, onClick: () -> Unit): EmptySearchFragment {
            return EmptySearchFragment().apply {
                this.btnOnClick = onClick
                this.arguments = Bundle().apply {
                    putString("query", query)
                    putBoolean("notificationEnabled", notificationEnabled)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments; newInstance always
        // sets them.
        requireArguments().let { args ->
            query = args.getString("query", "")
            notificationEnabled = args.getBoolean("notificationEnabled", false)
            textRes = if (notificationEnabled) R.string.no_deals_message else R.string.no_deals_question
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SearchEmptyStateLayoutBinding.inflate(inflater, container, false).apply {
            // The message string takes the query as a format argument and is rendered as HTML.
            primaryText.text = TextUtils.fromHtml(getString(textRes, query))
            // The check makes a click do nothing when the handler was never assigned, as after
            // recreation.
            notify.setOnClickListener { if (::btnOnClick.isInitialized) btnOnClick() }
            // The button is hidden when notifications are enabled, matching the message chosen in
            // onCreate.
            notify.visibility = if (notificationEnabled) View.GONE else View.VISIBLE
        }.root
    }
}
