/*
 * Runs the onboarding step where the user picks suggested favorite businesses from a grid built by
 * FavoritesController. Recommendations arrive through FavoritesViewModel.recommended, are kept in
 * suggested and pushed to the controller, and each tap flows back through the controller callback
 * into viewModel.saveSelectedList before the grid is redrawn. Picking a manual location opens
 * MapFragment, whose result comes back keyed by mapRequestKey, updates the app location and
 * refetches the recommendations. When subscribeToSelected fires, the notification permission is
 * requested, and its answer leads to the welcome screen. setupRecyclerView must run before
 * observer, because the observers use the lateinit favoritesController.
 */
package com.zentetia.android.ibex.ui.onboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.databinding.OnboardSuggestedFavoritesLayoutBinding
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.location.MapFragment
import com.zentetia.android.ibex.tracking.OnboardingActionType
import com.zentetia.android.ibex.ui.home.CategoryAction
import com.zentetia.android.ibex.ui.onboard.data.FavoriteOnboard
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel
import com.zentetia.android.ibex.ui.onboard.viewmodel.OnBoardViewModel
import com.zentetia.android.ibex.utils.notificationPermissionContract
import com.zentetia.android.ibex.utils.launchNotificationPermissionRequest
import com.zentetia.android.ibex.utils.data.Settings
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuggestedFavoritesFragment : Hilt_SuggestedFavoritesFragment(), FavoritesController.Callback {

    private lateinit var layout: OnboardSuggestedFavoritesLayoutBinding
    /**
     * Both view models are scoped to the activity, so this state is shared with the other
     * onboarding fragments of the same activity.
     */
    private val viewModel: FavoritesViewModel by activityViewModels()
    private val onboardViewModel: OnBoardViewModel by activityViewModels()

    @Inject
    lateinit var appLocationManager: AppLocationManager

    @Inject
    lateinit var app: App

    @Inject
    lateinit var settings: Settings

    private lateinit var favoritesController: FavoritesController
    /**
     * Holds the last emitted recommendations and stays empty until the first emission, so taps
     * made before then are ignored by onPressClick.
     */
    private var suggested: List<FavoriteOnboard> = emptyList()

    /**
     * The same key is passed to MapFragment in setManualLocation and used by the result listener,
     * so the two must match for the location to arrive.
     */
    private val mapRequestKey = "map_result_for_onboard"

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * fragment is started. The callback ignores the result, so granting or denying the permission
     * both lead to the welcome screen.
     */
    private val notificationPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(notificationPermissionContract) {
            moveToWelcome()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = (OnboardSuggestedFavoritesLayoutBinding.bind(
            inflater.inflate(
                R.layout.onboard_suggested_favorites_layout,
                container,
                false,
            ),
        ))
        layout.viewModel = viewModel
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observer()

        /**
         * Listen for location result from Map Fragment when selecting new location
         */
        setMapFragmentResultListener()
    }

    private fun setupRecyclerView() {
        // The manual location entry is shown only when the rough location setting is on.
        favoritesController = FavoritesController(callBack = this, isSearchModel = false).apply {
            showManualLocationModel = app.mSettings.useRoughLocation()
        }
        layout.epoxyRV.apply {
            setController(favoritesController)
            layoutManager = setLayoutManagerAndSpanCount()
        }
    }

    /**
     * The column count is read from a resource, so it can differ by configuration, and the same
     * count goes to both the grid and the controller so that the controller's span sizes fit the
     * grid.
     */
    private fun setLayoutManagerAndSpanCount(): RecyclerView.LayoutManager {
        val columnSize = requireContext().resources.getInteger(R.integer.onboard_store_card_per_row)
        return GridLayoutManager(context, columnSize).apply {
            favoritesController.setSpanCount(columnSize)
            spanSizeLookup = favoritesController.spanSizeLookup
        }
    }

    /**
     * so when the orientation changes
     * we also change the span count in the recyclerView
     * if the device is big enough
     *
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only devices at least 600dp wide re-read the column count here; on smaller ones the grid
        // keeps its current span count.
        if (newConfig.smallestScreenWidthDp >= 600) {
            val layoutManager = (layout.epoxyRV.layoutManager as GridLayoutManager?)
            val columnSize = resources.getInteger(R.integer.onboard_store_card_per_row)
            layoutManager?.apply {
                favoritesController.setSpanCount(columnSize)
                spanCount = columnSize
            }
        }
        // Setting the adapter again to the same instance makes the RecyclerView drop its current
        // views and rebind them under the new layout.
        layout.epoxyRV.apply {
            adapter = adapter
        }

        updateController()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Listen for location changes and update it on the app
     */
    private fun setMapFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            mapRequestKey,
            this,
        ) { requestKey: String, bundle: Bundle ->
            if (requestKey == mapRequestKey) {
                appLocationManager.setNewAppLocation(
                    newLocation = MapFragment.getLocationFromResult(
                        bundle = bundle,
                    ),
                    countryCode = MapFragment.getCountryCodeFromResult(bundle = bundle),
                )
                // Once a location has been picked, the manual location entry is hidden. The
                // refetch then feeds the recommended observer, which redraws the grid.
                favoritesController.showManualLocationModel = false
                viewModel.reFetchRecommended()
                onboardViewModel.onboardActions.add(OnboardingActionType.LocationManual)
            }
        }
    }

    /**
     * click listener
     * while checkbox and favorite press
     */
    override fun onPressClick(businessId: String, selected: Boolean) {
        // Matches the tapped id against the current list and takes the first match, and an id that
        // is not in the list changes nothing.
        suggested.firstOrNull {
            it.business.id == businessId
        }?.let {
            viewModel.saveSelectedList(it, selected)
            updateController()
        }
    }

    private fun observer() {
        viewModel.recommended.observe(
            viewLifecycleOwner,
        ) {
            suggested = it
            updateController()
        }

        viewModel.subscribeToSelected.observe(
            viewLifecycleOwner,
        ) {
            // Stores the subscription category as the last selected one and records the favorites
            // action before the permission prompt is shown, since that prompt's callback navigates
            // away.
            settings.setLastSelectedCategory(CategoryAction.Subscription.id)
            onboardViewModel.onboardActions.add(OnboardingActionType.Favorites)
            launchNotificationPermissionRequest(notificationPermissionRequest)
        }

        layout.tvskip.setOnClickListener {
            moveToWelcome()
        }
    }

    private fun moveToWelcome() {
        findNavController()
            .navigate(
                SuggestedFavoritesFragmentDirections.actionSuggestedFavoriteToWelcomeFragment(),
            )
    }

    private fun updateController() {
        favoritesController.setData(
            suggested,
        )
    }

    override fun findCallBack() {
        findNavController().navigate(
            SuggestedFavoritesFragmentDirections.actionSuggestedFavoriteToSearchFavorite(),
        )
    }

    override fun setManualLocation() {
        // Starts the map from the current app location and passes mapRequestKey, with simplePicker
        // switched on in the navigation arguments.
        findNavController().navigate(
            SuggestedFavoritesFragmentDirections.actionSuggestedFavoritesFragmentToMapFragment(
                appLocationManager.appLocation,
                mapRequestKey,
            ).apply {
                this.simplePicker = true
            },
        )
    }
}
