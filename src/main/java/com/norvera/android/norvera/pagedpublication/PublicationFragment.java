/*
 * Hosts a paged catalog viewer as a child PagedPublicationFragment and lays a page counter,
 * progress bar, availability banner, floating buttons and a reveal overlay over it.
 * setupPublicationFragment creates or reuses the child with an OutroConfig. Its load callbacks
 * pass through OnLoadCompleteWrapper, which applies brand colors and the availability flag once
 * pages arrive. Page changes from the Verso listener and from the view pager both flow into
 * updateUI, which refreshes the overlay widgets, saves the page in the background and moves the
 * progress bar. Hotspot taps open a chooser dialog whose result returns through onActivityResult
 * and is carried out by a delayed HotspotChooserRunner.
 */
package com.norvera.android.norvera.pagedpublication;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garneLor.garneLor.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Hotspot;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublication;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationConfiguration;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationFragment;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationHotspotCollection;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationPage;
import com.norvera.android.sdk.pagedpublicationkit.PublicationException;
import com.norvera.android.sdk.pagedpublicationkit.impl.SpreadPropertyImpl;
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.MainActivity;
import com.norvera.android.norvera.SgnBranding;
import com.norvera.android.norvera.SharedViewModel;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.database.catalog.CatalogPageSaver;
import com.norvera.android.norvera.databinding.PublicationFragmentBinding;
import com.norvera.android.norvera.databinding.PublicationOverlayBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.fragment.UnknownErrorFragment;
import com.norvera.android.norvera.fragment.dialog.HotspotChooserDialog;
import com.norvera.android.norvera.fragment.dialog.SubscriptionFeedbackDialog;
import com.norvera.android.norvera.fragment.helper.OnBackPressed;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.utils.LocaleUtils;
import com.norvera.android.norvera.utils.MaterialUtils;
import com.norvera.android.norvera.utils.NavigationHelper;
import com.norvera.android.utils.CompatUtils;
import com.norvera.android.utils.TextUtils;
import com.norvera.android.verso.VersoFragment;
import com.norvera.android.verso.VersoSpreadProperty;
import com.norvera.android.viewpager.CenteredViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Through OnBackPressed it gets the back press first. It uses the press to collapse the overlay or
 * undo zoom before letting normal navigation happen.
 */
public class PublicationFragment extends HelperFragment implements OnBackPressed {

    public static final String TAG = PublicationFragment.class.getSimpleName();
    /**
     * Tag under which the child viewer is committed, so setupPublicationFragment can find the same
     * instance again after the fragment's view is recreated.
     */
    private static final String PAGED_PUBLICATION_FRAGMENT_TAG = PublicationFragment.TAG + ".publication";

    /**
     * Set only when OutroConfig builds the outro page, so it stays null until the reader reaches
     * or preloads that page; onResume and onPause check it before attaching or detaching the
     * action listener.
     */
    private CatalogOutroView mCatalogOutroView;

    /**
     * Holds the most recent background page saver so the next save can cancel it first.
     */
    private CatalogPageSaver mCatalogStateSaver;

    /**
     * Null outside the onCreateView–onDestroyView window; updateUI and ensureColors return early
     * when it is null, so late callbacks after the view is gone do nothing.
     */
    private PublicationFragmentBinding publicationFragmentBinding;
    private CatalogConfiguration mConfig;
    private PagedPublicationFragment mPublicationFragment;

    private VersoOnPageChangeListener mVersoPageChangeListener = new VersoOnPageChangeListener();
    private ViewPagerOnPageChangeListener mViewPagerPageChangeListener = new ViewPagerOnPageChangeListener();
    private PublicationActionListener mOutroListener;
    /**
     * Updated from onPageScrolled with the pager's position.
     */
    private int current_position = -1;
    private String catalogId;
    private Catalog catalog;
    private SharedViewModel sharedViewModel;
    /**
     * Set in onPagesLoaded when the catalog is not available in all stores, and cleared on the
     * first scroll, so the banner shows only until the reader starts scrolling.
     */
    private boolean mShowAvailabilityWarning;

