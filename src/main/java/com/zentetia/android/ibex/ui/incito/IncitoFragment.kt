/*
 * Shows an Incito publication in a WebView. It downloads the publication JSON and loads a renderer
 * page, trying the remote page first and falling back to the bundled copy, and calls the page's
 * init() once both have arrived. The page calls back into the fragment to report scroll progress,
 * section visibility, taps and the end of rendering, and these update the progress bar, the view
 * model and navigation. onCreate reads the arguments and starts the request, onStop cancels it and
 * onStart sends it again, and onPause stores the scroll offset and any collected feature labels. A
 * long click uses the last touch-down point and a JavaScript lookup to put an offer on the
 * shopping list.
 */
package com.zentetia.android.ibex.ui.incito

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels

import com.android.volley.Response
import com.norvera.android.sdk.log.SgnLog
import com.norvera.android.sdk.model.Branding
import com.norvera.android.sdk.model.Catalog
import com.zentetia.android.ibex.MainActivity
import com.zentetia.android.ibex.MainActivityViewModel
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.database.catalog.CatalogPageSaver
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao
import com.zentetia.android.ibex.databinding.IncitoLayoutBinding
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog
import com.zentetia.android.ibex.ui.fragment.helper.OnBackPressed
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.incito.FeatureLabel
import com.zentetia.android.ibex.network.incito.IncitoDeviceCategory
import com.zentetia.android.ibex.network.incito.IncitoOrientation
import com.zentetia.android.ibex.network.incito.IncitoRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.tracking.trackIncitoPublicationOpened
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailInput
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.MaterialUtils
import com.zentetia.android.ibex.utils.UrlUtils
import com.zentetia.android.ibex.utils.getDeviceOrientation
import com.norvera.android.utils.DeviceUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.garneLor.garneLor.R

import kotlin.math.round
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray

import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import javax.inject.Inject

@AndroidEntryPoint
class IncitoFragment : Hilt_IncitoFragment(), View.OnTouchListener, View.OnLongClickListener, OnBackPressed {
    companion object {
        /**
         * Used both as the log tag and as the network request tag, so cancelPendingRequests(TAG)
         * in onStop targets the requests queued by requestIncito.
         */
        val TAG: String = IncitoFragment::class.java.simpleName
    }

    /**
     * Runs the CatalogPageSaver posted in onPause.
     */
    @Inject
    lateinit var executor: ExecutorService

    @Inject
    lateinit var conversionSurveyDao: ConversionSurveyDao

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var etaDb: EtaDb

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    /**
     * Bound in onCreateView; the request's error listener can run before that, which is why it
     * checks isInitialized.
     */
    private lateinit var layout: IncitoLayoutBinding
    private lateinit var tjekNetwork: AppNetwork
    /**
     * Raw response JSON, set by the response listener and read under lockInitCall; while it is
     * null and no failure is flagged, the request counts as outstanding in onStop.
     */
    private var incitoData: String? = null
    private var dealerName: String = ""
    /**
     * Set by initDone once the page has finished rendering; the search menu item does nothing
     * until then.
     */
    private var allRendered: Boolean = false
    private var catalog: Catalog? = null
    /**
     * View id from the arguments that initDone jumps to after rendering.
     */
    private var catalogViewId: String? = null
    private var branding: Branding? = null
    /**
     * Display density from onCreate, used to convert between page coordinates and device pixels:
     * with a density of 2.0, a touch at x=300 px is sent to the page as 150, and a page offset of
     * 150 is stored as 300.
     */
    private var density: Float = 0.toFloat()
    /**
     * Assigned in buildMenu; the offers observer checks isInitialized because offers can arrive
     * before the toolbar menu exists.
     */
    private lateinit var searchMenu: MenuItem
    /**
     * Labels of offers the user tapped or long-clicked, saved in onPause.
     */
    private val newFeatureLabels = ArrayList<String>()

    /**
     * Position of the last ACTION_DOWN in page coordinates, [x, y], read by onLongClick.
     */
    private val lastTouchDownXY: FloatArray = FloatArray(2)

