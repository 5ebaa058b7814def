/*
 * Shows the details of one offer: heading, description, image, price, validity and brand, plus a
 * store map and a grid of suggested offers when full UI is on and the offer is not partial.
 * onCreate reads the navigation arguments, which give either an Offer or only an id. onStart
 * fetches whatever is missing, and updateUI fills the views once an offer with images is present,
 * then builds the toolbar menu. The add button either posts an AddOfferEvent on SgnBus or hands
 * the offer back through the activity-scoped ShoppinglistViewModel and navigates up. The nested
 * StoreMapController draws stores only once the map, the store list and visible content all exist,
 * so onMapReady, addStores and updateUI each call cluster() and the last of them to arrive draws
 * the markers.
 */
package com.norvera.android.norvera.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garneLor.garneLor.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.impl.OfferListRequest;
import com.norvera.android.sdk.requests.impl.OfferRequest;
import com.norvera.android.sdk.requests.impl.StoreListRequest;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.databinding.OfferDetailsLayoutBinding;
import com.norvera.android.norvera.discovery.OffersController;
import com.norvera.android.norvera.map.StoreClusterItem;
import com.norvera.android.norvera.map.StoreClusterRenderer;
import com.norvera.android.norvera.pagedpublication.SimpleAnimatorListener;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.norvera.tracking.SgnEventFactory;
import com.norvera.android.norvera.typefaces.FontAwesome;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.Icon;
import com.norvera.android.norvera.utils.LocaleUtils;
import com.norvera.android.norvera.utils.MapAnimator;
import com.norvera.android.norvera.utils.MapUtils;
import com.norvera.android.norvera.utils.NavigationHelper;
import com.norvera.android.norvera.utils.OfferFormatter;
import com.norvera.android.norvera.utils.TouchSupportMapFragment;
import com.norvera.android.utils.ViewUtils;
import com.norvera.android.utils.log.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class OfferDetailsFragment extends HelperFragment implements OffersController.OffersCallbacks, Toolbar.OnMenuItemClickListener {

    /**
     * Tag used for the log calls in this class.
     */
    public static final String TAG = OfferDetailsFragment.class.getSimpleName();
    /**
     * One controller per fragment instance; it outlives each view and holds the map callback and
     * the store items between calls.
     */
    private StoreMapController storeMapController = new StoreMapController();
    private String offerId;
    private Offer offer;
    /**
     * Kept so fetchSuggestedOffers and fetchStores build and send their request only once per
     * fragment, even though onStart runs again after every stop.
     */
    private OfferListRequest offerListRequest;
    private OffersController controller;
    /**
     * Maximum number of stores requested for the map, read from an integer resource in onCreate.
     */
    private int storeOnMap;
    private StoreListRequest storeListRequest;
    /**
     * Built in onMapReady and set back to null in onDestroyView, so a new view builds a new
     * manager for its new map.
     */
    private ClusterManager<StoreClusterItem> clusterManager;
    private GoogleMap mGoogleMap;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment; it is
     * used only to delay the map overlay fade.
     */
    private Handler mHandler = new Handler();
    /**
     * A single runner instance, so onPause can remove exactly the callback that setupMapOverlay
     * posted.
     */
    private MapOverlayRunner mMapOverlayRunner = new MapOverlayRunner();
    private Animation mOverlayAnimationOut;
    /**
     * Chooses what the add button does; it is also copied into showFullUI.
     */
    private boolean createNewItem;
    private boolean showFullUI;
    private ShoppinglistViewModel shoppinglistViewModel;
    private OfferDetailsLayoutBinding binding;
    private Toolbar toolbar;
    /**
     * Quick overview hides the add button and swaps the back arrow for a close icon.
     */
    private boolean quickOverview;
    /**
     * A partial offer shows no image, price, quantity or validity, and the add button builds a
     * plain shopping list item from its text.
     */
    private boolean partialOffer;
    /**
     * The latest store list as cluster items; addStores replaces it wholesale, and every cluster()
     * call re-adds it to the manager.
     */
    private Collection<StoreClusterItem> storeClusterItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment and later used as the store request limit.
        storeOnMap = getResources().getInteger(R.integer.offer_details_store_on_map);
        if (getArguments() != null) {
            // An Offer argument takes precedence: its own id is used and the offerId argument is
            // ignored.
            this.offer = OfferDetailsFragmentArgs.fromBundle(getArguments()).getOffer();
            this.offerId = offer != null ? offer.getId() : OfferDetailsFragmentArgs.fromBundle(getArguments()).getOfferId();
            this.createNewItem = OfferDetailsFragmentArgs.fromBundle(getArguments()).getCreateNewItem();
            this.quickOverview = OfferDetailsFragmentArgs.fromBundle(getArguments()).getQuickOverview();
            this.partialOffer = OfferDetailsFragmentArgs.fromBundle(getArguments()).getPartialOffer();
            // showFullUI mirrors createNewItem, so the map, suggestions, webshop item and catalog
            // item appear only when the screen was opened to create a new item.
            this.showFullUI = createNewItem;
        }
        // Scoped to the activity, so the offer set here is visible to other fragments of the same
        // activity after navigateUp.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        controller = new OffersController(requireContext(), this);
        if (offer != null) {
            // Only offers passed in as arguments are tracked here; a fetched offer is tracked
            // after it loads, so each path tracks it once.
            SgnEventFactory.offerOpened(offer).track();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.offer_details_layout, container, false);
        binding = OfferDetailsLayoutBinding.bind(v);

        binding.offerAddToList.setVisibility(quickOverview ? View.GONE : View.VISIBLE);
        // The click reads offer at click time, after updateUI has shown content that needs a
        // loaded offer.
        binding.offerAddToList.setOnClickListener(view -> {
            if (createNewItem) {
                // For a partial offer, the item's description is the heading and its comment is
                // "[brand] description". For example, brand "Acme" and description "500 g" give
                // "[Acme] 500 g".
                if (partialOffer) {
                    ShoppinglistItem shoppinglistItem = new ShoppinglistItem();
                    shoppinglistItem.setDescription(offer.getHeading());
                    shoppinglistItem.setComment(String.format(Locale.US, "[%s] %s", offer.getBranding().getName(), offer.getDescription()));
                    AddOfferEvent addOfferEvent = new AddOfferEvent(shoppinglistItem);
                    SgnBus.getInstance().post(addOfferEvent);
                } else {
                    AddOfferEvent addOfferEvent = new AddOfferEvent(offer);
                    SgnBus.getInstance().post(addOfferEvent);
                }
            } else {
                // Not creating a new item: the offer is returned to the view model, marked as
                // attached to an item, and the back stack pops.
                shoppinglistViewModel.setFindOfferResult(offer);
                shoppinglistViewModel.setOfferAttachedToItem(true);
                NavController navController = NavHostFragment.findNavController(this);
                navController.navigateUp();
            }
        });

        toolbar = v.findViewById(R.id.toolbar);
        // Both icons call the activity's back press, so quick overview differs only in the icon
        // shown.
        toolbar.setNavigationIcon(quickOverview ? R.drawable.ic_close_24 : R.drawable.ic_arrow_back_24dp);
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        setTopViewWindowInsetListener(toolbar);

        // Left false, so MapTouchListener never stops the parent from intercepting touches;
        // onMapReady also switches off all map gestures.
        boolean mEnableMapGestures = false;

        if (showFullUI && !partialOffer) {
            // The same span count goes to the layout manager and the controller so the
            // controller's span size lookup matches the grid.
            int spanCount = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            controller.setSpanCount(spanCount);
            layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());

            binding.suggestedOfferRV.setLayoutManager(layoutManager);
            binding.suggestedOfferRV.setAdapter(controller.getAdapter());
            binding.suggestedOfferRV.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                    getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding),
                    getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
                    getResources().getDimensionPixelSize(R.dimen.discovery_vertical_padding));
            binding.suggestedOfferRV.setItemSpacingRes(R.dimen.discovery_vertical_padding);

            // Looks up the map fragment by tag because the child fragment manager restores it
            // after recreation; a new one is added only when none is found, so the screen never
            // holds two maps.
            TouchSupportMapFragment mapFragment = (TouchSupportMapFragment) getChildFragmentManager().findFragmentByTag("state_google_map");

            if (mapFragment == null) {
                mapFragment = new TouchSupportMapFragment();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.map, mapFragment, "state_google_map");
                ft.commit();
            }
            // The touch listener and map callback are attached on every view creation, whether the
            // map fragment is new or restored.
            mapFragment.setListener(new MapTouchListener(mEnableMapGestures));
            mapFragment.getMapAsync(storeMapController);
        } else {
            // Without full UI, the store and suggestion sections are hidden, and onStart skips
            // their requests under the same condition.
            binding.offerStoresHeader.setVisibility(View.GONE);
            binding.offerSuggestedHeader.setVisibility(View.GONE);
            binding.suggestedOfferRV.setVisibility(View.GONE);
            binding.mapFrame.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only screens at least 600 dp wide re-read the span count and apply it to both controller
        // and layout manager; smaller screens keep the count from view creation, but the model is
        // rebuilt either way.
        if (newConfig.smallestScreenWidthDp >= 600) {
            int spanCount = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            // Null when full UI is off, because the layout manager is set only in that branch of
            // onCreateView.
            GridLayoutManager layoutManager = (GridLayoutManager) binding.suggestedOfferRV.getLayoutManager();
            if (layoutManager != null) {
                controller.setSpanCount(spanCount);
                layoutManager.setSpanCount(spanCount);
            }
        }
        controller.requestModelBuild();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean hasMoreOffersToLoad() {
        return false;
    }

    @Override
    public void loadMoreOffers() {

    }

    private void fetchOfferIfNeeded() {
        // Only runs when no Offer argument was given; it shows the loader and requests the offer
        // by id.
        if (offer == null) {
            binding.loader.setVisibility(View.VISIBLE);
            addRequest(new OfferRequest(offerId, new LoaderRequest.Listener<Offer>() {
                @Override
                public void onRequestComplete(Offer offer, List<NorveRaError> errors) {
                    // Drops the result if the fragment was detached while the request was in
                    // flight.
                    if (!isAdded()) return;
                    if (errors.isEmpty()) {
                        OfferDetailsFragment.this.offer = offer;
                        if (getActivity() != null) {
                            // Invalidating the options menu after the offer arrives lets menu
                            // state reflect the loaded offer before updateUI builds the toolbar
                            // menu.
                            getActivity().invalidateOptionsMenu();
                        }
                        updateUI();
                        SgnEventFactory.offerOpened(OfferDetailsFragment.this.offer).track();
                    } else {
                        // Only the first error is logged and shown.
                        NorveRaError error = errors.get(0);
                        L.e(TAG, error.getMessage(), error);
                        // Error code 10200 shows the "please try later" message and any other code
                        // shows "offer not found"; both then leave the screen.
                        if (error.getCode() != 10200) {
                            Toast.makeText(getActivity(), R.string.offer_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_please_try_later, Toast.LENGTH_SHORT).show();
                        }
                        NavController nc = Navigation.findNavController(binding.getRoot());
                        nc.navigateUp();
                    }
                }

                @Override
                public void onRequestIntermediate(Offer offer, List<NorveRaError> errors) {
                }
            }));
        }
    }

    @Override
    public void onOfferClick(Offer offer) {
        // Opens another details screen for the tapped suggestion and passes both the offer and its
        // id, so that screen's onCreate needs no fetch.
        OfferDetailsFragmentDirections.ActionOfferDetailsFragmentSelf action =
                OfferDetailsFragmentDirections.actionOfferDetailsFragmentSelf();
        action.setOffer(offer);
        action.setOfferId(offer.getId());
        navigateSafe(action, R.id.offerDetailsFragment);

    }

    @Override
    public void onOfferLongClick(Offer offer) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The ids match those buildMenu assigns: 100 share, 200 catalog, 300 webshop.
        switch (item.getItemId()) {
            case 100:
                // The shared text is the heading, the description, a blank line, then the offer's
                // share URL.
                String shareURL = offer.getHeading() + "\n"
                        + offer.getDescription() + "\n\n"
                        + LocaleUtils.getOfferShareUrl(offer.getId());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, offer.getHeading());
                share.putExtra(Intent.EXTRA_TEXT, shareURL);
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                return true;
            case 200:
                OfferDetailsFragmentDirections.ActionOfferDetailsFragmentToPublicationFragment action =
                        OfferDetailsFragmentDirections.actionOfferDetailsFragmentToPublicationFragment();
                action.setCatalogId(offer.getCatalogId());
                action.setPage(offer.getCatalogPage() - 1); // Page count starting from 1 vs. index count from 0
                NavController nc = Navigation.findNavController(binding.getRoot());
                nc.navigate(action);
                return true;
            case 300:
                // buildMenu adds this item only when the webshop link is non-empty, so the link
                // here comes from a shown item.
                Uri sgnShopUri = Uri.parse(offer.getLinks().getWebshop());
                Intent webShopIntent = new Intent(Intent.ACTION_VIEW, sgnShopUri);
                startActivity(webShopIntent);
                // The webshop case breaks and falls through to return false, while share and
                // catalog return true; unknown ids also return false.
                break;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each fetch checks its own state, so calling them on every start sends each request at
        // most once.
        fetchOfferIfNeeded();
        if (showFullUI && !partialOffer) {
            fetchSuggestedOffers();
            fetchStores();
        }
    }

    private void fetchStores() {
        if (storeListRequest == null) {
            // Requests stores carrying this offer, capped at storeOnMap and with the radius filter
            // excluded.
            storeListRequest = new StoreListRequest("/v2/stores", new LoaderRequest.Listener<List<Store>>() {
                @Override
                public void onRequestComplete(List<Store> stores, List<NorveRaError> error) {
                    // Failed store requests are ignored. addStores may run before the map is
                    // ready; cluster() then returns early, and onMapReady's own cluster() call
                    // picks up the saved items.
                    if (error.isEmpty()) {
                        storeMapController.addStores(stores);
                    }
                }

                @Override
                public void onRequestIntermediate(List<Store> result, List<NorveRaError> error) {
                }
            });
            storeListRequest.getParameters().put("offer_id", offerId);
            storeListRequest.setLimit(storeOnMap);
            storeListRequest.setExcludeRadius(true);
            addRequest(storeListRequest);
        }
    }

    private void fetchSuggestedOffers() {
        if (offerListRequest == null) {
            offerListRequest = new OfferListRequest("/v2/offers/suggest", new LoaderRequest.Listener<List<Offer>>() {
                @Override
                public void onRequestComplete(List<Offer> offers, List<NorveRaError> errors) {
                    // An empty or null result only logs the errors, leaving the suggestions header
                    // hidden.
                    if (offers == null || offers.isEmpty()) {
                        if (errors != null) {
                            SgnLog.e(TAG, errors.toString());
                        }
                        return;
                    }

                    // Only the first suggestion is compared with the current offer. For example,
                    // [current, A, B] becomes [A, B], and [current] becomes empty and returns
                    // below.
                    if (offers.get(0).getId().equals(offerId)) {
                        offers.remove(0);
                    }

                    if (offers.isEmpty()) return;

                    // The view may be gone by the time the response arrives; the controller is
                    // then left unchanged.
                    if (binding != null) {
                        binding.offerSuggestedHeader.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }

                    controller.setOfferList(offers);
                    controller.requestModelBuild();
                }

                @Override
                public void onRequestIntermediate(List<Offer> result, List<NorveRaError> error) {
                }
            });
            offerListRequest.getParameters().put("offer_id", offerId);
            offerListRequest.setExcludeRadius(true);
            addRequest(offerListRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, which covers an offer given as an argument and returns from
        // other screens.
        updateUI();
    }

    @Override
    public void onPause() {
        // Cancels a pending overlay fade that has not run yet when the fragment pauses.
        mHandler.removeCallbacks(mMapOverlayRunner);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The controller is created in onCreate and outlives the view, so the grid must drop its
        // adapter here. A null binding then tells late callbacks that no view exists.
        binding.suggestedOfferRV.setAdapter(null);
        binding = null;
        // Cleared so the next onMapReady builds a manager for the next view's map.
        clusterManager = null;
        super.onDestroyView();
    }

    private void updateUI() {
        // Callbacks and onResume may call this without a view, so it returns early when there is
        // none.
        if (binding == null) return;

        // The loader stays until an offer with images is present; this holds for partial offers as
        // well, even though they never show the image.
        boolean showLoader = offer == null || offer.getImages() == null;
        if (showLoader) {
            binding.loader.setVisibility(View.VISIBLE);
            binding.offerContent.setVisibility(View.GONE);
            return;
        } else if (ViewUtils.isVisible(binding.loader)) {
            ViewUtils.fadeOut(binding.loader);
        }

        binding.offerContent.setVisibility(View.VISIBLE);

        binding.offerHeading.setText(offer.getHeading());

        binding.offerDescription.setVisibility(offer.getDescription() == null || offer.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        binding.offerDescription.setText(offer.getDescription());

        if (!partialOffer) {
            // Full offers load the image and format price, unit price and quantity, hiding the
            // unit price and quantity when the formatter has none.
            GlideApp.with(binding.offerImage.getContext()).load(offer.getImages().getView()).into(binding.offerImage);

            OfferFormatter formatter = new OfferFormatter(getContext(), offer);
            binding.offerPrice.setText(formatter.getPrice());
            binding.offerPriceUnit.setText(formatter.getUnitPrice());
            binding.offerPriceUnit.setVisibility(formatter.hasUnitPrice() ? View.VISIBLE : View.GONE);
            binding.offerQuantity.setText(formatter.getQuantity());
            binding.offerQuantity.setVisibility(formatter.hasQuantity() ? View.VISIBLE : View.GONE);

            DurationState mDurationState = new DurationState(offer);
            binding.offerDuration.setDuration(mDurationState);

            // An expired offer hides the days text with INVISIBLE, which keeps its space in the
            // layout.
            if (!mDurationState.isExpired()) {
                binding.offerDays.setText(mDurationState.getDaysToGoString(binding.offerDays.getContext()));
                binding.offerDays.setTextColor(mDurationState.getColor(binding.offerDays.getContext()));
            } else {
                binding.offerDays.setVisibility(View.INVISIBLE);
            }
        } else {
            // Partial offers hide the image, the price container and the quantity instead.
            binding.offerImage.setVisibility(View.GONE);
            binding.offerPriceContainer.setVisibility(View.GONE);
            binding.offerQuantity.setVisibility(View.GONE);
        }


        Branding branding = offer.getBranding();
        // The brand name fills both the stores header and the dealer line.
        binding.offerStoresHeaderName.setText(branding.getName());
        binding.offerDealerName.setText(branding.getName());

        buildMenu();
        // The title gets the heading but a transparent text colour, so it sits on the toolbar
        // without being seen.
        toolbar.setTitle(offer.getHeading());
        toolbar.setTitleTextAppearance(getContext(), R.style.Base_TextAppearance_Eta_OfferDetailsHeading);
        toolbar.setTitleTextColor(Color.TRANSPARENT);

        // Tints the navigation icon with the action bar text colour whenever one is set.
        if(toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(
                    getResources().getColor(R.color.actionbar_text),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Needed because cluster() refuses to run while the content is hidden; if the map and
        // stores arrived before the offer, this is the call that draws them.
        storeMapController.cluster();

        OfferDetailsFragmentDirections.ActionOfferDetailsFragmentToPhotoViewFragment action =
                OfferDetailsFragmentDirections.actionOfferDetailsFragmentToPhotoViewFragment(offer);
        // Tapping the image opens the photo view, and the "more" control opens the full store list
        // for this offer.
        binding.offerImage.setOnClickListener(NavigationHelper.createNavigateOnClickListener(action));
        OfferDetailsFragmentDirections.ActionOfferDetailsFragmentToStoreListFragment storeListAction =
                OfferDetailsFragmentDirections.actionOfferDetailsFragmentToStoreListFragment();
        storeListAction.setOffer(offer);
        binding.offerStoresMore.setOnClickListener(NavigationHelper.createNavigateOnClickListener(storeListAction));
    }

    private void buildMenu() {
        // The share item with id 100 is always added last, so its presence marks a menu that has
        // already been built and stops duplicates on later updateUI calls.
        Menu m = toolbar.getMenu();
        final int menuColor = getResources().getColor(R.color.actionbar_text);
        if (m.findItem(100) == null) {
            // menuCounter sets item order: with a webshop link but no catalog, webshop gets 1 and
            // share gets 2; with both, webshop 1, catalog 2, share 3.
            int menuCounter = 0;
            if (showFullUI) {
                if (offer.getLinks() != null && offer.getLinks().getWebshop() != null && !offer.getLinks().getWebshop().isEmpty()) {
                    menuCounter++;
                    MenuItem menuItem_webshop = m.add(0, 300, menuCounter, R.string.webshop);
                    menuItem_webshop.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
                    menuItem_webshop.setIcon(Icon.getIcon(getContext(), FontAwesome.getTypefaceSolid(requireContext()), R.string.fa_shopping_cart, 24, menuColor));
                }
                // Needs a catalog id and a page of at least 1, because onMenuItemClick turns the
                // page into a zero-based index.
                if (offer.getCatalogId() != null && offer.getCatalogPage() > 0) {
                    menuCounter++;
                    MenuItem menuItem_catalog = m.add(0, 200, menuCounter, R.string.catalog);
                    menuItem_catalog.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    menuItem_catalog.setIcon(Icon.getIcon(getContext(), FontAwesome.getTypefaceSolid(requireContext()), R.string.fa_book_open, 24, menuColor));
                }
            }
            menuCounter++;
            MenuItem menuItem_share = m.add(0, 100, menuCounter, R.string.share);
            menuItem_share.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menuItem_share.setIcon(Icon.getIcon(getContext(), FontAwesome.getTypefaceSolid(requireContext()), R.string.fa_share_alt, 24, menuColor));
            // The share icon is additionally colour-filtered with MULTIPLY using the menu colour.
            menuItem_share.getIcon().setColorFilter(menuColor, PorterDuff.Mode.MULTIPLY);

            // Clicks on the added items go to onMenuItemClick.
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    /**
     * Receives the map asynchronously and draws the user's position plus one marker per store.
     */
    private class StoreMapController implements OnMapReadyCallback {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Stored in the fragment field because cluster() and the renderer read it from there.
            mGoogleMap = googleMap;

            MapUtils.setMapNightStyle(mGoogleMap);

            setupMapOverlay();

            // The map controller is built once per view, and only while a context exists. The renderer
            // constructor reads mGoogleMap and clusterManager, so both fields must be set before
            // setRenderer runs.
            if (clusterManager == null && getContext() != null) {
                clusterManager = new ClusterManager<StoreClusterItem>(getContext(), mGoogleMap);
                clusterManager.setOnClusterItemClickListener(storeClusterItem -> {
                    OfferDetailsFragmentDirections.ActionOfferDetailsFragmentToStoreDetailsFragment navController =
                            OfferDetailsFragmentDirections.actionOfferDetailsFragmentToStoreDetailsFragment();
                    navController.setStore(storeClusterItem);
                    if (binding != null) {
                        NavController nc = Navigation.findNavController(binding.getRoot());
                        nc.navigate(navController);
                    }
                    return true;
                });
                clusterManager.setRenderer(new StoreNoClusterRenderer());
            }
            UiSettings settings = mGoogleMap.getUiSettings();
            // The map is display only: gestures, compass, map toolbar and zoom controls are all
            // switched off.
            settings.setAllGesturesEnabled(false);
            settings.setCompassEnabled(false);
            settings.setMapToolbarEnabled(false);
            settings.setZoomControlsEnabled(false);

            // Routing marker clicks through the cluster manager makes store markers reach the item
            // click listener.
            mGoogleMap.setOnMarkerClickListener(clusterManager);

            SgnLocation location = NorveRa.getInstance().getLocation();
            MapAnimator a = MapAnimator.on(mGoogleMap);
            a.moveTo(location);
            // The first camera move centres on the user's location with the location radius as the
            // zoom value, capped at 15000.
            a.zoom(Math.min(15000, location.getRadius()));
            a.run();
            // The user marker goes straight onto the map, outside the cluster manager, so
            // clearItems in cluster() never removes it.
            mGoogleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_user_marker))
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
            );
            // Draws any stores that loaded before the map was ready.
            cluster();
        }

        private void setupMapOverlay() {
            if (binding != null) {
                // Covers the map with an overlay colour, then fades it out over 300 ms, starting
                // 500 ms later; when the fade ends the background turns transparent.
                binding.mapOverlay.setBackgroundResource(R.color.map_overlay_bg);
                mOverlayAnimationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                mOverlayAnimationOut.setDuration(300);
                mOverlayAnimationOut.setAnimationListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.mapOverlay.setBackgroundResource(android.R.color.transparent);
                    }
                });
                mHandler.postDelayed(mMapOverlayRunner, 500);
            }
        }

        void addStores(Collection<Store> stores) {
            // Replaces the previous items rather than appending, then tries to draw them.
            storeClusterItems.clear();
            for (Store s : stores) {
                StoreClusterItem sgncit = new StoreClusterItem(s);
                storeClusterItems.add(sgncit);
            }
            cluster();
        }

        void cluster() {
            // Needs the manager, the view and visible content; otherwise the items stay saved for
            // a later call.
            if (clusterManager == null || binding == null || !ViewUtils.isVisible(binding.offerContent)) {
                return;
            }

            SgnLocation l = NorveRa.getInstance().getLocation();
            // The zoom value comes from the farthest store; with no stores it is 0.
            int zoom = getStoreRadius(l, storeClusterItems);
            MapAnimator a = MapAnimator.on(mGoogleMap);
            a.moveTo(l);
            a.zoom(zoom);
            a.run();
            // Clearing before adding keeps repeated calls from duplicating markers.
            clusterManager.clearItems();
            clusterManager.addItems(storeClusterItems);
            clusterManager.cluster();
        }

        private int getStoreRadius(SgnLocation location, Collection<StoreClusterItem> items) {
            int max = 0;
            for (StoreClusterItem s : items) {
                int dist = location.distanceTo(s);
                max = Math.max(max, dist);
            }
            // Adds 10% and truncates. For example, a farthest distance of 1000 gives 1100, and 999
            // gives 1098.
            return (int) (max * 1.1f);
        }

    }

    /**
     * This {@link Runnable} starts fading out the map overlay layer.
     * <br></br>
     * {@link OfferDetailsFragment#onPause()} removes any pending instances of this {@link Runnable}
     * when the fragment pauses.
     */
    class MapOverlayRunner implements Runnable {
        @Override
        public void run() {
            // The binding check covers a runner that fires after the view has been destroyed.
            if (binding != null) {
                binding.mapOverlay.startAnimation(mOverlayAnimationOut);
            }
        }
    }

    /**
     * Never groups stores: shouldRenderAsCluster always returns false, so each store gets its own
     * marker.
     */
    private class StoreNoClusterRenderer extends StoreClusterRenderer {
        StoreNoClusterRenderer() {
            super(getContext(), mGoogleMap, clusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<StoreClusterItem> cluster) {
            return false;
        }
    }

    /**
     * When enabled, a touch on the map asks the content container not to intercept touch events,
     * so the map receives the gesture; the flag is created false here.
     */
    private class MapTouchListener implements TouchSupportMapFragment.OnTouchListener {

        private final boolean mEnableMapGestures;

        MapTouchListener(boolean enableMapGestures) {
            mEnableMapGestures = enableMapGestures;
        }

        @Override
        public void onTouch() {
            if (mEnableMapGestures) {
                binding.offerContent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