    public PublicationFragment() {
        super();
    }

    /**
     * Pages of the current spread; starts as page 0, is replaced by the navigation argument's
     * start page in onCreate, and is overwritten by every updateUI call.
     */
    private int[] mPages = new int[]{0};

    /**
     * Actions raised by the overlay and the outro page, all handled by PublicationActionListener.
     */
    public interface OnCatalogAction {
        void onPage(int pageNo);

        void onRewind();

        void onStore();

        void onOffers();

        void onShare();

        void onSubscribe();

        void onClose();
    }

    /**
     * A single tap on hotspots opens the chooser with request code 564, which HotspotChooserRunner
     * maps to opening the offer details.
     */
    private PagedPublicationFragment.OnHotspotTapListener mHotspotTapListener = new PagedPublicationFragment.OnHotspotTapListener() {

        @Override
        public void onHotspotTouch(List<Hotspot> hotspots) {

            final HotspotChooserDialog dialog = HotspotChooserDialog.newInstance(hotspots);
            dialog.setTargetFragment(PublicationFragment.this, 564);
            // The dialog is shown through the parent fragment manager only while this fragment is
            // attached, since the manager is not reachable otherwise.
            if (isAdded()) {
                dialog.show(getParentFragmentManager(), HotspotChooserDialog.TAG);
            }

        }

    };

    /**
     * A long tap uses request code 837, which HotspotChooserRunner maps to posting an
     * AddOfferEvent instead of navigating.
     */
    private PagedPublicationFragment.OnHotspotLongTapListener mHotspotLongTapListener = new PagedPublicationFragment.OnHotspotLongTapListener() {
        @Override
        public void onHotspotLongTouch(List<Hotspot> hotspots) {

            final HotspotChooserDialog dialog = HotspotChooserDialog.newInstance(hotspots);
            dialog.setTargetFragment(PublicationFragment.this, 837);
            if (isAdded()) {
                dialog.show(getParentFragmentManager(), HotspotChooserDialog.TAG);
            }

        }
    };

