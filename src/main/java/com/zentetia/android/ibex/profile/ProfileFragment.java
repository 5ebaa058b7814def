/*
 * Shows the profile screen: the signed-in user's name and email or the login and signup buttons,
 * the app version, and links to contact, review, privacy, location, settings and the company
 * website. An activity-scoped PersonViewModel drives the screen; each person emission reruns
 * setupUserArea, which swaps between the user views and the login views and adds a logout menu
 * when the user is signed in. Logging out calls the auth API and then clears the view model
 * whatever the result. A chosen location comes back from the map screen through the parent
 * fragment manager under a shared request key.
 */
package com.zentetia.android.ibex.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.ProfileLayoutBinding;
import com.zentetia.android.ibex.location.MapFragment;
import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.network.retrofit.AuthApi;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.profile.authentication.LoginDialog;
import com.zentetia.android.ibex.profile.authentication.SignupDialog;
import com.zentetia.android.ibex.utils.BuildConfigHelper;
import com.zentetia.android.ibex.utils.MailUtils;
import com.zentetia.android.ibex.utils.MultiClickListener;
import com.zentetia.android.ibex.utils.UrlUtils;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.utils.PackageUtils;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

@AndroidEntryPoint
public class ProfileFragment extends Hilt_ProfileFragment {

    @Inject
    PersonManager personManager;
    @Inject
    APIService apiService;
    @Inject
    NorveRa norveRa;
    /**
     * Holds the view binding between onCreateView and onDestroyView; it is null outside that span.
     */
    private ProfileLayoutBinding layoutBinding;
    private PersonViewModel personViewModel;
    /**
     * The progress dialog currently tracked, or null; only progressShow and progressDismiss write
     * to it.
     */
    private ProgressDialog progressDialog = null;
    private Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same PersonViewModel instance as any
        // other fragment of that activity that requests it the same way.
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);

        // LiveData delivers values only while this fragment is at least started, which comes after
        // onCreateView has set the binding and toolbar that setupUserArea uses.
        personViewModel.getPerson().observe(this, person -> {
            setupUserArea();
        });

        setMapFragmentResultListener();
    }

    private void setMapFragmentResultListener() {
        // The key must match the one passed to the map action in onCreateView; otherwise a
        // location chosen there never reaches this listener.
        getParentFragmentManager().setFragmentResultListener("map_result_for_profile_fragment", this, (requestKey, bundle) -> {
            if (requestKey.equals("map_result_for_profile_fragment")) {
                appLocationManager.setNewAppLocation(
                        MapFragment.getLocationFromResult(bundle),
                        MapFragment.getCountryCodeFromResult(bundle),
                        false);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_layout, container, false);
        layoutBinding = ProfileLayoutBinding.bind(view);

        setupToolbarWithNavController(view);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        setupUserArea();


        String appVersion = "v" + PackageUtils.getVersionName(getContext());
        // Debug and beta builds show the version, then " (Dev - Build nr. N)" or " (Beta - Build
        // nr. N)", a newline and the lowercase environment name; other builds show only "v" and
        // the version name. Locale.ENGLISH keeps the format the same whatever the device language.
        String versionString = (BuildConfigHelper.isDebug() || BuildConfigHelper.isBeta()) ? appVersion
                + String.format(Locale.ENGLISH, " (%s - Build nr. %s)", BuildConfigHelper.isDebug() ? "Dev" : "Beta", BuildConfigHelper.getBuildNumber())
                + "\n"
                + norveRa.getEnvironment().name().toLowerCase()
                : appVersion;

        layoutBinding.profileVersion.setText(versionString);


        // Repeated taps on the version label open the debug screen
        int clickNum = BuildConfigHelper.isRelease() ? 8 : 3;
        // Release builds ask for 8 taps with a duration of 3200 ms, and other builds for 3 taps
        // with 1200 ms; both values go to MultiClickListener.
        int duration = BuildConfigHelper.isRelease() ? 3200 : 1200;

        layoutBinding.profileVersion.setOnClickListener(new MultiClickListener(duration, clickNum, new MultiClickListener.OnMultiClickListener() {
            @Override
            public void onIntermediateClick(View v, int clickCount) {
            }

            @Override
            public void onClick(View v) {
                progressShow("Opening debug info....");
                // The dialog stays up for 1500 ms, then it is dismissed and the debug screen opens
                // through the tapped view's NavController.
                v.postDelayed(() -> {
                    progressDismiss();
                    NavController navController = Navigation.findNavController(v);
                    navController.navigate(ProfileFragmentDirections.actionProfileFragmentToDebugFragment());
                }, 1500);
            }
        }));


        // Passes the support address as the only recipient, an empty string, and a device footer
        // built from the app settings.
        layoutBinding.profileContactUs.setOnClickListener(v -> MailUtils.composeEmail(requireContext(), new String[]{getString(R.string.support_email)}, "", MailUtils.getDeviceFooter(appSettings, requireContext())));
        layoutBinding.profileReview.setOnClickListener(v -> {
            // Removing ".debug" makes a debug build open the listing for the package name without
            // that suffix; replace drops every occurrence.
            String packageName = requireContext().getPackageName().replace(".debug", "");
            PackageUtils.openGooglePlay(getContext(), packageName);
        });
        layoutBinding.profilePrivacy.setOnClickListener(v -> openBrowser(UrlUtils.INSTANCE.getPrivacyUri()));
        layoutBinding.profileLocation.setOnClickListener(v -> navigateSafe(ProfileFragmentDirections.actionProfileFragmentToMapFragment(appLocationManager.getAppLocation(), "map_result_for_profile_fragment"), R.id.profileFragment));
        layoutBinding.profileSettings.setOnClickListener(v -> navigateSafe(ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(), R.id.profileFragment));
        layoutBinding.madeByTjek.setOnClickListener(v -> openBrowser(UrlUtils.INSTANCE.getCompanyWebsite()));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        layoutBinding = null;
    }

    private void setupUserArea() {
        boolean isLoggedIn = personManager.isLoggedIn();

        if (isLoggedIn) {
            // Clearing first stops repeated calls, one per person emission, from stacking
            // duplicate logout items.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.logout_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                logout();
                return false;
            });
        }
        setProfileLoginGroupVisibility(isLoggedIn ? View.GONE : View.VISIBLE);

        layoutBinding.profileUserGroup.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        // The listener is set even when the user is logged out, but the group is GONE then, so it
        // can only fire for a signed-in user.
        layoutBinding.profileUserGroup.setOnClickListener(v -> {
            NavHostFragment.findNavController(this)
                    .navigate(ProfileFragmentDirections.actionProfileFragmentToAccountDetailsFragment());
        });

        layoutBinding.profileUserName.setText(isLoggedIn ? personManager.getName() : "");
        layoutBinding.profileUserEmail.setText(isLoggedIn ? personManager.getEmail() : "");

        layoutBinding.profileLoginGroup.btnSignup.setOnClickListener(v -> new SignupDialog().show(getChildFragmentManager(), SignupDialog.TAG));
        layoutBinding.profileLoginGroup.btnLogin.setOnClickListener(v -> new LoginDialog().show(getChildFragmentManager(), LoginDialog.TAG));

    }

    private void setProfileLoginGroupVisibility(int visibility) {
        layoutBinding.profileLoginGroup.btnLogin.setVisibility(visibility);
        layoutBinding.profileLoginGroup.btnSignup.setVisibility(visibility);
    }

    private void logout() {
        progressShow(getString(R.string.signing_out));
        // Success and failure both end in logoutDone, so the local session is cleared even when
        // the server call fails.
        AuthApi.INSTANCE.logMeOut(apiService, unit -> logoutDone(), e -> logoutDone());
    }

    /**
     * Returns Unit.INSTANCE so that the lambdas passed to the Kotlin auth API match a
     * Unit-returning function type. It also clears the menu, because setupUserArea touches the
     * menu only when the user is logged in.
     */
    private Unit logoutDone() {
        personViewModel.logout();
        progressDismiss();
        toolbar.getMenu().clear();
        return Unit.INSTANCE;
    }

    private void progressShow(@Nullable final CharSequence message) {
        // Dismissing first means a second call does not leave an earlier visible dialog on screen
        // without a reference to it.
        progressDismiss();
        progressDialog = ProgressDialog.show(getActivity(), "", message);
    }

    private void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        progressDismiss();
        super.onPause();
    }
}