    // the graph's entry holds the view model, Hilt's factory (this fragment's default) creates it
    private val incitoViewModel: IncitoViewModel by navGraphViewModels(R.id.incito_graph) { defaultViewModelProviderFactory }
    /**
     * Activity-scoped, so the review request set in onBackPressed reaches the activity.
     */
    private val sharedViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Found in onViewCreated, replaced in onRenderProcessGone and destroyed in onDestroy, so every
     * use goes through a null-safe call.
     */
    private var incitoWebView: WebView? = null

    // holds the y value for where to scroll vertically when the view opens
    private var yOffset = 0

    /**
     * Guards isRendererLoaded, incitoData and initCalled, which the page-finished callback and the
     * response listener read and write together.
     */
    private val lockInitCall = Any()
    /**
     * True once either renderer URL has finished loading; reset by the retry button so that
     * initWebView loads the page again.
     */
    private var isRendererLoaded = false
    /**
     * True once init() has been dispatched, so that it is dispatched once even if the page or the
     * data arrives more than once.
     */
    private var initCalled = false
    /**
     * Set by the error listener and cleared when a request starts; while it is set, onViewCreated
     * shows the error layout instead of loading the WebView.
     */
    private var requestIncitoFailed = false
    /**
     * Set in onStop when a request was still outstanding; onStart clears it and sends the request
     * again.
     */
    private var requestIncitoCancelled = false
    /**
     * Kept for the fragment's lifetime so that onCreateView returns the same view, with its loaded
     * WebView, after back navigation.
     */
    private var fragmentView: View? = null

