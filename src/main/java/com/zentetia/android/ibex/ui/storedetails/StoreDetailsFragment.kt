/*
 * Shows one store's details: a map with a marker at the store, its distance from the app's
 * location, and a grid of its catalogs and offers. A view model built from the navigation
 * arguments supplies the store, the lists and UI events as LiveData, which are observed in
 * onCreate. Each list update goes into the StoreDetailsController and starts a model rebuild.
 * Clicks from the controller come back through its callback and lead to navigation or to an event
 * posted on the bus. The lateinit store field is set by the store observer, and code that may run
 * before it is set (map setup, directions, distance label on a recreated view) checks it first.
 */
package com.zentetia.android.ibex.ui.storedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garneLor.garneLor.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.databinding.StoreDetailsLayoutBinding
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsController.Callback
import com.zentetia.android.ibex.utils.applyCommonSettings
import com.zentetia.android.ibex.utils.getMapUrlForDirections
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.getDeviceOrientation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Store
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Hilt fills the injected fields before onCreate, so the view model factory below can read them.
 */
@AndroidEntryPoint
class StoreDetailsFragment : Hilt_StoreDetailsFragment(), OnMapReadyCallback {

    @Inject
    lateinit var v2NetworkRequest: V2NetworkRequest

    @Inject
    lateinit var assistedFactoryStoreDetails: StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var etaDb: EtaDb

    /**
     * Bus that receives an AddOfferEvent when an offer is long-pressed.
     */
    @Inject
    lateinit var sgnBus: EventBus

    private lateinit var layout: StoreDetailsLayoutBinding
    private lateinit var controller: StoreDetailsController

    private var map: GoogleMap? = null

    /**
     * Set only by the store observer. The dialog and the see-all navigation read it without
     * checking, so they assume the store has already arrived.
     */
    private lateinit var store: Store

    /**
     * Built lazily on first access, which is in onCreate, so requireArguments must already hold
     * the store input.
     */
    private val viewModel: StoreDetailsViewModel by viewModels {
        StoreDetailsViewModelAssisted().providesFactory(
            assisstedFactory = assistedFactoryStoreDetails,
            input = StoreDetailVMInput(StoreDetailsFragmentArgs.fromBundle(requireArguments()).storeInput).apply {
                // The orientation is captured once at creation. Later changes reach the view model
                // through updateDeviceConfiguration in onResume and onConfigurationChanged.
                deviceOrientation = resources.configuration.getDeviceOrientation()
            },
            personManager = personManager,
            v2NetworkRequest = v2NetworkRequest
        )
    }

