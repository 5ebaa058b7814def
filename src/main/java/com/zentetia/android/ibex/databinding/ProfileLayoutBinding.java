/*
 * Wraps a profile screen whose root must be a ConstraintLayout, giving typed, non-null references
 * to its text views, rows, header and three included sub-layouts (login buttons, separator,
 * toolbar). The static bind method is the only way to build an instance. It looks up each child by
 * resource ID in a fixed order, hands each included sub-layout's view to that layout's own binding
 * class, and passes everything to the private constructor. If any lookup returns null, binding
 * stops at that view and a NullPointerException names its resource.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class ProfileLayoutBinding {
  /**
   * Holds the view passed to bind, after the cast; every other field refers to a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView madeByTjek;

  @NonNull
  public final LinearLayout profileContactUs;

  @NonNull
  public final FrameLayout profileHeader;

  @NonNull
  public final LinearLayout profileList;

  @NonNull
  public final LinearLayout profileLocation;

  /**
   * Holds a binding for an included sub-layout rather than a plain view, as do profileSeparator
   * and toolbar; its own fields are resolved by LoginButtonGroupBinding.bind.
   */
  @NonNull
  public final LoginButtonGroupBinding profileLoginGroup;

  @NonNull
  public final LinearLayout profilePrivacy;

  @NonNull
  public final LinearLayout profileReview;

  @NonNull
  public final ProfileSeparatorViewBinding profileSeparator;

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

  @NonNull
  public final BasicToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so the values are
   * stored without further checks.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView madeByTjek,
      @NonNull LinearLayout profileContactUs, @NonNull FrameLayout profileHeader,
      @NonNull LinearLayout profileList, @NonNull LinearLayout profileLocation,
      @NonNull LoginButtonGroupBinding profileLoginGroup, @NonNull LinearLayout profilePrivacy,
      @NonNull LinearLayout profileReview, @NonNull ProfileSeparatorViewBinding profileSeparator,
      @NonNull LinearLayout profileSettings, @NonNull TextView profileUserEmail,
      @NonNull LinearLayout profileUserGroup, @NonNull TextView profileUserName,
      @NonNull TextView profileVersion, @NonNull BasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.madeByTjek = madeByTjek;
    this.profileContactUs = profileContactUs;
    this.profileHeader = profileHeader;
    this.profileList = profileList;
    this.profileLocation = profileLocation;
    this.profileLoginGroup = profileLoginGroup;
    this.profilePrivacy = profilePrivacy;
    this.profileReview = profileReview;
    this.profileSeparator = profileSeparator;
    this.profileSettings = profileSettings;
    this.profileUserEmail = profileUserEmail;
    this.profileUserGroup = profileUserGroup;
    this.profileUserName = profileUserName;
    this.profileVersion = profileVersion;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a break leaves the block it still identifies the view
    // that was not found, which is what the error after the block reports.
    int id;
    // The labelled block works as an early exit: each failed lookup breaks out to the throw below,
    // and the return at its end is the only normal way out.
    missingId: {
      id = R.id.made_by_tjek;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. The result takes the variable's type, so a view of another class with this ID fails
      // with ClassCastException instead of breaking out.
      TextView madeByTjek = ViewBindings.findChildViewById(rootView, id);
      if (madeByTjek == null) {
        break missingId;
      }

      id = R.id.profile_contact_us;
      LinearLayout profileContactUs = ViewBindings.findChildViewById(rootView, id);
      if (profileContactUs == null) {
        break missingId;
      }

      id = R.id.profile_header;
      FrameLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_list;
      LinearLayout profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_location;
      LinearLayout profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_login_group;
      View profileLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginGroup == null) {
        break missingId;
      }
      // The sub-layout is bound at this point, between lookups, so whatever
      // LoginButtonGroupBinding.bind checks runs before the remaining IDs of this layout are
      // looked up.
      LoginButtonGroupBinding binding_profileLoginGroup = LoginButtonGroupBinding.bind(profileLoginGroup);

      id = R.id.profile_privacy;
      LinearLayout profilePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacy == null) {
        break missingId;
      }

      id = R.id.profile_review;
      LinearLayout profileReview = ViewBindings.findChildViewById(rootView, id);
      if (profileReview == null) {
        break missingId;
      }

      id = R.id.profile_separator;
      View profileSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileSeparator == null) {
        break missingId;
      }
      ProfileSeparatorViewBinding binding_profileSeparator = ProfileSeparatorViewBinding.bind(profileSeparator);

      id = R.id.profile_settings;
      LinearLayout profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      id = R.id.profile_user_email;
      TextView profileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmail == null) {
        break missingId;
      }

      id = R.id.profile_user_group;
      LinearLayout profileUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileUserGroup == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.profile_version;
      TextView profileVersion = ViewBindings.findChildViewById(rootView, id);
      if (profileVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The root cast happens only after all fifteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ProfileLayoutBinding((ConstraintLayout) rootView, madeByTjek, profileContactUs,
          profileHeader, profileList, profileLocation, binding_profileLoginGroup, profilePrivacy,
          profileReview, binding_profileSeparator, profileSettings, profileUserEmail,
          profileUserGroup, profileUserName, profileVersion, binding_toolbar);
    }
    // Example: if profile_header is absent, id still holds R.id.profile_header. getResourceName
    // turns it into a name of the form package:id/profile_header, and the message ends with that
    // name. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