    private class ViewPagerOnPageChangeListener implements CenteredViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only the last reported position is kept; the scroll offsets are ignored.
            if (current_position != position) {
                current_position = position;
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateUI(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Looks up the pages belonging to the spread at position from the configuration, then runs the
     * two-argument update.
     */
    private void updateUI(int position) {
        updateUI(position, mConfig.getPagesFromSpreadPosition(position));
    }
    /**
     * Shared by the Verso and view pager listeners, so the same spread may be handled twice. Each
     * call only sets widget state and queues a page save, so repeating it is harmless.
     */
    private void updateUI(int position, int[] pages) {

        if (!isAdded() || publicationFragmentBinding == null) {
            return;
        }

        mPages = pages;

        // Every spread except the last shows the counter and buttons. With a spread count of 8,
        // positions 0 to 6 show them and position 7 hides them.
        if (position < mConfig.getSpreadCount()-1) {
            final String pageString = TextUtils.join("-", toHumanReadablePages(mPages));
            // One is subtracted from the page count, matching the outro adjustment described in
            // setProgress.
            String totalPages = String.valueOf(mConfig.getPageCount()-1);
            publicationFragmentBinding.pageCountText.setText(getString(R.string.publication_page_total, pageString, totalPages));
            publicationFragmentBinding.pageCountContainer.setVisibility(View.VISIBLE);
            publicationFragmentBinding.pageCountContainer.fadeIn();
            fadeInFabs();
            // While the flag is set, the banner stays up for the ten-minute display duration from
            // onCreateView; once scrolling clears the flag, the next update fades it out.
            if (mShowAvailabilityWarning) {
                publicationFragmentBinding.availabilityContainer.setVisibility(View.VISIBLE);
                publicationFragmentBinding.availabilityContainer.fadeIn();
            } else {
                publicationFragmentBinding.availabilityContainer.fadeOut();
            }
        } else {
            publicationFragmentBinding.pageCountContainer.setVisibility(View.INVISIBLE);
            publicationFragmentBinding.availabilityContainer.setVisibility(View.INVISIBLE);
            fadeOutFabs();
        }

        // The first page of the spread stands for the whole spread in both the saved position and
        // the progress bar.
        final int firstPage = this.mPages[0];
        saveCatalogPage(mConfig.getCatalog(), firstPage);
        setProgress(firstPage);

    }
    private void fadeInFabs() {
        fadeFabsAnimation(true);
    }
    private void fadeOutFabs() {
        fadeFabsAnimation(false);
    }
    /**
     * Fade runs for 200 ms on the buttons container only. beginDelayedTransition must come before
     * the visibility change so that the change is animated.
     */
    private void fadeFabsAnimation(boolean fadeIn) {
        Transition fade = new Fade();
        fade.setDuration(200);
        fade.addTarget(publicationFragmentBinding.fabsLayout);
        TransitionManager.beginDelayedTransition((ViewGroup) publicationFragmentBinding.getRoot(), fade);
        // GONE rather than INVISIBLE, so the hidden buttons take no layout space.
        publicationFragmentBinding.fabsLayout.setVisibility(fadeIn ? View.VISIBLE : View.GONE);
    }

    private class VersoOnPageChangeListener implements VersoFragment.OnPageChangeListener {
        @Override
        public void onPagesChanged(int curPosition, int[] curPages, int pastPosition, int[] pastPages) {
            updateUI(curPosition, curPages);
        }
        @Override
        public void onPagesScrolled(int curPosition, int[] curPages, int pastPosition, int[] pastPages) {
            mShowAvailabilityWarning = false;
            updateUI(curPosition, curPages);
        }
        @Override
        public void onVisiblePageIndexesChanged(int[] pages, int[] previousPages, int[] changedPages) {}
    }

    /**
     * Works on a copy so mPages itself is left unchanged. Without an intro, each index is shifted
     * up by one: pages {0, 1} become {1, 2} and are shown as "1-2". With an intro, the values are
     * returned as they are.
     */
    private int[] toHumanReadablePages(int[] pagesArrayInOneBasedNumber) {
        int[] result = Arrays.copyOf(pagesArrayInOneBasedNumber, pagesArrayInOneBasedNumber.length);
        if (!mConfig.hasIntro()) {
            for ( int i = 0; i < result.length ; i++) {
                result[i] = result[i] + 1;
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle multiple click
        if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            Hotspot hotspot = data.getExtras().getParcelable("hotspots");

            // The no-argument Handler posts to the current thread's looper, so the runner executes
            // 100 ms later, after this callback has returned.
            Handler handler = new Handler();
            Runnable r = new HotspotChooserRunner(hotspot, requestCode);
            handler.postDelayed(r, 100);
        }

    }

    /**
     * Carries the chosen hotspot and request code into the delayed action. Codes other than 564
     * and 837 do nothing.
     */
    private class HotspotChooserRunner implements Runnable {

        private final Hotspot mHotspot;
        private final int mAction;

        HotspotChooserRunner(Hotspot hotspot, int action) {
            mHotspot = hotspot;
            mAction = action;
        }

        @Override
        public void run() {
            switch (mAction) {
                case 564: { // Click (Offer)
                    PublicationFragmentDirections.ActionPublicationFragmentToOfferDetailsFragment direction = PublicationFragmentDirections.actionPublicationFragmentToOfferDetailsFragment();
                    // Only the offer id is passed, so the offer details screen receives the id and
                    // not the whole hotspot.
                    direction.setOfferId(mHotspot.getOffer().getId());
                    try {
                        // An IllegalStateException from navigation is swallowed, so a tap that
                        // lands after the screen has changed is simply dropped.
                        navigateSafe(direction, R.id.publicationFragment);
                    } catch (IllegalStateException e) {
                        // Do nothing
                    }
                    break;
                }

                case 837: { // Long click (Shopping List)
                    final Object event = new AddOfferEvent(mHotspot);
                    // Posted on the shared SDK bus, so whichever subscriber handles AddOfferEvent
                    // does the adding; nothing here waits for a result.
                    SgnBus.getInstance().post(event);
                    break;
                }
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if we got anything from previous screens.
        if (getArguments() != null) {
            // Each argument is read by parsing the bundle again with fromBundle. The start page
            // seeds mPages, so the child viewer opens at it.
            int startPage = PublicationFragmentArgs.fromBundle(getArguments()).getPage();
            mPages = new int[]{startPage};
            catalog = PublicationFragmentArgs.fromBundle(getArguments()).getCatalog();
            catalogId = PublicationFragmentArgs.fromBundle(getArguments()).getCatalogId();

            // The Crashlytics log prefers the catalog object's id, then the bare id argument, then
            // a placeholder string.
            String catalogIdCrashLog = catalog != null ? catalog.getId() : (catalogId != null ? catalogId : "id_not_available");
            FirebaseCrashlytics.getInstance().log("publication opened, id="+catalogIdCrashLog);
        }
        // The ViewModel is scoped to the activity, so the review request flag set in onBackPressed
        // is visible to other fragments of the same activity.
        ViewModelProvider modelProvider = new ViewModelProvider(requireActivity());
        sharedViewModel = modelProvider.get(SharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.publication_fragment, container, false);
        publicationFragmentBinding = PublicationFragmentBinding.bind(view);
        // Created once per view and shared by the overlay, the outro page and the overlay's reveal
        // state callbacks.
        mOutroListener = new PublicationActionListener();
        publicationFragmentBinding.fab.setOnClickListener(v -> {
            // Moves the overlay to the viewer's current spread before toggling, so opening it
            // shows the page being read.
            publicationFragmentBinding.overlay.setCurrentItem(mPublicationFragment.getPosition());
            publicationFragmentBinding.overlay.toggle();
        });
        publicationFragmentBinding.shoppinglistFab.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).askToOpenShoppinglistView();
            }
        });
        publicationFragmentBinding.overlay.setOpeningButton(publicationFragmentBinding.fab);
        publicationFragmentBinding.overlay.addOnRevealStateChangedListener(mOutroListener);

        // Inset swipe down bar below toolbar to collapse
        PublicationOverlayBinding publicationOverlayBinding = PublicationOverlayBinding.bind(publicationFragmentBinding.overlay);
        setTopViewWindowInsetListener(publicationOverlayBinding.catalogInfoContainerReveal);
        // Inset FABs below toolbar
        publicationFragmentBinding.fabsLayout.setVisibility(View.GONE);
        setTopViewWindowInsetListener(publicationFragmentBinding.fabsLayout);

        publicationFragmentBinding.pageCountContainer.setVisibility(View.INVISIBLE);
        publicationFragmentBinding.availabilityContainer.setVisibility(View.INVISIBLE);
        // Minimum alpha 0 lets the banner fade fully out. The ten-minute display duration keeps it
        // visible well beyond a normal viewing time.
        publicationFragmentBinding.availabilityContainer.setMinAlpha(0);
        publicationFragmentBinding.availabilityContainer.setDisplayDuration((int) TimeUnit.MINUTES.toMillis(10));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so any view callback during teardown already sees null and returns
        // early.
        publicationFragmentBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        Bundle state = new Bundle();
        if (args != null) {state.putAll(args);}
        if (savedInstanceState != null) {state.putAll(savedInstanceState);}
        // Runs after the view exists because it writes into the binding's overlay and listens on
        // the child's view pager.
        setupPublicationFragment();
    }

    private void setupPublicationFragment() {
        // After the view is recreated, the child manager still holds the earlier viewer under this
        // tag. Reusing it keeps its state, and its configuration is read back instead of building
        // a new one.
        mPublicationFragment = (PagedPublicationFragment) getChildFragmentManager().findFragmentByTag(PAGED_PUBLICATION_FRAGMENT_TAG);
        if (mPublicationFragment == null) {
            // A full catalog object is preferred over a bare id; the id path lets the
            // configuration fetch the catalog itself.
            if (catalog != null) {
                mConfig = new OutroConfig(catalog);
                mPublicationFragment = PagedPublicationFragment.newInstance(mConfig, mPages[0]);
            } else if (catalogId != null) {
                mConfig = new OutroConfig(catalogId);
                mPublicationFragment = PagedPublicationFragment.newInstance(mConfig, mPages[0]);
            } else {
                throw new IllegalArgumentException("No catalog or catalog.id provided in Fragment.getArguments(). See PublicationFragment.newInstance() for instantiation.");
            }

            mPublicationFragment.enableBounceDecore();
            // Brand colors are applied to the viewer only outside night mode, matching
            // ensureColors, which switches to SgnBranding at night.
            mPublicationFragment.setSetBrandColors(!MaterialUtils.isNightModeOn());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.publication_container, mPublicationFragment, PAGED_PUBLICATION_FRAGMENT_TAG);
            transaction.commit();
        } else {
            mConfig = (CatalogConfiguration) mPublicationFragment.getPublicationConfiguration();
        }
        publicationFragmentBinding.overlay.setConfiguration(mConfig);
        // Colors here may come before any data has loaded; onPagesLoaded calls ensureColors again
        // once the catalog is available.
        ensureColors(mConfig.getCatalog());
        mPublicationFragment.setOnHotspotLongTapListener(mHotspotLongTapListener);
        mPublicationFragment.setOnHotspotTapListener(mHotspotTapListener);
        mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
        // The view pager can be null if the child has not built its view yet. onResume attaches
        // the pager listener again later.
        if (mPublicationFragment.getVersoViewPager() != null) {
            mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);
        }
    }

    private boolean hasCatalog() {
        // True only when the viewer exists and its configuration holds a catalog, which guards
        // subscribe against acting before data is loaded.
        return mPublicationFragment != null && mConfig.getCatalog() != null;
    }

    /**
     * Callers may pass a null catalog when data has not loaded yet, and the view may already be
     * gone; both cases return without changes.
     */
    private void ensureColors(Catalog catalog) {
        if (catalog == null) {
            return;
        }
        if (publicationFragmentBinding == null) {
            return;
        }
        boolean nightMode = MaterialUtils.isNightModeOn();
        final MaterialColor color;
        if (nightMode) {
            color = new SgnBranding();
        } else {
            color = catalog.getBranding().getMaterialColor();
        }
        // Only the 700 shade is used for the page counter and availability banner. The progress
        // bar uses the base color.
        MaterialColor c = color.getColor(Shade.Shade700);

        final Drawable pageCountRoundedBg = publicationFragmentBinding.pageCountContainer.getBackground();
        // MULTIPLY tints the rounded background drawable with the brand color while keeping its
        // shape.
        pageCountRoundedBg.setColorFilter(c.getValue(), PorterDuff.Mode.MULTIPLY);
        publicationFragmentBinding.pageCountText.setTextColor(c.getPrimaryText());
        final Drawable availabilityWarningBg = publicationFragmentBinding.availabilityContainer.getBackground();
        availabilityWarningBg.setColorFilter(c.getValue(), PorterDuff.Mode.MULTIPLY);
        publicationFragmentBinding.availabilityText.setTextColor(c.getPrimaryText());
        final Drawable progressBar = publicationFragmentBinding.progress.getProgressDrawable();
        progressBar.setColorFilter((nightMode ? getResources().getColor(R.color.progress_bar_color) : color.getPrimaryText()), PorterDuff.Mode.SRC_IN);
        publicationFragmentBinding.progress.setBackgroundColor((nightMode ? getResources().getColor(R.color.windowBackground) : color.getValue()));

        // The Incito button appears only when the catalog offers that format and the app supports
        // it. Its target page is the page previously saved for the catalog's Incito id.
        if (catalog.getPublicationTypes().contains(Catalog.PublicationType.INCITO) && App.isIncitoSupported()) {
            PublicationFragmentDirections.ActionPublicationFragmentToIncitoFragment publication = PublicationFragmentDirections.actionPublicationFragmentToIncitoFragment();
            publication.setCatalog(catalog);
            publication.setPage(EtaDb.getInstance().getCatalogPage(catalog.getIncitoId()));
            publicationFragmentBinding.incitoFab.setOnClickListener(NavigationHelper.createNavigateOnClickListener(publication));
            publicationFragmentBinding.incitoFab.show();
        }
    }

    private void setProgress(int page) {
        // -1 to ignore outroView, -1 to compensate for index not equating the page above
        int progress = (int) (((float) page / (mConfig.getPageCount() - 2)) * 100f);
        if (publicationFragmentBinding != null) {
            // The animated setProgress overload exists only from API 24, so older devices set the
            // value directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                publicationFragmentBinding.progress.setProgress(progress);
            } else {
                publicationFragmentBinding.progress.setProgress(progress, true);
            }
        }
    }

    private void saveCatalogPage(Catalog catalog, int page) {
        if (mCatalogStateSaver != null) {
            // Cancelling first means rapid page changes leave only the newest save active.
            mCatalogStateSaver.cancel();
        }
        // The save runs on the app executor, so disk work stays off the main thread. The run-till
        // date is passed along with the catalog id and page.
        mCatalogStateSaver = new CatalogPageSaver(catalog.getId(), catalog.getRunTill(), page);
        App.getInstance().getExecutor().execute(mCatalogStateSaver);
    }

    @Override
    public boolean onBackPressed() {
        // Checks run in order: an expanded overlay collapses first, then a zoomed spread is reset
        // with animation, and only then is the press left to navigation.
        if (publicationFragmentBinding != null && publicationFragmentBinding.overlay.isExpanded()) {
            publicationFragmentBinding.overlay.collapse();
            return true;
        } else if (mPublicationFragment.isCurrentSpreadScaled()) {
            mPublicationFragment.resetCurrentSpreadScale(true);
            return true;
        } else {
            // Leaving back to the discovery screen raises the shared review request flag.
            // Returning false lets the default back handling continue.
            NavBackStackEntry previousBackStackEntry = NavHostFragment.findNavController(this).getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                if (previousBackStackEntry.getDestination().getId() == R.id.discoveryFragment) {
                    sharedViewModel.setShowReviewRequest(true);
                }
            }
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only matters when the overlay is expanded during a configuration change. Listeners are
        // removed so they do not fire while the pager is rebuilt.
        if (publicationFragmentBinding != null && publicationFragmentBinding.overlay.isExpanded()) {
            // We are about to recreate the pager, remove listeners
            mPublicationFragment.removeOnPageChangeListener(mVersoPageChangeListener);
            mPublicationFragment.getVersoViewPager().removeOnPageChangeListener(mViewPagerPageChangeListener);
            // The work waits for the next layout pass, by which point the recreated views exist,
            // so expanding and re-adding listeners act on the new pager.
            publicationFragmentBinding.overlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // ensure we are expanded
                    if (!publicationFragmentBinding.overlay.isExpanded()) {
                        publicationFragmentBinding.overlay.expand();
                    }
                    // Re-add listeners
                    mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
                    mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);
                    // finally, remove yourself (and ensure API compability)
                    CompatUtils.removeOnGlobalLayoutListener(publicationFragmentBinding.overlay, this);
                }
            });
        }
        super.onConfigurationChanged(newConfig);
    }

    private void share() {
        Catalog catalog = mConfig.getCatalog();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject uses the brand name and the text carries the share URL for the paged format;
        // the chooser lets the user pick the target app.
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.catalog_from, catalog.getBranding().getName()));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, LocaleUtils.getPublicationShareUrl("paged", catalog.getId()));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }

    private void getStore() {
        PublicationFragmentDirections.ActionPublicationFragmentToStoreListFragment action = PublicationFragmentDirections.actionPublicationFragmentToStoreListFragment();
        // Store list navigation passes only the catalog id, while offers navigation below passes
        // the full catalog.
        action.setCatalogId(mConfig.getCatalog().getId());
        NavHostFragment.findNavController(this).navigate(action);
    }

    private void offers() {
        PublicationFragmentDirections.ActionPublicationFragmentToOffersFragment action = PublicationFragmentDirections.actionPublicationFragmentToOffersFragment();
        action.setCatalog(mConfig.getCatalog());
        NavHostFragment.findNavController(this).navigate(action);
    }

    private void subscribe() {
        if (hasCatalog()) {
            // Favorite state is toggled before the feedback dialog is shown, so the dialog is
            // created from the state after the change.
            FavoriteBusinessesManager.INSTANCE.toggle(mConfig.getCatalog().getDealerId());
            SubscriptionFeedbackDialog dialog = SubscriptionFeedbackDialog.newInstance(mConfig.getCatalog().getDealerId(), mConfig.getCatalog().getBranding().getName());
            dialog.show(getChildFragmentManager(), SubscriptionFeedbackDialog.TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the configuration has no data, the buttons stay hidden so they cannot act on a
        // missing catalog.
        if (!mConfig.hasData()) {
            publicationFragmentBinding.fabsLayout.setVisibility(View.GONE);
        }

        // Pairs with onPause: hotspot and page listeners are attached only while resumed, so taps
        // and page events are ignored when the screen is not in front.
        mPublicationFragment.setOnHotspotLongTapListener(mHotspotLongTapListener);
        mPublicationFragment.setOnHotspotTapListener(mHotspotTapListener);
        mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
        mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);

        publicationFragmentBinding.overlay.setOnCatalogActionListener(mOutroListener);
        if (mCatalogOutroView != null) {
            mCatalogOutroView.setOnCatalogActionListener(mOutroListener);
        }

        if (MaterialUtils.isNightModeOn()) {
            try {
                // The loading spinner belongs to the child viewer's layout and may be absent; any
                // lookup or tint failure is ignored and the default color stays.
                ProgressBar pb = publicationFragmentBinding.publicationContainer.findViewById(R.id.circulareProgressBar);
                pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_bar_color), PorterDuff.Mode.MULTIPLY);
            } catch (Exception e) {
                // Do nothing
            }
        }

    }

    @Override
    public void onPause() {
        // Mirrors onResume. Hotspot listeners are set to null and page listeners removed, and the
        // outro view's listener is cleared when that view exists.
        if (mPublicationFragment != null) {
            mPublicationFragment.setOnHotspotLongTapListener(null);
            mPublicationFragment.setOnHotspotTapListener(null);
            mPublicationFragment.removeOnPageChangeListener(mVersoPageChangeListener);
            mPublicationFragment.getVersoViewPager().removeOnPageChangeListener(mViewPagerPageChangeListener);
            if (mCatalogOutroView != null) {
                mCatalogOutroView.setOnCatalogActionListener(null);
            }
        }
        publicationFragmentBinding.overlay.setOnCatalogActionListener(null);
        super.onPause();
    }

    /**
     * Routes overlay and outro actions to this fragment's navigation methods, and forwards the
     * overlay's reveal states to the viewer.
     */
    class PublicationActionListener implements OnCatalogAction, PublicationOverlay.OnRevealStateChangedListener {

        @Override
        public void onPage(int page) {
            // Zoom is reset before jumping so the target spread opens at normal scale.
            if (mPublicationFragment.isCurrentSpreadScaled()) {
                mPublicationFragment.resetCurrentSpreadScale(false);
            }
            mPublicationFragment.setPage(page);
        }

        @Override
        public void onRewind() {
            mPublicationFragment.setPage(0);
        }

        @Override
        public void onOffers() {
            PublicationFragment.this.offers();
        }

        @Override
        public void onShare() {
            PublicationFragment.this.share();
        }

        @Override
        public void onStore() {
            PublicationFragment.this.getStore();
        }

        @Override
        public void onSubscribe() {
            PublicationFragment.this.subscribe();
        }

        @Override
        public void onClose() {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public void onStateChanged(int state) {
            switch (state) {
                case 4:
                    mPublicationFragment.onPublicationAppeared();
                    break;
                case 1:
                    mPublicationFragment.onPublicationDisappeared();
                    break;
            }
        }
    }


    /**
     * Forces an extra outro page after the catalog pages and wraps loading, so this fragment sees
     * each load result before the viewer does.
     */
    class OutroConfig extends CatalogConfiguration {

        OutroConfig(String catalogId) {
            super(catalogId);
        }

        OutroConfig(Catalog catalog) {
            super(catalog);
        }

        @Override
        public void load(PagedPublicationConfiguration.OnLoadComplete onLoadComplete) {
            OnLoadCompleteWrapper wrapper = new OnLoadCompleteWrapper(onLoadComplete);
            super.load(wrapper);
        }

        @Override
        public boolean hasOutro() {
            return true;
        }

        @Override
        public VersoSpreadProperty getOutroSpreadProperty(int position, int[] pages) {
            // The outro spread layout follows the configuration's current orientation and the
            // given pages.
            return SpreadPropertyImpl.getOutroSpread(getOrientation(), pages);
        }

        @Override
        public View getOutroPageView(ViewGroup container, int position) {
            // A new outro view is built on each request and replaces the stored reference, so
            // resume and pause always handle the latest one.
            mCatalogOutroView = new CatalogOutroView(container.getContext());
            mCatalogOutroView.setCatalogAndPage(getCatalog(), position);
            mCatalogOutroView.setOnCatalogActionListener(mOutroListener);
            return mCatalogOutroView;
        }

    }

    /**
     * Forwards every load callback unchanged to the viewer's callback; only onPagesLoaded and
     * onError add steps.
     */
    class OnLoadCompleteWrapper implements PagedPublicationConfiguration.OnLoadComplete {

        PagedPublicationConfiguration.OnLoadComplete callback;

        OnLoadCompleteWrapper(PagedPublicationConfiguration.OnLoadComplete onLoadComplete) {
            callback = onLoadComplete;
        }

        @Override
        public void onPublicationLoaded(PagedPublication publication) {
            callback.onPublicationLoaded(publication);
        }

        @Override
        public void onPagesLoaded(List<? extends PagedPublicationPage> pages) {
            // Once pages arrive, the catalog is known, so colors, the starting progress and the
            // availability flag are set before the viewer is handed the pages.
            ensureColors(mConfig.getCatalog());
            setProgress(mPages[0]);
            mShowAvailabilityWarning = !mConfig.getCatalog().getIsAvailableInAllStores();
            callback.onPagesLoaded(pages);
        }

        @Override
        public void onHotspotsLoaded(PagedPublicationHotspotCollection publicationHotspotCollection) {
            callback.onHotspotsLoaded(publicationHotspotCollection);
        }

        @Override
        public void onError(List<PublicationException> list) {
            // The viewer is notified first. The error screen replaces the viewer only when nothing
            // has loaded and the fragment is still attached, so errors after partial data keep the
            // viewer.
            callback.onError(list);
            if (!mConfig.hasData() && isAdded()) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.publication_container, UnknownErrorFragment.newInstance(), null);
                transaction.commit();

            }
        }
    }

    /**
     * Asks the child viewer to clear its adapter; does nothing before the viewer has been set up.
     */
    public void clearState() {
        if (mPublicationFragment != null) {
            mPublicationFragment.clearAdapter();
        }
    }

}