    // Observes with the fragment's own lifecycle, as the observers are set in onCreate.
    private fun <T> LiveData<T>.mObserve(observer: Observer<T>) = observe(this@StoreDetailsFragment, observer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any emission closes the screen, whatever value it carries.
        viewModel.closeView.mObserve { NavHostFragment.findNavController(this).navigateUp() }

        // Catalogs and offers each replace only their own list in the controller and then ask for
        // a rebuild, so either can arrive first.
        viewModel.catalogs.mObserve {
            controller.setCatalogList(it)
            controller.requestModelBuild()
        }

        viewModel.offers.mObserve {
            controller.setOfferList(it)
            controller.requestModelBuild()
        }

        // A false value is ignored. The dialog takes the dealer id and brand name from the stored
        // store and the current subscription state.
        viewModel.showSubscribeDialogFeedback.mObserve {
            if (it) {
                SubscriptionFeedbackDialog.newInstance(
                    store.dealerId,
                    store.branding.name,
                    viewModel.isSubscribed.value
                ).show(childFragmentManager, null)
            }
        }

        // Null stores are skipped. Once a store is set, the map can be requested and the distance
        // shown.
        viewModel.store.mObserve {
            it?.let { store ->
                this.store = store
                initMap()

                layout.distanceLabel.text = Tools.formatDistance(requireContext(), appLocationManager.appLocation.distanceTo(this.store))
            }
        }

        // Created after the observers are registered but still in time. LiveData delivers only
        // once the fragment is started, after onCreateView, and setupRV in onCreateView also needs
        // the controller.
        controller = StoreDetailsController(requireContext(), etaDb) {
            when (it) {
                is Callback.OpenCatalog -> this.openCatalog(it.catalog)
                is Callback.OpenOffer -> this.openOffer(it.offer)
                Callback.SeeAllOffers -> this.seeAllOffers()
                is Callback.OnLongClickOffer -> this.onOfferLongClick(it.offer)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the view model to the layout and ties its updates to the view's lifecycle, not the
        // fragment's.
        layout = StoreDetailsLayoutBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@StoreDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            setTopViewWindowInsetListener(toolbar)

            setupRV(this.catalogsAndDeals)

            // This requests the map only when the store is already known, for example when the
            // view is rebuilt while the fragment lives on.
            initMap()
        }

        // On a rebuilt view the store observer does not deliver the same value again, so the
        // distance label is filled here.
        if (::store.isInitialized) {
            layout.distanceLabel.text = Tools.formatDistance(requireContext(), appLocationManager.appLocation.distanceTo(store))
        }

        return layout.root
    }

    private fun initMap() {
        // Hard cast: the layout must contain a SupportMapFragment with this id.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map can only be drawn once the store is known
        if (::store.isInitialized) {
            mapFragment.getMapAsync(this)
        }
    }

    override fun onDestroyView() {
        // The controller outlives each view. Detaching its adapter lets the old RecyclerView let
        // go of it.
        layout.catalogsAndDeals.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the current configuration in case it changed while the screen was paused.
        viewModel.updateDeviceConfiguration(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        viewModel.updateDeviceConfiguration(newConfig)
        // Only screens at least 600dp wide on their smallest side re-read the span count. Smaller
        // screens keep the grid built in setupRV, but the models are still rebuilt.
        if (newConfig.smallestScreenWidthDp >= 600) {
            updateRVConfiguration(layout.catalogsAndDeals, controller)
        }
        controller.requestModelBuild()

        super.onConfigurationChanged(newConfig)
    }

    private fun updateRVConfiguration(rv: EpoxyRecyclerView, controller: StoreDetailsController) {
        // The per-row count comes from a resource, so it can differ by screen size or orientation.
        val spanCount = resources.getInteger(R.integer.discovery_offer_item_per_row)
        (rv.layoutManager as GridLayoutManager).spanCount = spanCount
        controller.spanCount = spanCount
    }

    private fun setupRV(rv: EpoxyRecyclerView) {
        val spanCount = requireContext().resources.getInteger(R.integer.discovery_offer_item_per_row)
        val flm = GridLayoutManager(context, spanCount)

        // The controller needs the same span count as the grid so its spanSizeLookup returns spans
        // that fit the rows.
        controller.spanCount = spanCount
        flm.spanSizeLookup = controller.spanSizeLookup

        rv.apply {
            layoutManager = flm
            adapter = controller.adapter
            setItemSpacingRes(R.dimen.material_keyline_horizontal_margin)

            // The list does not scroll on its own; the surrounding layout scrolls it.
            isNestedScrollingEnabled = false
        }
    }

    @SuppressWarnings("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Loads the map style from a raw resource through the application context.
        val mapStyle = MapStyleOptions.loadRawResourceStyle(requireContext().applicationContext, R.raw.map_night_style)
        googleMap.applyCommonSettings(mapStyle)

        googleMap.setOnMapClickListener { openStoreOnMap() }

        // Store coordinates are converted to doubles for LatLng. The camera is centred on the
        // marker at zoom 15.
        val latLng = LatLng(store.latitude.toDouble(), store.longitude.toDouble())
        googleMap.addMarker(MarkerOptions().position(latLng))

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    private fun openStoreOnMap() {
        // Map clicks can only occur after onMapReady, which already needs the store, but the check
        // keeps this safe to call on its own.
        if (::store.isInitialized) {

            // Open directions from the current location to the store in a maps app
            val uri = getMapUrlForDirections(appLocationManager.latitude, appLocationManager.longitude, store.latitude.toDouble(), store.longitude.toDouble())

            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(mapIntent)
        }
    }

    private fun openOffer(offer: Offer) {
        val action =
            StoreDetailsFragmentDirections.actionStoreDetailsFragmentToOfferDetailsFragment(
                OfferDetailInput.OpenOffer(offer, ScreenName.LocalBusiness)
            )
        navigateToScreen(action)
    }

    private fun openCatalog(catalog: Catalog) {
        // Incito-only catalogs use their incitoId both for the saved-page lookup and to choose the
        // Incito screen. For example, a catalog with isOnlyIncito true looks up etaDb by incitoId
        // and opens the Incito fragment. All other catalogs use id and open the publication
        // viewer.
        val itemId = if (catalog.isOnlyIncito) catalog.incitoId else catalog.id
        val page = etaDb.getCatalogPage(itemId)

        val action = if (catalog.isOnlyIncito) {
            StoreDetailsFragmentDirections.actionStoreDetailsFragmentToIncitoFragment().apply {
                this.catalog = catalog
                this.page = page
            }
        } else {
            StoreDetailsFragmentDirections.actionStoreDetailsFragmentToPublicationFragment().apply {
                this.catalog = catalog
                this.page = page
            }
        }
        navigateToScreen(action)
    }

    private fun onOfferLongClick(offer: Offer) {
        // The add-to-list action is tracked under the local business screen name before the event
        // is posted.
        analytics.trackOfferToList(ScreenName.LocalBusiness.screenName, offer.id)
        sgnBus.post(AddOfferEvent.Offer(offer))
    }

    private fun seeAllOffers() {
        val action =
            StoreDetailsFragmentDirections.actionStoreDetailsFragmentToOffersFragment().apply {
                // The offers screen is limited to this store's id.
                storeId = store.id
            }
        navigateToScreen(action)
    }

    private fun navigateToScreen(directions: NavDirections) {
        // The offer, catalog and see-all navigations pass through here together with this screen's
        // destination id.
        navigateSafe(directions, R.id.storeDetailsFragment)
    }
}
