// Stand-in for the search screen that the Places autocomplete widget opens, which is not in the
// build: Google's Places service can't be reached from here, so the places come from Google's
// geocoding route (a forward lookup, address=...), on the host the app's reverse lookups use. Each
// change of the typed text asks for the places that match it; tapping one hands its geocoding
// result back to the widget, and a query that matches nothing says so.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class AutocompleteActivity extends AppCompatActivity {

    static final String EXTRA_API_KEY = "api_key";
    static final String EXTRA_HINT = "hint";
    /** The picked place: its geocoding result, as JSON. */
    static final String EXTRA_PLACE = "place";

    private static final String GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json";

    private final List<JSONObject> mResults = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mQuery;
    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mQuery = new EditText(this);
        mQuery.setSingleLine(true);
        mQuery.setHint(getIntent().getStringExtra(EXTRA_HINT));
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        root.addView(mQuery, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessage = new TextView(this);
        mMessage.setPadding(32, 32, 32, 32);
        root.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, mResults.get(position).toString()));
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Asks the geocoding route for the places matching {@code query}, off the main thread. */
    private void search(String query) {
        if (query.trim().isEmpty()) {
            show(query, new ArrayList<>(), "");
            return;
        }
        String key = getIntent().getStringExtra(EXTRA_API_KEY);
        new Thread(() -> {
            List<JSONObject> found = new ArrayList<>();
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(GEOCODE_URL + "?address="
                        + URLEncoder.encode(query, "UTF-8") + "&key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
                connection.setRequestProperty("Accept-Language", Locale.getDefault().toLanguageTag());
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
                JSONArray results = answer.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) found.add(results.getJSONObject(i));
                String status = answer.getString("status");
                message = "OK".equals(status) ? "" : "ZERO_RESULTS".equals(status) ? "No results found"
                        : answer.optString("error_message", status);
            } catch (IOException | JSONException e) {
                message = "Location services are unavailable.";
            }
            String shown = message;
            runOnUiThread(() -> show(query, found, shown));
        }).start();
    }

    private void show(String query, List<JSONObject> found, String message) {
        // The answer to an older text is dropped.
        if (!query.equals(mQuery.getText().toString())) return;
        mResults.clear();
        mResults.addAll(found);
        mAdapter.clear();
        for (JSONObject result : found) mAdapter.add(result.optString("formatted_address"));
        mMessage.setText(message);
    }
}
