/*
 * Keeps app settings in one private SharedPreferences file. The constructor first moves an older
 * file named "garneLor" to the default preferences name, then opens that file and reads the stored
 * last used version. performMigrationAndBumpVersionNumber compares that stored version with a
 * fixed constant, runs the migration when they differ, and then stores the constant. Most other
 * methods are getter and setter pairs over single keys, and every write goes through apply.
 * Favorite businesses are kept as a set of serialized strings, and feature labels as one
 * comma-joined string that holds at most 1000 entries.
 */
package com.norvera.android.norvera;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArraySet;

import com.norvera.android.sdk.SgnLocation;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Environment;
import com.norvera.android.sdk.api.EnvironmentEvents;
import com.norvera.android.norvera.model.Mapping;
import com.norvera.android.norvera.network.requests.Business;
import com.norvera.android.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class Settings {
    private static String FAVORITE_BUSINESSES = "favorite_businesses";
    private static String INCITO_FEATURE_LABELS = "incito_feature_labels";
    private static String LAST_FG_TIMESTAMP = "last_fg_timestamp";
    public static String ORDER_BY_DEALERFRONT = "dealer_sort_order";
    /**
     * Stays 0 when no version has been stored; performMigration treats 0 as the case that needs
     * the full migration.
     */
    private int mVersion = 0;
    private SharedPreferences mSharedPrefs;

    public Settings(App app) {
        Context context = app.getApplicationContext(); 

        String thisPrefName = SharedPreferencesUtils.getDefaultSharedPreferencesName(context);
        // The move runs before the file is opened below, so the handle reads what the move leaves
        // under this name.
        SharedPreferencesUtils.moveSharedPreferences(context, "garneLor", thisPrefName);

        mSharedPrefs = context.getSharedPreferences(thisPrefName, Context.MODE_PRIVATE);
        mVersion = mSharedPrefs.getInt("last_used_version", mVersion);
    }

    /**
     * If the app version number on disc differs from this run, then perform a migration
     */
    public void performMigrationAndBumpVersionNumber() {
        // Perform migration
        if (mVersion != 5070100) {
            // A missing stored version is read as 0, so a first run also takes this path.
            performMigration();
        }
        // The constant is written whether or not migration ran, so the next start skips migration.
        mSharedPrefs.edit().putInt("last_used_version", 5070100).apply();
    }

    private void performMigration() {
        // Only when no version was stored: user keys are removed, old location keys are converted,
        // and the quicklist key is dropped.
        if (mVersion == 0) {
            removeUserInfo();
            migrateLocationInfo();
            SharedPreferences prefs = mSharedPrefs;
            prefs.edit().remove("setting_quicklist").apply();
        }

        SharedPreferences prefs = mSharedPrefs;
        // These keys are removed on every migration; removing a key that is not there has no
        // effect.
        prefs.edit().remove("offer_sort_type").remove("catalog_sort_type").remove("setting_shoppinglist_sort").remove("display-unsubscribe").remove("is_supported").remove("full_ui").remove("start_share_read_pages").remove("supported_country_codes").remove("graph_environment").remove("show_list_dialog").remove("display-app-review").remove("seekBarSliderPosition").apply();
    }

    public void onStart() {
        SharedPreferences prefs = mSharedPrefs;
        // The getter returns -1 when nothing is stored, so the first call stores 0, the second 1,
        // and so on.
        prefs.edit().putInt("usageCount", getAppUsageCount() + 1).apply();
    }

    public void saveFavoriteBusinesses(List<Business> businesses) {
        // An ArraySet drops identical serialized strings and does not keep list order, so reading
        // back may return the businesses in a different order.
        Set<String> objects = new ArraySet<>();
        for (Business item : businesses) {
            objects.add(Mapping.serializeToString(item));
        }
        mSharedPrefs.edit().putStringSet(FAVORITE_BUSINESSES, objects).apply();
    }

    public List<Business> readSavedFavoriteBusinesses() {
        Set<String> objects = mSharedPrefs.getStringSet(FAVORITE_BUSINESSES, new ArraySet<String>());
        List<Business> businesses = new ArrayList<>();
        for (String object : objects) {
            // Entries for which Mapping.toBusiness returns null are skipped rather than failing
            // the whole read.
            Business business = Mapping.toBusiness(object);
            if (business != null) {
                businesses.add(business);
            }
        }
        return businesses;
    }

    public Environment getEnvironment(Environment d) {
        // Uses the stored string if there is one, otherwise the default's string form, and parses
        // the result either way.
        return Environment.fromString(mSharedPrefs.getString("environment", d.toString()));
    }

    public void setEnvironment(Environment d) {
        // A null argument removes the key, so later reads fall back to the caller's default.
        if (d == null) {
            mSharedPrefs.edit().remove("environment").apply();
        } else {
            mSharedPrefs.edit().putString("environment", d.toString()).apply();
        }
    }

    public EnvironmentEvents getEventEnvironment(EnvironmentEvents d) {
        return EnvironmentEvents.fromString(mSharedPrefs.getString("event_environment", d.toString()));
    }

    public void setEventEnvironment(EnvironmentEvents d) {
        if (d == null) {
            mSharedPrefs.edit().remove("event_environment").apply();
        } else {
            mSharedPrefs.edit().putString("event_environment", d.toString()).apply();
        }
    }

    /**
     * Get the number of times the app has been launched. Will increment
     * with {@link Settings#onStart()} and if -1 is returned,
     * then {@link Settings#onStart()} has not initialized the
     * application start count.
     */
    public int getAppUsageCount() {
        return mSharedPrefs.getInt("usageCount", -1);
    }

    public void setLastFgTimestamp(long timestamp) {
        mSharedPrefs.edit().putLong(LAST_FG_TIMESTAMP, timestamp).apply();
    }

    public long getLastFgTimestamp() {
        // Returns 0 when no timestamp has been stored.
        return mSharedPrefs.getLong(LAST_FG_TIMESTAMP, 0);
    }

    public void setShowNotificationIntro(boolean show) {
        mSharedPrefs.edit().putBoolean("notification_intro_dialog", show).apply();
    }

    public void setFirebaseCloudMessagingRegistrationId(String gcm) {
        mSharedPrefs.edit().putString("gcm_id", gcm).apply();
    }

    public String getFirebaseCloudMessagingRegistrationId() {
        return mSharedPrefs.getString("gcm_id", null);
    }

    void acceptPrivacyPolicy() {
        mSharedPrefs.edit().putBoolean("privacyPolicy", true).apply();
    }

    public boolean isPrivacyAccepted() {
        return mSharedPrefs.getBoolean("privacyPolicy", false);
    }

    void setTracking(boolean b) {
        mSharedPrefs.edit().putBoolean("trackersEnabling", b).apply();
    }

    public String getLastUsedShoppingListId() {
        // The empty string means no list; reset writes "" instead of removing the key, so the
        // getter returns "" in both cases.
        return mSharedPrefs.getString("shopping_list_id", "");
    }

    public void setLastUsedShoppingListId(String id) {
        mSharedPrefs.edit().putString("shopping_list_id", id).apply();
    }

    public void resetLastUsedShoppingListId() {
        mSharedPrefs.edit().putString("shopping_list_id", "").apply();
    }

    public void setUserCountryCode(String countryCode) {
        // A null code is ignored and the previous value is kept.
        if (countryCode != null) {
            mSharedPrefs.edit().putString("country_code", countryCode).apply();
        }
    }

    public String getUserCountryCode() {
        return mSharedPrefs.getString("country_code", "DK");
    }

    public void setRoughLocationUsage(boolean enabled) {
        mSharedPrefs.edit().putBoolean("rough_location", enabled).apply();
    }

    public boolean useRoughLocation() {
        return mSharedPrefs.getBoolean("rough_location", false);
    }

    public void setAddItemViewStatus(boolean expanded) {
        mSharedPrefs.edit().putBoolean("add_item_view_status", expanded).apply();
    }

    public boolean isAddItemViewExpanded() {
        return mSharedPrefs.getBoolean("add_item_view_status", false);
    }

    public boolean showCheckboxOnTheRight() {
        return mSharedPrefs.getBoolean("checkbox_on_the_right", false);
    }

    public void setCheckboxOnTheRight(boolean isChecked) {
        mSharedPrefs.edit().putBoolean("checkbox_on_the_right", isChecked).apply();
    }

    public void setSubscriptionEmptyState(boolean emptyState) {
        mSharedPrefs.edit().putBoolean("subscription_empty_state", emptyState).apply();
    }

    public boolean showSubscriptionEmptyState() {
        // Defaults to true, so the empty state shows until it is set to false.
        return mSharedPrefs.getBoolean("subscription_empty_state", true);
    }

    public void saveFeatureLabels(List<String> labels) {
        List<String> loadedLabels = getFeatureLabels();
        // getFeatureLabels returns null when nothing is stored, so a new list is started instead.
        if (loadedLabels == null) {
            loadedLabels = new ArrayList<>();
        }
        loadedLabels.addAll(labels);

        // Drops the oldest labels from the front. For example, 990 stored labels plus 20 new ones
        // make 1010, so the first 10 are removed.
        while (loadedLabels.size() > 1000) {
            loadedLabels.remove(0);
        }

        String labelString = "";
        for (String label : loadedLabels) {
            // Every label is followed by a comma, so "a" and "b" are stored as "a,b,". When read
            // back, split drops the trailing empty piece and returns [a, b].
            labelString += label + ",";
        }

        mSharedPrefs.edit().putString(INCITO_FEATURE_LABELS, labelString).apply();
    }

    public List<String> getFeatureLabels() {
        String labelString = mSharedPrefs.getString(INCITO_FEATURE_LABELS, "");

        // Returns null rather than an empty list; callers must check for it, as saveFeatureLabels
        // does.
        if (labelString.isEmpty()) {
            return null;
        }

        String[] labels = labelString.split(",");
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to let
        // saveFeatureLabels add and remove entries.
        return new ArrayList<>(Arrays.asList(labels));
    }

    public void saveDealerfrontListOrder(int sorting) {
        mSharedPrefs.edit().putInt(ORDER_BY_DEALERFRONT, sorting).apply();
    }

    public int getDealerfrontListOrder() {
        return mSharedPrefs.getInt(ORDER_BY_DEALERFRONT, 0);
    }

    /**
     * Clears all locally stored settings.
     */
    public void clear() {
        // This also removes last_used_version and usageCount, so the next Settings reads version
        // 0, takes the full migration path again, and restarts the usage count.
        mSharedPrefs.edit().clear().apply();
    }

    private void removeUserInfo() {
        SharedPreferences prefs = mSharedPrefs;
        // Without a token, nothing is removed, not even the name or email keys.
        if (!prefs.contains("user_token")) {
            return;
        }
        prefs.edit().remove("user_token").remove("user_name").remove("user_email").apply();
    }

    private static final String SETTING_LOCATION_SOURCE = "location_source";
    private static final String SETTING_LOCATION_ADDRESS = "location_address";
    private static final String SETTING_LOCATION_LAT = "location_latitude";
    private static final String SETTING_LOCATION_LNG = "location_longitude";

    /**
     * Converts the old location keys into an SgnLocation. Source 2 takes the stored address and
     * coordinates with the sensor flag off. Source 1 takes only coordinates, and only when they
     * pass isValidLocation. The old keys are removed in all cases.
     */
    private void migrateLocationInfo() {
        SharedPreferences prefs = mSharedPrefs;

        SgnLocation l = null;
        int source = getLocationSource();
        if (source == 2) {
            l = new SgnLocation();
            l.setAddress(prefs.getString(SETTING_LOCATION_ADDRESS, null));
            l.setLatitude(getLatLng(SETTING_LOCATION_LAT));
            l.setLongitude(getLatLng(SETTING_LOCATION_LNG));
            l.setSensor(false);
        } else if (source == 1) {
            l = new SgnLocation();
            double lat = getLatLng(SETTING_LOCATION_LAT);
            double lng = getLatLng(SETTING_LOCATION_LNG);
            if (SgnLocation.isValidLocation(lat, lng)) {
                l.setSensor(true);
                l.setLatitude(lat);
                l.setLongitude(lng);
            }
        }

        // The old keys are removed before the location is handed over, whether or not it is kept.
        prefs.edit().remove(SETTING_LOCATION_SOURCE).remove(SETTING_LOCATION_ADDRESS).remove(SETTING_LOCATION_LAT).remove(SETTING_LOCATION_LNG).apply();

        // A location is passed on only when one was built and isValid accepts it.
        if (l != null && l.isValid()) {
            NorveRa.getInstance().getLocation().set(l);
        }
    }

    private int getLocationSource() {
        // Returns -1 when the key is missing, which matches neither branch in migrateLocationInfo.
        int source = -1;
        if (!mSharedPrefs.contains(SETTING_LOCATION_SOURCE)) {
            return source;
        }

        try {
            source = mSharedPrefs.getInt(SETTING_LOCATION_SOURCE, 0);
        } catch (ClassCastException e) {
            // Older versions stored the source as a string
            String s = mSharedPrefs.getString(SETTING_LOCATION_SOURCE, "");
            // "GPS" maps to 1 and "ADDRESS" to 2; any other string leaves the source at -1.
            if (s.equals("GPS")) {
                source = 1;
            } else if (s.equals("ADDRESS")) {
                source = 2;
            }
        }

        return source;
    }

    private double getLatLng(String key) {
        double latLng;
        try {
            // Coordinates were stored as strings. A missing key parses "0.0" to 0.0, and text that
            // cannot be parsed also gives 0.
            latLng = Double.valueOf(mSharedPrefs.getString(key, "0.0"));
        } catch (NumberFormatException e) {
            latLng = 0d;
        }
        return latLng;
    }
}
