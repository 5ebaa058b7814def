/*
 * Hosts the SDK's paged-publication viewer as a child fragment and wraps its configuration so that
 * an outro page and the load callbacks come back into this screen. onCreate reads the start page
 * and catalog from the arguments and registers the hotspot-chooser result listener. onViewCreated
 * then creates the child viewer or reuses an existing one. Page-change callbacks from the viewer
 * and its inner pager drive updateUI, which updates the page counter, FABs, availability banner
 * and progress bar, and saves the current page. Listeners are attached during setup and in
 * onResume and removed in onPause. The overlay and the outro view send user actions through one
 * shared PublicationActionListener, and hotspot taps open a chooser dialog whose result triggers a
 * delayed action by request code.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garneLor.garneLor.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.MainActivity;
import com.zentetia.android.ibex.MainActivityViewModel;
import com.zentetia.android.ibex.bus.AddOfferEvent;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.database.catalog.CatalogPageSaver;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.database.catalog.PublicationForConversionSurvey;
import com.zentetia.android.ibex.databinding.PublicationFragmentBinding;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.tracking.ScreenName;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment;
import com.zentetia.android.ibex.ui.fragment.UnknownErrorFragment;
import com.zentetia.android.ibex.ui.fragment.dialog.HotspotChooserDialog;
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog;
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput;
import com.zentetia.android.ibex.utils.MailUtils;
import com.zentetia.android.ibex.utils.MaterialUtils;
import com.zentetia.android.ibex.utils.NavigationHelper;
import com.zentetia.android.ibex.utils.UrlUtils;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.NorveRa;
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
import com.norvera.android.utils.CompatUtils;
import com.norvera.android.utils.TextUtils;
import com.norvera.android.verso.VersoFragment;
import com.norvera.android.verso.VersoSpreadProperty;
import com.norvera.android.viewpager.CenteredViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnBackPressed so the host can offer each back press to this screen first;
 * onBackPressed returns whether the press was consumed.
 */
public class PublicationFragment extends Hilt_PublicationFragment implements OnBackPressed {

	/**
	 * Lets setupPublicationFragment find a viewer that already exists after recreation, so it
	 * reuses that viewer instead of adding a second one.
	 */
	private static final String PAGED_PUBLICATION_FRAGMENT_TAG = PublicationFragment.class.getSimpleName() + ".publication";

	/**
	 * Assigned in setupPublicationFragment, either as a new OutroConfig or as the configuration
	 * taken from the reused child; most methods dereference it without a null check, so setup must
	 * run first.
	 */
	private CatalogConfiguration mConfig;
	private PagedPublicationFragment mPublicationFragment;
	private PublicationFragmentBinding publicationFragmentBinding;
	/**
	 * One listener instance serves the overlay (actions and reveal state) and every outro view
	 * created by OutroConfig.
	 */
	private PublicationActionListener mOutroListener;
	/**
	 * Null until the SDK asks OutroConfig for the outro page view; each such request replaces it.
	 */
	private CatalogOutroView mCatalogOutroView;
	/**
	 * Holds the most recently submitted save task so the next page change can cancel it.
	 */
	private CatalogPageSaver mCatalogStateSaver;
	/**
	 * Set in onPagesLoaded when the catalog is not available in all stores and cleared on any
	 * scroll; updateUI reads it to show or fade the availability banner.
	 */
	private boolean mShowAvailabilityWarning;

	@Inject public FirebaseCrashlytics firebaseCrashlytics;
	@Inject public Analytics analytics;
	@Inject public  PersonManager personManager;
	@Inject public EtaDb etaDb;
	@Inject public EventBus sgnBus;
	@Inject public ExecutorService executor;
	@Inject public ConversionSurveyDao conversionSurveyDao;
	@Inject public NorveRa norveRa;
	private Catalog catalog;
	private String catalogId;
	private MainActivityViewModel mainActivityViewModel;

	private final VersoOnPageChangeListener mVersoPageChangeListener = new VersoOnPageChangeListener();
	private final ViewPagerOnPageChangeListener mViewPagerPageChangeListener = new ViewPagerOnPageChangeListener();

