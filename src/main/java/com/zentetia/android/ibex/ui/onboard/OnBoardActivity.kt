/*
 * Entry activity for the initial onboarding flow. onCreate stops the process through a dialog if
 * the application is not App, runs setup when the settings say initial onboarding should show, and
 * otherwise opens MainActivity and finishes. setup connects the navigation host and observes the
 * view model's location button action, which either launches the permission request or takes the
 * no-location path. Both location outcomes update settings and then ask the view model to move to
 * favorite selection. Destination changes and onStop report progress to analytics from the view
 * model's progressScreenName and onboardActions, and onResume clears onboardActions.
 */
package com.zentetia.android.ibex.ui.onboard

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.MainActivity
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.databinding.OnboardActivityBinding
import com.zentetia.android.ibex.location.LocationWrapper
import com.zentetia.android.ibex.tracking.OnboardingActionType
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.tracking.getScreenNameFromFragmentId
import com.zentetia.android.ibex.ui.onboard.viewmodel.LocationButtonsAction
import com.zentetia.android.ibex.ui.onboard.viewmodel.OnBoardViewModel
import com.zentetia.android.ibex.utils.examineLocationPermissions
import com.zentetia.android.ibex.utils.locationPermissionContract
import com.zentetia.android.ibex.utils.launchLocationPermissionRequest
import com.norvera.android.sdk.SgnLocation
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess

@AndroidEntryPoint
class OnBoardActivity : Hilt_OnBoardActivity(), NavController.OnDestinationChangedListener {

    private val viewModel by viewModels<OnBoardViewModel>()

    private lateinit var navigationHost: NavHostFragment
    private lateinit var navController: NavController

    private lateinit var layout: OnboardActivityBinding
    private lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            application !is App -> {
                // The dialog cannot be dismissed without a choice, and both OK and cancel end the
                // process with status 0.
                AlertDialog.Builder(this, R.style.AlertDialogStyle).setTitle(getString(R.string.classcastex_title))
                    .setMessage(getString(R.string.classcastex_message))
                    .setPositiveButton(
                        R.string.ok
                    ) { _, _ ->
                        exitProcess(0)
                    }
                    .setOnCancelListener {
                        exitProcess(0)
                    }
                    .setCancelable(false).show()
            }

            // This branch is reached only once application is known to be App, so app.mSettings is
            // read only after that check.
            tempSettings.showInitialOnboard(app.mSettings) -> {
                WindowCompat.setDecorFitsSystemWindows(window, true)

                setup()
            }

            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun setup() {
        // registerForActivityResult has to run before the activity is started; setup is called
        // from onCreate, which meets that rule.
        locationPermissionRequest = prepareLocationPermissionRequest()

        layout = OnboardActivityBinding.inflate(layoutInflater)
        setContentView(layout.root)
        // Lets LiveData-bound expressions in the layout follow this activity's lifecycle.
        layout.lifecycleOwner = this

        // The cast throws if nav_hoster is missing or is not a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_hoster) as NavHostFragment

        navigationHost = navHost
        navController = navigationHost.navController
        // NavController calls a newly added listener at once for the current destination, so the
        // first screen is tracked too.
        navController.addOnDestinationChangedListener(this)

        viewModel.locationButtons.observe(this) {
            when (it) {
                LocationButtonsAction.Accept -> launchLocationPermissionRequest(locationPermissionRequest)
                LocationButtonsAction.Reject -> noLocationGranted()
                else -> {
                    // No Op
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_container)
        // Falls back to the default up handling when navigateUp returns false.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun prepareLocationPermissionRequest() =
        registerForActivityResult(locationPermissionContract) { permissions ->
            examineLocationPermissions(
                permissions,
                preciseLocationGranted = { locationGranted() },
                coarseLocationGranted = { locationGranted() },
                noLocationGranted = { noLocationGranted() }
            )
        }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    internal fun locationGranted() {
        // This is the reverse of noLocationGranted, which sets rough location usage to true.
        app.mSettings.setRoughLocationUsage(false)
        // Only a Success result builds a sensor location and sets it as the app location. Any
        // other result leaves the app location unchanged.
        locationWrapper.getLocation { result ->
            when (result) {
                is LocationWrapper.GetLocationResult.Success -> {
                    val location = SgnLocation()
                    location.latitude = result.location.latitude
                    location.longitude = result.location.longitude
                    location.address = getString(R.string.current_location)
                    location.isSensor = true
                    location.radius = 700000

                    appLocationManager.setNewAppLocation(location, app.mSettings.getUserCountryCode())
                }
                else -> {}
            }
        }

        // This runs right after getLocation is called, not inside its callback, so moving on does
        // not depend on the location result.
        viewModel.onboardActions.add(OnboardingActionType.LocationGPS)
        viewModel.moveToFavoriteSelection()
    }

    internal fun noLocationGranted() {
        app.mSettings.setRoughLocationUsage(true)

        val appLocation = appLocationManager.appLocation
        // An existing app location is kept; startupLocation runs only when none is set.
        if (!appLocation.isSet) {
            appLocationManager.startupLocation(appLocation)
        }

        viewModel.moveToFavoriteSelection()
    }

    override fun onResume() {
        super.onResume()
        viewModel.showPrivacy.postValue(-1)
        // Because onStop reports the list and onResume clears it, each report covers only the
        // actions since the last resume.
        viewModel.onboardActions.clear()
    }

    override fun onStop() {
        super.onStop()
        // Any screen other than OnboardCompletion counts as leaving. For example, a stop during
        // favorite selection adds LeftApp before the report is sent.
        val leftApp = viewModel.progressScreenName != ScreenName.OnboardCompletion.screenName
        if (leftApp) viewModel.onboardActions.add(OnboardingActionType.LeftApp)

        analytics.trackInitialOnboardProgress(viewModel.progressScreenName, viewModel.onboardActions, leftApp)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        getScreenNameFromFragmentId(destination.id).screenName.let {
            // Destinations with an empty screen name are neither tracked nor stored, so
            // progressScreenName keeps the last named screen.
            if (it.isNotEmpty()) {
                analytics.trackScreenOpenedEvent(it)
                viewModel.progressScreenName = it
            }
        }
    }
}
