/*
 * Shows an offer's zoom-size image with a share button. onCreate reads the Offer from the
 * navigation arguments. onCreateView loads the image, applies the vertical window inset listener
 * to the root and wires sharing. offer is lateinit and is only assigned when arguments exist, so
 * onCreateView needs the fragment to have been started with arguments.
 */
package com.zentetia.android.ibex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.GlideApp
import com.zentetia.android.ibex.databinding.PhotoViewFragmentBinding
import com.zentetia.android.ibex.ui.offerdetails.ShareOffer
import com.zentetia.android.ibex.ui.offerdetails.showShareOfferSystemOptions
import com.norvera.android.sdk.model.Offer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhotoViewFragment : Hilt_PhotoViewFragment() {

    private lateinit var offer: Offer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { offer = PhotoViewFragmentArgs.fromBundle(it).offer }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The layout is inflated first and the binding attached afterwards, so the same root view
        // receives the inset listener and is returned.
        val root = inflater.inflate(R.layout.photo_view_fragment, container, false)
        val binding = PhotoViewFragmentBinding.bind(root)

        val zoom = offer.images.zoom
        // Glide is started with the activity, so the image request follows the activity's
        // lifecycle rather than this fragment's view.
        GlideApp.with(requireActivity()).load(zoom).into(binding.photoView)

        setVerticalWindowInsetListener(root)

        binding.share.setOnClickListener {
            showShareOfferSystemOptions(ShareOffer(offer))
        }

        return root
    }

}
