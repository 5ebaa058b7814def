/*
 * Shows the empty state of discovery when there is no catalog to show, with a message and two
 * buttons. The left button appears only while the current radius is below 400000; tapping it sets
 * the radius to 700000 and pushes the changed location to the location manager and to the view
 * model shared across the activity. The right button goes to the contact screen.
 */
package com.norvera.android.norvera.discovery;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.DiscoveryNavigationDirections;
import com.norvera.android.norvera.SharedViewModel;
import com.norvera.android.norvera.databinding.DiscoveryEmptyStateLayoutBinding;
import com.norvera.android.norvera.location.SgnLocationManager;

public class EmptyDiscoveryFragment extends Fragment {

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so this fragment writes to the same
     * instance the activity's other fragments read.
     */
    private SharedViewModel sharedViewModel;

    public static EmptyDiscoveryFragment newInstance() {
        // Takes no arguments, so the fragment needs nothing in a Bundle.
        return new EmptyDiscoveryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(SharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DiscoveryEmptyStateLayoutBinding binding = DiscoveryEmptyStateLayoutBinding.inflate(inflater, container, false);
        final Context context = requireContext();

        binding.discoveryMessage.setMessage(context.getString(R.string.missing_a_digital_catalog));
        // For example, a radius of 300000 shows the reset button and 500000 hides it; the check
        // runs only once, when the view is created.
        binding.discoveryMessage.setLeftBtnIsVisible(NorveRa.getInstance().getLocation().getRadius() < 400000);
        binding.discoveryMessage.setLeftBtnText(context.getString(R.string.reset_radius));
        binding.discoveryMessage.setRightBtnText(context.getString(R.string.contact_us));

        binding.discoveryMessage.setLeftClickListener(view -> {
            SgnLocationManager locationManager = App.getInstance().getLocationManager();
            SgnLocation location = locationManager.getLocation();
            // This changes the location object the manager returned, then tells the manager's
            // listeners, then hands the same object to the shared view model so observers of the
            // app location see the new radius.
            location.setRadius(700000);
            locationManager.notifyLocationChanged();
            sharedViewModel.setAppLocation(location);
        });
        // Goes through a global action, so the route does not depend on where this fragment sits
        // in the graph.
        binding.discoveryMessage.setRightClickListener(view -> NavHostFragment.findNavController(this).navigate
                (DiscoveryNavigationDirections.actionGlobalContactFragment()));

        binding.discoveryMessage.messageTv.setTextColor(context.getResources().getColor(R.color.search_empty_primary_text));
        // getDimension already returns pixels, so the size is set in pixel units to keep it from
        // being scaled a second time.
        binding.discoveryMessage.messageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_large));
        return binding.getRoot();
    }

}
