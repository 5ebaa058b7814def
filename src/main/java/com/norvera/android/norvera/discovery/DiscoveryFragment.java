/*
 * Builds the discovery screen: a list of favorite stores with catalogs, a paged list of nearby
 * dealerfronts and a popular-offers strip, each loaded by its own request and pushed into a
 * DiscoveryController that builds the Epoxy models. Each fetch method cancels its previous request
 * and then issues a new one. The fetch method's DataListener writes the result into the controller
 * and updates the paging fields it shares with the reset methods. Location, user, favorites, retry
 * and deep-link LiveData observers registered in onCreate trigger resets and refetches. The
 * controller calls back into the fragment through the DiscoveryCallbacks methods for paging,
 * clicks and sort changes.
 */
package com.norvera.android.norvera.discovery;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyVisibilityTracker;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.impl.CatalogRequest;
import com.norvera.android.sdk.requests.impl.OfferListRequest;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.BaseEpoxyRVFragment;
import com.norvera.android.norvera.DiscoveryNavigationDirections;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.SharedViewModel;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.bus.NotificationEvent;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.database.catalog.CatalogPageSaver;
import com.norvera.android.norvera.databinding.DiscoveryToolbarBinding;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;
import com.norvera.android.norvera.fragment.dialog.SubscribeDialog;
import com.norvera.android.norvera.fragment.notification_intro.NotificationIntroDialog;
import com.norvera.android.norvera.location.MapFragment;
import com.norvera.android.norvera.location.SgnLocationManager;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.network.requests.Business;
import com.norvera.android.norvera.network.requests.Person;
import com.norvera.android.norvera.network.requests.v2.dealerfront.DealerFront;
import com.norvera.android.norvera.network.requests.v2.dealerfront.DealerFrontListRequest;
import com.norvera.android.norvera.notification.SgnNotification;
import com.norvera.android.norvera.utils.DealerfrontComparator;
import com.norvera.android.norvera.utils.DealerfrontsOrderBy;
import com.norvera.android.norvera.utils.MapUtils;
import com.norvera.android.norvera.utils.OrderBy;
import com.norvera.android.norvera.utils.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * The controller must exist before any fetch runs, because every listener writes into it; onCreate
 * creates it first for that reason.
 */
