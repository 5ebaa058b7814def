/*
 * Shows one store's details: a header with its address, distance and a subscribe button, above a
 * grid of the store's catalogs and popular offers built by StoreDetailsController. onCreate reads
 * the Store from the navigation arguments and starts both network requests. Each completed
 * response is passed to the controller and triggers a model rebuild. onPause cancels both requests
 * and remembers which lists had not yet arrived, and onResume fetches those again. Taps reported
 * back through the callback interface navigate to the catalog reader, offer details or the full
 * offer list.
 */
package com.norvera.android.norvera.fragment.storedetail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.impl.CatalogListRequest;
import com.norvera.android.sdk.requests.impl.OfferListRequest;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.databinding.StoreDetailLayoutBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.fragment.dialog.SubscriptionFeedbackDialog;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.utils.GoogleMapsUri;
import com.norvera.android.norvera.utils.MaterialUtils;
import com.norvera.android.norvera.utils.OfferModelDividerDecorator;
import com.norvera.android.norvera.utils.OrderBy;
import com.norvera.android.norvera.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "CanBeFinal"})
public class StoreDetailsFragment extends HelperFragment implements StoreDetailsController.StoreDetailsCallback {

    private StoreDetailLayoutBinding layoutBinding;
    private StoreDetailsController controller;
    private CatalogListRequest catalogListRequest;
    private OfferListRequest offerListRequest;
    // Set once a request delivers a non-null list; onPause reads them to decide whether that
    // request has to be issued again on resume.
    private boolean catalogsLoaded;
    private boolean offersLoaded;
    private boolean restartCatalogs;
    private boolean restartOffers;

    private String storeId;
    private Store store;
    private Branding branding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the arguments or the store are missing, store, storeId and branding stay null, and
        // the toolbar falls back to an empty title and theme colours.
        if (getArguments() != null) {
            StoreDetailsFragmentArgs args = StoreDetailsFragmentArgs.fromBundle(getArguments());
            store = args.getStore();
            if (store != null) {
                storeId = store.getId();
                branding = store.getBranding();
            }
        }

