/*
 * Hosts the app's three bottom-navigation sections, Discover, Search and Plan, each with its own
 * NavController, and switches between them as MainActivityViewModel emits selected and reselected
 * sections. Destination changes from any controller decide whether the bottom bar is shown. Once
 * onPostResume has run, they also feed screen analytics and Crashlytics keys. Incoming intents are
 * resolved in onPostResume into deep-link actions that pick a section and hand an event to the
 * Home, Search or Shoppinglist view model, and the intent is then replaced so each one is handled
 * once. Around this, the activity keeps the screen awake on Plan, shows an "added to list"
 * snackbar for bus events while started, orders database open and close across resume and pause,
 * and asks for an in-app review when enough catalogs and days have passed.
 */
package com.zentetia.android.ibex

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garneLor.garneLor.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.SelectedSection.Discover
import com.zentetia.android.ibex.SelectedSection.Plan
import com.zentetia.android.ibex.SelectedSection.Search
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao
import com.zentetia.android.ibex.databinding.MainLayoutBinding
import com.zentetia.android.ibex.deeplink.ClipboardChecker
import com.zentetia.android.ibex.deeplink.IntentAction
import com.zentetia.android.ibex.deeplink.resolveIntent
import com.zentetia.android.ibex.deeplink.InvitationData
import com.zentetia.android.ibex.location.LocationWrapper
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.pagedpublication.PublicationFragment
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.plan.ListUIData
import com.zentetia.android.ibex.plan.ShoppinglistFragment
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.WindowMode
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.tracking.getScreenNameFromFragmentId
import com.zentetia.android.ibex.ui.bottomsheetdialogs.ChangeActiveListDialog
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed
import com.zentetia.android.ibex.ui.home.HomeFragment
import com.zentetia.android.ibex.ui.home.HomeViewModel
import com.zentetia.android.ibex.ui.search.SearchFragment
import com.zentetia.android.ibex.ui.search.SearchViewModel
import com.zentetia.android.ibex.utils.BuildConfigHelper
import com.zentetia.android.ibex.utils.MaterialUtils
import com.zentetia.android.ibex.utils.isNewSession
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.examineLocationPermissions
import com.zentetia.android.ibex.utils.launchLocationPermissionRequest
import com.zentetia.android.ibex.utils.locationPermissionContract
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.eventskit.AnonymousEvent
import com.norvera.android.utils.DeviceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Single activity holding all navigation hosts; it listens to destination changes of all three
 * section controllers through one onDestinationChanged.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavController.OnDestinationChangedListener {

    @Inject
    lateinit var etaDb: EtaDb

    @Inject
    lateinit var sgnBus: EventBus

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var v2NetworkRequest: V2NetworkRequest

    @Inject
    lateinit var norveRa: NorveRa

    @Inject
    lateinit var conversionSurveyDao: ConversionSurveyDao

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    /**
     * Latest snackbar built for an AddOfferEvent, kept so the next event can dismiss it before
     * showing its own.
     */
    private var snackbar: Snackbar? = null

    /**
     * Assigned first thing in onCreate; code that can run earlier (user interaction, deep links,
     * floating list requests) checks isInitialized before touching it.
     */
    internal lateinit var layout: MainLayoutBinding

    /**
     * Points at whichever of the three controllers below belongs to the selected tab; back
     * handling, getCurrentFragment and section switching all read it.
     */
    private lateinit var currentSectionController: NavController
    private lateinit var navPlanController: NavController
    private lateinit var navDiscoveryController: NavController
    private lateinit var navSearchController: NavController

    /**
     * Plan item's badge: the bottom bar's own badge on phones, or a drawable on the custom tablet
     * item layout.
     */
    private var shoppinglistBadge: BadgeDrawable? = null

    /**
     * Screen-opened event for the section shown at creation, tracked once in the next onResume and
     * then cleared.
     */
    private var firstDiscoveryScreen: AnonymousEvent? = null
    /**
     * Stays false until the first onPostResume, so destination changes during setup are not
     * reported as screen opens.
     */
    private var startTrackingScreens = false

    /**
     * Both are set only when cacheReviewInfo succeeds, and cleared after a review flow completes;
     * showReviewRequest needs both non-null.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    private val homeViewModel: HomeViewModel by viewModels()
    internal val shoppinglistViewModel: ShoppinglistViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    private val mainActivityViewModel: MainActivityViewModel by viewModels()

    /**
     * Posted on screenTimer to drop the keep-screen-on flag after the idle delay; the same
     * instance is used so removeCallbacks can cancel it.
     */
    private val turnOffScreen = Runnable { allowScreenToTurnOff() }
    private val screenTimer = Handler(Looper.getMainLooper())

    /**
     * Set when the Play services error dialog is shown, so a second failed check on the next
     * onPostResume ends the activity instead of showing the dialog again.
     */
    private var updatingGooglePlayServices = false

    /**
     * Last database open or close job; each new job joins this one first so the jobs run one after
     * another in lifecycle order.
     */
    private var dbJob: Job? = null

    /**
     * Swaps the active controller, applies the Plan screen-awake rule, then replays
     * onDestinationChanged for the new controller's current destination, because a tab switch does
     * not fire a destination change by itself and the bottom bar and tracking must follow the
     * newly shown screen.
     */
    private fun navigationSectionSelected(section: SelectedSection) {
        currentSectionController = when (section) {
            Plan -> navPlanController
            Discover -> navDiscoveryController
            Search -> navSearchController
        }
        when (section) {
            Plan -> keepTheScreenOn()
            else -> allowScreenToTurnOff()
        }
        setStatusBar(!MaterialUtils.isNightModeOn())
        currentSectionController.currentDestination?.also {
            onDestinationChanged(currentSectionController, it, null) }
    }

    /**
     * Re-tapping the selected tab: Discover scrolls or resets the home screen or pops back to its
     * root, Plan opens the add-items view only when the list is on screen, and Search activates
     * the search field or resets the section and pops back to its root.
     */
    private fun navigationSectionReselected(section: SelectedSection) {
        val currentFragment = getCurrentFragment()
        when (section) {
            Discover -> {
                if (currentFragment is HomeFragment)
                    currentFragment.homeSectionReselected()
                else
                    navDiscoveryController.popBackStack(R.id.discoveryFragment, false)
            }
            Plan -> {
                if (currentFragment is ShoppinglistFragment)
                    currentFragment.openAddItemsView()
            }
            Search -> {
                if (currentFragment is SearchFragment)
                    currentFragment.activateSearch()
                else {
                    mainActivityViewModel.resetSearchSection()
                    navSearchController.popBackStack(R.id.searchFragment, false)
                }
            }
        }
    }

    /**
     * In power save mode nothing is done, so the screen follows the system timeout. Otherwise the
     * flag is set and cleared again five minutes later unless user interaction restarts the timer.
     */
    private fun keepTheScreenOn() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (powerManager.isPowerSaveMode) {
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screenTimer.postDelayed(
            turnOffScreen,
            TimeUnit.MINUTES.toMillis(5)
        )
    }

    private fun allowScreenToTurnOff() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screenTimer.removeCallbacks(turnOffScreen)
    }

    /**
     * Every touch cancels the pending turn-off and, on the Plan tab, re-arms it, so the screen
     * stays on until five minutes after the last interaction.
     */
    override fun onUserInteraction() {
        screenTimer.removeCallbacks(turnOffScreen)
        restartListScreenTimer()
    }

    private fun restartListScreenTimer() {
        // onUserInteraction() may be called before this variable has been assigned.
        if (this::layout.isInitialized && layout.navigation.selectedItemId == R.id.plan) {
            keepTheScreenOn()
        }
    }

    /**
     * Switches the list between floating and normal window mode and animates the plan section
     * sliding up with its background fading in together, or the reverse. The floating list also
     * gets fast sync, screen tracking and the keep-awake rule, and closing it goes back to medium
     * sync and lets the screen turn off.
     */
    private fun showOrHideShoppinglistView(show: Boolean) {
        shoppinglistViewModel.setWindowMode(if (show) WindowMode.Floating else WindowMode.Normal)
        if (this::layout.isInitialized) {
            val slideFromBottom = Slide(Gravity.BOTTOM).addTarget(layout.planSection)
            val fadeIn = Fade().addTarget(layout.shoppinglistBackground)

            val transitions = TransitionSet()
            transitions.addTransition(slideFromBottom)
            transitions.addTransition(fadeIn)
            transitions.ordering = TransitionSet.ORDERING_TOGETHER
            transitions.duration =
                this.resources.getInteger(R.integer.transition_default_duration)
                    .toLong()
            // beginDelayedTransition must come before the visibility changes below so that they
            // are animated.
            TransitionManager.beginDelayedTransition(layout.mainRoot, transitions)
            layout.planSection.visibility = if (show) View.VISIBLE else View.GONE
            layout.shoppinglistBackground.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (show) {
            analytics.trackScreenOpenedEvent(ScreenName.Plan.screenName)
            firebaseCrashlytics.setCustomKey("screen_opened", "shoppinglist-floating")
            shoppinglistViewModel.shoppinglistRepository.setSdkToFastSyncSpeed()
            keepTheScreenOn()
        } else {
            shoppinglistViewModel.shoppinglistRepository.setSdkToMediumSyncSpeed()
            allowScreenToTurnOff()
        }
    }

    /**
     * The floating list is opened only while the bottom bar is gone, that is on a full-screen
     * destination where the Plan tab cannot be reached.
     */
    fun askToOpenShoppinglistView() {
        if (this::layout.isInitialized) {
            if (layout.navigation.visibility == View.GONE) {
                showOrHideShoppinglistView(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout = MainLayoutBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.viewModel = mainActivityViewModel
        layout.lifecycleOwner = this

        // On tablets configureBottomMenu rebuilds the menu items and returns the custom plan
        // badge; on phones it is the bottom bar's own badge. The badge starts visible with zero.
        shoppinglistBadge = configureBottomMenu(layout)
        shoppinglistBadge?.let {
            it.isVisible = true
            it.number = 0
            it.backgroundColor = ResourcesCompat.getColor(resources, R.color.color_brand, null)
            it.badgeTextColor = ResourcesCompat.getColor(resources, R.color.white, null)
        }

        mainActivityViewModel.showReviewRequest.observe(this) {
            showReviewRequest(it)
        }

        // A null count is ignored. On tablets the count goes to the custom badge; on phones it is
        // written to the bottom bar badge looked up again by id.
        shoppinglistViewModel.activeShoppinglistItemsCount.observe(this) {
            it?.also {
                if (DeviceUtils.isTablet(applicationContext) && shoppinglistBadge != null)
                    shoppinglistBadge?.number = it
                else
                    layout.navigation.getBadge(R.id.plan)?.number = it
            }
        }

        // Assigns the three controllers and emits the initial section before the section observers
        // below are registered, since navigationSectionSelected reads those controllers.
        setupNavigationControllers(savedInstanceState)

        mainActivityViewModel.selectedSection.observe(this) {
            navigationSectionSelected(it)
        }
        mainActivityViewModel.reSelectedSection.observe(this) {
            navigationSectionReselected(it)
        }
        // A pre-draw listener is added only for a non-empty highlight value, so the onboarding
        // highlight is handled once the layout is about to draw.
        mainActivityViewModel.onboardHighlightedView.observe(this) {
            if (!it.isNullOrEmpty()) {
                layout.root.viewTreeObserver.addOnPreDrawListener(
                    MainActivityOnPreDrawListener(this, it)
                )
            }
        }
        mainActivityViewModel.activateSearchFromHome.observe(this) { show ->
            if (show)
                prepareOpenDeepLinkInSearchSection()
        }

        // Old catalogs, survey publications and offers are purged off the main thread at every
        // creation.
        lifecycleScope.launch(Dispatchers.IO) {
            etaDb.cleanCatalogs()
            conversionSurveyDao.cleanOldPublications()
            etaDb.cleanOffers()
        }

        shoppinglistViewModel.shoppinglistRepository.setSdkToMediumSyncSpeed()

        // Fetch review flow object so we can launch it later without delay
        cacheReviewInfo()

        // The launcher is registered in onCreate because an activity result callback must be
        // registered before the activity is started.
        if (appLocationManager.locationPermissionsAreRevoked(this))
            launchLocationPermissionRequest(prepareLocationPermissionRequest())

        updateFirebaseCustomKeys()
    }

    /**
     * A grant, precise or approximate, updates the app location through locationGranted; a refusal
     * tells the location manager the permission was not granted again.
     */
    private fun prepareLocationPermissionRequest() =
        registerForActivityResult(locationPermissionContract) { grantResult ->
            examineLocationPermissions(
                grantResult,
                preciseLocationGranted = LocationGrantedFirst(this),
                coarseLocationGranted = LocationGrantedSecond(this),
                noLocationGranted = PermissionNotReGrantedAction(this)
            ) }

    /**
     * Fetches the device position and, only on success, stores it as the app location, labelled
     * with the current-location string, marked as a sensor reading and given the location
     * manager's current radius. A failed lookup leaves the app location unchanged.
     */
    internal fun locationGranted() {
        locationWrapper.getLocation { locationResult ->
            if (locationResult is LocationWrapper.GetLocationResult.Success) {
                val location = SgnLocation()
                location.latitude = locationResult.location.latitude
                location.longitude = locationResult.location.longitude
                location.address = getString(R.string.current_location)
                location.isSensor = true
                location.radius = appLocationManager.radius
                appLocationManager
                    .setNewAppLocation(location, settings.getUserCountryCode())
            }
        }
    }

    /**
     * The saved "selectedId" picks the starting tab, falling back to Discover when there is no
     * saved state or no value. For example a restored bundle holding R.id.plan selects Plan, keeps
     * navPlanController as current and prepares the Plan screen-opened event for onResume.
     */
    private fun setupNavigationControllers(bundle: Bundle?) {
        navDiscoveryController = Navigation.findNavController(this, R.id.discovery_host_fragment)
        navSearchController = Navigation.findNavController(this, R.id.search_host_fragment)
        navPlanController = Navigation.findNavController(this, R.id.plan_host_fragment)

        navDiscoveryController.addOnDestinationChangedListener(this)
        navSearchController.addOnDestinationChangedListener(this)
        navPlanController.addOnDestinationChangedListener(this)

        val selectedItemId = bundle?.getInt("selectedId", R.id.discover) ?: R.id.discover

        currentSectionController = when (selectedItemId) {
            R.id.search -> {
                mainActivityViewModel.selectSection(Search)
                firstDiscoveryScreen = analytics.getScreenOpenedEvent(ScreenName.Search.screenName)
                navSearchController
            }
            R.id.plan -> {
                mainActivityViewModel.selectSection(Plan)
                firstDiscoveryScreen = analytics.getScreenOpenedEvent(ScreenName.Plan.screenName)
                navPlanController
            }
            else -> {
                mainActivityViewModel.selectSection(Discover)
                firstDiscoveryScreen = analytics.getScreenOpenedEvent(ScreenName.Discover.screenName)
                navDiscoveryController
            }
        }
    }

    /**
     * Requests review info ahead of time only when a review would be allowed now; on failure
     * reviewInfo stays null and no review is shown in this activity's lifetime.
     */
    private fun cacheReviewInfo() {
        if (reviewApiIsAvailable() && isTimeForAReview()) {
            reviewManager = ReviewManagerFactory.create(this)
            reviewManager?.requestReviewFlow()?.addOnCompleteListener { task: Task<ReviewInfo?> ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        }
    }

    /**
     * Both rules must hold: at least 5 catalogs and more than 60 whole days since the last review.
     * For example 61 days and 5 catalogs passes, while exactly 60 days fails because toDays rounds
     * down and the test is strictly greater.
     */
    private fun isTimeForAReview() =
        settings.getCatalogCount() >= 5 &&
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - settings.getLastReviewTimestamp()) > 60

    private fun reviewApiIsAvailable(): Boolean =
        // Don't ask for a review if Play Store has not been installed
        isPlayStoreInstalled

    /**
     * Picks the nav host that matches the current controller, Discover being the fallback, and
     * returns the first fragment in its child fragment manager as the screen on show.
     */
    private fun getCurrentFragment(): Fragment? {
        val hostFragment = when {
            currentSectionController == navSearchController -> {
                supportFragmentManager.findFragmentById(R.id.search_host_fragment) as NavHostFragment?
            }
            currentSectionController == navPlanController -> {
                supportFragmentManager.findFragmentById(R.id.plan_host_fragment) as NavHostFragment?
            }
            else -> {
                supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment?
            }
        }
        return hostFragment?.childFragmentManager?.fragments?.get(0)
    }

    /**
     * The bus delivers AddOfferEvent to this activity only between onStart and onStop, where it is
     * unregistered.
     */
    override fun onStart() {
        super.onStart()
        sgnBus.register(this)
        firebaseCrashlytics.log("main activity: onStart executed")
    }

    /**
     * Storing the new intent lets the next onPostResume resolve it as a deep link.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Shows the "added to list" feedback for an offer added to a list. The target list is the
     * event's own list or else the active one, and nothing happens when neither gives an id.
     */
    @Subscribe
    fun onEvent(event: AddOfferEvent) {

        val shoppinglistId: String? =
            if (event.hasShoppingListId())
                event.shoppinglistId
            else
                shoppinglistViewModel.getActiveShoppinglistId()

        if (shoppinglistId.isNullOrEmpty()) {
            return
        }

        // The change-list action is offered only when the event allows it and more than one list
        // exists. For example with 3 lists the action is shown, but with 1 list it is not.
        val shouldShowAction = event.showActionIfMultipleLists &&
                shoppinglistViewModel.getShoppinglistCount() > 1

        val openChangeListDialogAction = View.OnClickListener {
            ChangeActiveListDialog().setEvent(event).show(supportFragmentManager, null)
        }

        // The snackbar names the active list when it is the target, otherwise the name carried by
        // the event.
        val snackbarCallback = MainActivitySnackbarCallback(event, this, shoppinglistId)
        this.snackbar = configureSnackbar(
            if (shoppinglistId == shoppinglistViewModel.getActiveShoppinglistId())
                shoppinglistViewModel.getActiveShoppinglistName() else event.shoppinglistName,
            openChangeListDialogAction,
            snackbarCallback,
            shouldShowAction)

        // With the action, the callback is attached to the snackbar and runs when it is really
        // dismissed. Without it, the callback is run at once as a timeout dismissal, before or
        // instead of showing, so its work never waits on the snackbar.
        if (event.showSnackbar) {
            if (!shouldShowAction) {
                snackbarCallback.onDismissed(snackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT)
            }
            snackbar?.show()
        } else {
            snackbarCallback.onDismissed(snackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT)
        }
    }

    /**
     * Dismisses any snackbar still shown or queued so only one is visible, then builds a short
     * snackbar anchored to the bottom bar so it sits above it. The change-list action, its
     * callback and the brand-coloured, non-capitalised action text are added only when
     * shouldShowAction is true.
     */
    private fun configureSnackbar(
        listName: String?,
        openChangeListDialogAction: View.OnClickListener,
        snackbarCallback: Snackbar.Callback,
        shouldShowAction: Boolean
    ): Snackbar? {
        if (snackbar != null && snackbar?.isShownOrQueued == true) {
            snackbar?.dismiss()
        }

        val anchor = findViewById<View>(R.id.navigation)
        val snackbar = Snackbar.make(
            anchor,
            getString(R.string.added_to_list, listName),
            BaseTransientBottomBar.LENGTH_SHORT
        )
        snackbar.anchorView = anchor
        if (shouldShowAction) {
            snackbar.setAction(R.string.change_list, openChangeListDialogAction)
            snackbar.addCallback(snackbarCallback)

            snackbar.setActionTextColor(ResourcesCompat.getColor(resources, R.color.color_brand, null))
            val snackbarActionView: TextView = snackbar.view
                .findViewById(com.google.android.material.R.id.snackbar_action)
            snackbarActionView.isAllCaps = false
        }
        snackbar.view.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.snackbar_bg)
        return snackbar
    }

    /**
     * Reopens the database after any earlier close has finished, starts a session event when the
     * session is new, tracks the initial screen event once and re-arms the Plan screen timer.
     */
    override fun onResume() {
        super.onResume()
        val previousDbJob = dbJob
        dbJob = lifecycleScope.launch(Dispatchers.IO) { previousDbJob?.join(); etaDb.open() }
        if (isNewSession(settings)) {
            analytics.trackSessionStarted()
        }
        firstDiscoveryScreen?.track()
        firstDiscoveryScreen = null
        restartListScreenTimer()
    }

    /**
     * The clipboard is read for a pending list invitation only when the window gains focus, no
     * invitation has been shown yet and the app is a fresh install rather than an update.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !tempSettings.hasInvitationShown() &&
            !isInstallFromUpdate(this)) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val invitationData = ClipboardChecker.checkClipboardForPendingInvitations(clipboard)
            invitationData?.let {
                openShoppinglistToShowInvite(invitationData)
            }
        }
    }

    /**
     * Play services are checked on every resume. A failure first shows the platform error dialog,
     * request code 9009, and cancelling it finishes the activity. If services are still
     * unavailable on the next resume, a toast is shown and the activity finishes. Only when
     * services are available is the current intent resolved into a deep-link action.
     */
    override fun onPostResume() {
        super.onPostResume()
        val gpacInstance = GoogleApiAvailability.getInstance()
        val code = gpacInstance.isGooglePlayServicesAvailable(this)
        if (code != ConnectionResult.SUCCESS) {
            if (updatingGooglePlayServices) {
                Toast.makeText(
                    this,
                    R.string.google_play_services_could_not_be_updated,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                updatingGooglePlayServices = true
                gpacInstance.showErrorDialogFragment(this, code, 9009) { finish() }
            }
        } else {
            val intent = intent
            checkIntentAction(resolveIntent(intent))
        }
        // Replacing the intent with a plain MAIN intent keeps the same deep link from being
        // handled again on later resumes.
        setIntent(Intent("android.intent.action.MAIN"))
        startTrackingScreens = true
    }

    /**
     * Phones keep the default item views and use the bar's own badge for the Plan item; tablets
     * get the custom item layout built below.
     */
    private fun configureBottomMenu(layout: MainLayoutBinding): BadgeDrawable {
        // Tablet layout. It is needed to add the text of each menu item
        if (DeviceUtils.isTablet(applicationContext)) {
            return setBottomMenuItemLayoutForTablet(layout)
        } else {
            return layout.navigation.getOrCreateBadge(R.id.plan)
        }
    }

    /**
     * Replaces the content of every bottom bar item with an inflated layout carrying the menu icon
     * and title. For the Plan item a badge is drawn as the foreground of the item's frame and
     * repositioned on each layout change, with clipping turned off so the badge can draw outside
     * the item bounds. The Plan item's badge is returned.
     */
    fun setBottomMenuItemLayoutForTablet(mainLayout: MainLayoutBinding): BadgeDrawable {
        lateinit var badgeDrawable: BadgeDrawable
        with(mainLayout.navigation) {
            val inflater = layoutInflater
            val menuView = getChildAt(0) as BottomNavigationMenuView
            val menu = menu
            for (i in 0 until menu.size()) {
                val itemView = menuView.getChildAt(i) as BottomNavigationItemView
                val itemLayout = inflater.inflate(
                    R.layout.item_bottom_navigation_bar,
                    menuView,
                    false
                )

                val icon = itemLayout.findViewById<ImageView>(R.id.icon)
                icon.setImageDrawable(menu.getItem(i).icon)

                val title = itemLayout.findViewById<TextView>(R.id.title)
                title.text = menu.getItem(i).title

                if (itemView.id == R.id.plan) {
                    itemView.clipChildren = false
                    itemView.clipToPadding = false
                    badgeDrawable = BadgeDrawable.create(mainLayout.navigation.context)
                    val icon = itemLayout.findViewById<ImageView>(R.id.icon)
                    val frameLayout = itemLayout.findViewById<FrameLayout>(R.id.frameLayout)

                    val badgeBounds = Rect()
                    frameLayout.getDrawingRect(badgeBounds)
                    badgeDrawable.bounds = badgeBounds

                    frameLayout.foreground = badgeDrawable
                    frameLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        badgeDrawable.updateBadgeCoordinates(icon, frameLayout)
                    }
                }
                itemView.removeAllViews()
                itemView.addView(itemLayout)
            }
        }
        return badgeDrawable
    }

    /**
     * Selects the Discover tab and pops its stack back to the discovery root so the deep-link
     * event is handled on the section's start screen. It does nothing before the layout and
     * controller exist.
     */
    private fun prepareOpenDeepLinkInDiscoverSection() {
        if (this::layout.isInitialized && this::navDiscoveryController.isInitialized) {
            layout.navigation.selectedItemId = R.id.discover
            navDiscoveryController.popBackStack(R.id.discoveryFragment, false)
        }
    }

    /**
     * Same as for Discover, but for the Search tab and its root; it is also used when Home asks to
     * switch into search.
     */
    private fun prepareOpenDeepLinkInSearchSection() {
        if (this::layout.isInitialized && this::navSearchController.isInitialized) {
            layout.navigation.selectedItemId = R.id.search
            navSearchController.popBackStack(R.id.searchFragment, false)
        }
    }

    /**
     * Stores the invitation in the list view model before switching to Plan, so the list screen
     * can find it when shown.
     */
    private fun openShoppinglistToShowInvite(invitationData: InvitationData) {
        shoppinglistViewModel.setPendingInvitation(invitationData)
        prepareOpenDeepLinkInListSection()
    }

    private fun prepareOpenDeepLinkInListSection() {
        if (this::layout.isInitialized && this::navPlanController.isInitialized) {
            // The tab is set only when it is not already Plan, so the already selected tab is not
            // re-selected.
            if (layout.navigation.selectedItemId != R.id.plan) {
                layout.navigation.selectedItemId = R.id.plan
            }
            navPlanController.popBackStack(R.id.shoppinglistFragment, false)
        }
    }

    /**
     * Maps each resolved intent action to a section and a deep-link event for that section's view
     * model. Shoppinglist joins go to Plan with an invitation, list links activate a known list,
     * and actions not listed here are ignored.
     */
    private fun checkIntentAction(intentAction: IntentAction) {
        when (intentAction) {
            is IntentAction.PublicationPushNotification -> {
                prepareOpenDeepLinkInDiscoverSection()
                homeViewModel.setDeepLinkEvent(
                    DeepLink.PublicationPushNotification(
                        intentAction.payloadId
                    )
                )
            }
            is IntentAction.OfferAgentPushNotification -> {
                prepareOpenDeepLinkInSearchSection()
                searchViewModel.setDeepLinkEvent(
                    DeepLink.OfferAgentPushNotification(
                        intentAction.payload
                    )
                )
            }
            is IntentAction.CatalogDeepLink -> {
                prepareOpenDeepLinkInDiscoverSection()
                homeViewModel.setDeepLinkEvent(
                    DeepLink.Catalog(
                        intentAction.catalogId
                    )
                )
            }
            is IntentAction.OfferDeepLink -> {
                prepareOpenDeepLinkInDiscoverSection()
                homeViewModel.setDeepLinkEvent(
                    DeepLink.Offer(
                        intentAction.offerId
                    )
                )
            }
            is IntentAction.ListDeepLink -> {
                // When the lists have not loaded yet the value is null and the link is dropped. A
                // known id becomes the active list and Plan opens. An unknown id is handed to
                // other apps.
                val lists: Map<String, ListUIData>? =
                    shoppinglistViewModel.availableLists.value
                @Suppress("UNUSED_EXPRESSION")
                lists?.apply {
                    if (lists.containsKey(intentAction.listId)) {
                        shoppinglistViewModel.setActiveShoppinglist(intentAction.listId)
                        prepareOpenDeepLinkInListSection()
                    } else {
                        // The shopping list id doesn't exist in the app so its deep link is treated as a regular external link
                        openDeepLinkInBrowser(intent.data)
                    }
                }
            }
            is IntentAction.IncitoDeepLink -> {
                prepareOpenDeepLinkInDiscoverSection()
                homeViewModel.setDeepLinkEvent(
                    DeepLink.Incito(
                        intentAction.incitoId
                    )
                )
            }
            is IntentAction.ShoppinglistJoin -> {
                openShoppinglistToShowInvite(intentAction.invite)
            }
            is IntentAction.StoreDeepLink -> {

                prepareOpenDeepLinkInDiscoverSection()
                homeViewModel.setDeepLinkEvent(
                    DeepLink.Store(
                        intentAction.storeId
                    )
                )
            }
            else -> { /* Ignored */ }
        }
    }

    /*
     * Shows a picker with the other apps that are able to open this deep link. Nothing is
     * started if there is no such app.
     */
    private fun openDeepLinkInBrowser(uri: Uri?) {
        // Finds every activity that can view the link and keeps those whose package name contains
        // neither of the two listed strings, so this app is left out of the choice.
        val webIntent = Intent()
        webIntent.action = Intent.ACTION_VIEW
        webIntent.data = uri

        val resolvedInfoList = packageManager.queryIntentActivities(webIntent, 0)
        val openInIntents: MutableList<Intent> = ArrayList()
        for (resInfo in resolvedInfoList) {
            val packageName = resInfo.activityInfo.packageName
            if (!packageName.contains("norvera") && !packageName.contains("garneLor")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = getIntent().data
                intent.setPackage(packageName)
                openInIntents.add(intent)
            }
        }

        // The first remaining intent becomes the chooser's main target and the rest are passed as
        // initial intents, so each kept app appears once.
        if (openInIntents.size > 0) {
            val title = StringBuilder()
            val chooserIntent = Intent.createChooser(openInIntents.removeAt(0), title)
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                openInIntents.toTypedArray<Parcelable>()
            )
            startActivity(chooserIntent)
        }
    }

    /**
     * Launches the review flow only if the view model asks for it, the time and Play Store rules
     * still hold and cached review info exists. On completion the timestamp is saved and the
     * cached objects are dropped, so the 60-day wait starts again.
     */
    private fun showReviewRequest(showReviewRequest: Boolean) {
        if (showReviewRequest && canShowReviewRequest() && reviewInfo != null && reviewManager != null) {
            reviewManager?.launchReviewFlow(this@MainActivity, reviewInfo!!)
                ?.addOnCompleteListener {
                    settings.setLastReviewTimestamp(System.currentTimeMillis())
                    reviewInfo = null
                    reviewManager = null
                }
        }
    }

    private fun canShowReviewRequest(): Boolean {
        return isTimeForAReview() && reviewApiIsAvailable()
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is read as not
     * installed.
     */
    private val isPlayStoreInstalled: Boolean
        get() {
            var appInstalled: Boolean
            try {
                packageManager.getPackageInfo(
                    "com.android.vending",
                    0
                )
                appInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                appInstalled = false
            }
            return appInstalled
        }

    /**
     * Lets the screen turn off, then on a background job waits for any earlier database job, saves
     * person data and closes the database. The foreground timestamp is recorded at pause time.
     */
    override fun onPause() {
        super.onPause()
        allowScreenToTurnOff()
        val previousDbJob = dbJob
        dbJob = lifecycleScope.launch(Dispatchers.IO) {
            previousDbJob?.join()
            personManager.savePersonDataOnStorage()
            etaDb.close()
        }
        settings.setLastFgTimestamp(System.currentTimeMillis())
    }

    /**
     * Saves the selected tab and the bottom bar visibility for recreation. On tablets the bottom
     * bar's own Plan badge is removed before saving.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (getCurrentFragment() as? PublicationFragment)?.clearState()
        outState.putInt("selectedId", layout.navigation.selectedItemId)
        outState.putInt("nav_visibility", layout.navigation.visibility)
        if (DeviceUtils.isTablet(applicationContext))
            layout.navigation.removeBadge(R.id.plan)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A saved visibility of 0, View.VISIBLE, restores a visible bar; any other value such as
        // GONE hides it. A missing key also reads as 0.
        if (savedInstanceState.getInt("nav_visibility", 0) == 0) {
            mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Visible)
        } else {
            mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Gone)
        }
    }

    override fun onStop() {
        super.onStop()
        sgnBus.unregister(this)
        firebaseCrashlytics.log("main activity: onStop executed")
    }

    /**
     * With the floating list open, back moves up inside the Plan stack and closes the floating
     * list at its root. Otherwise the current fragment may consume back first, then the current
     * section moves up. At a section root, back leaves from Discover and otherwise switches to the
     * Discover tab.
     */
    override fun onBackPressed() {
        if (shoppinglistViewModel.getWindowMode().value == WindowMode.Floating) {
            if (!navPlanController.navigateUp()) {
                showOrHideShoppinglistView(false)
            }
        } else {
            if ((getCurrentFragment() as? OnBackPressed)?.onBackPressed() == true) {
                return
            }
            if (!currentSectionController.navigateUp()) {
                // If there is no destination to go back to, switch to the Discovery
                // section or leave the app if we are there
                if (currentSectionController == navDiscoveryController)
                    super.onBackPressed()
                else
                    layout.navigation.selectedItemId = R.id.discover
            }
        }
    }

    /**
     * Decides bottom bar visibility from the controller and destination, and reports screen opens
     * once tracking has started.
     */
    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?) {

        val destinationId = destination.id

        // In Plan the bar shows only on the list screen in normal window mode; every other Plan
        // destination, or the floating mode, hides it.
        if (controller == navPlanController) {
            if (destinationId == R.id.shoppinglistFragment &&
                shoppinglistViewModel.getWindowMode().value == WindowMode.Normal) {
                mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Visible)
            } else {
                mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Gone)
            }
        } else {
            // In Discover and Search the listed detail and full-screen destinations hide the bar;
            // every other destination shows it.
            when (destinationId) {
                R.id.photoViewFragment,
                R.id.publicationFragment,
                R.id.offerDetailsFragment,
                R.id.saveSearchFragment,
                R.id.filtersFragment,
                R.id.filtersStoreListFragment,
                R.id.debugFragment,
                R.id.incitoFragment,
                R.id.incitoSearchDialog,
                R.id.mapFragment ->  {
                    mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Gone)
                }
                else -> {
                    mainActivityViewModel.setBottomNavigationVisibility(BottomNavigationVisibility.Visible)
                }
            }
        }
        if (startTrackingScreens) {
            val screenName = getScreenNameFromFragmentId(destinationId).screenName
            // Destinations without a screen name are not sent to analytics, but the empty name is
            // still stored as the Crashlytics key.
            if (screenName.isNotEmpty()) {
                analytics.trackScreenOpenedEvent(screenName)
            }
            firebaseCrashlytics.setCustomKey("screen_opened", screenName)
            updateFirebaseCustomKeys()
        }
    }

    /*
     * Attaches the current location, user and build state to Crashlytics reports
     */
    private fun updateFirebaseCustomKeys() {
        // The user type is "anonymous" when that flag is set, even if logged in; otherwise
        // "logged_in" or "no_user".
        firebaseCrashlytics.setCustomKey("gps_enabled", appLocationManager.isGpsEnabled)
        firebaseCrashlytics.setCustomKey("rough_location_enabled", settings.useRoughLocation())
        firebaseCrashlytics.setCustomKey("user_type", if (personManager.isAnonymous) "anonymous" else
            if (personManager.isLoggedIn) "logged_in" else "no_user")
        firebaseCrashlytics.setCustomKey("app_build_type", if (BuildConfigHelper.isRelease()) "release" else "beta")
    }

    companion object {
        /**
         * Reports true when the first install time differs from the last update time, so a fresh
         * install, where both are equal, gives false. A lookup failure is printed and also gives
         * false.
         */
        fun isInstallFromUpdate(context: Context): Boolean {
            var isUpdate = false
            try {
                isUpdate =
                    (context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                            != context.packageManager.getPackageInfo(
                        context.packageName,
                        0
                    ).lastUpdateTime)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return isUpdate
        }
    }
}
