/*
 * Lets the user pick one of several page hotspots by its offer and hands the chosen hotspot back
 * through a fragment result. newInstance stores the hotspot list and an action code in the
 * arguments, onCreate reads them back, and onCreateDialog shows one "heading (price)" row per
 * hotspot. A tapped row, or the only hotspot when the list has one entry, is sent under the
 * "hotspotsChooser" key together with the action code.
 */
package com.zentetia.android.ibex.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.utils.OfferFormatter
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotspotChooserDialog : Hilt_HotspotChooserDialog() {

    private var mHotspots: List<PagedPublicationHotspot> = emptyList()
    private var requestedAction: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing list falls back to empty, so the dialog then shows no rows.
            mHotspots = it.getParcelableArrayList("hotspots") ?: emptyList()
            requestedAction = it.getInt("requestedAction")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle)

        val adapter = ArrayAdapter<String>(requireActivity(),
            android.R.layout.simple_list_item_1)
        for (h in mHotspots) {
            val o = h.offer as Offer
            val offer = OfferFormatter(context, o)
            adapter.add(String.format("%s (%s)", o.heading, offer.price))
        }

        b.setTitle(R.string.please_choose_offer)
        // which is the row index, and rows were added in the same order as mHotspots, so it
        // indexes the list directly.
        b.setAdapter(adapter) { _, which -> dispatchItem(mHotspots[which]) }
        b.setCancelable(true)
        val d = b.create()
        d.setCanceledOnTouchOutside(true)
        return d

    }

    override fun onResume() {
        // With a single hotspot there is nothing to choose, so the result is sent and the dialog
        // closed without waiting for a tap.
        if (mHotspots.size == 1) {
            // Only get here if called with exactly one element in the list
            dispatchItem(mHotspots[0])
            dismiss()
        }
        super.onResume()
    }

    private fun dispatchItem(hs: PagedPublicationHotspot) {
        // Here the "hotspots" key holds one hotspot, not a list. requestedAction repeats the value
        // given to newInstance, so the listener can tell which action asked for the choice.
        setFragmentResult(
            "hotspotsChooser",
            bundleOf(
                "hotspots" to hs,
                "requestedAction" to requestedAction,
            ),
        )
    }

    companion object {
        @JvmField
        val TAG: String = HotspotChooserDialog::class.java.simpleName

        fun newInstance(list: List<PagedPublicationHotspot>, requestedAction: Int): HotspotChooserDialog {
            val args = Bundle().apply {
                putInt("requestedAction", requestedAction)
                // putParcelableArrayList takes an ArrayList, so the list is copied into one.
                putParcelableArrayList("hotspots", ArrayList(list))
            }
            return HotspotChooserDialog().apply {
                arguments = args
            }
        }
    }
}
