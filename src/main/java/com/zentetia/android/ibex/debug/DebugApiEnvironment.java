/*
 * Dialog that lets the user pick the SDK API environment from a spinner, reset it to the build's
 * default, or open a second dialog to enter a custom value. onResume fills the spinner with every
 * Environment constant in declaration order, so a spinner position maps straight back into
 * Environment.values(). Saving writes the environment and a matching event environment into the
 * injected app's settings, then shows a restart prompt that cannot be cancelled. On every onStop,
 * the target fragment, if set, receives onActivityResult with RESULT_OK so it can refresh its
 * display.
 */
package com.zentetia.android.ibex.debug;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.api.Environment;
import com.norvera.android.sdk.api.EnvironmentEvents;
import com.norvera.android.utils.ActivityUtils;
import com.zentetia.android.ibex.BuildConfig;
import com.zentetia.android.ibex.application.App;
import com.zentetia.android.ibex.utils.data.Settings;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DebugApiEnvironment extends Hilt_DebugApiEnvironment {
    
    /**
     * Filled by Hilt when the fragment attaches, so it is usable from onResume and the click
     * handlers but not from the constructor.
     */
    @Inject App app;

    public static final String TAG = DebugApiEnvironment.class.getSimpleName();
    
    private Spinner mSpinner;
    private ArrayAdapter<String> mAdapter;

    /**
     * Shared by all three buttons, which are told apart by view id.
     */
    private View.OnClickListener mButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.debugSave:
                    // Relies on onResume having filled the spinner in Environment.values() order:
                    // position 2 selects values()[2].
                    Environment env = Environment.values()[mSpinner.getSelectedItemPosition()];
                    setEnvironment(env);
                    dismiss();
                    break;
                case R.id.debugReset:
                    setEnvironment(BuildConfig.SGN_SDK_ENV);
                    dismiss();
                    break;
                case R.id.debugCustom:
                    DebugApiEnvironmentCustom fragment = DebugApiEnvironmentCustom.newInstance();
                    // The custom dialog only stores the value; this dialog stays open so CUSTOM
                    // can then be chosen and saved here.
                    fragment.show(getFragmentManager(), DebugApiEnvironmentCustom.TAG);
                    break;
            }
        }
    };
    
    /**
     * Either shows an informational alert and changes nothing, or stores env, sets the paired
     * event environment and asks for a restart.
     */
    private void setEnvironment(Environment env) {
        if (env == Environment.CUSTOM && env.toString().equals(Environment.PRODUCTION.toString())) {
            // CUSTOM has no value of its own.
            // Abort this action
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
            builder.setTitle("Custom value not set");
            builder.setMessage("No action taken.");
            builder.setPositiveButton(R.string.ok, null);
            builder.setCancelable(false);
            AlertDialog d = builder.create();
            d.setCanceledOnTouchOutside(false);
            d.show();
        } else {
            Settings settings = app.mSettings;
            settings.setEnvironment(env);

            // PRODUCTION pairs with production events; EDGE, STAGING and CUSTOM all pair with
            // staging events.
            switch (env) {
                case EDGE:
                    settings.setEventEnvironment(EnvironmentEvents.STAGING);
                    break;
                case STAGING:
                    settings.setEventEnvironment(EnvironmentEvents.STAGING);
                    break;
                case PRODUCTION:
                    settings.setEventEnvironment(EnvironmentEvents.PRODUCTION);
                    break;
                case CUSTOM:
                    settings.setEventEnvironment(EnvironmentEvents.STAGING);
                    break;
            }

            restartApp();
        }
    }

    private void restartApp() {
        // Captured now so the OK button can still reach the activity after dismiss() has detached
        // this fragment.
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
        builder.setTitle("Restart required");
        builder.setMessage("Please restart the app manually");
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Starts the app's launcher in a new task and finishes this activity.
            if (activity != null) {
                ActivityUtils.restart(activity);
            }
        });
        // Neither the back button nor a touch outside closes the prompt; only OK does.
        builder.setCancelable(false);
        AlertDialog d = builder.create();
        d.setCanceledOnTouchOutside(false);
        d.show();
    }

    public DebugApiEnvironment() { }
    
    public static DebugApiEnvironment newInstance() {
        return new DebugApiEnvironment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.debug_api_environment, container, false);

        mSpinner = (Spinner) v.findViewById(R.id.debugSpinner);
        Button btnSave = (Button) v.findViewById(R.id.debugSave);
        Button btnReset = (Button) v.findViewById(R.id.debugReset);
        Button btnCustom = (Button) v.findViewById(R.id.debugCustom);
        
        btnSave.setOnClickListener(mButtonListener);
        btnReset.setOnClickListener(mButtonListener);
        btnCustom.setOnClickListener(mButtonListener);

        return v;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setTitle("Choose API environment");
        return d;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Rebuilt on every resume so the list and the selection match the current settings,
        // including after returning from the custom dialog.
        int length = Environment.values().length;
        String[] envs = new String[length];
        for (int i = 0; i < length; i++) {
            envs[i] = Environment.values()[i].name();
        }
        
        mAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, envs);
        mSpinner.setAdapter(mAdapter);
        
        // The build's configured environment is passed as the fallback; if no name matches, the
        // new adapter's first item stays selected.
        Environment env = app.mSettings.getEnvironment(BuildConfig.SGN_SDK_ENV);
        for (int i = 0; i < envs.length; i++) {
            if (envs[i].equals(env.name())) {
                mSpinner.setSelection(i);
                break;
            }
        }
    }
    
    @Override
    public void onStop() {
        // Runs on dismiss and also whenever the host stops, so the caller refreshes whether or not
        // anything was saved; without a target, no one is notified.
        if( getTargetFragment() != null ) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        super.onStop();
    }

}
