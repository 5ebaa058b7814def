/*
 * Wraps an already-inflated toolbar view tree and holds its child views in final fields, so
 * callers reach them without repeated lookups. The static bind method is the only way to get an
 * instance. It looks up each child by resource id in a fixed order and passes all of them to the
 * private constructor. The first child that can't be found ends the process with an exception that
 * names its id.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class DiscoveryToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressArea;

  @NonNull
  public final TextView addressRadius;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout discoveryToolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final FrameLayout nearbyStores;

  @NonNull
  public final ImageView nearbyStoresIcon;

  @NonNull
  public final FrameLayout userArea;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userText;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private DiscoveryToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ConstraintLayout addressArea, @NonNull TextView addressRadius,
      @NonNull ImageView chevronIcon, @NonNull LinearLayout discoveryToolbar,
      @NonNull ImageView icon, @NonNull LinearLayout logo, @NonNull FrameLayout nearbyStores,
      @NonNull ImageView nearbyStoresIcon, @NonNull FrameLayout userArea,
      @NonNull ImageView userIcon, @NonNull TextView userText) {
    this.rootView = rootView;
    this.address = address;
    this.addressArea = addressArea;
    this.addressRadius = addressRadius;
    this.chevronIcon = chevronIcon;
    this.discoveryToolbar = discoveryToolbar;
    this.icon = icon;
    this.logo = logo;
    this.nearbyStores = nearbyStores;
    this.nearbyStoresIcon = nearbyStoresIcon;
    this.userArea = userArea;
    this.userIcon = userIcon;
    this.userText = userText;
  }

  @NonNull
  public static DiscoveryToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this variable still names
    // the view that was not found.
    int id;
    // Labeled block used as the single failure exit: a failed lookup breaks out to the error path
    // below and skips the remaining lookups and the return. The block can't complete normally
    // because it ends in a return.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_area;
      ConstraintLayout addressArea = ViewBindings.findChildViewById(rootView, id);
      if (addressArea == null) {
        break missingId;
      }

      id = R.id.address_radius;
      TextView addressRadius = ViewBindings.findChildViewById(rootView, id);
      if (addressRadius == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // The root doubles as the discoveryToolbar field, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view error.
      LinearLayout discoveryToolbar = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nearby_stores;
      FrameLayout nearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStores == null) {
        break missingId;
      }

      id = R.id.nearby_stores_icon;
      ImageView nearbyStoresIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearbyStoresIcon == null) {
        break missingId;
      }

      id = R.id.user_area;
      FrameLayout userArea = ViewBindings.findChildViewById(rootView, id);
      if (userArea == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      return new DiscoveryToolbarBinding((LinearLayout) rootView, address, addressArea,
          addressRadius, chevronIcon, discoveryToolbar, icon, logo, nearbyStores, nearbyStoresIcon,
          userArea, userIcon, userText);
    }
    // Turns the failing numeric id into its full resource name. For example, a tree without
    // user_text leaves id equal to R.id.user_text, and the message ends in id/user_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
