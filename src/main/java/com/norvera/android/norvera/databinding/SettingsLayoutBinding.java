/*
 * Binds an already inflated settings layout by finding three required child views by ID and
 * holding them as final fields. bind checks them in a fixed order and throws on the first one
 * absent, so a caller never gets a partly filled binding. The caller supplies the view to bind,
 * since no inflate method is offered.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;

public final class SettingsLayoutBinding {
  @NonNull
  public final LinearLayout settingsLicense;

  @NonNull
  public final TextView settingsSearchHistory;

  @NonNull
  public final TextView settingsSuggestionHistory;

  private SettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsLicense, @NonNull TextView settingsSearchHistory,
      @NonNull TextView settingsSuggestionHistory) {
    this.settingsLicense = settingsLicense;
    this.settingsSearchHistory = settingsSearchHistory;
    this.settingsSuggestionHistory = settingsSuggestionHistory;
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View view) {
    int id;
    // Lookups run license, search history, then suggestion history; if the last two are both
    // absent, the message names the search-history ID because it is checked first.
    missingId: {
      id = R.id.settings_license;
      LinearLayout settingsLicense = (LinearLayout) view.findViewById(id);
      if (settingsLicense == null) {
        break missingId;
      }

      id = R.id.settings_search_history;
      TextView settingsSearchHistory = (TextView) view.findViewById(id);
      if (settingsSearchHistory == null) {
        break missingId;
      }

      id = R.id.settings_suggestion_history;
      TextView settingsSuggestionHistory = (TextView) view.findViewById(id);
      if (settingsSuggestionHistory == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout, or this cast throws ClassCastException
      // after all lookups succeed.
      return new SettingsLayoutBinding((LinearLayout) view, settingsLicense, settingsSearchHistory,
          settingsSuggestionHistory);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
