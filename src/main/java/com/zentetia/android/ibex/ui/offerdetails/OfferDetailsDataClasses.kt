/*
 * Opens the system share chooser for an offer, sending a plain-text subject built from its heading
 * and dealer name, with a body made of the link, that subject and a common footer.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.content.Intent

import androidx.fragment.app.Fragment

import com.garneLor.garneLor.R
import com.zentetia.android.ibex.utils.getCommonShareFooter

fun Fragment.showShareOfferSystemOptions(shareOffer: ShareOffer) {
    val subject = getString(R.string.offer_share_footer, shareOffer.heading, shareOffer.dealerName)
    // requireContext throws if the fragment is not attached.
    val body = "${shareOffer.link}\n$subject\n\n${getCommonShareFooter(requireContext())}"

    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)

    val shareVia = getString(R.string.share_via)
    startActivity(Intent.createChooser(intent, shareVia))
}