    /**
     * Turns the stored labels into one share per distinct label, rounded to two decimals:
     * ["a","a","b"] gives a = round(66.67)/100 = 0.67 and b = 0.33. A null or empty list gives
     * null.
     */
    private val featureLabels: List<FeatureLabel>?
        get() = appSettings.getFeatureLabels()
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                // generate proportion of feature label
                groupingBy { it }
                    .eachCount()
                    .map { (label, count) ->
                        FeatureLabel(label, (round(count / size.toFloat() * 100) / 100).takeIf { it > 0 } ?: 0f)
                    }
            }

    /**
     * Width in dp with a floor: 360 stays 360, while 80, or a detached fragment with no context,
     * gives 100.
     */
    private val screenWidth: Int
        get() {
            val configuration = context?.resources?.configuration
            return configuration?.screenWidthDp?.takeIf { it > 100 } ?: 100
        }

    // window.devicePixelRatio returns the browser's current zoom level, which we don't want, use Android-side pixel ratio instead
    private val pixelRatio: Float
        get() {
            val displayMetrics = DisplayMetrics()

            // Below Android R the metrics come from the context's window manager; from R on, the
            // real metrics of the activity's display are used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                deprecatedMetrics(displayMetrics)
            } else {
                // the activity's window manager: Activity.getDisplay() throws where the activity's
                // context is not tied to a display (Robolectric)
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            }

            // Only the density is read from the filled metrics.
            return displayMetrics.density
        }

    @Suppress("DEPRECATION")
    private fun deprecatedMetrics(displayMetrics: DisplayMetrics) {
        // Null when the fragment has no context, and the metrics are then left unfilled.
        val disp = context?.let { (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay }
        disp?.getMetrics(displayMetrics)
    }

    /**
     * Runs after init() has been evaluated. It hides the loader only when there is no position to
     * restore; otherwise initDone scrolls first and then hides it.
     */
    private val jsInitCallback = ValueCallback<String> {
        if (yOffset == 0 && layout.incitoLoaderFrame.visibility != View.GONE) {
            layout.incitoLoaderFrame.visibility = View.GONE
        }
    }

    /**
     * The request starts here, before the view exists, so the download runs while the layout is
     * inflated and the renderer page loads.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tjekNetwork = appNetwork

        arguments?.let { bundle ->
            val arguments = IncitoFragmentArgs.fromBundle(bundle)
            catalog = arguments.catalog
            val args = IncitoFragmentArgs.fromBundle(bundle)
            yOffset = args.page
            catalogViewId = args.catalogViewId
            // Each time the fragment is created with arguments, a new request for the catalog's
            // incito is queued.
            requestIncito(requireContext())
        }

        // Captured before any touch or progress callback can use it.
        density = resources.displayMetrics.density

        // -1 means no stored position, start at the top
        yOffset = if (yOffset == -1) 0 else yOffset
    }

    /**
     * Observers are registered here with the fragment as the lifecycle owner, so they stop
     * delivering once the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()

        // A request cancelled in onStop before its data arrived is sent again.
        if (requestIncitoCancelled) {
            requestIncitoCancelled = false
            // The previous request was cancelled in onStop before its data arrived.
            requestIncito(requireContext())
        }

        // Jumps the page to the view id of an offer chosen elsewhere, for example from the search.
        incitoViewModel.selectedOffer.observe(this, Observer<String> { viewId ->
            incitoWebView?.evaluateJavascript("javascript:goToView('$viewId')", null)
        })

        // enable search once the incito offers have been received
        incitoViewModel.offers.observe(this, Observer<Map<String, IncitoOffer>> {
            // Search is enabled only when offers exist and buildMenu has already created the menu
            // item.
            if (it != null && it.isNotEmpty() && ::searchMenu.isInitialized) {
                searchMenu.isEnabled = true
            }
        })
    }

    /**
     * The colours are reapplied on every resume from the catalog's branding, and the toolbar is
     * set up again.
     */
    override fun onResume() {
        super.onResume()

        branding = catalog?.branding
        val nightModeOn = MaterialUtils.isNightModeOn()

        val materialColor = branding?.materialColor
        // In night mode the app's own colours are used; otherwise the branding colours are used,
        // and nothing is tinted when the branding has no material colour.
        if (nightModeOn) {
            // progress bar, loader indicator and loader frame background
            layout.incitoProgress.progressDrawable?.setColorFilter(resources.getColor(R.color.progress_bar_color), PorterDuff.Mode.SRC_IN)
            layout.incitoProgress.setBackgroundColor(resources.getColor(R.color.primary))
            layout.incitoLoaderFrame.setBackgroundColor(resources.getColor(R.color.windowBackground))

            layout.incitoLoader.indeterminateDrawable?.setColorFilter(resources.getColor(R.color.progress_bar_color), PorterDuff.Mode.MULTIPLY)
        } else {
            materialColor?.apply {
                primaryText.let {
                    // progress bar
                    layout.incitoProgress.progressDrawable?.setColorFilter(it, PorterDuff.Mode.SRC_IN)
                }

                // background of the progress bar and the loader frame
                value.let {
                    layout.incitoProgress.setBackgroundColor(it)
                    layout.incitoLoaderFrame.setBackgroundColor(it)
                }

                secondaryText.let {
                    // rotating progress bar
                    layout.incitoLoader.indeterminateDrawable?.setColorFilter(it, PorterDuff.Mode.MULTIPLY)
                }
            }
        }

        // Used as the toolbar title and in the share subject.
        dealerName = branding?.name ?: ""

        setupToolbarWithNavController(requireView(), dealerName)
    }

    /**
     * Delegates to the base setup, then tints the toolbar and builds the menu: always in night
     * mode, but in day mode only when the branding has a material colour.
     */
    override fun setupToolbarWithNavController(view: View, title: String) {
        super.setupToolbarWithNavController(view, title)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (MaterialUtils.isNightModeOn()) {
            buildMenu(toolbar, resources.getColor(R.color.actionbar_text))
        } else {
            branding?.materialColor?.apply {
                toolbar.setBackgroundColor(value)
                primaryText.let {
                    toolbar.setTitleTextColor(it)
                    toolbar.navigationIcon?.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                    buildMenu(toolbar, it)
                }
            }
        }
    }

    /**
     * Saves the incito id, its end date and the last scroll offset in device pixels on the
     * executor.
     */
    override fun onPause() {
        super.onPause()
        // persist the publication together with its scroll offset
        executor.execute(
                CatalogPageSaver(etaDb, catalog?.incitoId, catalog?.runTill, yOffset)
        )
        // Sends any pending section events before the fragment leaves the screen.
        incitoViewModel.flushRemainingSectionEvents()
        if (newFeatureLabels.isNotEmpty()) {
            // Launched in GlobalScope on the IO dispatcher, so the save is not tied to the
            // fragment's lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                appSettings.saveFeatureLabels(newFeatureLabels)
            }
        }
    }

    /**
     * The flag is set only for a request still in flight, that is, with no data and no failure, so
     * onStart does not resend a finished or failed request.
     */
    override fun onStop() {
        super.onStop()
        // The incito request is cancelled; its response callbacks touch the layout.
        if (incitoData == null && !requestIncitoFailed) {
            requestIncitoCancelled = true
        }
        tjekNetwork.cancelPendingRequests(TAG)
    }

    /**
     * The menu-size check makes this run once per toolbar even though
     * setupToolbarWithNavController is called on every resume.
     */
    private fun buildMenu(toolbar: Toolbar, color: Int) {
        if (toolbar.menu.size() == 0) {
            toolbar.inflateMenu(R.menu.incito_menu)
            val m = toolbar.menu
            // Disabled here; the offers observer in onStart enables it.
            searchMenu = m.findItem(R.id.incito_menu_search).apply {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                isEnabled = false // only enable when offers have been fetched from incito
            }

            m.findItem(R.id.incito_menu_shoppinglist).icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            m.findItem(R.id.incito_menu_share).apply {
                title = getString(R.string.share)
            }
            m.findItem(R.id.incito_menu_offer).apply {
                title = getString(R.string.deals)
            }
            m.findItem(R.id.incito_menu_store).apply {
                title = getString(R.string.stores)
            }
            // The title reflects the current favourite state of the catalog's dealer.
            setSubscribeOptionMenu(m.findItem(R.id.incito_menu_subscribe))
            toolbar.overflowIcon?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

            // Routes toolbar clicks into the fragment's own onOptionsItemSelected.
            toolbar.setOnMenuItemClickListener {
                onOptionsItemSelected(it)
            }
        }
    }

    /**
     * By default the state is read from personManager; when the catalog has no dealer id it is
     * false.
     */
    private fun setSubscribeOptionMenu(item: MenuItem, isFavorite: Boolean = catalog?.dealerId?.let {
            personManager.isFavorited(it)
        } ?: false) {

        val title = if (isFavorite) R.string.unsubscribe else R.string.subscribe

        item.title = getString(title)
    }

    /**
     * Each branch only performs its action; the return value always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.incito_menu_offer -> {
                navigateSafe(IncitoFragmentDirections.actionIncitoFragmentToOffersFragment().apply {
                    setCatalog(this@IncitoFragment.catalog)
                }, R.id.incitoFragment)
            }
            R.id.incito_menu_store -> {
                navigateSafe(IncitoFragmentDirections.actionIncitoFragmentToStoreListFragment().apply {
                    setCatalogId(catalog?.id)
                }, R.id.incitoFragment)
            }
            R.id.incito_menu_share -> {
                // Sharing needs a catalog id, because the link is built from it.
                catalog?.id?.let {
                    val shareIntent = Intent(android.content.Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val subject = getString(R.string.catalog_from, dealerName)
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                    val msg = UrlUtils.getIncitoShareUrl(it)
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg)
                    val sharePresetTitle = getString(R.string.share_via)
                    startActivity(Intent.createChooser(shareIntent, sharePresetTitle))
                }
            }
            R.id.incito_menu_subscribe -> {
                catalog?.dealerId?.let {
                    // The toggle result sets the new title and the dialog text: only the Favorited
                    // result counts as subscribed.
                    val isFavorite = personManager.toggleFavorite(it) == PersonManager.ToggleFavoriteResult.Favorited
                    setSubscribeOptionMenu(item, isFavorite)

                    val shopName = catalog?.branding?.name

                    val dlg = SubscriptionFeedbackDialog.newInstance(it, shopName, isFavorite)
                    dlg.show(childFragmentManager, SubscriptionFeedbackDialog.TAG)
                }
            }

            R.id.incito_menu_shoppinglist -> activity?.let { (it as MainActivity).askToOpenShoppinglistView() }
            R.id.incito_menu_search -> { // catalog must have finished loading
                // Before initDone, tapping search does nothing.
                if (allRendered) {
                    navigateSafe(IncitoFragmentDirections.actionIncitoFragmentToIncitoSearchDialog(), R.id.incitoFragment)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates the view only on the first call; later calls return the same view and bind it
     * again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (fragmentView == null) {
            // avoid reloading the view when back navigating
            fragmentView = inflater.inflate(R.layout.incito_layout, container, false)
        }
        return fragmentView!!.apply {
            layout = IncitoLayoutBinding.bind(this)

            // Retry hides the error, clears isRendererLoaded so that initWebView reloads the
            // renderer, and sends the request again; requestIncito clears the failure flag.
            layout.errorLayout.unknownRetry.setOnClickListener {
                layout.errorLayout.root.visibility = View.GONE
                isRendererLoaded = false
                val ctx = requireContext()
                requestIncito(ctx)
                initWebView()
            }
        }
    }

    /**
     * A failed request shows the error layout right away; otherwise the WebView is configured and
     * the renderer is loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        incitoWebView = view.findViewById(R.id.incito_webview)

        if (requestIncitoFailed) {
            layout.errorLayout.root.visibility = View.VISIBLE
        } else {
            initWebView()
        }
    }

    /**
     * The WebView is released when the fragment is destroyed rather than when its view is, because
     * fragmentView keeps the view across back navigation.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (::layout.isInitialized) {
            layout.incitoContainer.removeView(incitoWebView)
        }
        incitoWebView?.removeAllViews()
        incitoWebView?.destroy()
        incitoWebView = null
    }

    /**
     * Uses WebChromeClient's default behaviour.
     */
    internal class IncitoWebChromeClient : WebChromeClient()

    /**
     * Called from onViewCreated and from the retry button, each time on the current incitoWebView.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility")
    private fun initWebView() {

        // JS, no zoom controls and a fixed text size
        incitoWebView?.settings?.apply {
            javaScriptEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            textZoom = 100
        }

        // JS interface
        incitoWebView?.addJavascriptInterface(this, "androidJSInterface")

        // opens web links externally and falls back to the bundled renderer
        val webviewClient = object : WebViewClient() {

            // http and https links open in another app through ACTION_VIEW, and returning true
            // keeps them out of the WebView; other schemes, such as the bundled file URL, load in
            // place.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("http://")
                        || url.startsWith("https://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view.context.startActivity(intent)
                    true
                } else false
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                SgnLog.d(TAG, "onReceivedError received $failingUrl -> $errorCode: $description")
                checkFailingUrl(failingUrl)
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView,
                                         request: WebResourceRequest,
                                         error: WebResourceError) {
                SgnLog.d(TAG, "onReceivedError received ${request.url} ->  ${error.description}")
                val url = request.url.toString()
                checkFailingUrl(url)
            }

            // Only a failure of the remote renderer page triggers the bundled fallback; other
            // failed resources are only logged.
            private fun checkFailingUrl(url: String) {
                if (url == "https://renderer.example/index-1.0.0.html") { // remote renderer failed, load the bundled one
                    SgnLog.d(TAG, "load local renderer......")
                    incitoWebView?.loadUrl("file:///android_asset/incito/webview/index-1.0.0.html")
                }
            }

            // Either renderer URL counts as the renderer being ready.
            override fun onPageFinished(view: WebView, url: String) {
                SgnLog.v(TAG, "onPageFinished= $url")
                if (url == "https://renderer.example/index-1.0.0.html" || url == "file:///android_asset/incito/webview/index-1.0.0.html") {

                    var jsInit: Boolean
                    // Whichever of page and data arrives second dispatches init(). If the data
                    // came first, the listener stored it without calling init, and this branch now
                    // finds incitoData set and initCalled false.
                    synchronized(lockInitCall) {
                        isRendererLoaded = true
                        jsInit = incitoData != null && !initCalled
                        // only allow one "call" to init, when data has arrived, or when the page has loaded
                        // either the page multiple times or the request multiple times
                        // we only want to call it once, at which point we set initCalled = true
                        initCalled = jsInit
                    }
                    if (jsInit) {
                        SgnLog.v(TAG, "webview: calling javascript:init().....")
                        // The raw JSON response is placed directly into the script as init's
                        // argument.
                        incitoWebView?.evaluateJavascript("javascript:init($incitoData)", jsInitCallback)
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                // Replaces the crashed WebView with a new, unconfigured one at index 0 and shows
                // the error layout; the retry button then runs initWebView on the new WebView.
                // Returning true reports the crash as handled, so the app process is not killed.
                layout.incitoContainer.run {
                    removeView(incitoWebView)
                    incitoWebView?.destroy()
                    incitoWebView = this@IncitoFragment.context?.let { WebView(it) }
                    addView(incitoWebView, 0)
                    layout.errorLayout.root.visibility = View.VISIBLE
                }
                return true
            }
        }

        incitoWebView?.webChromeClient = IncitoWebChromeClient()

        // the touch position is used to find the long-clicked element
        incitoWebView?.setOnTouchListener(this)
        incitoWebView?.isLongClickable = true
        incitoWebView?.setOnLongClickListener(this)

        incitoWebView?.webViewClient = webviewClient

        /**
         * A reused view whose renderer has already loaded keeps its page, so back navigation does
         * not reload it.
         */
        if (!isRendererLoaded) {
            SgnLog.v(TAG, "load remote renderer......")
            incitoWebView?.loadUrl("https://renderer.example/index-1.0.0.html")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(webview: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastTouchDownXY[0] = event.x / density
            lastTouchDownXY[1] = event.y / density
        }

        return false
    }

    // this is called on long click (but a shorter click won't trigger this)
    override fun onLongClick(webview: View): Boolean {
        val x = lastTouchDownXY[0]
        val y = lastTouchDownXY[1]
        incitoWebView?.evaluateJavascript("javascript:getElementIdsAtPoint($x,$y)") { result: String? ->
            if (result != null) {
                try {
                    val jsonArray = JSONArray(result)
                    for (i in 0 until jsonArray.length()) {
                        val incitoId = jsonArray.getString(i)

                        // use the first element id that maps to an offer
                        val incitoOffer = incitoViewModel.getOfferFromMap(incitoId, catalog?.incitoId ?: "")
                        if (incitoOffer != null) {
                            saveFeatureLabels(incitoOffer.featureLabels)
                            incitoViewModel.addIncitoOfferToShoppingList(incitoOffer, catalog?.branding?.name)
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return true
    }

    /**
     * A null list adds nothing.
     */
    private fun saveFeatureLabels(labels: List<String>?) {
        labels?.run {
            newFeatureLabels.addAll(this)
        }
    }

    /**
     * When the previous destination is discovery, it flags a review request; it always returns
     * false so the default back handling still runs.
     */
    override fun onBackPressed(): Boolean {
        // leaving the publication -> ask for review if the previous destination was discovery
        val nav = NavHostFragment.findNavController(this)
        val previousEntryId = nav.previousBackStackEntry?.destination?.id
        if (previousEntryId != null && previousEntryId == R.id.discoveryFragment) {
            sharedViewModel.setShowReviewRequest(true)
        }
        return false
    }

    /**
     * Called from the javascript with the ids of a tapped element.
     * @param views an array of view ids
     */
    @JavascriptInterface
    fun viewClicked(views: Array<String>?) {
        // A null array from the page is ignored.
        views ?: return

        for (v in views) {

            // The offer is looked up in the offer map by view id and the catalog's incito id, with
            // an empty id when the catalog has none.
            val incitoOffer = incitoViewModel.getOfferFromMap(v, catalog?.incitoId ?: "")

            if (incitoOffer != null) {

                saveFeatureLabels(incitoOffer.featureLabels)

                // Offer details fetches the offer behind the view, and shows the offer's label when
                // the view has none.
                activity?.runOnUiThread {
                    // JavaScript interface calls arrive off the main thread, so navigation is
                    // posted to the UI thread.
                    navigateSafe(IncitoFragmentDirections.actionIncitoFragmentToOfferDetailsFragment(
                            OfferDetailInput.OpenOfferFromIncito(incitoOffer)), R.id.incitoFragment)
                }

                break // only allow one object to be handled
            }
        }
    }

    /**
     * Called from Javascript when the view scrolls up or down
     * @param viewportYFraction the relative viewport y scroll position as fraction of the total Incito height [0; 1[
     * @param yOffset document viewport y coordinate
     */
    @JavascriptInterface
    fun progress(viewportYFraction: Float, yOffset: Float) {
        val progress = (100 * viewportYFraction).roundToInt()
        // The animated setProgress overload exists only from API N.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            layout.incitoProgress.progress = progress
        } else {
            layout.incitoProgress.setProgress(progress, true)
        }
        // Stored in device pixels, for scrollTo in initDone and for CatalogPageSaver in onPause.
        this.yOffset = (yOffset * density).roundToInt()
    }

    /**
     * Called from Javascript when a section view comes into or goes out of the viewport
     * @param sectionId the section's view id
     * @param index the section's position among the sections
     */
    @JavascriptInterface
    fun sectionVisible(sectionId: String, index: Int) {
        // The catalog id is passed as an empty string when there is no catalog.
        incitoViewModel.sectionDidAppear(sectionId, index, catalog?.id ?: "")
    }

    @JavascriptInterface
    fun sectionHidden(sectionId: String, index: Int) {
        incitoViewModel.sectionDidDisappear(sectionId, index)
    }

    /**
     * Called from JS when Incito has been fully rendered
     */
    @JavascriptInterface
    fun initDone() {
        SgnLog.v(TAG, "init done: incito fully rendered")
        allRendered = true

        // The opening is tracked each time the page reports rendering complete, and only when a
        // catalog is set.
        catalog?.let {
            // track the opening of the publication
            analytics.trackIncitoPublicationOpened(it.id)
        }

        // scroll to the stored position and hide the loader
        activity?.run {
            // opened on an offer (catalogViewId): its view is shown, whether or not the loader is gone
            catalogViewId?.let { viewId -> runOnUiThread { incitoWebView?.evaluateJavascript("javascript:goToView('$viewId')", null) } }
            // A loader that is still visible means jsInitCallback left it because there was a
            // position to restore, so the page scrolls there before the loader is hidden.
            if (layout.incitoLoaderFrame.visibility != View.GONE) {
                runOnUiThread {
                    incitoWebView?.scrollTo(0, yOffset)
                    layout.incitoLoaderFrame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Queues nothing when the catalog has no incito id. The request carries the device category,
     * the orientation, the pixel ratio, the dp width and the label shares.
     */
    private fun requestIncito(context: Context) {
        // Cleared so that the error layout stays hidden unless this request fails.
        requestIncitoFailed = false
        catalog?.incitoId?.let {
            val incito = IncitoRequest.getIncito(context, it, appSettings,
                    if (DeviceUtils.isTablet(context)) IncitoDeviceCategory.tablet else IncitoDeviceCategory.mobile,
                    if (context.resources.configuration.getDeviceOrientation() == DeviceOrientation.Portrait) IncitoOrientation.vertical else IncitoOrientation.horizontal,
                    pixelRatio,
                    screenWidth,
                    featureLabels,
                    Response.Listener { data ->
                        SgnLog.v(TAG, "request callback: incito data arrived")
                        // Same handshake as in onPageFinished: if the renderer has already loaded,
                        // the data's arrival dispatches init.
                        val jsInit: Boolean
                        synchronized(lockInitCall) {
                            incitoData = data
                            jsInit = isRendererLoaded && !initCalled
                            // only allow one "call" to init, when data has arrived, or when the page has loaded
                            // either the page multiple times or the request multiple times
                            // we only want to call it once, at which point we set initCalled = true
                            initCalled = jsInit
                        }

                        if (jsInit) {
                            SgnLog.v(TAG, "request callback: calling javascript:init().....")
                            incitoWebView?.evaluateJavascript("javascript:init($incitoData)", jsInitCallback)
                        }

                        // Offers are parsed from every response, even when init is not dispatched.
                        incitoViewModel.setOffers(data)

                    },
                    Response.ErrorListener {
                        // The flag lets onViewCreated show the error layout when the view is
                        // created later.
                        requestIncitoFailed = true
                        // the layout may not have been created yet
                        if(::layout.isInitialized) {
                            layout.errorLayout.root.visibility = View.VISIBLE
                        }
                    }
            )
            // Tagged with TAG so that onStop can cancel it.
            tjekNetwork.addToRequestQueue(incito, TAG)
        }
    }
}
