/*
 * Binds the settings screen: a ConstraintLayout root with a survey switch, three LinearLayout
 * sections, four TextViews, a Space and a toolbar. inflate builds the tree from the settings
 * layout and hands the root to bind, which resolves each of the ten ids in a fixed order and
 * builds an immutable holder. The toolbar view is passed to BasicToolbarBinding.bind, so the
 * toolbar field is a nested binding, not a plain view. Any absent id ends binding with a
 * NullPointerException naming it, and no partial holder is returned.
 */
package com.zentetia.android.ibex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class SettingsLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingCatalogSurvey;

  @NonNull
  public final LinearLayout settingData;

  @NonNull
  public final TextView settingDataTitle;

  @NonNull
  public final LinearLayout settingPreferences;

  @NonNull
  public final TextView settingPreferencesTitle;

  @NonNull
  public final LinearLayout settingsLicense;

  @NonNull
  public final TextView settingsSearchHistory;

  @NonNull
  public final Space settingsSeparator1;

  @NonNull
  public final TextView settingsSuggestionHistory;

  @NonNull
  public final BasicToolbarBinding toolbar;

  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingCatalogSurvey, @NonNull LinearLayout settingData,
      @NonNull TextView settingDataTitle, @NonNull LinearLayout settingPreferences,
      @NonNull TextView settingPreferencesTitle, @NonNull LinearLayout settingsLicense,
      @NonNull TextView settingsSearchHistory, @NonNull Space settingsSeparator1,
      @NonNull TextView settingsSuggestionHistory, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.settingCatalogSurvey = settingCatalogSurvey;
    this.settingData = settingData;
    this.settingDataTitle = settingDataTitle;
    this.settingPreferences = settingPreferences;
    this.settingPreferencesTitle = settingPreferencesTitle;
    this.settingsLicense = settingsLicense;
    this.settingsSearchHistory = settingsSearchHistory;
    this.settingsSeparator1 = settingsSeparator1;
    this.settingsSuggestionHistory = settingsSuggestionHistory;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false and attaches by hand, so the returned binding always wraps the inflated
    // root rather than the parent; with attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search; a null result breaks out of this block with id still
    // naming that view, so the first absent id in the order below is the one reported.
    missingId: {
      id = R.id.setting_catalog_survey;
      SwitchCompat settingCatalogSurvey = ViewBindings.findChildViewById(rootView, id);
      if (settingCatalogSurvey == null) {
        break missingId;
      }

      id = R.id.setting_data;
      LinearLayout settingData = ViewBindings.findChildViewById(rootView, id);
      if (settingData == null) {
        break missingId;
      }

      id = R.id.setting_data_title;
      TextView settingDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingDataTitle == null) {
        break missingId;
      }

      id = R.id.setting_preferences;
      LinearLayout settingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (settingPreferences == null) {
        break missingId;
      }

      id = R.id.setting_preferences_title;
      TextView settingPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.settings_license;
      LinearLayout settingsLicense = ViewBindings.findChildViewById(rootView, id);
      if (settingsLicense == null) {
        break missingId;
      }

      id = R.id.settings_search_history;
      TextView settingsSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsSearchHistory == null) {
        break missingId;
      }

      id = R.id.settings_separator1;
      // The Space used as a separator is also required; removing it from the layout makes every
      // bind of this screen throw.
      Space settingsSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparator1 == null) {
        break missingId;
      }

      id = R.id.settings_suggestion_history;
      TextView settingsSuggestionHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsSuggestionHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after all nine other ids and the toolbar view itself
      // were found.
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The root cast comes last, so a root of another type raises ClassCastException only after
      // every child was found.
      return new SettingsLayoutBinding((ConstraintLayout) rootView, settingCatalogSurvey,
          settingData, settingDataTitle, settingPreferences, settingPreferencesTitle,
          settingsLicense, settingsSearchHistory, settingsSeparator1, settingsSuggestionHistory,
          binding_toolbar);
    }
    // getResourceName gives the full name of the absent id, such as the settings_license entry,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
