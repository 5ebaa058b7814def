/*
 * Builds a debug settings screen from a preference XML resource that shows runtime info (API
 * environments, version, device and heap data, user id, saved search count) and offers actions
 * such as clearing settings, forcing a crash, and resetting onboarding or survey data.
 * onCreatePreferences looks up each preference and leaves it without a click listener. onResume
 * fills the texts through updateTexts and posts NavigationRunner, which enables the screen and
 * attaches this fragment as click listener. onPreferenceClick dispatches on the preference key and
 * refreshes the texts after each handled action, and the environment dialog's result comes back
 * through onActivityResult.
 */
package com.zentetia.android.ibex.debug;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.TempSettings;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.model.SavedSearch;
import com.zentetia.android.ibex.network.EnvironmentV4;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.BuildConfigHelper;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Environment;
import com.norvera.android.sdk.api.EnvironmentEvents;
import com.norvera.android.sdk.utils.Device;
import com.norvera.android.utils.ActivityUtils;
import com.norvera.android.utils.log.L;
import com.norvera.android.utils.log.LogCatLogger;
import com.norvera.android.utils.log.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class  DebugFragment extends Hilt_DebugFragment implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Log tag used for debug logs and for the summaries printed by the default click branch.
     */
    public static final String TAG = "DebugFragment";

    /**
     * Set from outside through DebugFragment_MembersInjector, which assigns these fields directly,
     * so they cannot be private.
     */
    @Inject Settings appSettings;
    @Inject TempSettings tempPreferences;
    @Inject PersonManager personManager;
    @Inject ExecutorService executor;
    @Inject ConversionSurveyDao conversionSurveyDao;
    @Inject NorveRa sgn;

    /**
     * Read from the "disabled" argument in onCreatePreferences. While it is true,
     * setOnPreferenceClickListener greys out every top-level preference, and NavigationRunner sets
     * it back to false.
     */
    private boolean mPreferencesDisabled = false;
    /**
     * A single runnable reused on every resume and posted on mHandler.
     */
    private final NavigationRunner mNavigationRunner = new NavigationRunner();

    private Preference mBuildEnv;
    private Preference mInfoSession;
    private Preference mInfoFCM;
    private Preference mSettingClear;
    private Preference mMiscCrash;
    private Preference mMetricsHeap;
    private Preference mMetricsVendor;
    private Preference mPrivacy;
    private Preference mCountryCode;
    private Preference mVersionCode;
    private Preference mOfferAgent;
    private Preference mOnboard;
    private Preference mResetPublicationSurvey;
    private SwitchPreference mPublicationSurveyDebug;

    private final Handler mHandler = new Handler();
    private final Logger mLogger = new LogCatLogger(2);
    /**
     * Dialog labels whose array index is what the positive-button handler in showAvailableOnboards
     * switches on, so their order matters.
     */
    private final CharSequence[] availableOnboard = new CharSequence[]{"Initial onboard (app will restart)", "Offer Details"};
    /**
     * One flag per label, the same length by construction; it outlives any one dialog, so
     * showAvailableOnboards clears it first.
     */
    private final boolean[] availableOnboardSelectionState = new boolean[availableOnboard.length];

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the root view by the system bar insets at top and bottom so the list is not drawn
        // under the status or navigation bar; the insets are returned so views further down still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return insets;
        });
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // Missing arguments or a missing "disabled" key both leave the screen enabled from the
        // start.
        if (getArguments() != null) {
            mPreferencesDisabled = getArguments().getBoolean("disabled", false);
        }

        // Must run before the lookups below, which would otherwise find nothing and leave the
        // fields null for setOnPreferenceClickListener.
        addPreferencesFromResource(R.xml.debug_layout);

        mBuildEnv = findPreference("debug_pref_build_environment");
        mInfoSession = findPreference("debug_pref_info_session");
        mInfoFCM = findPreference("debug_pref_info_fcm");
        mSettingClear = findPreference("debug_pref_settings_clear");
        mMiscCrash = findPreference("debug_pref_misc_crash");
        mMetricsHeap = findPreference("debug_pref_metrics_heap");
        mMetricsVendor = findPreference("debug_pref_metrics_manufacturer");
        mPrivacy = findPreference("debug_pref_privacy_clear");
        mCountryCode = findPreference("debug_country_code");
        mVersionCode = findPreference("debug_pref_version_code");
        mOfferAgent = findPreference("debug_pref_offer_agents");
        mOnboard = findPreference("debug_pref_onboard");
        mPublicationSurveyDebug = findPreference("debug_publication_survey");
        mResetPublicationSurvey = findPreference("debug_reset_publication_survey");

        // Starts with no click listeners, so taps do nothing until NavigationRunner attaches this
        // fragment.
        setOnPreferenceClickListener(null);
    }

    /**
     * Gives every action preference the same listener; country code and version code get none, so
     * their clicks never reach onPreferenceClick. It then sets each direct child of the screen
     * enabled and selectable from mPreferencesDisabled.
     */
    private void setOnPreferenceClickListener(Preference.OnPreferenceClickListener pListener) {
        mBuildEnv.setOnPreferenceClickListener(pListener);
        mInfoSession.setOnPreferenceClickListener(pListener);
        mInfoFCM.setOnPreferenceClickListener(pListener);
        mSettingClear.setOnPreferenceClickListener(pListener);
        mMiscCrash.setOnPreferenceClickListener(pListener);
        mMetricsHeap.setOnPreferenceClickListener(pListener);
        mMetricsVendor.setOnPreferenceClickListener(pListener);
        mPrivacy.setOnPreferenceClickListener(pListener);
        mOfferAgent.setOnPreferenceClickListener(pListener);
        mOnboard.setOnPreferenceClickListener(pListener);
        mPublicationSurveyDebug.setOnPreferenceClickListener(pListener);
        mResetPublicationSurvey.setOnPreferenceClickListener(pListener);

        for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
            Preference p = getPreferenceScreen().getPreference(i);
            p.setSelectable(!mPreferencesDisabled);
            p.setEnabled(!mPreferencesDisabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code that onPreferenceClick passes to setTargetFragment for the
        // environment dialog, so only that dialog's result triggers the refresh.
        if (requestCode == 543231245) {
            L.d(TAG, "onActivityResult");

            updateTexts();

            // refresh once more after a short delay
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                // The fragment may be detached within the delay, and then the preferences are not
                // touched.
                if (!isAdded()) {
                    return;
                }
                updateTexts();
            }, 1000);
        }
    }

    /**
     * Rereads current values from the SDK, settings, device helpers and PersonManager and writes
     * them into titles and summaries. It is called on resume, after each handled click, on
     * preference change and after the environment dialog returns.
     */
    private void updateTexts() {

        Environment v2Env = sgn.getEnvironment();
        EnvironmentEvents eventEnv = sgn.getEventEnvironment();
        String v4Env = EnvironmentV4.getUrl("");

        mBuildEnv.setTitle("Environment: " + v2Env.name());
        mBuildEnv.setSummary(String.format(Locale.US, "V2: %s\nV4: %s\nEvent: %s", v2Env, v4Env, eventEnv.toString()));
        mVersionCode.setSummary(BuildConfigHelper.getVersionCode());
        mInfoFCM.setSummary(appSettings.getFirebaseCloudMessagingRegistrationId());
        mMetricsVendor.setSummary(Device.getDeviceInfo());
        mMetricsHeap.setSummary(Device.getHeapInfo(getActivity()));
        mCountryCode.setSummary(appSettings.getUserCountryCode());

        mInfoSession.setTitle("User id: " + personManager.getPersonId());

        // The saved-search LiveData may not hold a value yet; a null list is shown as a count of
        // 0.
        List<SavedSearch> searchAgents = personManager.getSavedSearchesList().getValue();
        mOfferAgent.setTitle("Offer Agents: " + (searchAgents == null ? "0" : searchAgents.size()));

        mPublicationSurveyDebug.setDefaultValue(appSettings.isPublicationConversionSurveyDebug());
        // The survey switch is enabled only outside release builds and while the event environment
        // is STAGING.
        boolean enablePublicationSurveyDebug = !BuildConfigHelper.isRelease()
                && eventEnv == EnvironmentEvents.STAGING;
        mPublicationSurveyDebug.setEnabled(enablePublicationSurveyDebug);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTexts();

        // Re-enable the preferences, after a delay if they started out disabled
        mHandler.postDelayed(mNavigationRunner, mPreferencesDisabled ? 1700 : 0);
    }

    @Override
    public boolean onPreferenceChange(Preference pPreference, Object pNewValue) {
        updateTexts();
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Keys must match the lookups in onCreatePreferences. A preference that has the listener
        // but no case here, such as the FCM, heap or manufacturer entries, falls to default.
        switch (preference.getKey()) {
            case "debug_pref_build_environment":
                DebugApiEnvironment dae = DebugApiEnvironment.newInstance();
                // The result returns through onActivityResult with this request code.
                dae.setTargetFragment(this, 543231245);
                dae.show(getParentFragmentManager(), DebugApiEnvironment.TAG);
                break;
            case "debug_pref_info_session":
                PersonManager s = personManager;
                DebugTextFragment dtf = DebugTextFragment.newInstance("Session Info",
                        String.format(Locale.ENGLISH, "Id=%s\nName=%s\nEmail=%s\nisAnonymous=%b\nsyncSL=%b",
                                s.getPersonId(), s.getName(), s.getEmail(), s.isAnonymous(), s.getSyncShoppinglists()));
                dtf.show(getParentFragmentManager(), DebugTextFragment.TAG);
                break;
            case "debug_pref_settings_clear":
                // The restart happens only when the fragment is attached, since a detached
                // fragment has no activity to restart.
                appSettings.clear();

                if (getActivity() != null)
                    ActivityUtils.restart(getActivity());

                break;
            case "debug_pref_misc_crash":
                // Thrown on purpose from the click handler, so the refresh and return after the
                // switch are never reached.
                throw new RuntimeException("Test Crash");
            case "debug_pref_privacy_clear":
                appSettings.revokePrivacyPolicy();
                appSettings.setTracking(false);
                break;
            case "debug_pref_offer_agents":
                StringBuilder offerAgents = new StringBuilder();
                List<SavedSearch> searchAgents = personManager.getSavedSearchesList().getValue();
                // A null list shows no dialog, while an empty list shows an empty one. Each line
                // reads term, colon, id; for example, a search for "milk" with id 12 gives "milk:
                // 12".
                if (searchAgents != null) {
                    for (SavedSearch a : searchAgents) {
                        offerAgents.append(a.getQuery().getTerm());
                        offerAgents.append(": ");
                        offerAgents.append(a.getId());
                        offerAgents.append("\n");
                    }

                    DebugTextFragment dtfoa = DebugTextFragment.newInstance("Offer Agents", offerAgents.toString());
                    dtfoa.show(getParentFragmentManager(), DebugTextFragment.TAG);
                }
                break;
            case "debug_pref_onboard":
                showAvailableOnboards();
                break;
            case "debug_publication_survey":
                SwitchPreference pref = (SwitchPreference) preference;
                appSettings.setPublicationConversionSurveyDebug(pref.isChecked());
                break;
            case "debug_reset_publication_survey":
                // Deleting survey data and resetting the pause time and dismiss counter runs on
                // the injected executor, off the calling thread; the restart below does not wait
                // for it.
                executor.execute(() -> {
                    conversionSurveyDao.deleteAllSurveyData();
                    appSettings.pausePublicationConversionSurveyUntil(0L);
                    appSettings.publicationSurveySetConsecutiveDismiss(0);
                });

                if (getActivity() != null) {
                    ActivityUtils.restart(getActivity());
                }
                break;
            // Unhandled keys log the summary, or an empty string if it has none, and return false
            // without calling updateTexts.
            default: {
                String summary = "";
                if (preference.getSummary() != null)
                    summary = preference.getSummary().toString();
                mLogger.d(TAG, summary);
                Toast.makeText(getContext(), "Summary printed to console", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        updateTexts();
        return true;
    }

    private void showAvailableOnboards() {
        // Clears leftover choices so the flags match the dialog's all-unchecked start, which the
        // null checked array gives.
        Arrays.fill(availableOnboardSelectionState, false);
        // A null context means the fragment is detached, and then no dialog is built.
        if (getContext() != null) {
            AlertDialog.Builder b = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
            b.setTitle("Choose onboard to reset");
            // Each tick sets the flag at the same index as its label.
            b.setMultiChoiceItems(availableOnboard, null, (dialog, which, isChecked) -> availableOnboardSelectionState[which] = isChecked);
            b.setPositiveButton(R.string.ok, (dialog, which) -> {
                boolean showedDone = false;
                boolean needsRestart = false;
                // Ticking both items runs both resets, shows one "Done" toast, then restarts once
                // because index 0 asked for it. Ticking none only closes the dialog.
                for (int i = 0; i < availableOnboardSelectionState.length; i++) {
                    if (availableOnboardSelectionState[i]) {
                        switch (i) {
                            case 0:
                                showedDone = true;
                                needsRestart = true;
                                tempPreferences.resetInitialOnboard();
                                break;
                            case 1:
                                showedDone = true;
                                tempPreferences.resetOfferDetailsOnboard();
                                break;
                        }
                    }
                }

                if (showedDone)
                    Toast.makeText(getContext(), "Done", Toast.LENGTH_SHORT).show();

                if (needsRestart && getActivity() != null)
                    ActivityUtils.restart(getActivity());

                dialog.dismiss();
            });
            AlertDialog d = b.create();
            d.show();
        }
    }

    /**
     * Clears the disabled flag first, so setOnPreferenceClickListener enables every direct child
     * of the screen while attaching this fragment as listener.
     */
    private class NavigationRunner implements Runnable {
        @Override
        public void run() {
            mPreferencesDisabled = false;
            setOnPreferenceClickListener(DebugFragment.this);
        }
    }

}
