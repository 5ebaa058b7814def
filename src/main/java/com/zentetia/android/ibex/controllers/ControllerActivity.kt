/*
 * Base activity that, on creation, locks phones to portrait and draws edge to edge under a status
 * bar whose icons follow night mode, then hides the soft keyboard each time it stops. Its lateinit
 * fields are never assigned here, so reading one before a subclass or injector sets it throws
 * UninitializedPropertyAccessException.
 */
package com.zentetia.android.ibex.controllers

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.LogUtils
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.location.LocationWrapper
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.utils.MaterialUtils
import com.norvera.android.utils.DeviceUtils
import com.norvera.android.utils.KeyboardUtils

abstract class ControllerActivity : AppCompatActivity() {

    lateinit var app: App
    lateinit var analytics: Analytics
    lateinit var tempSettings: TempSettings

    lateinit var locationWrapper: LocationWrapper
    lateinit var appLocationManager: AppLocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d("onCreate", false)
        super.onCreate(savedInstanceState)
        // Tablets keep their default orientation; only non-tablet devices are forced to portrait.
        lockDeviceInPortrait(!DeviceUtils.isTablet(applicationContext))

        // In day mode the bar is marked light so its icons draw dark; in night mode they stay
        // light.
        setStatusBar(!MaterialUtils.isNightModeOn())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockDeviceInPortrait(lock: Boolean) {
        if (lock) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun setStatusBar(lightStatusBars: Boolean){
        @Suppress("DEPRECATION")
        val window = window
        val decorView = window.decorView
        // Before API 23 the status bar cannot switch to dark icons, so gray keeps light icons
        // readable; later versions go transparent.
        window.statusBarColor = if(Build.VERSION.SDK_INT < 23) Color.GRAY else Color.TRANSPARENT
        // Lets content draw behind the system bars, so layouts must apply insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        decorView.let {
            WindowCompat.getInsetsController(window, it).isAppearanceLightStatusBars = lightStatusBars
        }
    }

    override fun onStop() {
        LogUtils.d("onStop", false)
        super.onStop()
        KeyboardUtils.setKeyboardVisible(this, window.decorView.applicationWindowToken, false)
    }
}
