/*
 * Application entry point that Hilt injects and that sets up logging, maps, the SDK, settings,
 * location, crash reporting and notification channels when the process starts. onCreate first
 * launches a token sync on a background IO coroutine and then runs initApp synchronously, so the
 * sync may run while the other setup steps are still going. initApp runs a fixed sequence of
 * one-time setup calls. A lifecycle callback registered with the SDK passes its create and destroy
 * events to the settings and the location manager.
 */
package com.zentetia.android.ibex.application

import android.app.Activity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.EndpointEnvironment
import com.zentetia.android.ibex.network.EnvironmentV4
import com.zentetia.android.ibex.notification.AppNotification
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.utils.BuildConfigHelper
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.UrlUtils
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.api.Environment
import com.norvera.android.sdk.corekit.LifecycleManager
import com.norvera.android.sdk.log.SgnLog
import com.norvera.android.sdk.shoppinglists.SyncInterval
import com.norvera.android.utils.log.L
import com.norvera.android.utils.log.LogCatLogger
import com.norvera.android.utils.log.Logger
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App(), OnMapsSdkInitializedCallback {

    private val TAG = App::class.java.simpleName
    /**
     * Scope on the IO dispatcher that nothing in this class cancels, so its work can outlive any
     * screen for the life of the process.
     */
    private val applicationScope = CoroutineScope(Dispatchers.IO)

    private val logger: Logger = LogCatLogger(5)

    /**
     * Injected fields can be used only after super.onCreate, where Hilt injects them, which is why
     * syncToken and initApp run after that call.
     */
    @Inject
    lateinit var mSettings: Settings

    @Inject
    lateinit var mLocationManager: AppLocationManager

    @Inject
    lateinit var norveRa: NorveRa

    @Inject
    lateinit var etaDb: EtaDb

    @Inject
    lateinit var personManager: PersonManager

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    override fun onCreate() {
        super.onCreate()
        syncToken()
        initApp()
    }

    private fun initApp() {
        // Logging is set up first, so the later steps log through the same logger.
        initLogging()
        mapInitialization()
        initSgn()
        // Migration runs before setupEventListeners and initHelperClasses read mSettings or pass
        // it on.
        initSettings()
        initLocationManager()
        ensureOfGoogleBugFix()
        setupV4Environment()
        setupEventListeners()
        initHelperClasses()
        AppNotification.createNotificationChannels(this)
    }


    private fun initLogging() {
        SgnLog.setLogger(logger)
        L.setLogger(logger)
    }

    private fun initHelperClasses() {
        OfferCache.initialization(etaDb)
        UrlUtils.initialization(mSettings)
    }

    private fun initLocationManager() {
        val location: SgnLocation = norveRa.location
        mLocationManager.startupLocation(location)
    }

    private fun initSettings() {
        mSettings.performMigrationAndBumpVersionNumber()
    }

    private fun initSgn() {
        // Shopping list syncing starts paused until something sets another interval.
        norveRa.syncManager.setSyncInterval(SyncInterval.PAUSED)
        norveRa.lifecycleManager.registerCallback(LifecycleCallback(mSettings, mLocationManager))
    }

    /**
     * Keeps the instances it was built with, so it does not read the App's lateinit fields later;
     * the create event starts settings and resumes location, and the destroy event pauses
     * location.
     */
    private class LifecycleCallback(private var settings: Settings, private var mLocationManager: AppLocationManager) : LifecycleManager.SimpleCallback() {
        override fun onCreate(activity: Activity) {
            settings.onStart()
            mLocationManager.onResume()
        }

        override fun onDestroy(activity: Activity) {
            mLocationManager.onPause()
        }
    }

    private fun mapInitialization() {
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    private fun ensureOfGoogleBugFix() {
        // Deletes cached Maps SDK data files once, then remembers it in preferences
        try {
            // The preference flag makes the deletion run once per install; it is written only
            // after all four deletes, so an exception part way through leaves it unset and the
            // deletion is tried again on the next start. File.delete returns false instead of
            // throwing when a file is missing.
            val prefs = this.getSharedPreferences("google_bug_154855417", MODE_PRIVATE)
            if (!prefs.contains("fixed")) {
                val zoomTables = File(filesDir, "ZoomTables.data")
                val savedClientParametersSC = File(filesDir, "SavedClientParameters.data.cs")
                val savedClientParametersS = File(filesDir, "DATA_ServerControlledParametersManager.data." + baseContext.packageName)
                val savedClientParametersSV1 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + baseContext.packageName)
                zoomTables.delete()
                savedClientParametersSC.delete()
                savedClientParametersS.delete()
                savedClientParametersSV1.delete()
                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (ex: java.lang.Exception) {
            // NOOP
        }
    }

    /**
     * Any environment other than EDGE or STAGING, including production, maps to PRODUCTION.
     */
    private fun setupV4Environment() {
        EnvironmentV4.environmentV4 = (
            when (norveRa.environment) {
                Environment.EDGE -> EndpointEnvironment.EDGE
                Environment.STAGING -> EndpointEnvironment.STAGING
                else -> EndpointEnvironment.PRODUCTION
            }
        )
    }

    private fun setupEventListeners() {
        mSettings.setTracking(mSettings.isPrivacyAccepted())
        // Beta builds always collect crashes, release builds collect them only after privacy
        // consent, and other builds leave the Crashlytics setting unchanged.
        if (BuildConfigHelper.isBeta()) {
            firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        } else if (BuildConfigHelper.isRelease()) {
            firebaseCrashlytics.setCrashlyticsCollectionEnabled(mSettings.isPrivacyAccepted())
        }
    }

    private fun syncToken() {
        applicationScope.launch {
            personManager.syncToken()
        }
    }

    /**
     * Required by OnMapsSdkInitializedCallback; the chosen renderer is ignored.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // NOOP
    }
}
