/*
 * Hosts the app's main screen: a discovery section and a search section, each with its own
 * navigation graph, plus a shopping-list panel with a third graph that slides up from the bottom
 * menu's floating button. All three nav controllers report destination changes back here, which
 * shows or hides the bottom menu and, after the first onPostResume, logs screen analytics and
 * Crashlytics keys. Every lifecycle callback from onStart to onStop returns early when app or SDK
 * setup failed in onCreate. Otherwise they register on the event bus, open and close the local
 * database, track sessions, check Google Play services and resolve a deep link from the launching
 * intent. Offers added elsewhere arrive as bus events and are written to a list only when the
 * confirmation snackbar times out or is replaced.
 */
package com.norvera.android.norvera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.garneLor.garneLor.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.eventskit.AnonymousEvent;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;
import com.norvera.android.sdk.shoppinglists.ListManager;
import com.norvera.android.sdk.shoppinglists.SyncInterval;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.databinding.MainLayoutBinding;
import com.norvera.android.norvera.deeplink.IntentResolver;
import com.norvera.android.norvera.discovery.DiscoveryFragment;
import com.norvera.android.norvera.fragment.dialog.AddToListDialog;
import com.norvera.android.norvera.fragment.helper.OnBackPressed;
import com.norvera.android.norvera.model.Ern;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.network.requests.Person;
import com.norvera.android.norvera.notification.DeviceUpdateListener;
import com.norvera.android.norvera.pagedpublication.PublicationFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.norvera.search.SearchFragment;
import com.norvera.android.norvera.tracking.SgnEventFactory;
import com.norvera.android.norvera.utils.ModelCache;
import com.norvera.android.norvera.widgets.BottomMenu;
import com.norvera.android.utils.log.L;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements NavController.OnDestinationChangedListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set when the Play services error dialog is first shown. If the next onPostResume still finds
     * the services unavailable, the activity shows a toast and finishes instead of showing the
     * dialog again.
     */
    private boolean mUpdatingGooglePlayServices = false;
    /**
     * False when isAppCorrectlyInitialised failed in onCreate. The binding, nav controllers and
     * view models are then never created, so the later lifecycle callbacks check this flag and
     * return before touching them.
     */
    private boolean initCorrectly = true;
    /**
     * Switched on at the end of onPostResume. Destination changes fired while the graphs are first
     * set up in onCreate therefore update the bottom menu but produce no screen-opened events.
     */
    private boolean startTrackingScreens = false;
    private MainLayoutBinding mainLayoutBinding;
    /**
     * currentSectionController is only ever assigned the discovery or the search controller.
     * getCurrentFragment, back handling and deep links read it to find the visible section.
     */
    private NavController navDiscoveryController, navSearchController, navPlanController, currentSectionController;
    /**
     * Created in onCreate and tracked and cleared in onResume, so the initial discover screen is
     * reported once, after the activity becomes visible.
     */
    private AnonymousEvent firstDiscoveryScreen = null;
    private PersonViewModel personViewModel;
    private ShoppinglistViewModel shoppinglistViewModel;
    private SharedViewModel sharedViewModel;

    /**
     * Slides the plan panel from the bottom while the dim background fades, with both transitions
     * in one set so they run together. beginDelayedTransition must run before the visibility
     * changes so it can capture the start state and animate them. The null check guards only the
     * view work: tracking and the sync interval still change. The SDK syncs lists at the fast
     * interval while the panel is open and at the medium one when it closes.
     */
    private void showOrHideShoppinglistView(boolean show) {
        if (mainLayoutBinding != null) {
            Slide slide = new Slide(Gravity.BOTTOM);
            slide.addTarget(mainLayoutBinding.planSection);
            Fade fade = new Fade();
            fade.addTarget(mainLayoutBinding.shoppinglistBackground);
            TransitionSet set = new TransitionSet();
            set.addTransition(slide);
            set.addTransition(fade);
            set.setOrdering(TransitionSet.ORDERING_TOGETHER);
            set.setDuration(getResources().getInteger(R.integer.transition_default_duration));
            TransitionManager.beginDelayedTransition(mainLayoutBinding.getRoot(), set);
            mainLayoutBinding.planSection.setVisibility(show ? View.VISIBLE : View.GONE);
            mainLayoutBinding.shoppinglistBackground.setVisibility(show ? View.VISIBLE : View.GONE);

            // sync the bottom nav hidden state
            shoppinglistViewModel.setBottomNavIsHidden(mainLayoutBinding.navigation.getVisibility() != View.VISIBLE);
        }

        if (show) {
            SgnEventFactory.analyticsEventScreenOpened("plan").track();
            FirebaseCrashlytics.getInstance().setCustomKey("screen_opened", "shoppinglist");
        }

        NorveRa.getInstance().getSyncManager().setSyncInterval(show ? SyncInterval.FAST : SyncInterval.MEDIUM);
    }

    /**
     * Opens the panel only while the bottom menu is GONE, and sets the floating button to expanded
     * so its state matches. With the menu visible the call does nothing.
     */
    public void askToOpenShoppinglistView() {
        if(mainLayoutBinding.navigation.getVisibility() == View.GONE) {
            showOrHideShoppinglistView(true);
            mainLayoutBinding.navigation.setFabStatus(BottomMenu.FabViewStatus.EXPANDED);
        }
    }

    /**
     * Runs when the user taps a section other than the current one. An expanded list panel is
     * closed first. Sections are switched between VISIBLE and INVISIBLE rather than GONE, so the
     * hidden host keeps its layout and back stack. The shared view model receives 1 for discover
     * and 2 for search.
     */
    private BottomMenu.OnNavigationItemSelectedListener navigationListener = (position, status) -> {
        if (status == BottomMenu.FabViewStatus.EXPANDED) {
            showOrHideShoppinglistView(false);
        }

        switch (position) {
            case DISCOVER:
                currentSectionController = navDiscoveryController;
                mainLayoutBinding.discoverySection.setVisibility(View.VISIBLE);
                mainLayoutBinding.searchSection.setVisibility(View.INVISIBLE);
                NorveRa.getInstance().getSyncManager().setSyncInterval(SyncInterval.MEDIUM);
                sharedViewModel.setActiveSection(1);
                break;
            case SEARCH:
                currentSectionController = navSearchController;
                mainLayoutBinding.discoverySection.setVisibility(View.INVISIBLE);
                mainLayoutBinding.searchSection.setVisibility(View.VISIBLE);
                NorveRa.getInstance().getSyncManager().setSyncInterval(SyncInterval.MEDIUM);
                sharedViewModel.setActiveSection(2);
                break;
        }

        // Replays the new section's current destination through onDestinationChanged, so the
        // bottom menu visibility and screen tracking match the section just shown rather than the
        // one left.
        if (currentSectionController.getCurrentDestination() != null) {
            onDestinationChanged(currentSectionController, currentSectionController.getCurrentDestination(), null);
        }

    };

    /**
     * Runs when the current section is tapped again. With the panel expanded, the tap only closes
     * the panel. On discover, the first tap scrolls the discovery screen to the top and a tap
     * while it is already at the top resets it. A deeper screen is popped back to the discovery
     * root. On search, the search screen gets its input activated; any other screen navigates up
     * one level.
     */
    private BottomMenu.OnNavigationItemReselectedListener navigationReselectListener = (position, status) -> {
        if (status == BottomMenu.FabViewStatus.EXPANDED) {
            showOrHideShoppinglistView(false);
            return;
        }

        switch (position) {
            case DISCOVER: {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof DiscoveryFragment) {
                    DiscoveryFragment frag = (DiscoveryFragment) currentFragment;
                    if (frag.isAtTop()) {
                        frag.reset();
                    } else {
                        frag.scrollToTop();
                    }
                } else {
                    navDiscoveryController.popBackStack(R.id.discoveryFragment, false);
                }
                break;
            }
            case SEARCH: {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof SearchFragment) {
                    ((SearchFragment) currentFragment).activateSearch();
                } else {
                    navSearchController.navigateUp();
                }
                break;
            }
        }
    };
    /**
     * Holds the latest add-to-list confirmation; configureSnackbar replaces it on each
     * AddOfferEvent.
     */
    private Snackbar mSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw behind the status bar on Lollipop and later, while keeping a
            // stable layout when system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        initCorrectly = isAppCorrectlyInitialised();
        if (!initCorrectly) {
            return;
        }

        mainLayoutBinding = MainLayoutBinding.inflate(getLayoutInflater());
        setContentView(mainLayoutBinding.getRoot());

        // Each host fragment's controller registers this activity as its destination listener, so
        // the plan graph also drives bottom menu visibility.
        navDiscoveryController = Navigation.findNavController(MainActivity.this, R.id.discovery_host_fragment);
        navDiscoveryController.addOnDestinationChangedListener(this);

        navSearchController = Navigation.findNavController(MainActivity.this, R.id.search_host_fragment);
        navSearchController.addOnDestinationChangedListener(this);

        navPlanController = Navigation.findNavController(MainActivity.this, R.id.plan_host_fragment);
        navPlanController.addOnDestinationChangedListener(this);

        currentSectionController = navDiscoveryController;
        mainLayoutBinding.discoverySection.setVisibility(View.VISIBLE);
        mainLayoutBinding.searchSection.setVisibility(View.INVISIBLE);
        // The dim background starts hidden. Tapping it closes the panel and collapses the floating
        // button only while the button is expanded.
        mainLayoutBinding.shoppinglistBackground.setVisibility(View.INVISIBLE);
        mainLayoutBinding.shoppinglistBackground.setOnClickListener(v -> {
            if (mainLayoutBinding.navigation.getFabStatus() == BottomMenu.FabViewStatus.EXPANDED) {
                showOrHideShoppinglistView(false);
                mainLayoutBinding.navigation.setFabStatus(BottomMenu.FabViewStatus.COLLAPSED);
            }
        });

        // Discover is the starting section, matching currentSectionController set above.
        mainLayoutBinding.navigation.selectSection(BottomMenu.SectionId.DISCOVER);
        mainLayoutBinding.navigation.setSelectedListener(navigationListener);
        mainLayoutBinding.navigation.setReselectedListener(navigationReselectListener);
        mainLayoutBinding.navigation.setFabExpandViewListener(() -> showOrHideShoppinglistView(true));

        firstDiscoveryScreen = SgnEventFactory.analyticsEventScreenOpened("discover");
        personViewModel = new ViewModelProvider(MainActivity.this).get(PersonViewModel.class);
        // The observer uses shoppinglistViewModel, which is assigned a few lines below. LiveData
        // delivers to an observer only once the owner is started, so the field is set by the first
        // callback.
        personViewModel.getPerson()
                .observe(MainActivity.this, person -> shoppinglistViewModel.resetUser(person.getId()));
        sharedViewModel = new ViewModelProvider(MainActivity.this).get(SharedViewModel.class);
        sharedViewModel.getShowReviewRequest()
                .observe(MainActivity.this, this::showReviewRequest);

        shoppinglistViewModel = new ViewModelProvider(MainActivity.this).get(ShoppinglistViewModel.class);

        // send token to backend
        FavoriteBusinessesManager.INSTANCE.getFavoriteBusinessesList().observe(MainActivity.this, storeList -> {
            Person person = personViewModel.getPerson().getValue();
            if (person != null && !person.getFromCache()) {
                if (!storeList.isEmpty()) {
                    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                    new DeviceUpdateListener(MainActivity.this).updateDeviceToken();
                }
            }
        });

        // Catalog and offer cleanup run as two tasks on the app executor, off the main thread.
        App.getInstance().getExecutor().execute(() -> EtaDb.getInstance().cleanCatalogs());
        App.getInstance().getExecutor().execute(() -> EtaDb.getInstance().cleanOffers());

        // Medium is the default sync interval; showOrHideShoppinglistView raises it to fast while
        // the list is open.
        NorveRa.getInstance().getSyncManager().setSyncInterval(SyncInterval.MEDIUM);
    }

    /**
     * Checks that the application and the SDK are initialised, trying to initialise them if not.
     * If that fails, the user is asked to restart the app.
     *
     * @return true if app can run correctly; false if it needs to be finished
     */
    private boolean isAppCorrectlyInitialised() {
        try {
            // Either getInstance throws IllegalStateException before setup. Init is then retried
            // on the Application, and the method returns true if that call does not throw.
            App.getInstance();
            NorveRa.getInstance();
        } catch (IllegalStateException e) {
            try {
                ((App) getApplication()).init();
            } catch (ClassCastException e2) {
                // When the Application is not an App, a dialog is shown that cannot be dismissed
                // by back or outside taps. Its OK button starts ExitActivity in a new cleared
                // task, excluded from recents, and finishes this activity.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
                alertDialogBuilder.setTitle(getString(R.string.classcastex_title));
                alertDialogBuilder.setMessage(getString(R.string.classcastex_message));
                alertDialogBuilder.setPositiveButton(R.string.ok, (di, which) -> {
                    Intent intent = new Intent(getApplicationContext(), ExitActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    getApplicationContext().startActivity(intent);
                    MainActivity.this.finish();
                });
                alertDialogBuilder.setCancelable(false);

                Dialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the search host when search is the current section, and otherwise the discovery host,
     * including while the plan panel is open. Returns the first fragment in the host's child
     * fragment manager, or null if the host fragment is not found.
     */
    public Fragment getCurrentFragment() {
        NavHostFragment hostFrag;
        if (currentSectionController == navSearchController) {
            hostFrag = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.search_host_fragment);
        } else {
            hostFrag = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.discovery_host_fragment);
        }

        if (hostFrag == null) {
            return null;
        }

        return hostFrag.getChildFragmentManager().getFragments().get(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9009 is the same request code passed to showErrorDialogFragment in onPostResume; its
        // result is only logged here.
        if (requestCode == 9009) {
            L.d(TAG, "onActivityResult.consumedBy.googlePlayServices");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!initCorrectly) return;
        // Paired with unregister in onStop, so AddOfferEvents reach onEvent only while the
        // activity is started.
        SgnBus.getInstance().register(this);
        FirebaseCrashlytics.getInstance().log("main activity: onStart executed");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onPostResume reads its deep link instead of the
        // old or reset one.
        setIntent(intent);
    }

    @Subscribe
    public void onEvent(final AddOfferEvent e) {
        final ListManager lm = NorveRa.getInstance().getListManager();

        String id = e.hasShoppinglistId() ? e.getShoppinglistId() : shoppinglistViewModel.getActiveShoppinglistId();

        // early stop
        if (id == null || id.isEmpty()) {
            return;
        }

        final String listId = id;

        // snackbar action lets the user pick another list for the item
        View.OnClickListener actionClick = v -> {
            switch (e.getOrigin()) {
                case HOTSPOT:
                    AddToListDialog.newInstance(e.getHotspot()).show(getSupportFragmentManager(), AddToListDialog.TAG);
                    break;
                case OFFER:
                    AddToListDialog.newInstance(e.getOffer()).show(getSupportFragmentManager(), AddToListDialog.TAG);
                    break;
                case INCITO_OFFER:
                    AddToListDialog.newInstance(e.getIncitoOffer()).show(getSupportFragmentManager(), AddToListDialog.TAG);
                    break;
            }
        };

        Snackbar.Callback callback = new Snackbar.Callback() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Only timeout and consecutive dismissals add the item. Other dismiss events, such
                // as tapping the action or swiping the bar away, add nothing here.
                switch (event) {
                    case Snackbar.Callback.DISMISS_EVENT_TIMEOUT:
                    case Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE:
                        switch (e.getOrigin()) {
                            case HOTSPOT:
                                // A hotspot holds only an offer reference, so the full offer is
                                // fetched by id. On a response it is parsed, cached in memory and
                                // the database, and added. When the response is null, nothing is
                                // added.
                                JsonObjectRequest request = new JsonObjectRequest(Endpoints.offerId(e.getHotspot().getOffer().getId()), (response, error) -> {
                                    if (response != null) {
                                        Offer offer = Offer.fromJSON(response);
                                        ModelCache.getOfferCache().put(offer);
                                        EtaDb.getInstance().insertOffer(offer);
                                        ShoppinglistItem item = new ShoppinglistItem(lm.getList(listId), offer);
                                        shoppinglistViewModel.addItemToShoppinglist(item);
                                    }
                                });
                                NorveRa.getInstance().add(request);
                                break;
                            case OFFER:
                                // A full offer is already at hand, so it is cached and stored
                                // before being wrapped in an item for the chosen list.
                                ModelCache.getOfferCache().put(e.getOffer());
                                EtaDb.getInstance().insertOffer(e.getOffer());
                                ShoppinglistItem item = new ShoppinglistItem(lm.getList(listId), e.getOffer());
                                shoppinglistViewModel.addItemToShoppinglist(item);
                                break;
                            case INCITO_OFFER:
                                // The incito offer is already a ShoppinglistItem; only its list id
                                // is set before adding.
                                ShoppinglistItem offerItem = e.getIncitoOffer();
                                offerItem.setShoppinglistId(listId);
                                shoppinglistViewModel.addItemToShoppinglist(offerItem);
                                break;
                        }
                        break;
                }
            }
        };

        // The list's name goes into the snackbar title.
        Shoppinglist sl = lm.getList(id);
        configureSnackbar(sl.getName(), actionClick, callback);
        mSnackbar.show();
    }

    /**
     * Dismisses any snackbar still shown or queued, then builds a short one anchored to the
     * navigation offset view so it sits above the bottom menu. Its action reads "change list", in
     * the brand colour.
     */
    private void configureSnackbar(String shoppinglistTitle, View.OnClickListener actionClick, Snackbar.Callback callback) {
        if (mSnackbar != null && mSnackbar.isShownOrQueued()) {
            mSnackbar.dismiss();
        }

        View anchor = findViewById(R.id.navigation_offset);
        String title = getString(R.string.added_to_list, shoppinglistTitle);
        mSnackbar = Snackbar.make(anchor, title, BaseTransientBottomBar.LENGTH_SHORT);
        mSnackbar.setAnchorView(anchor);
        mSnackbar.setAction(R.string.change_list, actionClick);
        mSnackbar.addCallback(callback);
        mSnackbar.setActionTextColor(getResources().getColor(R.color.color_brand));
        mSnackbar.getView().setBackground(ContextCompat.getDrawable(MainActivity.this.getApplicationContext(), R.drawable.snackbar_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!initCorrectly) return;

        // open db on resume
        EtaDb.getInstance().open();

        long ref = App.getInstance().getSettings().getLastFgTimestamp();
        long now = System.currentTimeMillis();
        long diff = now - ref;
        long mins = TimeUnit.MILLISECONDS.toMinutes(diff);
        if (mins > 30) {
            SgnEventFactory.analyticsEvent(SgnEventFactory.EventCategory.SESSION, SgnEventFactory.EventAction.STARTED, null, null).track();
        }

        if (firstDiscoveryScreen != null) {
            firstDiscoveryScreen.track();
            firstDiscoveryScreen = null;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!initCorrectly) return;

        GoogleApiAvailability ga = GoogleApiAvailability.getInstance();
        int resultCode = ga.isGooglePlayServicesAvailable(MainActivity.this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (mUpdatingGooglePlayServices) {
                Toast.makeText(MainActivity.this, getString(R.string.google_play_services_could_not_be_updated), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                mUpdatingGooglePlayServices = true;
                ga.showErrorDialogFragment(MainActivity.this, resultCode, 9009, dialogInterface -> finish());
            }
        } else {

            IntentResolver resolver = IntentResolver.with();
            resolver.resolve(getIntent());
            Ern ern = resolver.getResult();
            if (ern != null) {
                resolveDeepLink(ern);
            }

        }

        // Reset the intent so the deep link isn't handled again
        setIntent(new Intent(Intent.ACTION_MAIN));

        startTrackingScreens = true;
    }

    /**
     * Links without an id are ignored. Publication, catalog and offer links select discover, pop
     * to the discovery root, and pass the id to the shared view model for the discovery screens to
     * open. Fallbacks read getIntent().getData(), which still holds the link because onPostResume
     * resets the intent only after this returns.
     */
    private void resolveDeepLink(Ern ern) {
        if (ern.getId() == null) {
            return;
        }
        switch (ern.getType()) {
            case PAGED_PUBLICATION:
            case CATALOG:
                mainLayoutBinding.navigation.selectSection(BottomMenu.SectionId.DISCOVER);
                currentSectionController.popBackStack(R.id.discoveryFragment, false);
                sharedViewModel.setDeepLink_catalogId(ern.getId());
                break;
            case OFFER:
                mainLayoutBinding.navigation.selectSection(BottomMenu.SectionId.DISCOVER);
                currentSectionController.popBackStack(R.id.discoveryFragment, false);
                sharedViewModel.setDeepLink_offerId(ern.getId());
                break;
            case INCITO_PUBLICATION:
                // Incito links are opened in the app only where incito is supported; otherwise the
                // original URI goes to an external handler.
                if (App.isIncitoSupported()) {
                    mainLayoutBinding.navigation.selectSection(BottomMenu.SectionId.DISCOVER);
                    currentSectionController.popBackStack(R.id.discoveryFragment, false);
                    sharedViewModel.setDeepLink_incitoId(ern.getId());
                    break;
                } else {
                    openDeepLinkInBrowser(getIntent().getData());
                }
                break;
            case SHOPPING_LIST:
                // A shopping-list link makes the list active and opens the panel only if the list
                // manager has it locally; otherwise the URI is opened externally.
                Shoppinglist sl = NorveRa.getInstance().getListManager().getList(ern.getId());
                if (sl != null) {
                    shoppinglistViewModel.setActiveShoppinglist(sl.getId());
                    showOrHideShoppinglistView(true);
                    mainLayoutBinding.navigation.setFabStatus(BottomMenu.FabViewStatus.EXPANDED);
                } else {
                    openDeepLinkInBrowser(getIntent().getData());
                }
                break;
        }
    }

    /**
     * Lists every activity that can VIEW the URI and leaves out packages whose names contain
     * either of the two strings. The first remaining handler becomes the chooser's main target and
     * the rest are extra initial intents, so with one remaining handler the chooser holds only
     * that one. With none left, nothing is started. Each target uses getIntent().getData(), the
     * same URI that resolveDeepLink passes in.
     */
    private void openDeepLinkInBrowser(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);

        List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> intentList = new ArrayList<>();

        for (ResolveInfo info : infoList) {
            String packageName = info.activityInfo.packageName;

            if (packageName.contains("norvera") || packageName.contains("garneLor")) {
                continue;
            }

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(getIntent().getData());
            i.setPackage(packageName);
            intentList.add(i);
        }

        if (intentList.size() > 0) {
            Intent chooserIntent = Intent.createChooser(intentList.remove(0), "");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new Parcelable[intentList.size()]));
            startActivity(chooserIntent);
        }
    }

    /**
     * Acts only when the event is true and the usage count is a nonzero multiple of 100. For
     * example, 200 shows the flow, while 150 and 0 do not. It also needs Lollipop or later and the
     * Play Store package. The review info is requested asynchronously, and the flow is launched
     * only when that request succeeds; a failure is ignored.
     */
    private void showReviewRequest(boolean eventTriggered) {
        if (!eventTriggered) {
            return;
        }

        int usage = App.getInstance().getSettings().getAppUsageCount();
        boolean showDialog = usage != 0 && usage % 100 == 0;
        if (!showDialog) {
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isPlayStoreInstalled()) {
            ReviewManager rm = ReviewManagerFactory.create(this);
            Task<ReviewInfo> task = rm.requestReviewFlow();
            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task1.getResult();
                    rm.launchReviewFlow(MainActivity.this, reviewInfo);
                }
            });
        }
    }

    /**
     * Checks whether the Play Store package is installed: the lookup throws NameNotFoundException
     * when it is not, which gives false.
     */
    private boolean isPlayStoreInstalled() {
        try {
            getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!initCorrectly) return;

        // close db on pause
        EtaDb.getInstance().close();
        App.getInstance().getSettings().setLastFgTimestamp(System.currentTimeMillis());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (!initCorrectly) return;

        // make sure publication fragment doesn't save its state
        Fragment f = getCurrentFragment();
        if (f instanceof PublicationFragment) {
            ((PublicationFragment) f).clearState();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!initCorrectly) return;
        SgnBus.getInstance().unregister(this);
        personViewModel.savePersonDataOnStorage();
        FirebaseCrashlytics.getInstance().log("main activity: onStop executed");
    }

    @Override
    public void onBackPressed() {

        // First, if shoppinglist is showing, hide it.
        if (mainLayoutBinding.navigation.getFabStatus() == BottomMenu.FabViewStatus.EXPANDED) {
            boolean didClose = navPlanController.navigateUp();
            if (!didClose) {
                showOrHideShoppinglistView(false);
                mainLayoutBinding.navigation.setFabStatus(BottomMenu.FabViewStatus.COLLAPSED);
            }
            return;
        }

        Fragment f = getCurrentFragment();

        // let the current fragment deal with back button
        if (f instanceof OnBackPressed) {
            boolean isBackPressed = ((OnBackPressed) f).onBackPressed();
            // if the f has handled the back event, return.
            if (isBackPressed) {
                return;
            }
        }

        boolean didNavigateUp = currentSectionController.navigateUp();
        if (!didNavigateUp) {
            if (currentSectionController == navDiscoveryController) {
                finish();
            } else {
                mainLayoutBinding.navigation.selectSection(BottomMenu.SectionId.DISCOVER);
            }
        }
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        int fragmentId = destination.getId();

        if (controller == navPlanController) {

            if (fragmentId == R.id.shoppinglistFragment) {
                mainLayoutBinding.navigation.setVisibility(View.VISIBLE);
                mainLayoutBinding.navigationOffset.setVisibility(View.VISIBLE);
            } else {
                mainLayoutBinding.navigation.setVisibility(View.GONE);
                mainLayoutBinding.navigationOffset.setVisibility(View.GONE);
            }

        } else {

            switch (fragmentId) {
                case R.id.contactFragment:
                case R.id.debugFragment:
                case R.id.filtersFragment:
                case R.id.filtersStoreListFragment:
                case R.id.incitoFragment:
                case R.id.incitoSearchDialog:
                case R.id.mapFragment:
                case R.id.photoViewFragment:
                case R.id.publicationFragment:
                    mainLayoutBinding.navigation.setVisibility(View.GONE);
                    mainLayoutBinding.navigationOffset.setVisibility(View.GONE);
                    break;
                default:
                    mainLayoutBinding.navigation.setVisibility(View.VISIBLE);
                    mainLayoutBinding.navigationOffset.setVisibility(View.VISIBLE);
            }

        }


        // Known destinations map to screen names for analytics, and unmapped ones send no event.
        // Crashlytics keys are updated on every change, along with the GPS, country code and
        // rough-location settings.
        if (startTrackingScreens) {

            String atDestination;

            switch (fragmentId) {
                case R.id.contactFragment:
                    atDestination = "contact-us";
                    break;
                case R.id.discoveryFragment:
                    atDestination = "discover";
                    break;
                case R.id.filtersFragment:
                    atDestination = "search-filters";
                    break;
                case R.id.findOfferFragment:
                case R.id.offersFragment:
                    atDestination = "offers";
                    break;
                case R.id.filtersStoreListFragment:
                    atDestination = "business-filter";
                    break;
                case R.id.incitoFragment:
                    atDestination = "incito-publication";
                    break;
                case R.id.mapFragment:
                    atDestination = "location-picker";
                    break;
                case R.id.offerDetailsFragment:
                    atDestination = "offer";
                    break;
                case R.id.profileFragment:
                    atDestination = "profile";
                    break;
                case R.id.publicationFragment:
                    atDestination = "paged-publication";
                    break;
                case R.id.searchFragment:
                    atDestination = "search";
                    break;
                case R.id.settingsFragment:
                    atDestination = "settings";
                    break;
                case R.id.storeDetailsFragment:
                    atDestination = "local-business";
                    break;
                case R.id.storeListFragment:
                    atDestination = "local-businesses";
                    break;

                default:
                    atDestination = "";
                    break;
            }

            if(!atDestination.isEmpty()) {
                SgnEventFactory.analyticsEventScreenOpened(atDestination).track();
            }

            // update current destination for fb crashes
            final FirebaseCrashlytics fb = FirebaseCrashlytics.getInstance();
            fb.setCustomKey("screen_opened", atDestination);
            fb.setCustomKey("gps_enabled", App.getInstance().getLocationManager().isGpsEnabled());
            fb.setCustomKey("country_code", App.getInstance().getSettings().getUserCountryCode());
            fb.setCustomKey("rough_location_enabled", App.getInstance().getSettings().useRoughLocation());

        }

    }

}
