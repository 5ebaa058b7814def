/*
 * Binds the main search screen: a ConstraintLayout root with a top bar, an input layout and its
 * edit text, a cancel button, a content frame and an included initial empty-state layout. inflate
 * creates the hierarchy and passes it to bind, which checks each child in order. bind also binds
 * the included layout through SearchInitialEmptyStateLayoutBinding.bind, so the nested binding is
 * ready as soon as this one is returned. Callers reach the initial state's start button through
 * searchInitialEmptyStateLayout rather than by their own ID lookup on this root.
 */
package com.norvera.android.norvera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton searchCancel;

  /**
   * The binding only exposes this FrameLayout; what is placed inside it is left to callers.
   */
  @NonNull
  public final FrameLayout searchContent;

  /**
   * Nested binding for the included layout, built during bind and never null once bind returns.
   */
  @NonNull
  public final SearchInitialEmptyStateLayoutBinding searchInitialEmptyStateLayout;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final LinearLayout searchTopBar;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton searchCancel, @NonNull FrameLayout searchContent,
      @NonNull SearchInitialEmptyStateLayoutBinding searchInitialEmptyStateLayout,
      @NonNull TextInputLayout searchInput, @NonNull TextInputEditText searchInputEditText,
      @NonNull LinearLayout searchTopBar) {
    this.rootView = rootView;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
    this.searchInitialEmptyStateLayout = searchInitialEmptyStateLayout;
    this.searchInput = searchInput;
    this.searchTopBar = searchTopBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The root is added
    // below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_cancel;
      MaterialButton searchCancel = rootView.findViewById(R.id.search_cancel);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = rootView.findViewById(R.id.search_content);
      if (searchContent == null) {
        break missingId;
      }

      // The include is found by its own ID within this root's subtree. The view returned is what
      // gets passed to the nested bind.
      id = R.id.search_initial_empty_state_layout;
      View searchInitialEmptyStateLayout = rootView.findViewById(R.id.search_initial_empty_state_layout);
      if (searchInitialEmptyStateLayout == null) {
        break missingId;
      }
      // If a child inside the included layout is missing, this nested call throws its own
      // NullPointerException naming that inner ID. The remaining outer lookups below then never
      // run.
      SearchInitialEmptyStateLayoutBinding binding_searchInitialEmptyStateLayout = SearchInitialEmptyStateLayoutBinding.bind(searchInitialEmptyStateLayout);

      id = R.id.search_input;
      TextInputLayout searchInput = rootView.findViewById(R.id.search_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_edit_text;
      TextInputEditText searchInputEditText = rootView.findViewById(R.id.search_input_edit_text);
      if (searchInputEditText == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      LinearLayout searchTopBar = rootView.findViewById(R.id.search_top_bar);
      if (searchTopBar == null) {
        break missingId;
      }

      return new SearchLayoutBinding((ConstraintLayout) rootView, searchCancel, searchContent,
          binding_searchInitialEmptyStateLayout, searchInput, searchInputEditText, searchTopBar);
    }
    // Example: with the include fully present but search_input absent, id is R.id.search_input
    // here and the message ends in id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
