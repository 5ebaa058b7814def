/*
 * Dialog that shows a title and a block of selectable text, which the debug screen uses for build
 * and session info. newInstance stores both strings in the arguments and onCreate copies them into
 * fields. onCreateDialog applies the title, and onCreateView wraps the text in a padded TextView.
 * onResume also logs both strings.
 */
package com.zentetia.android.ibex.debug;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvera.android.utils.UnitUtils;
import com.norvera.android.utils.log.L;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DebugTextFragment extends Hilt_DebugTextFragment {
    
    public static final String TAG = DebugTextFragment.class.getSimpleName();
    
    private static final String KEY_TEXT = "debug_text";
    private static final String KEY_TITLE = "debug_title";
    private String mText;
    private String mTitle;

    /**
     * Keeping both strings in the arguments rather than in fields lets the dialog be rebuilt with
     * the same content after recreation.
     */
    public static DebugTextFragment newInstance(String title, String text) {
        Bundle b = new Bundle();
        b.putString(KEY_TEXT, text);
        b.putString(KEY_TITLE, title);
        DebugTextFragment f = new DebugTextFragment();
        f.setArguments(b);
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            // String.valueOf turns a missing value into the text "null" instead of leaving the
            // field null.
            mText = String.valueOf(getArguments().getString(KEY_TEXT));
            mTitle = String.valueOf(getArguments().getString(KEY_TITLE));
        }
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        TextView tv = new TextView(getActivity());
        tv.setText(mText);
        tv.setTextIsSelectable(true);
        // 10 dp is converted to pixels for the device density and applied to all four sides.
        int padding = UnitUtils.dpToPx(10, getActivity());
        tv.setPadding(padding, padding, padding, padding);
        
        return tv;
    }
    
    @Override
    public void onResume() {
        L.d(TAG, mTitle);
        L.d(TAG, mText);
        super.onResume();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // mTitle is already set because onCreate runs before onCreateDialog.
        d.setTitle(mTitle);
        return d;
    }
    
}
