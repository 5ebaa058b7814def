/*
 * Stores one-shot prompt and onboarding flags in their own private SharedPreferences file,
 * separate from the main settings. The has/asked getters are test-and-set: each returns the stored
 * flag and, if it was false, writes true at once, so the first call returns false and every later
 * call returns true. The initial onboarding flag is worked out once from the location prompt and
 * app settings, and after that it changes only through the done and reset calls.
 */
package com.zentetia.android.ibex

import android.content.Context
import android.content.SharedPreferences
import com.zentetia.android.ibex.utils.data.Settings

/**
 * Holds one-time flags for onboarding and prompts.
 */
class TempSettings(context: Context) {
    companion object {
        private const val PREFS_NAME = "tjek_temp"
        private const val KEY_ASKED_FOR_LOCATION = "asked_for_location"
        private const val KEY_HAS_INVITATION_SHOW = "has_invitation_show"
        private const val KEY_HAS_OPEN_CATALOG_SHOW = "has_open_catalog_show"
        private const val KEY_INITIAL_ONBOARD = "show_initial_onboard"
    }

    /**
     * Uses applicationContext, so holding this object does not keep an Activity alive.
     */
    private val sharedPref: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun hasInvitationShown(): Boolean {
        return sharedPref.getBoolean(KEY_HAS_INVITATION_SHOW, false).also {
            if (!it) sharedPref.edit().putBoolean(KEY_HAS_INVITATION_SHOW, true).apply()
        }
    }

    fun askedForLocation(): Boolean {
        return sharedPref.getBoolean(KEY_ASKED_FOR_LOCATION, false).also {
            if (!it) sharedPref.edit().putBoolean(KEY_ASKED_FOR_LOCATION, true).apply()
        }
    }

    fun hasOpenCatalogShown(): Boolean {
        return sharedPref.getBoolean(KEY_HAS_OPEN_CATALOG_SHOW, false).also {
            if (!it) sharedPref.edit().putBoolean(KEY_HAS_OPEN_CATALOG_SHOW, true).apply()
        }
    }

    fun resetOfferDetailsOnboard() {
        sharedPref.edit().putBoolean(KEY_HAS_OPEN_CATALOG_SHOW, false).apply()
    }

    /**
     * Done is stored as false because the key records whether onboarding should be shown.
     */
    fun initialOnboardDone() {
        sharedPref.edit().putBoolean(KEY_INITIAL_ONBOARD, false).apply()
    }

    fun resetInitialOnboard() {
        sharedPref.edit().putBoolean(KEY_INITIAL_ONBOARD, true).apply()
    }

    fun showInitialOnboard(appSettings: Settings): Boolean {
        return if (sharedPref.contains(KEY_INITIAL_ONBOARD)) {
            sharedPref.getBoolean(KEY_INITIAL_ONBOARD, true)
        } else {
            // Calling askedForLocation here uses up that flag, so a later askedForLocation returns
            // true; on a fresh install with rough location on, false negated gives true, and true
            // is stored and returned.
            val showOnboard = (!askedForLocation() && appSettings.useRoughLocation())
            sharedPref.edit().putBoolean(KEY_INITIAL_ONBOARD, showOnboard).apply()
            showOnboard
        }
    }
}
