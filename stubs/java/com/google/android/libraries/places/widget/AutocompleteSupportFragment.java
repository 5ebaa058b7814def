// Stand-in for AutocompleteSupportFragment of the Google Places SDK, which is not in the build:
// Google's Places service can't be reached from here. Like the real widget it shows a search
// field (search button, read-only text, clear button, with the Places view ids) that displays the
// text and hint it is given; starting a search reports a network error to the listener, and no
// place is ever selected.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garneLor.garneLor.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener mListener;
    private final List<Place.Field> mPlaceFields = new ArrayList<>();
    private CharSequence mText = "";
    private CharSequence mHint = "";

    private EditText mInput;
    private ImageButton mClearButton;

    public AutocompleteSupportFragment() {
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        mPlaceFields.clear();
        mPlaceFields.addAll(placeFields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        mListener = listener;
    }

    public AutocompleteSupportFragment setText(CharSequence text) {
        mText = text == null ? "" : text;
        if (mInput != null) {
            mInput.setText(mText);
            mClearButton.setVisibility(TextUtils.isEmpty(mText) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        mHint = hint == null ? "" : hint;
        if (mInput != null) mInput.setHint(mHint);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);

        ImageButton searchButton = new ImageButton(inflater.getContext());
        searchButton.setId(R.id.places_autocomplete_search_button);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setBackground(null);
        searchButton.setContentDescription("Search");
        searchButton.setOnClickListener(v -> startSearch());
        root.addView(searchButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Read-only like the real widget's field: tapping it starts a search.
        mInput = new EditText(inflater.getContext());
        mInput.setId(R.id.places_autocomplete_search_input);
        mInput.setSingleLine(true);
        mInput.setFocusable(false);
        mInput.setBackground(null);
        mInput.setText(mText);
        mInput.setHint(mHint);
        mInput.setOnClickListener(v -> startSearch());
        root.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        mClearButton = new ImageButton(inflater.getContext());
        mClearButton.setId(R.id.places_autocomplete_clear_button);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setBackground(null);
        mClearButton.setContentDescription("Clear");
        mClearButton.setVisibility(TextUtils.isEmpty(mText) ? View.GONE : View.VISIBLE);
        mClearButton.setOnClickListener(v -> setText(""));
        root.addView(mClearButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mInput = null;
        mClearButton = null;
    }

    /**
     * A search would ask Google's Places service, which can't be reached: the listener hears of a
     * network error. Nothing happens while the widget is disabled.
     */
    private void startSearch() {
        View view = getView();
        if (view == null || !view.isEnabled() || mListener == null) return;
        mListener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, "Places service not reachable"));
    }
}