        // The controller is created here rather than in onCreateView, so it and the lists it has
        // loaded outlive a destroyed and recreated view.
        controller = new StoreDetailsController(requireContext(), this);
        fetchCatalogs();
        fetchOffers();
    }

    /*
     * Fetch the available catalogs for the store.
     */
    private void fetchCatalogs() {
        catalogListRequest = new CatalogListRequest(new LoaderRequest.Listener<List<Catalog>>() {
            @Override
            public void onRequestComplete(List<Catalog> list, List<NorveRaError> list1) {
                // A null list leaves catalogsLoaded false, so a pause before a later response
                // makes onResume fetch again.
                if (list != null) {
                    catalogsLoaded = true;
                    controller.setCatalogList(list);
                    controller.requestModelBuild();
                }
            }

            @Override
            public void onRequestIntermediate(List<Catalog> list, List<NorveRaError> list1) {
                // Do nothing
            }
        });
        // Limits the request to this store's catalogs, of the paged type plus the Incito type when
        // App.isIncitoSupported is true.
        catalogListRequest.getParameters().put("store_ids", storeId);
        List<String> publicationTypes = new ArrayList<>(2);
        publicationTypes.add(Catalog.PublicationType.PAGED.toString());
        if (App.isIncitoSupported()) {
            publicationTypes.add(Catalog.PublicationType.INCITO.toString());
        }
        catalogListRequest.setPublicationType(publicationTypes);
        addRequest(catalogListRequest);
    }

    /*
     * Fetch the offers for the given store.
     */
    private void fetchOffers() {
        offerListRequest = new OfferListRequest(new LoaderRequest.Listener<List<Offer>>() {
            @Override
            public void onRequestComplete(List<Offer> list, List<NorveRaError> list1) {
                if (list != null) {
                    offersLoaded = true;
                    controller.setOfferList(list);
                    controller.requestModelBuild();
                }
            }

            @Override
            public void onRequestIntermediate(List<Offer> list, List<NorveRaError> list1) {
                // Do nothing
            }
        });

        offerListRequest.getParameters().put("store_ids", storeId);
        // Sorts offers by the popularity parameter, to match the popular-offers header the
        // controller shows above them.
        offerListRequest.setOrderBy(OrderBy.getPopularOffersOrderParameter());
        addRequest(offerListRequest);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both requests are cancelled on pause. A restart flag is set only for a list not yet
        // delivered, so onResume fetches just that one and keeps what the controller already
        // holds.
        if (catalogListRequest != null) {
            catalogListRequest.cancel();
            restartCatalogs = !catalogsLoaded;
        }

        if (offerListRequest != null) {
            offerListRequest.cancel();
            restartOffers = !offersLoaded;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before fetching, so a later resume fetches again only if another
        // pause sets it.
        if (restartCatalogs) {
            restartCatalogs = false;
            fetchCatalogs();
        }
        if (restartOffers) {
            restartOffers = false;
            fetchOffers();
        }
    }

    @Override
    public void onDestroyView() {
        // The controller, and so its adapter, outlives the view; detaching the adapter here
        // unlinks it from the RecyclerView. The binding is nulled because its views are gone.
        layoutBinding.storeRv.setAdapter(null);
        layoutBinding = null;
        super.onDestroyView();
    }

    @Override
    public void setupToolbarWithNavController(View rootView, String title) {
        super.setupToolbarWithNavController(rootView, title);
        // Tint the toolbar as the retailer branding
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // Branding colours are applied only outside night mode. The title and navigation icon take
        // the branding's primary text colour so they stay readable on the Shade500 background.
        if (branding != null && !MaterialUtils.isNightModeOn()) {
            MaterialColor mc = branding.getMaterialColor();
            toolbar.setBackgroundColor(mc.getColor(Shade.Shade500).getValue());
            toolbar.setTitleTextColor(mc.getPrimaryText());
            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.setColorFilter(mc.getPrimaryText(), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.store_detail_layout, container, false);
        layoutBinding = StoreDetailLayoutBinding.bind(layout);
        setupToolbarWithNavController(layout, branding != null ? branding.getName() : "");

        layoutBinding.storeHeader.vStoreHeaderInfo.tvStoreHeaderStreet.setText(store.getStreet());
        layoutBinding.storeHeader.vStoreHeaderInfo.tvStoreHeaderZipcode.setText(String.format("%s %s", store.getZipcode(), store.getCity()));
        layoutBinding.storeHeader.vStoreHeaderInfo.tvStoreHeaderDistance.setText(SpanUtils.getDistanceMarker(requireContext(), store));

        // The subscribe button and its message are hidden when the store's dealer is already a
        // favourite.
        final boolean isFavorite = FavoriteBusinessesManager.INSTANCE.isFavorited(store.getDealerId());
        layoutBinding.storeHeader.llSubscribe.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
        layoutBinding.storeHeader.llSubscribe.setOnClickListener(this::subscribe);
        layoutBinding.storeHeader.tvMessage.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
        layoutBinding.storeHeader.vStoreHeaderInfo.getRoot().setOnClickListener(this::onAddressClick);

        // The column count comes from an integer resource. The controller gets the same count, so
        // the span size lookup it gives the grid measures spans against the real number of
        // columns.
        int numberOfColloms = requireContext().getResources().getInteger(R.integer.discovery_offer_item_per_row);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numberOfColloms);
        controller.setSpanCount(numberOfColloms);
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        layoutBinding.storeRv.setLayoutManager(layoutManager);
        layoutBinding.storeRv.setAdapter(controller.getAdapter());
        layoutBinding.storeRv.addItemDecoration(new OfferModelDividerDecorator(requireContext()));
        return layout;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The span count is recomputed only when the smallest screen width is at least 600dp; on
        // smaller screens the current count stays. A rebuild is requested in every case.
        if (newConfig.smallestScreenWidthDp >= 600) {
            int numberOfColloms = getResources().getInteger(R.integer.discovery_offer_item_per_row);
            GridLayoutManager layoutManager = (GridLayoutManager) layoutBinding.storeRv.getLayoutManager();
            if (layoutManager != null) {
                controller.setSpanCount(numberOfColloms);
                layoutManager.setSpanCount(numberOfColloms);
            }
        }
        controller.requestModelBuild();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Open google maps with directions to the store.
     *
     * @param v view that was clicked
     */
    private void onAddressClick(View v) {
        // Does nothing when store is null or the fragment has no context.
        if (store != null) {
            Uri uri = GoogleMapsUri.getDirectionsTo(store);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (getContext() != null) {
                getContext().startActivity(intent);
            }
        }
    }

    private void subscribe(View v) {
        if (store != null) {
            FavoriteBusinessesManager.INSTANCE.subscribe(store.getDealerId());
            // Hides both subscribe controls right after subscribing, then shows a feedback dialog
            // with the dealer id and brand name.
            layoutBinding.storeHeader.tvMessage.setVisibility(View.GONE);
            layoutBinding.storeHeader.llSubscribe.setVisibility(View.GONE);
            SubscriptionFeedbackDialog subFB = SubscriptionFeedbackDialog.newInstance(
                    store.getDealerId(), store.getBranding().getName());
            subFB.show(getChildFragmentManager(), SubscriptionFeedbackDialog.TAG);
        }
    }

    @Override
    public void openCatalog(Catalog catalog) {
        // For Incito-only catalogs the saved page is looked up by Incito id, otherwise by catalog
        // id. That page is passed to whichever screen opens.
        int page = EtaDb.getInstance().getCatalogPage(catalog.isOnlyIncito() ?
                catalog.getIncitoId() : catalog.getId());
        // Incito-only catalogs open in the Incito screen; all others open in the paged publication
        // screen.
        if (catalog.isOnlyIncito()) {
            StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToIncitoFragment incitoDirections =
                    StoreDetailsFragmentDirections.actionStoreDetailsFragmentToIncitoFragment();
            incitoDirections.setCatalog(catalog);
            incitoDirections.setPage(page);
            NavHostFragment.findNavController(this).navigate(incitoDirections);
        } else {
            StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToPublicationFragment pagedDirections =
                    StoreDetailsFragmentDirections.actionStoreDetailsFragmentToPublicationFragment();
            pagedDirections.setCatalog(catalog);
            pagedDirections.setPage(page);
            NavHostFragment.findNavController(this).navigate(pagedDirections);
        }
    }

    @Override
    public void onOfferClick(Offer offer) {
        StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToOfferDetailsFragment offerDirections =
                StoreDetailsFragmentDirections.actionStoreDetailsFragmentToOfferDetailsFragment();
        offerDirections.setOffer(offer);
        NavHostFragment.findNavController(this).navigate(offerDirections);
    }

    // Reports that there are no more offers, so this screen never asks for another page;
    // loadMoreOffers and onOfferLongClick stay empty.
    @Override
    public boolean hasMoreOffersToLoad() {
        return false;
    }

    @Override
    public void loadMoreOffers() {
    }

    @Override
    @SuppressWarnings("EmptyMethod")
    public void onOfferLongClick(Offer offer) {
    }

    @Override
    public void seeAllOffers() {
        StoreDetailsFragmentDirections.ActionStoreDetailsFragmentToOffersFragment offerDirections =
                StoreDetailsFragmentDirections.actionStoreDetailsFragmentToOffersFragment();
        offerDirections.setStoreId(storeId);
        NavHostFragment.findNavController(this).navigate(offerDirections);
    }
}
