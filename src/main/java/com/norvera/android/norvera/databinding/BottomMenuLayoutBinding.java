/*
 * Binds a ConstraintLayout root to the bottom menu's discovery and search sections and the fab
 * frame, each with its image. bind looks up nine children in a fixed order and throws a
 * NullPointerException naming the first id that is not found. The container and the two Guidelines
 * are only checked for presence. The two sections, the fab frame and their three images become
 * public final fields.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garneLor.garneLor.R;

public final class BottomMenuLayoutBinding {
  @NonNull
  public final ConstraintLayout bottomMenuDiscovery;

  @NonNull
  public final ImageView bottomMenuDiscoveryImage;

  @NonNull
  public final FrameLayout bottomMenuFab;

  @NonNull
  public final ImageView bottomMenuFabImage;

  @NonNull
  public final ConstraintLayout bottomMenuSearch;

  @NonNull
  public final ImageView bottomMenuSearchImage;

  /**
   * Takes the root and all nine checked views in bind's lookup order and assigns six of them to
   * fields.
   */
  private BottomMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenuContainer,
      @NonNull ConstraintLayout bottomMenuDiscovery,
      @NonNull Guideline bottomMenuDiscoveryGuide,
      @NonNull ImageView bottomMenuDiscoveryImage,
      @NonNull FrameLayout bottomMenuFab,
      @NonNull ImageView bottomMenuFabImage,
      @NonNull ConstraintLayout bottomMenuSearch,
      @NonNull Guideline bottomMenuSearchGuide,
      @NonNull ImageView bottomMenuSearchImage) {
    this.bottomMenuDiscovery = bottomMenuDiscovery;
    this.bottomMenuDiscoveryImage = bottomMenuDiscoveryImage;
    this.bottomMenuFab = bottomMenuFab;
    this.bottomMenuFabImage = bottomMenuFabImage;
    this.bottomMenuSearch = bottomMenuSearch;
    this.bottomMenuSearchImage = bottomMenuSearchImage;
  }

  @NonNull
  public static BottomMenuLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both
      // bottom_menu_container and bottom_menu_fab missing, only bottom_menu_container appears in
      // the message.
      id = R.id.bottom_menu_container;
      LinearLayout bottomMenuContainer = rootView.findViewById(id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.bottom_menu_discovery;
      ConstraintLayout bottomMenuDiscovery = rootView.findViewById(id);
      if (bottomMenuDiscovery == null) {
        break missingId;
      }

      id = R.id.bottom_menu_discovery_guide;
      Guideline bottomMenuDiscoveryGuide = rootView.findViewById(id);
      if (bottomMenuDiscoveryGuide == null) {
        break missingId;
      }

      id = R.id.bottom_menu_discovery_image;
      ImageView bottomMenuDiscoveryImage = rootView.findViewById(id);
      if (bottomMenuDiscoveryImage == null) {
        break missingId;
      }

      id = R.id.bottom_menu_fab;
      FrameLayout bottomMenuFab = rootView.findViewById(id);
      if (bottomMenuFab == null) {
        break missingId;
      }

      id = R.id.bottom_menu_fab_image;
      ImageView bottomMenuFabImage = rootView.findViewById(id);
      if (bottomMenuFabImage == null) {
        break missingId;
      }

      id = R.id.bottom_menu_search;
      ConstraintLayout bottomMenuSearch = rootView.findViewById(id);
      if (bottomMenuSearch == null) {
        break missingId;
      }

      id = R.id.bottom_menu_search_guide;
      Guideline bottomMenuSearchGuide = rootView.findViewById(id);
      if (bottomMenuSearchGuide == null) {
        break missingId;
      }

      id = R.id.bottom_menu_search_image;
      ImageView bottomMenuSearchImage = rootView.findViewById(id);
      if (bottomMenuSearchImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException after all nine children were found.
      return new BottomMenuLayoutBinding((ConstraintLayout) rootView, bottomMenuContainer,
          bottomMenuDiscovery, bottomMenuDiscoveryGuide, bottomMenuDiscoveryImage, bottomMenuFab,
          bottomMenuFabImage, bottomMenuSearch, bottomMenuSearchGuide, bottomMenuSearchImage);
    }
    // Runs only after a break; getResourceName turns the failing numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
