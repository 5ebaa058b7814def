/*
 * Shows a debug preference screen with the SDK environment, version code, push registration id,
 * shortened API credentials, device and heap info and the user's country code. It also offers
 * actions: opening the environment picker, showing build or session details, clearing settings,
 * toggling the push disk logger and throwing a test crash. Preferences are inflated with no click
 * listener. Each onResume posts NavigationRunner, which installs this fragment as the listener and
 * enables the items, after 1700 ms when the "disabled" argument was true and at once otherwise.
 * Summaries are rewritten by updateTexts on resume, after handled clicks and when the environment
 * dialog calls back through onActivityResult.
 */
package com.norvera.android.norvera.debug;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Environment;
import com.norvera.android.sdk.api.EnvironmentEvents;
import com.norvera.android.sdk.utils.Device;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.network.EnvironmentV4;
import com.norvera.android.norvera.utils.BuildConfigHelper;
import com.norvera.android.utils.ActivityUtils;
import com.norvera.android.utils.log.L;
import com.norvera.android.utils.log.LogCatLogger;
import com.norvera.android.utils.log.Logger;

import java.util.Locale;

public class DebugFragment extends PreferenceFragmentCompat implements
        Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    
    public static final String TAG = DebugFragment.class.getSimpleName();

    /**
     * Read from the "disabled" argument; while true, every direct child of the screen is greyed
     * out and unselectable and onResume delays enabling by 1700 ms. NavigationRunner resets it to
     * false, so later resumes enable at once.
     */
    private boolean mPreferencesDisabled = false;
    
    private Preference mBuildConfig;
    private Preference mBuildEnv;
    private Preference mInfoSession;
    private Preference mInfoKeys;
    private Preference mInfoFCM;
    private Preference mSettingClear;
    private Preference mMiscCrash;
    private CheckBoxPreference mMiscPushLog;
    private Preference mMetricsHeap;
    private Preference mMetricsManifacturer;
    private Preference mPrivacy;
    private Preference mCountryCode;
    
    /**
     * Holds the push disk-logger flag shown by mMiscPushLog; it is set in onCreate, before
     * onCreatePreferences and onResume read it.
     */
    private DebugPrefs mPrefs;
    private Preference mVersionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefs = DebugPrefs.getInstance(getContext());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must be read before the listener setup below, which uses the flag to enable or disable
        // every item.
        if (getArguments() != null) {
            mPreferencesDisabled = getArguments().getBoolean("disabled", false);
        }
        addPreferencesFromResource(R.xml.debug_layout);
        
        mBuildConfig = findPreference("debug_pref_build_config");
        mBuildEnv = findPreference("debug_pref_build_environment");
        mInfoSession = findPreference("debug_pref_info_session");
        mInfoKeys = findPreference("debug_pref_info_keys");
        mInfoFCM = findPreference("debug_pref_info_fcm");
        mSettingClear = findPreference("debug_pref_settings_clear");
        mMiscCrash = findPreference("debug_pref_misc_crash");
        // The XML entry for this key must be a CheckBoxPreference, or this cast throws
        // ClassCastException.
        mMiscPushLog = (CheckBoxPreference) findPreference("debug_pref_misc_push_log");
        mMetricsHeap = findPreference("debug_pref_metrics_heap");
        mMetricsManifacturer = findPreference("debug_pref_metrics_manufacturer");
        mPrivacy = findPreference("debug_pref_privacy_clear");
        mCountryCode = findPreference("debug_country_code");
        mVersionCode = findPreference("debug_pref_version_code");
        
        // Passing null leaves the items without a click handler until NavigationRunner installs
        // this fragment; the call also applies the current disabled state.
        setOnPreferenceClickListener(null);
        
    }

    /**
     * Sets the given listener on the actionable and info preferences, then enables or disables
     * each direct child of the screen from mPreferencesDisabled. The country-code and version-code
     * items get no listener but are still covered by the loop.
     */
    private void setOnPreferenceClickListener(Preference.OnPreferenceClickListener l) {
        mBuildConfig.setOnPreferenceClickListener(l);
        mBuildEnv.setOnPreferenceClickListener(l);
        mInfoSession.setOnPreferenceClickListener(l);
        mInfoKeys.setOnPreferenceClickListener(l);
        mInfoFCM.setOnPreferenceClickListener(l);
        mSettingClear.setOnPreferenceClickListener(l);
        mMiscCrash.setOnPreferenceClickListener(l);
        mMiscPushLog.setOnPreferenceClickListener(l);
        mMetricsHeap.setOnPreferenceClickListener(l);
        mMetricsManifacturer.setOnPreferenceClickListener(l);
        mPrivacy.setOnPreferenceClickListener(l);
        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            getPreferenceScreen().getPreference(i).setSelectable(!mPreferencesDisabled);
            getPreferenceScreen().getPreference(i).setEnabled(!mPreferencesDisabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code given to the environment dialog in onPreferenceClick; that
        // dialog calls back from each of its onStop calls.
        if (requestCode == 543231245) {
            L.d(TAG, "onActivityResult");
            updateTexts();
            // A second refresh runs one second later on the main thread; the isAdded() check keeps
            // it from touching preferences once this fragment is detached.
            int delay = 1000;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isAdded()) {
                    updateTexts();
                }
            }, delay);
        }
    }

    /**
     * Writes to logcat at verbose level; only the default click branch uses it, to print a
     * preference's summary.
     */
    private Logger mLogger = new LogCatLogger(Log.VERBOSE);
    /**
     * Pulls current values from the SDK singleton, app settings, build config, device helpers and
     * DebugPrefs into titles and summaries.
     */
    private void updateTexts() {
        String summaryApiKey, summaryApiSecret;
        NorveRa sg = NorveRa.getInstance();
        Environment env = sg.getEnvironment();
        EnvironmentEvents eventEnvironment = sg.getEventEnvironment();
        // The V4 line shows the URL returned for an empty path.
        String url = EnvironmentV4.getUrl("");
        mBuildEnv.setTitle("Environment: " + env.name());
        // Locale.US keeps the formatting the same on every device locale.
        mBuildEnv.setSummary(String.format(Locale.US,"V2: %s\nV4: %s\nEvent: %s", env.toString(), url, eventEnvironment.toString()));
        mVersionCode.setSummary(BuildConfigHelper.getVersionCode());
        mInfoFCM.setSummary(App.getInstance().getSettings().getFirebaseCloudMessagingRegistrationId());

        // Only the first and last quarter of each credential is shown around " ... "; a
        // 32-character key shows 8 characters at each end.
        summaryApiKey = obfuscateStringResId(sg.getApiKey());
        summaryApiSecret = obfuscateStringResId(sg.getApiSecret());

        mInfoKeys.setSummary("Key: " + summaryApiKey + "\nSecret: " + summaryApiSecret);
        // The checkbox is re-synced from DebugPrefs on each refresh, so it always reflects the
        // stored flag.
        mMiscPushLog.setChecked(mPrefs.pushUseDiskLogger());
        mMetricsManifacturer.setSummary(Device.getDeviceInfo());
        mMetricsHeap.setSummary(Device.getHeapInfo(getActivity()));
        mCountryCode.setSummary(App.getInstance().getSettings().getUserCountryCode());
    }
    
    /**
     * Posted from onResume; clears the disabled flag and installs this fragment as the click
     * listener, which also enables and makes selectable every item.
     */
    private class NavigationRunner implements Runnable {
        @Override
        public void run() {
            mPreferencesDisabled = false;
            setOnPreferenceClickListener(DebugFragment.this);
        }
    }

    private NavigationRunner mNavigationRunner = new NavigationRunner();
    /**
     * Handler bound to the creating thread's looper; runs NavigationRunner after the delay chosen
     * in onResume.
     */
    private Handler mHandler = new Handler();

    /**
     * Returns null for null input. Otherwise len is a quarter of the length rounded down:
     * "abcdefghij" gives len 2 and "ab ... ij". Strings shorter than four characters give len 0,
     * so only " ... " remains.
     */
    private String obfuscateStringResId(String str) {
        String summaryAPIKey = null;
        if (str != null) {
            int len = (int) (str.length() / 4F);
            summaryAPIKey = str.substring(0, len) + " ... " + str.substring(str.length() - len);
        }
        return summaryAPIKey;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTexts();
        // Posted again on every resume; once the first run has cleared the flag, the delay is 0.
        mHandler.postDelayed(mNavigationRunner, mPreferencesDisabled?1700:0);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        updateTexts();
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Doubles as the return value: true marks the click as handled and triggers a refresh, and
        // the default branch clears it.
        boolean updateTexts = true;
        switch (preference.getKey()) {
            case "debug_pref_build_config":
                String data = BuildConfigHelper.getPrettyPrint(true, false);
                DebugTextFragment f = DebugTextFragment.newInstance("Build Info", data);
                f.show(getParentFragmentManager(), DebugTextFragment.TAG);
                break;
            case "debug_pref_build_environment":
                DebugApiEnvironment env = DebugApiEnvironment.newInstance();
                // This request code lets onActivityResult recognise the dialog's callback.
                env.setTargetFragment(this, 543231245);
                env.show(getParentFragmentManager(), DebugApiEnvironment.TAG);
                break;
            case "debug_pref_info_session":
                PersonViewModel vm = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
                String sessionData = String.format(Locale.ENGLISH, "Id=%s\nName=%s\nEmail=%s\nisAnonymous=%b",
                        vm.getPersonId(), vm.getName(), vm.getEmail(), !vm.isLoggedIn());
                f = DebugTextFragment.newInstance("Session Info", sessionData);
                f.show(getParentFragmentManager(), DebugTextFragment.TAG);
                break;
            case "debug_pref_settings_clear":
                // Settings are cleared first; the activity is restarted only when the fragment
                // still has a host activity.
                App.getInstance().getSettings().clear();
                if (getActivity() != null) {
                    ActivityUtils.restart(getActivity());
                }
                break;
            case "debug_pref_misc_crash":
                // Throws out of the click handler, so nothing after the switch runs for this item.
                throw new RuntimeException("Test Crash");
            case "debug_pref_misc_push_log":
                // Flips the stored flag; the refresh below then pushes the new value into the
                // checkbox.
                mPrefs.setPushUseDiskLogger(!mPrefs.pushUseDiskLogger());
                break;
            case "debug_pref_privacy_clear":
                // Both consent flags are set to false in the default shared preferences through
                // two separate asynchronous edits.
                SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getContext());
                p.edit().putBoolean("privacyPolicy", false).apply();
                p.edit().putBoolean("trackersEnabling", false).apply();
                break;
            // Items without a case, such as keys, FCM id, heap and device, land here: their
            // summary is logged and the click is reported as unhandled.
            default:
                updateTexts = false;
                mLogger.d(TAG, preference.getSummary().toString());
                Toast.makeText(getContext(), "Summary printed to console", Toast.LENGTH_SHORT).show();
                break;

        }
        if (updateTexts) {
            updateTexts();
        }
        return updateTexts;
    }
}
