/*
 * Runs the profile tab. It reads view models shared across the activity and shows either the login
 * and signup buttons or the signed-in user's name and email, then wires rows for contact, store
 * review, privacy, location, settings and a hidden debug screen reached by repeated taps on the
 * version label. setupUserArea applies the login state; it runs when the view is built and again
 * whenever the person LiveData changes. Picking a location is a round trip: the map destination
 * gets a request key, and a result listener registered under that key in onCreate stores the
 * chosen location in SharedViewModel.
 */
package com.norvera.android.norvera.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.DiscoveryNavigationDirections;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.SharedViewModel;
import com.norvera.android.norvera.databinding.ProfileLayoutBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.location.MapFragment;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.AuthRequest;
import com.norvera.android.norvera.profile.authentication.LoginDialog;
import com.norvera.android.norvera.profile.authentication.SignupDialog;
import com.norvera.android.norvera.utils.BuildConfigHelper;
import com.norvera.android.norvera.utils.LocaleUtils;
import com.norvera.android.norvera.utils.MultiClickListener;
import com.norvera.android.utils.PackageUtils;

import java.util.Locale;

import kotlin.Unit;

public class ProfileFragment extends HelperFragment {

    /**
     * The map navigation argument and the result listener both use this key, and a result reaches
     * the listener only when the two match.
     */
    private static final String REQUEST_MAP_FOR_PROFILE_FRAGMENT = "map_result_for_profile_fragment";

    private ProfileLayoutBinding layoutBinding;
    private SharedViewModel sharedViewModel;
    private PersonViewModel personViewModel;

    private Toolbar toolbar;

    // Progress
    private ProgressDialog progressDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to the activity, so other fragments in the same activity
        // share this person and location state.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
        // The fragment is the lifecycle owner, so updates arrive only while it is started, which
        // is after onCreateView has set the toolbar and binding that setupUserArea uses.
        personViewModel.getPerson().observe(this, person -> {
            setupUserArea();
        });

