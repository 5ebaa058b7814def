/*
 * Shows the details of one offer and turns the one-off signals of its view model into navigation,
 * browser, map, share and shopping-list actions. onCreate reads the createNewItem argument,
 * registers observers on both the per-screen view model and the activity-wide shopping list view
 * model, and builds two Epoxy controllers before any view exists. onCreateView then attaches those
 * controllers to two grid RecyclerViews. Suggested deals and stores flow from the view model into
 * the controllers, which call back into this fragment on clicks. Quantity changes go both ways:
 * the view model asks the shopping list to change, and shopping list updates are fed back to the
 * view model.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.garneLor.garneLor.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.databinding.OfferDetailsLayoutBinding
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.epoxycommon.controllers.OffersController
import com.zentetia.android.ibex.ui.epoxycommon.controllers.StoreListController
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.getMapUrlForDirections
import com.zentetia.android.ibex.utils.clearDecorations
import com.zentetia.android.ibex.utils.getDeviceFontScale
import com.zentetia.android.ibex.utils.getDeviceOrientation
import com.zentetia.android.ibex.widgets.onboardoverlay.HighlightedView
import com.zentetia.android.ibex.widgets.onboardoverlay.HoleType
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.ShoppinglistItem
import com.norvera.android.sdk.model.Store

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the callback target for both controllers; the paging callbacks report nothing more to
 * load, so each list shows only what the view model delivers.
 */