	private int current_position=-1;
	/**
	 * Pages of the current spread. It starts as the single start page from the arguments and is
	 * replaced on every updateUI call; index 0 is the start page handed to the viewer, the saved
	 * page and the progress page.
	 */
	private int[] mPages = {0};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, catalog and catalogId stay null, and setupPublicationFragment throws
		// unless a viewer already exists.
		if(getArguments()!=null)
		{
			// The start page is wrapped in a one-element array so it has the same shape as the
			// spread page arrays that updateUI stores later.
			mPages = new int[] { PublicationFragmentArgs.fromBundle(getArguments()).getPage() };
			catalog = PublicationFragmentArgs.fromBundle(getArguments()).getCatalog();
			catalogId = PublicationFragmentArgs.fromBundle(getArguments()).getCatalogId();

			// The logged id prefers the catalog object, then the bare id, then a placeholder, so
			// the log line is always written when arguments exist.
			String catId = catalog != null ? catalog.getId() : (catalogId != null) ? catalogId : "id_not_available";
			firebaseCrashlytics.log("publication opened, id=" + catId);
		}
		// The view model is scoped to the activity, so the review-request flag set in
		// onBackPressed reaches the activity.
		mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
		appSettings.increaseCatalogCount();

		// Receives the result of the HotspotChooserDialog shown on the parent manager; when the
		// result carries no action it falls back to 564, the same code the tap listener uses.
		getParentFragmentManager().setFragmentResultListener("hotspotsChooser", this, (requestKey, result) -> {
			if(requestKey.equals("hotspotsChooser")) {
				Hotspot hotspot = result.getParcelable("hotspots");
				int requestedAction = result.getInt("requestedAction", 564);
				if (hotspot != null) {
					// The chosen action is posted to run 100 ms later instead of running inside
					// the result callback; a null hotspot does nothing.
					new Handler().postDelayed(new HotspotChooserRunner(hotspot, requestedAction), 100);
				}
			}
		});
	}

	/**
	 * Only a MainActivity host is supported; if the fragment is already detached the call is
	 * skipped.
	 */
	private void changeStatusBar(boolean isDark) {
		MainActivity activity = (MainActivity) getActivity();
		if (activity != null) {
			activity.setStatusBar(isDark);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.publication_fragment, container, false);
		publicationFragmentBinding = PublicationFragmentBinding.bind(view);

		mOutroListener = new PublicationActionListener();
		publicationFragmentBinding.fab.setOnClickListener(v -> {
			publicationFragmentBinding.overlay.setPersonRepository(personManager);
			publicationFragmentBinding.overlay.setCurrentItem(mPublicationFragment.getPosition());
			publicationFragmentBinding.overlay.toggle();
		});
		publicationFragmentBinding.shoppinglistFab.setOnClickListener(v -> {
			if (getActivity() != null) {
				((MainActivity) getActivity()).askToOpenShoppinglistView();
			}
		});
		publicationFragmentBinding.overlay.setOpeningButton(publicationFragmentBinding.fab);
		publicationFragmentBinding.overlay.addOnRevealStateChangedListener(mOutroListener);
		// The FABs, page counter and banner start hidden; updateUI shows them only for spreads
		// before the outro.
		publicationFragmentBinding.fabsLayout.setVisibility(View.GONE);
		publicationFragmentBinding.pageCountContainer.setVisibility(View.INVISIBLE);
		publicationFragmentBinding.availabilityContainer.setVisibility(View.INVISIBLE);

		publicationFragmentBinding.availabilityContainer.setMinAlpha(0);
		// Ten minutes is 600000 ms, cast to int for the banner's display duration.
		publicationFragmentBinding.availabilityContainer.setDisplayDuration((int) TimeUnit.MINUTES.toMillis(10));

		setVerticalWindowInsetListener(view);
		// Passes false while the publication is visible; onDestroyView passes the inverse of night
		// mode to restore the previous state.
		changeStatusBar(false);
		return view;
	}
	@Override
	public void onDestroyView() {
		// Cleared first, so callbacks that arrive later find it null; updateUI, setProgress and
		// ensureColors return early in that case.
		publicationFragmentBinding = null;
		changeStatusBar(!MaterialUtils.isNightModeOn());
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = new Bundle();
		if (getArguments() != null) {
			args.putAll(getArguments());
		}
		if (savedInstanceState != null) {
			args.putAll(savedInstanceState);
		}
		// Runs after the binding exists, because setup configures the overlay through it.
		setupPublicationFragment();
	}

	private void setupPublicationFragment() {
		// After recreation the child manager already holds the viewer under this tag; in that case
		// its configuration is reused and no new transaction is made.
		mPublicationFragment = (PagedPublicationFragment) getChildFragmentManager().findFragmentByTag(PAGED_PUBLICATION_FRAGMENT_TAG);

		if (mPublicationFragment == null) {
			// A catalog object takes priority over a bare id; with neither, there is nothing to
			// load and the fragment fails immediately.
			if (catalog != null) {
				mConfig = new OutroConfig(catalog);
				mPublicationFragment = PagedPublicationFragment.newInstance(mConfig, mPages[0]);
			} else if (catalogId != null) {
                mConfig = new OutroConfig(catalogId);
                mPublicationFragment = PagedPublicationFragment.newInstance(mConfig, mPages[0]);
            } else {
                throw new IllegalArgumentException("No catalog or catalog.id provided in Fragment.getArguments(). See PublicationFragment.newInstance() for instantiation.");
            }
			// Applied only to a newly created viewer; a reused one keeps the settings it already
			// has.
			mPublicationFragment.enableBounceDecore();
			// Tell the sdk not to set the brand colors
			mPublicationFragment.setSetBrandColors(false);
			FragmentTransaction t = getChildFragmentManager().beginTransaction();
			t.replace(R.id.publication_container, mPublicationFragment, PAGED_PUBLICATION_FRAGMENT_TAG);
			t.commit();
		} else {
			// The cast holds because every branch above creates the viewer with an OutroConfig,
			// which extends CatalogConfiguration.
			mConfig = (CatalogConfiguration) mPublicationFragment.getPublicationConfiguration();
		}
		publicationFragmentBinding.overlay.setConfiguration(mConfig);

		// If the catalog is still null here, ensureColors returns early; onPagesLoaded calls it
		// again once pages exist.
		ensureColors(mConfig.getCatalog());

		// The same listeners are attached again in onResume and removed in onPause.
		mPublicationFragment.setOnHotspotLongTapListener(mHotspotLongTapListener);
		mPublicationFragment.setOnHotspotTapListener(mHotspotTapListener);

		mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
		// The inner pager may not exist yet during setup, so this path checks for null.
		if (mPublicationFragment.getVersoViewPager() != null) {
			mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);
		}
	}

	/**
	 * Listens on the SDK's inner view pager. A selected position is a spread index, which
	 * updateUI(int) turns into page numbers through the configuration.
	 */
	private class ViewPagerOnPageChangeListener implements CenteredViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (current_position != position) {
				current_position=position;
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
	 * Listens on the viewer itself, which reports each spread together with its page array, so no
	 * conversion is needed.
	 */
	private class VersoOnPageChangeListener implements VersoFragment.OnPageChangeListener {

		@Override
		public void onPagesChanged(int displayRange, int[] pages, int previousDisplayRange, int[] previousPages) {
			updateUI(displayRange, pages);
		}

		@Override
		public void onVisiblePageIndexesChanged(int[] visiblePageIndexes, int[] addedPageIndexes, int[] removedPageIndexes) {
			// We don't care
		}

		@Override
		public void onPagesScrolled(int displayRange, int[] pages, int previousDisplayRange, int[] previousPages) {
			// Any scroll dismisses the availability banner; it stays dismissed until onPagesLoaded
			// sets the flag again.
			mShowAvailabilityWarning = false;
			updateUI(displayRange, pages);
		}
	}

	/**
	 * True only when a child viewer exists and its configuration holds a catalog; subscribe uses
	 * this as a guard before reading the dealer id.
	 */
	private boolean hasCatalog() {
		return mPublicationFragment != null && mConfig.getCatalog() != null;
	}

	/**
	 * Called from setup and again from onPagesLoaded, so the styling, the Incito button and the
	 * survey insert can each run twice; the DAO method is the insert-if-new variant.
	 */
	private void ensureColors(Catalog catalog) {

		if (catalog == null || publicationFragmentBinding == null)
			return;

		// Color the page number and progress bar
		MaterialColor colors = MaterialUtils.getDefaultPublicationColors(getResources());
		// MULTIPLY tints the existing background shape with the publication color while keeping
		// its shape and alpha.
		publicationFragmentBinding.pageCountContainer.getBackground().setColorFilter(colors.getValue(), PorterDuff.Mode.MULTIPLY);
		publicationFragmentBinding.pageCountText.setTextColor(colors.getPrimaryText());
		publicationFragmentBinding.availabilityContainer.getBackground().setColorFilter(colors.getValue(), PorterDuff.Mode.MULTIPLY);
		publicationFragmentBinding.availabilityText.setTextColor(colors.getPrimaryText());
		// SRC_IN replaces the progress drawable's own color with the fixed progress color.
		publicationFragmentBinding.progress.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.progress_bar_color), PorterDuff.Mode.SRC_IN);
		publicationFragmentBinding.progress.setBackgroundColor(this.getResources().getColor(R.color.publication_bg));

		// Incito
		if (catalog.getPublicationTypes().contains(Catalog.PublicationType.INCITO)) {

			// The Incito button appears only when the catalog also has an Incito form. Its start
			// page is read synchronously from the database for the Incito id and passed to the
			// navigation action.
			PublicationFragmentDirections.ActionPublicationFragmentToIncitoFragment action = PublicationFragmentDirections.actionPublicationFragmentToIncitoFragment();
			action.setCatalog(catalog);
			action.setPage(etaDb.getCatalogPage(catalog.getIncitoId()));

			publicationFragmentBinding.incitoFab.setOnClickListener(NavigationHelper.createNavigateOnClickListener(action, firebaseCrashlytics));
			publicationFragmentBinding.incitoFab.show();
		}

		// Conversion Survey
		executor.execute(() -> {
			PublicationForConversionSurvey publication = new PublicationForConversionSurvey(catalog);
			conversionSurveyDao.insertPublicationIfNew(publication);
		});
	}

	private void setProgress(int page) {

		// Progress in percent, relative to the page count minus two
		int sum = (mConfig.getPageCount() -2);
		float progress = (float) ((float) page / sum * 100);
		if (publicationFragmentBinding != null) {
			// The animated setProgress(int, boolean) exists only from API 24 (N); older versions
			// set the value without animation.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				publicationFragmentBinding.progress.setProgress((int) progress);
			} else {
				publicationFragmentBinding.progress.setProgress((int) progress, true);
			}
		}
	}

	/**
	 * Only the newest save is kept: the previous task is cancelled before a new one with the
	 * catalog id, run-till date and page is submitted to the executor.
	 */
	private void saveCatalogPage(Catalog catalog, int page) {
		if (mCatalogStateSaver != null) {
			mCatalogStateSaver.cancel();
		}
		mCatalogStateSaver = new CatalogPageSaver(etaDb, catalog.getId(), catalog.getRunTill(), page);
		executor.execute(mCatalogStateSaver);
	}

	@Override
	public boolean onBackPressed() {
		if (publicationFragmentBinding != null && publicationFragmentBinding.overlay.isExpanded()) {
			publicationFragmentBinding.overlay.collapse();
			return true;
		}
		if (mPublicationFragment.isCurrentSpreadScaled()) {
			mPublicationFragment.resetCurrentSpreadScale(true);
			return true;
		}

		NavController navController = NavHostFragment.findNavController(this);
		NavBackStackEntry backStackEntry =  navController.getPreviousBackStackEntry();
		if(backStackEntry != null) {
			// Going back to the discovery destination sets the shared review-request flag; the
			// press still returns false and navigation proceeds.
			if (backStackEntry.getDestination().getId() == R.id.discoveryFragment) {
				mainActivityViewModel.setShowReviewRequest(true);
			}
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only when the overlay is expanded: the page listeners are detached during the change and
		// reattached on the next global layout, after the overlay has been re-expanded.
		if (publicationFragmentBinding != null && publicationFragmentBinding.overlay.isExpanded()) {

			// Remove listeners while the orientation changes
			mPublicationFragment.removeOnPageChangeListener(mVersoPageChangeListener);
			mPublicationFragment.getVersoViewPager().removeOnPageChangeListener(mViewPagerPageChangeListener);

			publicationFragmentBinding.overlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					// Re-expands the overlay if the new layout left it collapsed.
					if (!publicationFragmentBinding.overlay.isExpanded()) {
						publicationFragmentBinding.overlay.expand();
					}

					// Resume listeners after orientation is done changing
					mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
					mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);

					// Removes itself so this work runs once per configuration change.
					CompatUtils.removeOnGlobalLayoutListener(publicationFragmentBinding.overlay, this);
				}
			});
		}
		super.onConfigurationChanged(newConfig);
	}

	private void updateUI(int displayRange) {
		// Converts a spread position from the view pager into its page indexes using the
		// configuration.
		updateUI(displayRange, mConfig.getPagesFromSpreadPosition(displayRange));
	}

	private void updateUI(int displayRange, int[] pages) {
		// Page callbacks can arrive after the view is gone or the fragment is detached; this guard
		// stops binding access and getString in that state.
		if (!isAdded() || publicationFragmentBinding == null) {
			return;
		}
		mPages = pages;

		// Any spread before the outro page
		if (displayRange < (mConfig.getSpreadCount() - 1)) {
			// Page indexes are joined with '-'. For example, a spread with indexes 3 and 4 and no
			// intro shows "4-5".
			String page = TextUtils.join("-", toHumanReadablePages(mPages));
			// For example, pageCount 13 shows a total of 12.
			String total = String.valueOf(mConfig.getPageCount() - 1);

			publicationFragmentBinding.pageCountText.setText(getString(R.string.publication_page_total, page, total));
			publicationFragmentBinding.pageCountContainer.setVisibility(View.VISIBLE);
			publicationFragmentBinding.pageCountContainer.fadeIn();
			fadeInFabs();

			if (mShowAvailabilityWarning) {
				publicationFragmentBinding.availabilityContainer.setVisibility(View.VISIBLE);
				publicationFragmentBinding.availabilityContainer.fadeIn();
			} else {
				publicationFragmentBinding.availabilityContainer.fadeOut();
			}
		} else {
			// The last spread, where displayRange equals spreadCount - 1, is the outro; the
			// counter, banner and FABs are hidden there.
			publicationFragmentBinding.pageCountContainer.setVisibility(View.INVISIBLE);
			publicationFragmentBinding.availabilityContainer.setVisibility(View.INVISIBLE);
			fadeOutFabs();
		}

		// Save the page and update the progressBar
		int page = mPages[0];
		saveCatalogPage(mConfig.getCatalog(), page);
		setProgress(page);
	}

	private void fadeInFabs() { fadeFabsAnimation(true); }
	private void fadeOutFabs() { fadeFabsAnimation(false); }
	/**
	 * The 200 ms fade targets only the FAB container; beginDelayedTransition animates the
	 * visibility change set right after it.
	 */
	private void fadeFabsAnimation(boolean isFadeIn) {
		Transition transition = new Fade();
		transition.setDuration(200);
		transition.addTarget(publicationFragmentBinding.fabsLayout);
		TransitionManager.beginDelayedTransition(publicationFragmentBinding.getRoot(), transition);
		publicationFragmentBinding.fabsLayout.setVisibility(isFadeIn ? View.VISIBLE : View.GONE);
	}

	private int[] toHumanReadablePages(int[] pages) {
		// The array is copied so mPages keeps the raw indexes. Without an intro each index gets
		// +1, so [0, 1] becomes [1, 2]; with an intro the indexes are shown unchanged.
		int[] hrPages = Arrays.copyOf(pages, pages.length);
		if (!mConfig.hasIntro()) {
			for (int i=0; i<hrPages.length; i++) {
				hrPages[i] = hrPages[i]+1;
			}
		}
		return hrPages;
	}

    /**
     * Forwards outro and overlay actions to the viewer or to this fragment's share and navigation
     * helpers, and turns overlay reveal states into viewer appear and disappear calls.
     */
    class PublicationActionListener implements OnCatalogAction, PublicationOverlay.OnRevealStateChangedListener {

        @Override
        public void onStateChanged(int state) {
            switch (state) {
                // State 1 reports the publication as disappeared and state 4 as appeared; all
                // other states are ignored.
                case 1:
                    mPublicationFragment.onPublicationDisappeared();
                    break;
                case 4:
                    mPublicationFragment.onPublicationAppeared();
                    break;
            }
        }

        @Override
        public void onPage(int displayRange) {
            // A zoomed spread is reset without animation before jumping to another spread.
            if (mPublicationFragment.isCurrentSpreadScaled()) {
                mPublicationFragment.resetCurrentSpreadScale(false);
            }
            mPublicationFragment.setPage(displayRange);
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
            if (PublicationFragment.this.getActivity() != null) {
                // Close goes through the activity's back handling instead of navigating directly.
                PublicationFragment.this.getActivity().onBackPressed();
            }
        }
    }

	private void share() {
		// Sends plain text through a chooser. The subject is built from the catalog's branding
		// name, and the body is the paged share URL for the catalog id, a blank line, and the
		// common footer.
		Catalog catalog = mConfig.getCatalog();

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.catalog_from, catalog.getBranding().getName()));
		intent.putExtra(Intent.EXTRA_TEXT, UrlUtils.INSTANCE.getPagedShareUrl(catalog.getId()) + "\n\n" + MailUtils.getCommonShareFooter(requireContext()));
		startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
	}

	private void getStore() {
		PublicationFragmentDirections.ActionPublicationFragmentToStoreListFragment action = PublicationFragmentDirections.actionPublicationFragmentToStoreListFragment();

		// The store list receives only this catalog's id.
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
			// toggleFavorite flips the dealer's favorite state; the dialog is told whether the
			// result is now Favorited.
			PersonManager.ToggleFavoriteResult isFavorite = personManager.toggleFavorite(mConfig.getCatalog().getDealerId());
			SubscriptionFeedbackDialog fromDialog = SubscriptionFeedbackDialog.newInstance(mConfig.getCatalog().getDealerId(), mConfig.getCatalog().getBranding().getName(), isFavorite == PersonManager.ToggleFavoriteResult.Favorited);
			fromDialog.show(getChildFragmentManager(), SubscriptionFeedbackDialog.TAG);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// While the configuration has no data, the FABs stay hidden.
		if (!mConfig.hasData()) {
			publicationFragmentBinding.fabsLayout.setVisibility(View.GONE);
		}
		mPublicationFragment.setOnHotspotLongTapListener(mHotspotLongTapListener);
		mPublicationFragment.setOnHotspotTapListener(mHotspotTapListener);

		mPublicationFragment.addOnPageChangeListener(mVersoPageChangeListener);
		mPublicationFragment.getVersoViewPager().addOnPageChangeListener(mViewPagerPageChangeListener);

		publicationFragmentBinding.overlay.setOnCatalogActionListener(mOutroListener);
		if (mCatalogOutroView != null) {
			mCatalogOutroView.setOnCatalogActionListener(mOutroListener);
		}

		// Tint the SDK's loading indicator, if it is present
		try {
			ProgressBar progressBar = publicationFragmentBinding.publicationContainer.findViewById(R.id.circulareProgressBar);
			progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_bar_color), PorterDuff.Mode.MULTIPLY);
		} catch (Exception e) {
		}
	}

	/**
	 * Public hook that clears the viewer's adapter; it does nothing if no viewer exists yet.
	 */
	public void clearState() {
		if (mPublicationFragment != null) {
			mPublicationFragment.clearAdapter();
		}
	}

	@Override
	public void onPause() {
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
	 * Actions raised by the outro page and the overlay; PublicationActionListener implements them
	 * for this fragment.
	 */
	public interface OnCatalogAction {
        void onRewind();
        void onPage(int displayRange);
        void onSubscribe();
        void onStore();
        void onShare();
        void onOffers();
        void onClose();
    }

	/**
	 * Catalog configuration whose hasOutro always returns true. It builds the outro page from this
	 * fragment's views and wraps the load callback so this screen reacts to loading.
	 */
	class OutroConfig extends CatalogConfiguration {
		OutroConfig(String catalogId) {
			super(catalogId);
		}
		OutroConfig(Catalog catalog) { super(catalog); }
		@Override
		public void load(final PagedPublicationConfiguration.OnLoadComplete callback) {
			// The SDK's callback is wrapped so pages-loaded and error handling also run this
			// fragment's logic.
			super.load(new OnLoadCompleteWrapper(callback));
		}
		@Override
		public VersoSpreadProperty getOutroSpreadProperty(int i, int[] pages) {
			return SpreadPropertyImpl.getOutroSpread(getOrientation(), pages);
		}
		@Override
		public View getOutroPageView(ViewGroup container, int position) {
			// A new outro view is created on each request; it replaces the stored reference and is
			// wired to the shared action listener.
			mCatalogOutroView = new CatalogOutroView(container.getContext(), personManager, etaDb, norveRa);
			mCatalogOutroView.setCatalogAndPage(getCatalog(), position);
			mCatalogOutroView.setOnCatalogActionListener(mOutroListener);
			return mCatalogOutroView;
		}
		@Override
		public boolean hasOutro() {
			return true;
		}
	}

    /**
     * Forwards every callback unchanged to the SDK's callback and adds fragment work on pages
     * loaded and on error.
     */
    class OnLoadCompleteWrapper implements PagedPublicationConfiguration.OnLoadComplete {

        PagedPublicationConfiguration.OnLoadComplete callback;

        OnLoadCompleteWrapper(PagedPublicationConfiguration.OnLoadComplete callback) {
            this.callback = callback;
        }

        @Override
        public void onPublicationLoaded(@NonNull PagedPublication pagedPublication) {
            callback.onPublicationLoaded(pagedPublication);
        }

        @Override
        public void onPagesLoaded(@NonNull List<? extends PagedPublicationPage> list) {
            // Styling, progress and the availability flag are set before forwarding, so a catalog
            // not available in all stores shows the banner on the next non-outro updateUI.
            PublicationFragment.this.ensureColors(mConfig.getCatalog());
            setProgress(mPages[0]);
            mShowAvailabilityWarning = !mConfig.getCatalog().getIsAvailableInAllStores();
            callback.onPagesLoaded(list);
        }

        @Override
        public void onHotspotsLoaded(@NonNull PagedPublicationHotspotCollection pagedPublicationHotspotCollection) {
            callback.onHotspotsLoaded(pagedPublicationHotspotCollection);
        }

        @Override
        public void onError(@NonNull List<PublicationException> list) {
            callback.onError(list);
            // The SDK callback runs first. Then, if nothing was loaded and the fragment is still
            // attached, the viewer in the container is replaced by an error screen.
            if (!mConfig.hasData() && isAdded()) {
                FragmentTransaction t = getChildFragmentManager().beginTransaction();
                t.replace(R.id.publication_container, new UnknownErrorFragment(), null);
                t.commit();
            }
        }
    }

	/**
	 * Runs the action chosen in the hotspot dialog; 564 comes from taps and 837 from long taps,
	 * matching the codes passed when the dialog is created, and other codes do nothing.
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
				case 564:
					PublicationFragmentDirections.ActionPublicationFragmentToOfferDetailsFragment action = PublicationFragmentDirections.actionPublicationFragmentToOfferDetailsFragment(new OfferDetailInput.OpenOfferFromId(mHotspot.getOffer().getId(), ScreenName.PagedPub));
					try {
						// An IllegalStateException from navigation is swallowed, so the tap simply
						// has no effect.
						navigateSafe(action, R.id.publicationFragment);
					} catch (IllegalStateException ignored) {
					}
					break;
				case 837:
					// Tracks the add-to-list event first, then posts an AddOfferEvent.Hotspot on
					// the injected bus for its subscribers.
					analytics.trackOfferToList(ScreenName.PagedPub.getScreenName(), mHotspot.getOffer().getId());
					AddOfferEvent.Hotspot event = new AddOfferEvent.Hotspot(mHotspot);
					sgnBus.post(event);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A tap opens the chooser with code 564, the offer-details path. The dialog is shown on the
	 * parent manager so the result listener registered there in onCreate receives its result.
	 */
	private final PagedPublicationFragment.OnHotspotTapListener mHotspotTapListener = hotspots -> {
        HelperDialogFragment dialog = HotspotChooserDialog.Companion.newInstance(hotspots, 564);
		// The dialog is shown only while attached, because getParentFragmentManager throws when
		// the fragment has no manager.
		if (isAdded()) {
			dialog.show(getParentFragmentManager(), HotspotChooserDialog.TAG);
		}
    };

    /**
     * A long tap opens the same chooser with code 837, the add-to-list path.
     */
    private final PagedPublicationFragment.OnHotspotLongTapListener mHotspotLongTapListener = hotspots -> {
		HelperDialogFragment dialog = HotspotChooserDialog.Companion.newInstance(hotspots, 837);
		if (isAdded()) {
			dialog.show(getParentFragmentManager(), HotspotChooserDialog.TAG);
		}
    };
}
