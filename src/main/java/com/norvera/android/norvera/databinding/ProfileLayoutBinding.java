/*
 * Holds typed references to the profile screen's views, resolved once from an inflated root. The
 * static bind method looks up each required id in turn inside a labeled block. The first null
 * breaks out with that id still held, and the id is turned into a resource name for the exception.
 * Two of the found views become the roots of their own binding classes, and the private
 * constructor only ever receives views that were already found.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;

public final class ProfileLayoutBinding {
  @NonNull
  public final LinearLayout profileContactUs;

  @NonNull
  public final LinearLayout profileLocation;

  /**
   * A binding object, not a view: the login buttons are reached through that binding's own fields.
   */
  @NonNull
  public final LoginButtonGroupBinding profileLoginGroup;

  @NonNull
  public final LinearLayout profilePrivacy;

  @NonNull
  public final LinearLayout profileReview;

  @NonNull
  public final LinearLayout profileSettings;

  @NonNull
  public final TextView profileUserEmail;

  @NonNull
  public final LinearLayout profileUserGroup;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView profileVersion;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout profileContactUs, @NonNull FrameLayout profileHeader,
      @NonNull LinearLayout profileList, @NonNull LinearLayout profileLocation,
      @NonNull LoginButtonGroupBinding profileLoginGroup, @NonNull LinearLayout profilePrivacy,
      @NonNull LinearLayout profileReview, @NonNull View profileSeparator,
      @NonNull LinearLayout profileSettings, @NonNull TextView profileUserEmail,
      @NonNull LinearLayout profileUserGroup, @NonNull TextView profileUserName,
      @NonNull TextView profileVersion, @NonNull BasicToolbarBinding toolbar) {
    this.profileContactUs = profileContactUs;
    this.profileLocation = profileLocation;
    this.profileLoginGroup = profileLoginGroup;
    this.profilePrivacy = profilePrivacy;
    this.profileReview = profileReview;
    this.profileSettings = profileSettings;
    this.profileUserEmail = profileUserEmail;
    this.profileUserGroup = profileUserGroup;
    this.profileUserName = profileUserName;
    this.profileVersion = profileVersion;
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the first in this sequence is reported.
      id = R.id.profile_contact_us;
      LinearLayout profileContactUs = rootView.findViewById(id);
      if (profileContactUs == null) {
        break missingId;
      }

      // The header has no public field, yet its absence still aborts the bind like any other view.
      id = R.id.profile_header;
      FrameLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_list;
      LinearLayout profileList = rootView.findViewById(id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_location;
      LinearLayout profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      // Found as a plain View and handed to its binding's bind, so its inner views are resolved
      // within that sub-tree rather than across the whole profile root.
      id = R.id.profile_login_group;
      View profileLoginGroup = rootView.findViewById(id);
      if (profileLoginGroup == null) {
        break missingId;
      }
      LoginButtonGroupBinding binding_profileLoginGroup = LoginButtonGroupBinding.bind(profileLoginGroup);

      id = R.id.profile_privacy;
      LinearLayout profilePrivacy = rootView.findViewById(id);
      if (profilePrivacy == null) {
        break missingId;
      }

      id = R.id.profile_review;
      LinearLayout profileReview = rootView.findViewById(id);
      if (profileReview == null) {
        break missingId;
      }

      id = R.id.profile_separator;
      View profileSeparator = rootView.findViewById(id);
      if (profileSeparator == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      LinearLayout profileSettings = rootView.findViewById(id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.profile_user_email;
      TextView profileUserEmail = rootView.findViewById(id);
      if (profileUserEmail == null) {
        break missingId;
      }

      id = R.id.profile_user_group;
      LinearLayout profileUserGroup = rootView.findViewById(id);
      if (profileUserGroup == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = rootView.findViewById(id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_version;
      TextView profileVersion = rootView.findViewById(id);
      if (profileVersion == null) {
        break missingId;
      }

      // Same pattern as the login group: the toolbar view becomes the root of its own binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The cast assumes the top view is a ConstraintLayout; any other root type throws
      // ClassCastException here even though all lookups succeeded.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, profileContactUs,
          profileHeader, profileList, profileLocation, binding_profileLoginGroup, profilePrivacy,
          profileReview, profileSeparator, profileSettings, profileUserEmail, profileUserGroup,
          profileUserName, profileVersion, binding_toolbar);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing profile_version gives a message ending in ':id/profile_version'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