        // The listener is registered in onCreate and tied to the fragment rather than its view, so
        // a result posted while this screen is on the back stack is delivered when it starts
        // again.
        setMapFragmentResultListener();
    }

    private void setMapFragmentResultListener() {
        getParentFragmentManager().setFragmentResultListener(REQUEST_MAP_FOR_PROFILE_FRAGMENT, this, (requestKey, result) -> {
            // Checks the key again before reading the bundle, although only this key is
            // registered.
            if (requestKey.equals(REQUEST_MAP_FOR_PROFILE_FRAGMENT)) {
                SgnLocation sgnLocation = MapFragment.getLocationFromResult(result);
                // A result without a location leaves the app location unchanged.
                if (sgnLocation != null) {
                    sharedViewModel.setAppLocation(sgnLocation, MapFragment.getCountryCodeFromResult(result));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.profile_layout, container, false);
        layoutBinding = ProfileLayoutBinding.bind(v);

        setupToolbarWithNavController(v);

        toolbar = v.findViewById(R.id.toolbar);
        setupUserArea();

        // For example, version name 2.1 with code 45 in a debug build gives "v2.1 (45 - Dev)"; a
        // release build shows only "v2.1". Locale.ENGLISH keeps the format independent of the
        // device locale.
        String version = "v" + PackageUtils.getVersionName(getContext());
        if (BuildConfigHelper.isDebug() || BuildConfigHelper.isBeta()) {
            String buildType = BuildConfigHelper.isDebug() ? "Dev" : "Beta";
            version += String.format(Locale.ENGLISH, " (%s - %s)", BuildConfigHelper.getVersionCode(), buildType);
        }

        layoutBinding.profileVersion.setText(version);
        // Release builds ask MultiClickListener for 8 clicks with a timeout of 3200, while other
        // builds ask for 3 clicks with a timeout of 1200, so the debug screen is harder to reach
        // in release.
        int minClicks = BuildConfigHelper.isRelease() ? 8 : 3;
        int timeout = BuildConfigHelper.isRelease() ? 3200 : 1200;

        layoutBinding.profileVersion.setOnClickListener(new MultiClickListener(timeout, minClicks, new MultiClickListener.OnMultiClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a progress dialog, then after 1500 ms closes it and navigates with the nav
                // controller found from the clicked view.
                progressShow("Opening debug info....");
                v.postDelayed(() -> {
                    progressDismiss();
                    Navigation.findNavController(v).navigate(ProfileFragmentDirections.actionProfileFragmentToDebugFragment());
                }, 1500);
            }

            @Override
            public void onIntermediateClick(View view, int clicks) {
                // no-op
            }
        }));

        layoutBinding.profileContactUs.setOnClickListener(view -> navigateSafe(DiscoveryNavigationDirections.actionGlobalContactFragment(), R.id.profileFragment));

        layoutBinding.profileReview.setOnClickListener(v1 -> {
            // The ".debug" text is removed from the package name so the store page opened is the
            // one without it; for example "a.b.debug" becomes "a.b". replace removes every
            // occurrence of the text.
            String packageName = requireContext().getPackageName().replace(".debug", "");
            PackageUtils.openGooglePlay(getContext(), packageName);
        });

        layoutBinding.profilePrivacy.setOnClickListener(v12 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LocaleUtils.getPrivacyUrl()));
            startActivity(intent);
        });

        layoutBinding.profileLocation.setOnClickListener(view -> {
            // The map starts at the location manager's current location; the directions
            // constructor throws IllegalArgumentException if that is null.
            SgnLocation location = App.getInstance().getLocationManager().getLocation();
            navigateSafe(ProfileFragmentDirections.actionProfileFragmentToMapFragment(
                    location,
                    REQUEST_MAP_FOR_PROFILE_FRAGMENT
            ), R.id.profileFragment);
        });

        layoutBinding.profileSettings.setOnClickListener(v13 -> navigateSafe(ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(), R.id.profileFragment));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view so the old view tree isn't kept; after this,
        // layoutBinding is null until onCreateView runs again.
        layoutBinding = null;
    }

    private void setupUserArea(){
        boolean loggedIn = personViewModel.isLoggedIn();
        // Only the logged-in branch changes the menu; logoutDone clears the logout menu again.
        if(loggedIn){
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.logout_menu);
            // Returning false reports the click as not consumed; logout has already started by
            // then.
            toolbar.setOnMenuItemClickListener(menuItem -> {logout(); return false;});
        }
        setProfileLoginGroupVisibility(loggedIn ? View.GONE : View.VISIBLE);
        layoutBinding.profileUserGroup.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // This listener is attached in both states, but the group is hidden (GONE) while logged
        // out.
        layoutBinding.profileUserGroup.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(ProfileFragmentDirections.actionProfileFragmentToAccountDetailsFragment()));

        layoutBinding.profileUserName.setText(loggedIn ? personViewModel.getName() : "");
        layoutBinding.profileUserEmail.setText(loggedIn ? personViewModel.getEmail() : "");
        layoutBinding.profileLoginGroup.btnSignup.setOnClickListener(v -> new SignupDialog().show(getChildFragmentManager(), SignupDialog.TAG));
        layoutBinding.profileLoginGroup.btnLogin.setOnClickListener(v -> new LoginDialog().show(getChildFragmentManager(), LoginDialog.TAG));
    }

    private void setProfileLoginGroupVisibility(int visibility) {
        layoutBinding.profileLoginGroup.btnLogin.setVisibility(visibility);
        layoutBinding.profileLoginGroup.btnSignup.setVisibility(visibility);
    }

    private void logout() {
        progressShow(getString(R.string.signing_out));
        // The success and error callbacks both end in logoutDone, so the local sign-out happens
        // even when the server call fails.
        APIRequest<Unit> request = AuthRequest.logMeOut(response -> logoutDone(), error -> logoutDone());
        
        // The request is queued only while the fragment still has a context.
        if(getContext()!=null)TjekNetwork.getInstance(getContext()).addToRequestQueue(request);
    }

    private void logoutDone() {
        // The local session is cleared first, then the dialog and the logout menu item.
        personViewModel.logout();
        progressDismiss();
        toolbar.getMenu().clear();
    }

    private void progressShow(CharSequence msg) {
        // Any earlier dialog is closed first, so progressDialog refers to at most one shown
        // dialog.
        progressDismiss();
        progressDialog = ProgressDialog.show(getActivity(), "", msg);    
    }
    
    private void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    
    @Override
    public void onPause() {
        // Closing the dialog on pause keeps it from staying on screen after the fragment stops
        // being in front.
        progressDismiss();
        super.onPause();
    }

}
