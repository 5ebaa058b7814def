/*
 * Inflates or wraps the main screen's layout and holds its bottom menu, spacer and four section
 * containers in final fields. inflate builds the view tree without attaching it, adds it to the
 * parent afterwards only if asked, and then runs bind on the new root. bind looks up six ids in
 * order and throws a NullPointerException naming the first one not found. getRoot hands back the
 * root so callers can place the whole tree.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.BottomMenu;

public final class MainLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout discoverySection;

  @NonNull
  public final BottomMenu navigation;

  @NonNull
  public final Space navigationOffset;

  @NonNull
  public final FrameLayout planSection;

  @NonNull
  public final FrameLayout searchSection;

  @NonNull
  public final FrameLayout shoppinglistBackground;

  private MainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout discoverySection, @NonNull BottomMenu navigation,
      @NonNull Space navigationOffset, @NonNull FrameLayout planSection,
      @NonNull FrameLayout searchSection, @NonNull FrameLayout shoppinglistBackground) {
    this.rootView = rootView;
    this.discoverySection = discoverySection;
    this.navigation = navigation;
    this.navigationOffset = navigationOffset;
    this.planSection = planSection;
    this.searchSection = searchSection;
    this.shoppinglistBackground = shoppinglistBackground;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's own
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, even when attaching is requested. The parent only supplies
    // layout parameters, and the view is added separately below. A caller passing true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, and in either case the lookups search the new root's own
    // subtree.
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the exception after the block names exactly the
      // lookup that returned null.
      id = R.id.discovery_section;
      FrameLayout discoverySection = rootView.findViewById(id);
      if (discoverySection == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomMenu navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation_offset;
      Space navigationOffset = rootView.findViewById(id);
      if (navigationOffset == null) {
        break missingId;
      }

      id = R.id.plan_section;
      FrameLayout planSection = rootView.findViewById(id);
      if (planSection == null) {
        break missingId;
      }

      id = R.id.search_section;
      FrameLayout searchSection = rootView.findViewById(id);
      if (searchSection == null) {
        break missingId;
      }

      id = R.id.shoppinglist_background;
      FrameLayout shoppinglistBackground = rootView.findViewById(id);
      if (shoppinglistBackground == null) {
        break missingId;
      }

      // This is reached only once all six views are found. The cast fails with a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MainLayoutBinding((ConstraintLayout) rootView, discoverySection, navigation,
          navigationOffset, planSection, searchSection, shoppinglistBackground);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