@AndroidEntryPoint
class OfferDetailsFragment : Hilt_OfferDetailsFragment(),
    OffersController.OffersCallbacks,
    StoreListController.StoreListCallbacks {

    @Inject
    lateinit var norveRa: NorveRa

    /**
     * Carries AddOfferEvent posts when an offer is added to a list from this screen.
     */
    @Inject
    lateinit var sgnBus: EventBus

    @Inject
    lateinit var v2NetworkRequest: V2NetworkRequest

    @Inject
    lateinit var offerDetailsAssistedFactory: OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory
    /**
     * Lazily built on first access, which happens in observers() during onCreate. The input is a
     * snapshot taken at that moment: navigation arguments, active list name, orientation and font
     * scale.
     */
    private val viewModel: OfferDetailsViewModel by viewModels {
        OfferDetailsViewModelAssisted().providesFactory(
            offerDetailsAssistedFactory,
            OfferDetailVMInput(OfferDetailsFragmentArgs.fromBundle(requireArguments()).offerInput).apply {
                // Kept on the input so onOfferClick can pass the same flag on to the next offer
                // screen.
                allowOpenPublication = OfferDetailsFragmentArgs.fromBundle(requireArguments()).allowOpenPublication
                // Only the initial name; later renames reach the view model through the
                // getActiveShoppinglist observer.
                activeSLName = shoppingListViewModel.getActiveShoppinglistName()
                // Orientation and font scale are refreshed later by onResume and
                // onConfigurationChanged.
                deviceOrientation = resources.configuration.getDeviceOrientation()
                fontScale = resources.configuration.getDeviceFontScale()
            },
            tempSettings, appNetwork, v2NetworkRequest, analytics
        )
    }

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var tempSettings: TempSettings

    /**
     * Activity-scoped, so the list state and the selected offer are shared with the other screens
     * of the same activity.
     */
    private val shoppingListViewModel: ShoppinglistViewModel by activityViewModels()

    /**
     * Overwritten from the arguments in onCreate. True means adding posts an AddOfferEvent; false
     * means the offer is handed back through the shopping list view model and the screen pops.
     */
    private var createNewItem: Boolean = true

    //region layout stuff

    private lateinit var layout: OfferDetailsLayoutBinding

    /**
     * Both controllers are created in onCreate and outlive the view; their adapters are detached
     * in onDestroyView.
     */
    private lateinit var offersController: OffersController
    private lateinit var storesController: StoreListController

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createNewItem = OfferDetailsFragmentArgs.fromBundle(requireArguments()).createNewItem
        // Observers are registered before the controllers exist. This works because LiveData
        // delivers only once the owner is started, after onCreate returns. Using the fragment
        // rather than the view as owner keeps them across view recreation.
        observers()
        offersController = OffersController(requireContext(), this)
        storesController = StoreListController(this, false, requireContext(), false, norveRa)

        // Records which offer input was opened, so later crash reports carry it.
        firebaseCrashlytics.log("offer opened, id=${OfferDetailsFragmentArgs.fromBundle(requireArguments()).offerInput}")
    }

    private fun observers() {
        // Each new offer id is checked against the active list, and the result seeds the view
        // model's quantity.
        viewModel.offerId.observe(this, { offerId ->
            viewModel.setQuantityOnList(shoppingListViewModel.activeListContainsOffer(offerId))
        })

        viewModel.openCatalog.observe(this, { openCatalog ->
            openCatalog(openCatalog)
        })

        viewModel.shareOffer.observe(this, { shareOffer ->
            showShareOfferSystemOptions(shareOffer)
        })

        viewModel.addToList.observe(this, { addToList ->
            addToList(addToList)
        })

        viewModel.openWebshop.observe(this, { openWebshop ->
            openWebshop(openWebshop)
        })

        viewModel.closeOffer.observe(this, {
            NavHostFragment.findNavController(this).navigateUp()
        })

        // Empty lists are ignored, so the controller keeps its previous deals instead of being
        // cleared.
        viewModel.deals.observe(this, { deals ->
            if (deals.isNotEmpty()) {
                offersController.setOfferList(deals)
                offersController.requestModelBuild()
            }
        })

        viewModel.stores.observe(this, { stores ->
            if (stores.isNotEmpty()) {
                storesController.setStoreList(stores)
                storesController.requestModelBuild()
            }
        })

        viewModel.openLargeImage.observe(this, { offer ->
            openPhoto(offer)
        })

        // Forwards the requested count for the offer id to the shared shopping list.
        viewModel.changeQuantity.observe(this, { changeQuantity ->
            shoppingListViewModel.updateQuantityOnItemOrDelete(changeQuantity.offerId, changeQuantity.count)
        })

        // Matches the current offer against the active list items. Items without an offer id are
        // dropped first, so a null offerId value in the view model never matches. If the offer is
        // not on the list, nothing is reported.
        shoppingListViewModel.getActiveShoppinglistItems().observe(this, { shoppinglistItems ->
            shoppinglistItems
                .filter { item -> item.offerId != null }
                .firstOrNull { it.offerId == viewModel.offerId.value }
                ?.let { item ->
                    //offer is on active list, check quantity
                    val quantityOnList = item.count
                    // Reports only a real change. Example: the view model holds 1 and the list now
                    // holds 3, so offerAddedToActiveSL gets addedQuantity 3; if both hold 3,
                    // nothing happens.
                    val newShoppingListItem = if (quantityOnList == viewModel.quantityOnList.value) {
                        null //no change in quantity
                    } else {
                        item
                    }

                    newShoppingListItem?.let {
                        viewModel.offerAddedToActiveSL(
                            addedQuantity = it.count,
                            listName = shoppingListViewModel.getActiveShoppinglistName()
                        )
                    }
                }
        })

        // Keeps the list name shown in the view model in step with the active list.
        shoppingListViewModel.getActiveShoppinglist().observe(this, { shoppinglist ->
            val shoppinglistName = shoppinglist.name
            viewModel.updateShoppinglistName(shoppinglistName)
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = OfferDetailsLayoutBinding.inflate(inflater, container, false)
        // Binding the view model with the view lifecycle owner stops bound LiveData updates when
        // the view is destroyed.
        layout.viewModel = viewModel
        layout.lifecycleOwner = viewLifecycleOwner
        setTopViewWindowInsetListener(layout.toolbar)
        setBottomViewWindowInsetListener(layout.root)

        // The controllers must already exist, which onCreate guarantees.
        setupRV(layout.suggestedDealsRV, offersController)
        setupRV(layout.storesRV, storesController)
        setStoreViewsAsCards()


        // Waits for a frame where the onboarding overlay is visible, then cuts highlight holes
        // around the open-catalog button and its description. The listener removes itself only
        // after drawing, so while the overlay is hidden it checks again on every pre-draw.
        // Returning true never blocks the draw.
        layout.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (layout.onboard.isVisible) {
                    // The button hole uses the catalog background corner, and the description hole
                    // uses the onboarding radius.
                    val bgCorner = resources.getDimensionPixelSize(R.dimen.offer_details_open_catalog_bg_corner)
                    val radius = resources.getDimensionPixelSize(R.dimen.onboard_bg_radius)
                    layout.onboard.drawHolesForViews(
                        HighlightedView(layout.openCatalog, HoleType.RoundRectangle(bgCorner.toFloat())),
                        HighlightedView(layout.openCatalogDescription, HoleType.RoundRectangle(radius.toFloat()))
                    )
                    layout.root.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }

        })
        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live as long as the fragment, so they are detached from the RecyclerViews
        // of the destroyed view.
        layout.suggestedDealsRV.adapter = null
        layout.storesRV.adapter = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        viewModel.updateDeviceConfiguration(newConfig)
        // Only layouts with a smallest width of at least 600 dp re-read the span count and card
        // mode here; smaller screens keep the span count set in setupRV. Models are rebuilt in
        // every case.
        val smallestWidth: Int = newConfig.smallestScreenWidthDp
        if (smallestWidth >= 600) {
            updateRVConfiguration(layout.suggestedDealsRV, offersController)
            updateRVConfiguration(layout.storesRV, storesController)
            setStoreViewsAsCards()
        }
        offersController.requestModelBuild()
        storesController.requestModelBuild()
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateDeviceConfiguration(resources.configuration)
        // The loader check is posted 200 ms after resume on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.showLoaderIfNeeded() }, 200)
    }

    //region UI functionality

    private fun setStoreViewsAsCards() {
        // Stores are drawn as cards only in landscape.
        storesController.showAsCards = resources.configuration.getDeviceOrientation() == DeviceOrientation.Landscape

        // Show divider in storesRV
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default look.
        val dr = ResourcesCompat.getDrawable(resources, R.drawable.list_divider, null)
        if (dr != null) {
            divider.setDrawable(dr)
        }

        layout.storesRV.apply {
            // Portrait gets a divider between stores. Landscape clears the decorations and then
            // sets the item spacing again, so cards stay spaced.
            if (resources.configuration.getDeviceOrientation() == DeviceOrientation.Portrait) {
                addItemDecoration(divider)
            } else {
                clearDecorations()
                this.setItemSpacingRes(R.dimen.material_keyline_horizontal_margin)
            }
        }
    }

    /**
     * Assumes the layout manager is the GridLayoutManager installed by setupRV, otherwise the cast
     * throws. The controller gets the same count so its span lookup matches the grid.
     */
    private fun <T : BaseEpoxyController> updateRVConfiguration(view: EpoxyRecyclerView, controller: T) {
        val offerSpanCount = resources.getInteger(R.integer.discovery_offer_item_per_row)

        (view.layoutManager as GridLayoutManager).apply { spanCount = offerSpanCount }
        controller.setSpanCount(offerSpanCount)
    }

    private fun <T : BaseEpoxyController> setupRV(view: EpoxyRecyclerView, controller: T) {
        // The per-row count comes from an integer resource, so it follows the current
        // configuration qualifiers.
        val offerSpanCount = requireContext().resources.getInteger(R.integer.discovery_offer_item_per_row)
        GridLayoutManager(context, offerSpanCount).apply {
            controller.setSpanCount(offerSpanCount)
            // The controller's span lookup lets its models decide how many columns each item
            // takes.
            spanSizeLookup = controller.spanSizeLookup
            view.layoutManager = this
        }
        view.setAdapter(controller.adapter)
        view.setItemSpacingRes(R.dimen.material_keyline_horizontal_margin)
        view.isNestedScrollingEnabled = false
    }

    /**
     * Both branches track the open first. Incito builds a Catalog from the id and branding and
     * passes the view id, while Pdf opens the publication at the given page.
     */
    private fun openCatalog(catalog: OpenCatalog) {
        when (catalog) {
            is OpenCatalog.Incito -> {
                analytics.trackOfferDetailsIncitoOpened()
                val fragment = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToIncitoFragment()
                fragment.setCatalog(Catalog().apply {
                    setIncitoId(catalog.catalogId)
                    setBranding(catalog.branding)
                })
                fragment.setCatalogViewId(catalog.catalogViewId)
                Navigation.findNavController(layout.root).navigate(fragment)
            }
            is OpenCatalog.Pdf -> {
                analytics.trackOfferDetailsPdfOpened()
                val fragment = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToPublicationFragment()
                fragment.setCatalogId(catalog.catalogId)
                fragment.setPage(catalog.page)
                Navigation.findNavController(layout.root).navigate(fragment)
            }
        }
    }

    private fun addToList(addToList: AddToList) {
        analytics.trackOfferToList(ScreenName.OfferDetails.screenName, addToList.offer.id)
        if (createNewItem) {
            // A partial Incito offer is not posted as an offer: its heading becomes the item
            // description and its description the comment. Both posts suppress the snackbar.
            if (addToList.isPartialIncitoOffer) {
                val itemFromOffer = ShoppinglistItem().apply {
                    setDescription(addToList.offer.heading)
                    setComment(addToList.offer.description)
                }

                sgnBus.post(AddOfferEvent.IncitoOffer(itemFromOffer).apply { showSnackbar = false })
            } else {
                sgnBus.post(AddOfferEvent.Offer(addToList.offer).apply { showSnackbar = false })
            }
        } else {
            // Hands the offer to the previous screen through the shared view model, flags it as
            // attached, then pops back.
            shoppingListViewModel.setSelectedOffer(addToList.offer)
            shoppingListViewModel.setOfferAttachedToItem(true)
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun openWebshop(openWebshop: OpenWebshop) {
        analytics.trackWebshopOpened(ScreenName.OfferDetails.screenName, openWebshop.offerId)
        openBrowser(openWebshop.link)
    }

    //endregion

    //region callbacks

    private fun openPhoto(offer: Offer) {
        analytics.trackLargeImageOpened(ScreenName.OfferDetails.screenName, offer.id)
        val action = OfferDetailsFragmentDirections.actionOfferDetailsFragmentToPhotoViewFragment(offer)
        // Navigation goes through navigateSafe with this destination's id.
        navigateSafe(action, R.id.offerDetailsFragment)
    }

    override fun hasMoreOffersToLoad(): Boolean {
        return false
    }

    override fun loadMoreOffers() {}

    override fun onOfferClick(offer: Offer) {
        // Opens another instance of this screen for the clicked deal, carrying over the
        // allowOpenPublication flag.
        val fragment = OfferDetailsFragmentDirections.actionOfferDetailsFragmentSelf(OfferDetailInput.OpenOffer(offer, ScreenName.OfferDetails))
        fragment.setAllowOpenPublication(viewModel.input.allowOpenPublication)
        navigateSafe(fragment, R.id.offerDetailsFragment)
    }

    override fun onOfferLongClick(offer: Offer) {
        analytics.trackOfferToList(ScreenName.OfferDetails.screenName, offer.id)
        // Unlike addToList, this leaves showSnackbar untouched.
        sgnBus.post(AddOfferEvent.Offer(offer))
    }

    override fun openStore(store: Store) {
        // Opens directions from the current location to the store
        val mapUri = getMapUrlForDirections(appLocationManager.latitude, appLocationManager.longitude, store.latitude.toDouble(), store.longitude.toDouble())
        val intent = Intent(Intent.ACTION_VIEW, mapUri)
        startActivity(intent)
    }

    override fun hasMoreStoresToLoad(): Boolean {
        return false
    }

    override fun loadMoreStores() {}

    //endregion

}
