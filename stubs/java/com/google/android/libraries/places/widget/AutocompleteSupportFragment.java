// Stand-in for AutocompleteSupportFragment of the Google Places SDK, which is not in the build:
// Google's Places service can't be reached from here. Like the real widget it shows a search
// field (search button, read-only text, clear button, with the Places view ids) that displays the
// text and hint it is given; starting a search opens the stand-in search screen
// (AutocompleteActivity), and the place picked there goes to the listener.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garneLor.garneLor.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a row with a search button, a read-only field and a clear button in onCreateView. setText
 * and setHint store their values, so they take effect whether they are called before or after the
 * view exists, and the clear button shows only while there is text. Tapping the button or the
 * field, while the view is enabled and a listener is set, launches AutocompleteActivity with the
 * key from Places and the hint. An OK result is parsed into a Place for onPlaceSelected, and a
 * JSON error goes to onError.
 */
public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener mListener;
    private final List<Place.Field> mPlaceFields = new ArrayList<>();
    private CharSequence mText = "";
    private CharSequence mHint = "";

    private EditText mInput;
    private ImageButton mClearButton;

    private final ActivityResultLauncher<Intent> mSearch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || mListener == null) return;
                try {
                    mListener.onPlaceSelected(toPlace(new JSONObject(result.getData().getStringExtra(AutocompleteActivity.EXTRA_PLACE))));
                } catch (JSONException e) {
                    mListener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage()));
                }
            });

    public AutocompleteSupportFragment() {
    }

    /**
     * The fields are stored but never read, and toPlace fills in the address, components and
     * position every time; the SDK's Place carries only the fields that were asked for.
     */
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

    /** Opens the search screen. Nothing happens while the widget is disabled. */
    private void startSearch() {
        View view = getView();
        if (view == null || !view.isEnabled() || mListener == null) return;
        mSearch.launch(new Intent(requireContext(), AutocompleteActivity.class)
                .putExtra(AutocompleteActivity.EXTRA_API_KEY, Places.getApiKey())
                .putExtra(AutocompleteActivity.EXTRA_HINT, mHint.toString()));
    }

    /** The place of one geocoding result. */
    private static Place toPlace(JSONObject result) throws JSONException {
        List<AddressComponent> components = new ArrayList<>();
        JSONArray parts = result.getJSONArray("address_components");
        for (int i = 0; i < parts.length(); i++) {
            JSONObject part = parts.getJSONObject(i);
            JSONArray typeArray = part.getJSONArray("types");
            List<String> types = new ArrayList<>();
            for (int j = 0; j < typeArray.length(); j++) types.add(typeArray.getString(j));
            components.add(new AddressComponent(part.getString("long_name"), part.getString("short_name"), types));
        }
        JSONObject at = result.getJSONObject("geometry").getJSONObject("location");
        return new Place(result.getString("formatted_address"), new AddressComponents(components),
                new LatLng(at.getDouble("lat"), at.getDouble("lng")));
    }
}
