/*
 * Dialog with a text field for the custom API environment value. The field is prefilled with the
 * current Environment.CUSTOM value. Save stores the trimmed text through Environment.setCustom,
 * Reset passes null, and either button dismisses the dialog. It does not switch the active
 * environment; that still goes through the CUSTOM entry of the environment picker.
 */
package com.zentetia.android.ibex.debug;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.api.Environment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DebugApiEnvironmentCustom extends Hilt_DebugApiEnvironmentCustom implements View.OnClickListener {
    
    public static final String TAG = DebugApiEnvironmentCustom.class.getSimpleName();
    
    private EditText mEdit;
    
    public DebugApiEnvironmentCustom() { }

    public static DebugApiEnvironmentCustom newInstance() {
        return new DebugApiEnvironmentCustom();
    }
    
    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreateView route here; Save trims the input, so "
        // host  " is stored as "host".
        switch (v.getId()) {
            case R.id.debugSave:
                Environment.setCustom(mEdit.getText().toString().trim());
                break;
            case R.id.debugReset:
                Environment.setCustom(null);
                break;
        }
        // The dialog is dismissed after either button, whichever value was written.
        dismiss();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setTitle("Set Custom Environment");
        return d;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        View v = inflater.inflate(R.layout.debug_api_environment_custom, container, false);
        
        mEdit = (EditText) v.findViewById(R.id.debugEdit);
        Button btnSave = (Button) v.findViewById(R.id.debugSave);
        Button btnReset = (Button) v.findViewById(R.id.debugReset);

        // The field is prefilled with whatever CUSTOM currently returns, so the user edits that
        // value rather than retyping it.
        mEdit.setText(Environment.CUSTOM.toString());
        
        btnSave.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        return v;
    }
    
}