public class DiscoveryFragment extends BaseEpoxyRVFragment<DiscoveryController> implements
        DiscoveryController.DiscoveryCallbacks, AvailableCatalogsController.AvailableCatalogCallbacks {

    public static final String TAG = DiscoveryFragment.class.getSimpleName();

    /**
     * Time of the last dealerfront fetch, or of onCreate. onResume compares it against one hour to
     * decide whether to refetch everything.
     */
    private long lastFetch;
    private DiscoveryToolbarBinding toolbarBinding;
    private PersonViewModel personViewModel;
    private SharedViewModel sharedViewModel;

    private DataListener<List<DealerFront>> dealerfrontListener;
    /**
     * Paging state for the dealerfront list. The offset grows by each page's size, and the flag is
     * true only while the last page was full.
     */
    private boolean hasMoreDealerfrontToLoad = true;
    private int dealerfrontOffset = 0;
    private DealerFrontListRequest dealerFrontListRequest;
    private String dealerfrontOrderBy;

    private DealerFrontListRequest subscriptionListRequest;
    /**
     * Starts false and only becomes true through resetSubscription, so subscription paging is off
     * until a reset has run.
     */
    private boolean hasMoreSubsToLoad = false;
    private int subsOffset = 0;

    /**
     * Last scroll state reported by the controller for the popular-offers header. It is read only
     * by isAtTop.
     */
    private int popularOfferVisibilityState;
    private DataListener<List<Offer>> offerListener;
    private OfferListRequest offerListRequest;
    
    /**
     * Set when a deep link opens another screen, so onResume reloads all content when the user
     * comes back.
     */
    private boolean loadContentAfterDeepLinkIsShown = false;
    
    /**
     * Replaces any running dealerfront request with one for the next page at dealerfrontOffset,
     * using the current sort order, and records lastFetch.
     */
    private void fetchDealers() {

        cancelDealerfrontRequest();

        dealerfrontListener = new DataListener<List<DealerFront>>() {
            @Override
            public void v2Response(List<DealerFront> data, List<NorveRaError> errors) {
                // A null page with null errors is ignored. A null page with errors marks the
                // fragment as failed and leaves the list unchanged.
                if (data != null) {
                    if (data.isEmpty()) {
                        // An empty page after earlier pages means the end was passed: the offset
                        // is rewound to 0 and the shown list is kept. An empty first page clears
                        // the list.
                        if (dealerfrontOffset > 0) {
                            dealerfrontOffset = 0;
                        } else {
                            controller.clearDealerList();
                        }
                    } else {
                        controller.setDealerfrontList(data);
                    }
                    // Example: with a limit of 20, a full page of 20 gives hasMore true and offset
                    // 20. A next page of 7 gives hasMore false and offset 27.
                    hasMoreDealerfrontToLoad = (data.size() == dealerFrontListRequest.getLimit());
                    dealerfrontOffset += data.size();
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                  setError(true);
                }
            }
        };

        dealerFrontListRequest = new DealerFrontListRequest("/v2/dealerfront",
                dealerfrontListener);
        dealerFrontListRequest.setOrderBy(dealerfrontOrderBy);
        dealerFrontListRequest.setOffset(dealerfrontOffset);
        addRequest(dealerFrontListRequest);
        lastFetch = System.currentTimeMillis();
    }

    /**
     * Loads favorite dealerfronts at subsOffset. Unlike the other fetches, it only cancels the old
     * request once it knows a new one will be sent.
     */
    private void fetchSubscription() {

        DataListener<List<DealerFront>> subscriptionListener = new DataListener<List<DealerFront>>() {
            @Override
            public void v2Response(List<DealerFront> data, List<NorveRaError> errors) {
                if (data != null) {
                    // The size is captured before filtering so paging follows the server page. For
                    // example, 20 returned with 5 lacking catalogs still advances the offset by 20
                    // and can report more.
                    int pageSize = data.size();
                    if (data.isEmpty()) {
                        if (subsOffset > 0) {
                            subsOffset = 0;
                        } else {
                            controller.clearSubscriptionList(true);
                        }
                    } else {
                        // Dealerfronts without catalogs are dropped before sorting. The page size
                        // and offset below are taken from the unfiltered page.
                        Iterator<DealerFront> iterator = data.listIterator();
                        while (iterator.hasNext()) {
                            DealerFront next = iterator.next();
                            if (next.getCatalogs().isEmpty()) {
                                iterator.remove();
                            }
                        }
                        // Sorting happens per page, after catalog-less entries are removed, so
                        // order is only guaranteed within one page.
                        Collections.sort(data, new DealerfrontComparator());
                        controller.setSubscriptionList(data);
                    }
                    hasMoreSubsToLoad = (pageSize == subscriptionListRequest.getLimit());
                    subsOffset += pageSize;
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                  setError(true);
                }
            }
        };

        List<Business> favoriteBusinessesList = FavoriteBusinessesManager.INSTANCE.getFavoriteBusinessesList().getValue();
        // Without favorites, no request is sent. The local listener is marked done, and the view
        // is rebuilt if the dealerfront and offer listeners are already done. Those are the only
        // two allListenersAreDone inspects.
        if (favoriteBusinessesList == null || favoriteBusinessesList.isEmpty()) {
            subscriptionListener.setDone(true);
            if (allListenersAreDone()) {
                controller.requestModelBuild();
            }

            return;
        }

        cancelSubscriptionRequest();

        // The favorites endpoint ignores the location radius and is not given a sort order; the
        // listener sorts locally instead.
        subscriptionListRequest = new DealerFrontListRequest("/v2/dealerfront/favorites",
                subscriptionListener);
        subscriptionListRequest.setOffset(subsOffset);
        subscriptionListRequest.setExcludeRadius(true);
        addRequest(subscriptionListRequest);
    }

    /**
     * Fetches one page of popular offers, bypassing the cache. It has no offset, because the
     * discovery screen never pages offers.
     */
    private void fetchOffers() {

        cancelOfferRequest();

        offerListener = new DataListener<List<Offer>>() {
            @Override
            public void v2Response(List<Offer> data, List<NorveRaError> errors) {
                if (data != null) {
                    // An empty result clears the strip instead of keeping stale offers.
                    if (data.isEmpty()) {
                        controller.clearOfferList();
                    } else {
                        controller.setOfferList(data);
                    }
                } else if (errors != null) {
                    SgnLog.e(TAG, errors.toString());
                  setError(true);
                }
            }
        };

        offerListRequest = new OfferListRequest(offerListener);
        offerListRequest.setOrderBy(OrderBy.getPopularOffersOrderParameter());
        offerListRequest.setIgnoreCache(true);
        addRequest(offerListRequest);
    }

    private void cancelOfferRequest(){
        if (offerListRequest != null) {
            offerListRequest.cancel();
        }
    }

    private void cancelDealerfrontRequest() {
        if (dealerFrontListRequest != null) {
            dealerFrontListRequest.cancel();
        }
    }

    private void cancelSubscriptionRequest() {
        if (subscriptionListRequest != null) {
            subscriptionListRequest.cancel();
        }
    }

    /**
     * Marks subscriptions as pageable again and restarts from offset 0. The flag is passed on to
     * the controller to choose whether its cached subscription data is dropped too.
     */
    private void resetSubscription(boolean resetCachedData) {
        hasMoreSubsToLoad = true;
        subsOffset = 0;
        controller.clearSubscriptionList(resetCachedData);
    }

    /**
     * Restarts dealerfront paging from offset 0 and empties the list, ready for a fresh first
     * page.
     */
    private void resetDealer() {
        hasMoreDealerfrontToLoad = true;
        dealerfrontOffset = 0;
        controller.clearDealerList();
    }

    private void resetOffer() {
        controller.clearOfferList();
    }

    /**
     * The stored order setting is used as an index into DealerfrontsOrderBy.values(), so it must
     * stay within that enum's range.
     */
    private String getDealerfrontHeaderTitle(){
        int dealerfrontOrderCriteria = App.getInstance().getSettings().getDealerfrontListOrder() ;
        DealerfrontsOrderBy dealerOrderBy = DealerfrontsOrderBy.values()[dealerfrontOrderCriteria];
        return DealerfrontsOrderBy.getCriteriaTitle(dealerOrderBy);
    }

    /**
     * Compares the last header scroll state reported by the controller against 1.
     */
    public boolean isAtTop() {
        return popularOfferVisibilityState > 1;
    }

    public void scrollToTop() {
        epoxyRecyclerView.scrollToPosition(0);
    }

    /**
     * Observers are bound to the fragment's own lifecycle, not the view's, so they survive view
     * recreation and are removed only when the fragment is destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new DiscoveryController(getContext(), this);
        controller.setHeaderTitle(getDealerfrontHeaderTitle());
        dealerfrontOrderBy = OrderBy.getDealerfrontListOrderParameter();
        lastFetch = System.currentTimeMillis();
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        
        SgnLocation location = App.getInstance().getLocationManager().getLocation();
        // With a known location, all three lists load at once. Otherwise loading waits for a
        // location to reach sharedViewModel, whose observer runs reset() and so fetches
        // everything.
        if (location != null && location.isSet()) {
            fetchSubscription();
            fetchDealers();
            fetchOffers();
        } else if (App.getInstance().isEstimatedLocationRequestInProgress()) {
            // If an estimated-location lookup is still running, it is cancelled after 3000 ms.
            // Whatever location the manager then holds is published; the location observer ignores
            // it if it is null or unset.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                // If still requesting the location after 3 sec:
                if (App.getInstance().isEstimatedLocationRequestInProgress()) {
                    App.getInstance().cancelEstimatedLocationRequest();
                }

                SgnLocation location1 = App.getInstance().getLocationManager().getLocation();
                sharedViewModel.setAppLocation(location1);
            }, 3000);
        }

        // A user change refreshes the toolbar initials and reloads subscriptions from scratch,
        // dropping cached data.
        personViewModel.getPerson().observe(this, person -> {
            setupUser(person);
            resetSubscription(true);
            fetchSubscription();
        });

        // A change to favorites reloads subscriptions but asks the controller to keep its cached
        // data.
        FavoriteBusinessesManager.INSTANCE.getFavoriteBusinessesList().observe(this, favoriteBusinesses -> {
            resetSubscription(false);
            fetchSubscription();
        });

        // Only a set location updates the toolbar and triggers a full reset; null or unset values
        // are dropped.
        sharedViewModel.getLocation().observe(this, newLocation -> {
            if (newLocation == null || !newLocation.isSet()) {
                return;
            }
            setupAddress(newLocation);
            reset();
        });

        sharedViewModel.getRetry().observe(this, bool -> {
            reset();
        });

        // Catalog and incito deep links both resolve the catalog first, then navigate. Offer deep
        // links navigate straight away with only the id.
        sharedViewModel.getDeepLink_catalogId().observe(this, catalogId -> {
            openPublicationFromDeepLink(catalogId, NestedGraphEntryFragment.InternalDestination.PUBLICATION_FRAGMENT);
        });

        sharedViewModel.getDeepLink_offerId().observe(this, offerId -> {
            loadContentAfterDeepLinkIsShown = true;
            DiscoveryFragmentDirections.ActionDiscoveryFragmentToSharedNestedGraph action = DiscoveryFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph();
            action.setDestination(NestedGraphEntryFragment.InternalDestination.OFFERS_DETAILS_FRAGMENT);
            action.setOfferId(offerId);
            navigateSafe(action, R.id.discoveryFragment);
        });

        sharedViewModel.getDeepLink_incitoId().observe(this, incitoId -> {
            openPublicationFromDeepLink(incitoId, NestedGraphEntryFragment.InternalDestination.INCITO_FRAGMENT);
        });

        setMapFragmentResultListener();
    }
    
    /**
     * The request key must match the one passed to the map screen in setupToolbar. A result
     * without a location is ignored; otherwise the location and country code go to
     * sharedViewModel, which leads to a reset.
     */
    private void setMapFragmentResultListener() {
        getParentFragmentManager().setFragmentResultListener("map_result_for_discovery_fragment", this, ((requestKey, result) -> {
            if(requestKey.equals("map_result_for_discovery_fragment")) {
                SgnLocation location = MapFragment.getLocationFromResult(result);
                if(location != null){
                    sharedViewModel.setAppLocation(location, MapFragment.getCountryCodeFromResult(result));
                }
            }
        }));
    }
    
    /**
     * The id is sent to a CatalogRequest for both catalog and incito links. If no catalog comes
     * back, nothing happens, but the reload flag stays set for onResume.
     */
    private void openPublicationFromDeepLink(String catalogId, NestedGraphEntryFragment.InternalDestination destination){
        loadContentAfterDeepLinkIsShown = true;
        DataListener<Catalog> receiveCatalogRequest = new DataListener<Catalog>() {
            @Override
            public void v2Response(Catalog catalog, List<NorveRaError> errors) {
                if (catalog == null) {
                    return;
                }
                DiscoveryFragmentDirections.ActionDiscoveryFragmentToSharedNestedGraph action = DiscoveryFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph();
                action.setDestination(destination);
                action.setCatalog(catalog);
                navigateSafe(action, R.id.discoveryFragment);
            }
        };

        CatalogRequest request = new CatalogRequest(catalogId, receiveCatalogRequest);
        addRequest(request);
    }
    
    private void setupAddress(SgnLocation location) {
        String addressText = location.getAddress();
        // Without an address, the label is "current location" for sensor fixes or "unknown street"
        // otherwise. With one, only the text before the first comma is kept, so "Main St 5, Town"
        // becomes "Main St 5".
        if (addressText == null) addressText = getString((location.isSensor() ? R.string.current_location : R.string.unknown_streetname));
        else if (addressText.contains(",")) {
            int index = addressText.indexOf(",");
            addressText = addressText.substring(0, index);
        }
        toolbarBinding.address.setText(addressText);
        toolbarBinding.range.setText(MapUtils.formatRadius(location.getRadius()));
    }
    
    /**
     * A null name gives empty initials, which hides the text and shows the generic user icon
     * instead. INVISIBLE keeps both views' space in the layout.
     */
    private void setupUser(Person person) {
        String initials;
        if (person.getName() == null) {
            initials = "";
        } else {
            initials = TextUtils.getInitials(person.getName());
        }
        toolbarBinding.userText.setText(initials);
        toolbarBinding.userText.setVisibility(initials.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        toolbarBinding.userIcon.setVisibility(initials.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Fetch order is subscriptions, dealerfronts, offers, each replacing its own previous request.
     * Paging offsets are not reset here; reset() does that first.
     */
    @Override
    public void fetchData() {
        super.fetchData();
        fetchSubscription();
        fetchDealers();
        fetchOffers();
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped when the view goes away. Code that touches toolbarBinding assumes
        // a view exists at that time.
        toolbarBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Refetches when returning from a deep-linked screen or when more than an hour has passed
        // since lastFetch. The flag is cleared first so the reload happens once.
        long diff = System.currentTimeMillis() - lastFetch;
        if (loadContentAfterDeepLinkIsShown || diff > TimeUnit.HOURS.toMillis(1)) {
            loadContentAfterDeepLinkIsShown = false;
            fetchData();
        }

        // Automatically determines which views are visible, and which are not.
        EpoxyVisibilityTracker tracker = new EpoxyVisibilityTracker();
        tracker.attach(epoxyRecyclerView);

        // Bus registration here is paired with unregistration in onPause, so NotificationEvent is
        // only handled while the fragment is resumed.
        SgnBus.getInstance().register(this);
        // Notification cleanup runs on the app executor, keeping database work off the main
        // thread.
        App.getInstance().getExecutor().execute(new ClearNotificationsRunner(getContext()));

        super.onResume();
    }

    /**
     * Clears the notifications in an independent Thread
     */
    private static class ClearNotificationsRunner implements Runnable {

        /**
         * Held by a static nested class, so the task keeps only the Context and no reference to
         * the fragment.
         */
        private final Context mContext;

        private ClearNotificationsRunner(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            // Order: clean up stored notifications, cancel the system notifications, then mark
            // every stored one dismissed and seen.
            EtaDb.getInstance().cleanupNotifications();
            SgnNotification.with(mContext).cancelAll();
            EtaDb.getInstance().dismissAllNotifications();
            EtaDb.getInstance().setAllNotificationSeen();
        }
    }

    @Override
    public void onPause() {
        SgnBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        
        // Only wide screens (smallest width of at least 600dp) reread the span count. The
        // controller and layout manager get the same value so span sizes stay consistent.
        GridLayoutManager glm = (GridLayoutManager) epoxyRecyclerView.getLayoutManager();
        if (newConfig.smallestScreenWidthDp >= 600) {
            final int spanCount = getResources().getInteger(R.integer.discovery_item_per_row);
            if (glm != null) {
                controller.setSpanCount(spanCount);
                glm.setSpanCount(spanCount);
            }
        }

        // save index
        int index = glm != null ? glm.findFirstCompletelyVisibleItemPosition() : 0;

        RecyclerView.Adapter<?> adapter = epoxyRecyclerView.getAdapter();
        // Setting the same adapter again forces the RecyclerView to discard and rebind its views
        // with the new configuration.
        epoxyRecyclerView.setAdapter(adapter);
        epoxyRecyclerView.scrollToPosition(index);
        controller.requestModelBuild();

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Full reload: clears all three lists, restarts paging, fetches again and scrolls to the top.
     * The location and retry observers and resetRadius (through the location change) lead here.
     */
    @Override
    public void reset() {
        resetSubscription(true);
        resetDealer();
        resetOffer();
        fetchData();
        scrollToTop();
    }

    /**
     * Both the dealerfront and offer listeners must exist and be done. The subscription listener
     * is not part of this check.
     */
    @Override
    protected boolean allListenersAreDone() {
        return (dealerfrontListener != null && dealerfrontListener.isDone() &&
                offerListener != null && offerListener.isDone());
    }

    /**
     * Reports an error only when both the offer and the dealerfront requests failed; one failure
     * alone returns false.
     */
    @Override
    protected boolean errorsInRequests() {
        return (offerListener != null && offerListener.getError()) &&
                (dealerfrontListener != null && dealerfrontListener.getError());
    }

    /**
     * The controller's span-size lookup lets individual models span a different number of columns
     * out of the resource-defined span count.
     */
    @Override
    protected RecyclerView.LayoutManager setLayoutManagerAndSpanCount() {
        int spanCount = requireContext().getResources().getInteger(R.integer.discovery_item_per_row);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        controller.setSpanCount(spanCount);
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());

        return layoutManager;
    }

    @Override
    protected void setEmptyStateFragment() {
        emptyStateFragment = EmptyDiscoveryFragment.newInstance();
    }

    @Override
    protected void setupToolbar(LayoutInflater inflater, LinearLayout rootView) {

        // Without an activity, no toolbar is built, so toolbarBinding stays null.
        if (getActivity() == null) {
            return;
        }

        // Inflated with no parent and inserted at index 0 of rootView, so the toolbar sits above
        // the list.
        View view = inflater.inflate(R.layout.discovery_toolbar, null);
        toolbarBinding = DiscoveryToolbarBinding.bind(view);

        // The toolbar is filled from the ViewModels' current values, because the observers may
        // have fired before this view existed.
        SgnLocation location = sharedViewModel.getLocation().getValue();
        if (location != null) {
            setupAddress(location);
        }
        
        Person person = personViewModel.getPerson().getValue();
        if (person != null) {
            setupUser(person);
        }
        
        toolbarBinding.userArea.setOnClickListener(v -> {
            navigateSafe(DiscoveryFragmentDirections.actionDiscoveryFragmentToProfileFragment(), R.id.discoveryFragment);
        });
        
        // Opens the map with the current location and the result key the listener in
        // setMapFragmentResultListener waits for.
        View.OnClickListener addressListener = v -> {
            DiscoveryFragmentDirections.ActionDiscoveryFragmentToMapFragment action = DiscoveryFragmentDirections.actionDiscoveryFragmentToMapFragment(
                    App.getInstance().getLocationManager().getLocation(), "map_result_for_discovery_fragment"
            );
            navigateSafe(action, R.id.discoveryFragment);
        };
        
        toolbarBinding.addressArea.setOnClickListener(addressListener);
        toolbarBinding.addressIcon.setOnClickListener(addressListener);

        setTopViewWindowInsetListener(view);
        rootView.addView(view, 0);
    }

    @Override
    public boolean hasMoreDealerfrontsToLoad() {
        return hasMoreDealerfrontToLoad;
    }

    @Override
    public void loadMoreDealerfronts() {
        fetchDealers();
    }

    /**
     * Shows the sort choices with the saved order preselected.
     */
    @Override
    public void orderDealerBy() {
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.choose_a_sort_order));
        builder.setSingleChoiceItems(DealerfrontsOrderBy.getOrderCriteriaToDisplay(), App.getInstance().getSettings().getDealerfrontListOrder(), (dialogInterface, position) -> {
            // Saves the choice, recomputes the order parameter and header title, and restarts
            // dealerfront paging from the first page.
            App.getInstance().getSettings().saveDealerfrontListOrder(position);
            dealerfrontOrderBy = OrderBy.getDealerfrontListOrderParameter();
            controller.setHeaderTitle(getDealerfrontHeaderTitle());
            resetDealer();
            fetchDealers();
            dialogInterface.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A single catalog opens directly; any other count shows a dialog listing the catalogs.
     */
    @Override
    public void onDealerClick(List<Catalog> catalogsList) {
        if (catalogsList.size() == 1) {
            openCatalog(catalogsList.get(0));
            return;
        }

        AvailableCatalogsDialog dialog = new AvailableCatalogsDialog(requireContext(), catalogsList, this);
        dialog.show();
    }

    @Override
    public void popularOfferHeaderVisibilityEvent(int scrollState) {
        // Stored only for isAtTop.
        this.popularOfferVisibilityState = scrollState;
    }

    @Override
    public void manageSubscription() {
        SubscribeDialog.newInstance(true).show(getChildFragmentManager(), SubscribeDialog.TAG);
    }

    @Override
    public void explainSubscription() {
        // Skipped when the fragment is not attached, because showing the dialog needs the fragment
        // manager.
        if (!isAdded()) return;
        NotificationIntroDialog introDialog = new NotificationIntroDialog();
        introDialog.show(getParentFragmentManager(), NotificationIntroDialog.TAG);
    }

    @Override
    public boolean hasMoreSubscriptionsToLoad() {
        return hasMoreSubsToLoad;
    }

    @Override
    public void loadMoreSubscriptions() {
        fetchSubscription();
    }

    @Override
    public void contactUs() {
        navigateSafe(DiscoveryNavigationDirections.actionGlobalContactFragment(), R.id.discoveryFragment);
    }

    /**
     * Catalogs that exist only as incito are keyed by their incito id, others by their catalog id,
     * both for reading and for saving the last page.
     */
    @Override
    public void openCatalog(Catalog catalog) {

        int page = EtaDb.getInstance().getCatalogPage(catalog.isOnlyIncito() ? catalog.getIncitoId() : catalog.getId());
        // With no saved page (-1), page 0 is saved on the executor. The model rebuild is delayed
        // by 500 ms so the background save can run first. Navigation still passes -1 as the page.
        if (page == -1) {
            App.getInstance().getExecutor().execute(new CatalogPageSaver(catalog.isOnlyIncito() ? catalog.getIncitoId() : catalog.getId(), catalog.getRunTill(), 0));
            long delay = 500;
            controller.requestDelayedModelBuild((int) delay);
        }
        DiscoveryFragmentDirections.ActionDiscoveryFragmentToSharedNestedGraph action = DiscoveryFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph();
        action.setDestination(catalog.isOnlyIncito() ? NestedGraphEntryFragment.InternalDestination.INCITO_FRAGMENT : NestedGraphEntryFragment.InternalDestination.PUBLICATION_FRAGMENT);
        action.setCatalog(catalog);
        action.setPage(page);

        navigateSafe(action, R.id.discoveryFragment);
    }

    @Override
    public void seeAllOffers() {
        DiscoveryFragmentDirections.ActionDiscoveryFragmentToSharedNestedGraph action = DiscoveryFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph();
        action.setDestination(NestedGraphEntryFragment.InternalDestination.OFFERS_FRAGMENT);
        action.setTitle(getResources().getString(R.string.most_viewed_deals));
        
        navigateSafe(action, R.id.discoveryFragment);
    }

    /**
     * The discovery screen never pages offers; the full list is reached through seeAllOffers.
     */
    @Override
    public boolean hasMoreOffersToLoad() {
        return false;
    }

    @Override
    public void loadMoreOffers() {
        // On Discovery: Don't load more.
    }

    @Override
    public void onOfferClick(Offer offer) {
        DiscoveryFragmentDirections.ActionDiscoveryFragmentToSharedNestedGraph action = DiscoveryFragmentDirections.actionDiscoveryFragmentToSharedNestedGraph();
        action.setDestination(NestedGraphEntryFragment.InternalDestination.OFFERS_DETAILS_FRAGMENT);
        action.setOffer(offer);
        
        navigateSafe(action, R.id.discoveryFragment);
    }

    /**
     * A long press does not navigate; it posts an AddOfferEvent on the app bus.
     */
    @Override
    public void onOfferLongClick(Offer offer) {
        AddOfferEvent event = new AddOfferEvent(offer);
        SgnBus.getInstance().post(event);
    }

    /**
     * Sets the radius of the manager's current location to 700000 and notifies listeners. It then
     * publishes the location, which sets off the location observer and a full reset.
     */
    @Override
    public void resetRadius() {
        SgnLocationManager mLocationManager = App.getInstance().getLocationManager();
        SgnLocation location = mLocationManager.getLocation();
        int defaultRadius = 700000;
        location.setRadius(defaultRadius);
        mLocationManager.notifyLocationChanged();
        sharedViewModel.setAppLocation(location);
    }

    /**
     * Runs only between onResume and onPause. It reloads subscriptions while keeping the
     * controller's cached data.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {
        resetSubscription(false);
        fetchSubscription();
    }

}
