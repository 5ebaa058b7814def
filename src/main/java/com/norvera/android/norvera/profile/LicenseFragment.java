/*
 * Shows the licenses screen: it inflates and binds the layout, attaches the navigation-aware
 * toolbar, and wires each library row so that a tap opens that library's project page. Every row
 * fires a plain ACTION_VIEW intent, so the system chooses which app shows the page.
 */
package com.norvera.android.norvera.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.LicenseLayoutBinding;
import com.zentetia.android.ibex.ui.fragment.HelperFragment;

public class LicenseFragment extends HelperFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View v = inflater.inflate(R.layout.license_layout, container, false);
        LicenseLayoutBinding binding = LicenseLayoutBinding.bind(v);

        // The toolbar is set up before the listeners and works from the inflated view, not from
        // the binding.
        setupToolbarWithNavController(v);

        // Each listener builds a new intent on every tap; the rows share the same pattern and
        // differ only in the address.
        binding.licenseAndroid.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://source.android.com/"))));
        binding.licenseEpoxy.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/airbnb/epoxy"))));
        binding.licenseEventbus.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/greenrobot/EventBus"))));
        binding.licenseGlide.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/bumptech/glide"))));
        binding.licenseOkhttp.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://square.github.io/okhttp"))));
        binding.licenseLottie.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/airbnb/lottie-android"))));

        return v;
    }

}
