/*
 * Wraps one private SharedPreferences file to read and write app state: version migration, usage
 * counts, favorite businesses stored as serialized strings, environment choices, consent flags,
 * shopping list and UI preferences, and survey timing. Every write goes through apply, so it
 * reaches disk asynchronously, while a read right after it already sees the new in-memory value.
 * The init block reads the last stored version once, and performMigrationAndBumpVersionNumber
 * compares against that copy. clear wipes every key, including the version and the usage count.
 */
package com.zentetia.android.ibex.utils.data

import android.content.Context
import androidx.collection.ArraySet
import com.zentetia.android.ibex.model.serializeToString
import com.zentetia.android.ibex.model.toBusiness
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.utils.AvailableCountryCodes
import com.norvera.android.sdk.api.Environment
import com.norvera.android.sdk.api.EnvironmentEvents

class Settings(
    val context: Context,
) {
    companion object {
        private const val LAST_USED_VERSION = "last_used_version"
        private const val INCITO_FEATURE_LABELS = "incito_feature_labels"
        private const val PREF_USAGE_COUNT = "usageCount"
        private const val PREF_FAVORITE_BUSINESSES = "favorite_businesses"
        private const val PREF_SL_ONBOARD_DISMISSED = "sl_onboard_dismissed"
        private const val PREF_SL_SYNCED = "sl_synced"
        private const val ENVIRONMENT = "environment"
        private const val EVENT_ENVIRONMENT = "event_environment"
        private const val PREF_LAST_FOREGROUND_TIMESTAMP = "last_fg_timestamp"
        private const val PREF_GSM_ID = "gcm_id"
        private const val PREF_PRIVACY_POLICY = "privacyPolicy"
        private const val PREF_TRACKING = "trackersEnabling"
        private const val LAST_USED_SL_ID = "shopping_list_id"
        private const val PREF_COUNTRY_CODE = "country_code"
        private const val PREF_PUBLICATION_CONVERSION_CONSECUTIVE_DISMISS = "publication_conversion_consecutive_dismiss"
        private const val PREF_PUBLICATION_CONVERSION_SURVEY_ENABLED = "publication_conversion_survey_enabled"
        private const val PREF_PUBLICATION_CONVERSION_SURVEY_DEBUG = "publication_conversion_survey_debug"
        private const val PREF_PUBLICATION_CONVERSION_SURVEY_PAUSE_UNTIL = "publication_conversion_survey_pause_until"
        private const val PREF_SEARCH_FILTER_UPCOMING_OFFERS_FLAG = "search_filter_upcoming_offers_flag"
    }

    /**
     * The file name packageName + "_preferences" is the same name that the platform's default
     * shared preferences use.
     */
    private val mSharedPrefs =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Holds the version stored by the last migration; it stays 0 when none was ever written, which
     * makes the first migration delete the old keys.
     */
    private var mVersion = 0

    init {
        mVersion = mSharedPrefs.getInt(LAST_USED_VERSION, mVersion)
    }

    /**
     * Returns a mutable ArrayList so saveFeatureLabels can append to it, or null when nothing is
     * stored or the stored string is empty; because the value is split on commas, a label that
     * itself contains a comma comes back as several labels.
     */
    fun getFeatureLabels(): MutableList<String>? {
        val csv = mSharedPrefs.getString(INCITO_FEATURE_LABELS, null)
        return if (csv.isNullOrEmpty()) null else ArrayList(csv.split(","))
    }

    /**
     * Deletes the old keys whenever the stored version differs from 6060900, including on a fresh
     * install where it is 0, then stores 6060900 so later runs skip the deletion.
     */
    fun performMigrationAndBumpVersionNumber() {
        if (mVersion != 6060900) {
            deleteOldPreferences()
        }

        mSharedPrefs
            .edit()
            .putInt(LAST_USED_VERSION, 6060900)
            .apply()
    }

    private fun deleteOldPreferences() {
        mSharedPrefs
            .edit()
            .remove("offer_sort_type")
            .remove("catalog_sort_type")
            .remove("setting_shoppinglist_sort")
            .remove("display-unsubscribe")
            .remove("is_supported")
            .remove("full_ui")
            .remove("start_share_read_pages")
            .remove("supported_country_codes")
            .remove("graph_environment")
            .remove("show_list_dialog")
            .remove("display-app-review")
            .remove("seekBarSliderPosition")
            .remove("subscription_empty_state")
            .remove("notification_intro_dialog")
            .apply()
    }

    /**
     * Increments the usage count; since the default read is -1, the first call stores 0, the
     * second stores 1, and so on.
     */
    fun onStart() {
        mSharedPrefs
            .edit()
            .putInt(PREF_USAGE_COUNT, getAppUsageCount() + 1)
            .apply()
    }

    /**
     * Each business is serialized and stored in a set, so businesses with identical serialized
     * text collapse into one entry and the list order is not kept.
     */
    fun saveFavoriteBusinesses(list: List<Business>) {
        val jsons: MutableSet<String> = ArraySet()
        for (dealer: Business in list) {
            jsons.add(serializeToString(dealer))
        }

        mSharedPrefs
            .edit()
            .putStringSet(PREF_FAVORITE_BUSINESSES, jsons)
            .apply()
    }

    /**
     * Entries that toBusiness turns into null are skipped rather than failing the whole read; an
     * absent key gives an empty list.
     */
    fun readSavedFavoriteBusinesses(): List<Business> {
        val jsons = mSharedPrefs.getStringSet(PREF_FAVORITE_BUSINESSES, null) ?: emptySet()
        val favoriteDealers = arrayListOf<Business>()
        for (json: String in jsons) {
            val dealer = json.toBusiness()
            if (dealer != null) {
                favoriteDealers.add(dealer)
            }
        }

        return favoriteDealers
    }

    fun saveSLOnboardDismissed(list: Set<String>) {
        mSharedPrefs
            .edit()
            .putStringSet(PREF_SL_ONBOARD_DISMISSED, list)
            .apply()
    }

    fun readSLOnboardDismissed(): Set<String> {
        return mSharedPrefs.getStringSet(PREF_SL_ONBOARD_DISMISSED, null) ?: emptySet()
    }

    fun shoppinglistAreSynced(): Boolean {
        return mSharedPrefs.getBoolean(PREF_SL_SYNCED, false)
    }

    fun syncShoppinglist(syncState: Boolean) {
        mSharedPrefs.edit().putBoolean(PREF_SL_SYNCED, syncState).apply()
    }

    /**
     * When no environment is stored, the default's string form is read back and converted with
     * Environment.fromString.
     */
    fun getEnvironment(defEnv: Environment): Environment = Environment.fromString(mSharedPrefs.getString(ENVIRONMENT, defEnv.toString()))

    /**
     * Passing null removes the key, so the next getEnvironment returns the caller's default.
     */
    fun setEnvironment(environment: Environment?) {
        if (environment == null) {
            mSharedPrefs.edit().remove(ENVIRONMENT).apply()
        } else {
            mSharedPrefs.edit().putString(ENVIRONMENT, environment.toString()).apply()
        }
    }

    fun getEventEnvironment(defEnv: EnvironmentEvents): EnvironmentEvents {
        return EnvironmentEvents.fromString(mSharedPrefs.getString(EVENT_ENVIRONMENT, defEnv.toString()))
    }

    /**
     * Follows the same rule as setEnvironment: null removes the key, so the caller's default
     * applies on the next read.
     */
    fun setEventEnvironment(events: EnvironmentEvents?) {
        if (events == null) {
            mSharedPrefs.edit().remove(EVENT_ENVIRONMENT).apply()
        } else {
            mSharedPrefs.edit().putString(EVENT_ENVIRONMENT, events.toString()).apply()
        }
    }

    /**
     * Get the app usage count.
     *
     * This value is increased by 1 every time `onStart()` is invoked.
     */
    fun getAppUsageCount(): Int {
        // -1 means onStart has not run since install or since the last clear.
        return mSharedPrefs.getInt(PREF_USAGE_COUNT, -1)
    }

    fun setLastFgTimestamp(timestamp: Long) {
        mSharedPrefs.edit().putLong(PREF_LAST_FOREGROUND_TIMESTAMP, timestamp).apply()
    }

    fun getLastFgTimestamp(): Long {
        // 0 when no foreground timestamp has been recorded.
        return mSharedPrefs.getLong(PREF_LAST_FOREGROUND_TIMESTAMP, 0)
    }

    fun setFirebaseCloudMessagingRegistrationId(registrationId: String?) {
        // A null id passed to putString removes the key, so the getter then returns null.
        mSharedPrefs.edit().putString(PREF_GSM_ID, registrationId).apply()
    }

    fun getFirebaseCloudMessagingRegistrationId(): String? {
        return mSharedPrefs.getString(PREF_GSM_ID, null)
    }

    fun acceptPrivacyPolicy() {
        mSharedPrefs.edit().putBoolean(PREF_PRIVACY_POLICY, true).apply()
    }

    fun revokePrivacyPolicy() {
        mSharedPrefs.edit().putBoolean(PREF_PRIVACY_POLICY, false).apply()
    }

    fun isPrivacyAccepted(): Boolean {
        return mSharedPrefs.getBoolean(PREF_PRIVACY_POLICY, false)
    }

    fun setTracking(tracking: Boolean) {
        mSharedPrefs.edit().putBoolean(PREF_TRACKING, tracking).apply()
    }

    fun getLastUsedShoppingListId(): String {
        // An empty string stands in for "no id stored".
        return mSharedPrefs.getString(LAST_USED_SL_ID, null) ?: ""
    }

    fun setLastUsedShoppingListId(id: String) {
        mSharedPrefs.edit().putString(LAST_USED_SL_ID, id).apply()
    }

    /**
     * Null and empty codes are ignored, so this setter cannot clear a stored code.
     */
    fun setUserCountryCode(code: String?) {
        code?.let {
            if (it.isNotEmpty()) {
                mSharedPrefs.edit().putString(PREF_COUNTRY_CODE, code).apply()
            }
        }
    }

    /**
     * An absent or empty code falls back to Denmark's code from AvailableCountryCodes;
     * isCountryCodeEmpty tells a real stored value apart from this fallback.
     */
    fun getUserCountryCode(): String {
        val code = mSharedPrefs.getString(PREF_COUNTRY_CODE, null) ?: ""
        return if (code.isEmpty()) {
            AvailableCountryCodes.Denmark.code
        } else {
            code
        }
    }

    fun isCountryCodeEmpty(): Boolean {
        val code = mSharedPrefs.getString(PREF_COUNTRY_CODE, null)
        return code.isNullOrEmpty()
    }

    /**
     * The key is a literal rather than a companion constant, so useRoughLocation must use the same
     * text.
     */
    fun setRoughLocationUsage(useRough: Boolean) {
        mSharedPrefs.edit().putBoolean("rough_location", useRough).apply()
    }

    fun useRoughLocation(): Boolean {
        return mSharedPrefs.getBoolean("rough_location", false)
    }

    fun setAddItemViewStatus(isExpanded: Boolean) {
        mSharedPrefs.edit().putBoolean("add_item_view_status", isExpanded).apply()
    }

    fun isAddItemViewExpanded(): Boolean = mSharedPrefs.getBoolean("add_item_view_status", false)

    fun getLastSelectedCategory(): String = mSharedPrefs.getString("last_selected_category", null) ?: ""

    fun setLastSelectedCategory(category: String?) {
        // A null category removes the key, and getLastSelectedCategory then returns an empty
        // string.
        mSharedPrefs.edit().putString("last_selected_category", category).apply()
    }

    fun showCheckboxOnTheRight(): Boolean = mSharedPrefs.getBoolean("checkbox_on_the_right", false)

    fun setCheckboxOnTheRight(onTheRight: Boolean) {
        mSharedPrefs.edit().putBoolean("checkbox_on_the_right", onTheRight).apply()
    }

    /**
     * Appends the new labels after the stored ones, then drops labels from the front until at most
     * 1000 remain, so the oldest go first; for example, 990 stored plus 20 new gives 1010, and the
     * first 10 are removed.
     */
    fun saveFeatureLabels(list: List<String>) {
        val featureLabelList = getFeatureLabels() ?: arrayListOf()
        featureLabelList.addAll(list)

        while (featureLabelList.size > 1000) {
            featureLabelList.removeAt(0)
        }

        val csv = featureLabelList.joinToString(",")
        mSharedPrefs.edit().putString(INCITO_FEATURE_LABELS, csv).apply()
    }

    fun saveDealerfrontListOrder(sortedBy: Int) {
        mSharedPrefs.edit().putInt("dealer_sort_order", sortedBy).apply()
    }

    /**
     * 0 is the order returned when none has been saved.
     */
    fun getDealerfrontListOrder(): Int = mSharedPrefs.getInt("dealer_sort_order", 0)

    fun getLastReviewTimestamp(): Long = mSharedPrefs.getLong("last_review_timestamp", 0)

    /**
     * Recording a review also resets the catalog counter, so getCatalogCount counts catalogs
     * opened since the last review.
     */
    fun setLastReviewTimestamp(timestamp: Long) {
        mSharedPrefs.edit()
            .putLong("last_review_timestamp", timestamp)
            .putInt("catalog_count_for_review", 0)
            .apply()
    }

    fun getCatalogCount(): Int = mSharedPrefs.getInt("catalog_count_for_review", 0)

    /**
     * Reads the current count and writes it back plus one, starting from 0 when the count was
     * never set or was just reset by setLastReviewTimestamp.
     */
    fun increaseCatalogCount() {
        mSharedPrefs.edit().putInt("catalog_count_for_review", getCatalogCount() + 1).apply()
    }

    /**
     * Removes every key, including the stored version and the usage count, but mVersion in this
     * instance keeps the value it read at construction.
     */
    fun clear() {
        mSharedPrefs.edit().clear().apply()
    }

    fun publicationSurveyConsecutiveDismiss(): Int = mSharedPrefs.getInt(PREF_PUBLICATION_CONVERSION_CONSECUTIVE_DISMISS, 0)

    /**
     * Defaults to true, so the survey stays on until it is explicitly disabled.
     */
    fun isPublicationConversionSurveyEnabled(): Boolean =
        mSharedPrefs.getBoolean(PREF_PUBLICATION_CONVERSION_SURVEY_ENABLED, true)

    fun setPublicationConversionSurveyEnabled(enabled: Boolean) {
        mSharedPrefs.edit().putBoolean(PREF_PUBLICATION_CONVERSION_SURVEY_ENABLED, enabled).apply()
    }

    fun isPublicationConversionSurveyDebug(): Boolean =
        mSharedPrefs.getBoolean(PREF_PUBLICATION_CONVERSION_SURVEY_DEBUG, false)

    fun setPublicationConversionSurveyDebug(debugEnabled: Boolean) {
        mSharedPrefs.edit()
            .putBoolean(PREF_PUBLICATION_CONVERSION_SURVEY_DEBUG, debugEnabled)
            .apply()
    }

    /**
     * 0 when no pause has been set.
     */
    fun publicationConversionSurveyPausedUntil(): Long =
        mSharedPrefs.getLong(PREF_PUBLICATION_CONVERSION_SURVEY_PAUSE_UNTIL, 0)

    fun pausePublicationConversionSurveyUntil(until: Long) {
        mSharedPrefs.edit().putLong(PREF_PUBLICATION_CONVERSION_SURVEY_PAUSE_UNTIL, until).apply()
    }

    /**
     * Overwrites the stored count; incrementing or resetting it is left to the caller.
     */
    fun publicationSurveySetConsecutiveDismiss(consecutiveDismiss: Int) {
        mSharedPrefs.edit().putInt(PREF_PUBLICATION_CONVERSION_CONSECUTIVE_DISMISS, consecutiveDismiss).apply()
    }

    /**
     * Defaults to true when the flag has never been set.
     */
    fun getSearchFilterUpcomingOffersFlag(): Boolean =
        mSharedPrefs.getBoolean(PREF_SEARCH_FILTER_UPCOMING_OFFERS_FLAG, true)

    fun setSearchFilterUpcomingOffersFlag(enabled: Boolean) {
        mSharedPrefs.edit().putBoolean(PREF_SEARCH_FILTER_UPCOMING_OFFERS_FLAG, enabled).apply()
    }
}
