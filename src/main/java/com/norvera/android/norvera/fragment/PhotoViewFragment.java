/*
 * Shows one offer's zoom image at full size. onCreate reads the offer from the fragment's
 * arguments through PhotoViewFragmentArgs. onCreateView then inflates the layout, binds it and has
 * Glide load the offer's zoom image URL into the photo view.
 */
package com.norvera.android.norvera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.databinding.PhotoViewFragmentBinding;

public class PhotoViewFragment extends HelperFragment {

	private Offer mOffer;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView in the fragment lifecycle, so the offer is read here
		// before the image is requested.
		if (getArguments() != null) {
			mOffer = PhotoViewFragmentArgs.fromBundle(getArguments()).getOffer();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.photo_view_fragment, container, false);

		PhotoViewFragmentBinding binding = PhotoViewFragmentBinding.bind(view);

		String url = mOffer.getImages().getZoom();
		// requireActivity throws if the fragment is not attached. Glide loads asynchronously, so
		// the view is returned before the image appears.
		GlideApp.with(requireActivity())
				.load(url)
				.into(binding.photoView);
		return view;
	}
}
