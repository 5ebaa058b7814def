/*
 * Collects eleven child views under a FrameLayout root: three ImageViews, two FrameLayouts, four
 * TextViews, a LinearLayout and a RecyclerView. bind looks the children up by id one after another
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when all eleven are found does it build the holder, whose fields are final and
 * public.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;

public final class CatalogOutroViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView catalogEndFragBell;

  @NonNull
  public final FrameLayout catalogEndFragBtnCloseContainer;

  /**
   * catalogEndFragBtnCloseText and catalogEndFragBtnRewindText are typed as ImageView, so the
   * views in the layout must be images for the lookups to match.
   */
  @NonNull
  public final ImageView catalogEndFragBtnCloseText;

  @NonNull
  public final FrameLayout catalogEndFragBtnRewindContainer;

  @NonNull
  public final ImageView catalogEndFragBtnRewindText;

  @NonNull
  public final TextView catalogEndFragDuration;

  @NonNull
  public final TextView catalogEndFragDurationToGO;

  @NonNull
  public final TextView catalogEndFragSubscribe;

  @NonNull
  public final LinearLayout catalogEndFragSubscribeContainer;

  @NonNull
  public final TextView catalogEndTitleSuggested;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, with every view already checked
   * non-null.
   */
  private CatalogOutroViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView catalogEndFragBell,
      @NonNull FrameLayout catalogEndFragBtnCloseContainer,
      @NonNull ImageView catalogEndFragBtnCloseText,
      @NonNull FrameLayout catalogEndFragBtnRewindContainer,
      @NonNull ImageView catalogEndFragBtnRewindText, @NonNull TextView catalogEndFragDuration,
      @NonNull TextView catalogEndFragDurationToGO, @NonNull TextView catalogEndFragSubscribe,
      @NonNull LinearLayout catalogEndFragSubscribeContainer,
      @NonNull TextView catalogEndTitleSuggested, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.catalogEndFragBell = catalogEndFragBell;
    this.catalogEndFragBtnCloseContainer = catalogEndFragBtnCloseContainer;
    this.catalogEndFragBtnCloseText = catalogEndFragBtnCloseText;
    this.catalogEndFragBtnRewindContainer = catalogEndFragBtnRewindContainer;
    this.catalogEndFragBtnRewindText = catalogEndFragBtnRewindText;
    this.catalogEndFragDuration = catalogEndFragDuration;
    this.catalogEndFragDurationToGO = catalogEndFragDurationToGO;
    this.catalogEndFragSubscribe = catalogEndFragSubscribe;
    this.catalogEndFragSubscribeContainer = catalogEndFragSubscribeContainer;
    this.catalogEndTitleSuggested = catalogEndTitleSuggested;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CatalogOutroViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, if recyclerView is missing, all ten earlier lookups have succeeded and the
    // error names R.id.recyclerView.
    missingId: {
      id = R.id.catalogEndFragBell;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so a root with the same id never matches.
      ImageView catalogEndFragBell = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragBell == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnCloseContainer;
      FrameLayout catalogEndFragBtnCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragBtnCloseContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnCloseText;
      ImageView catalogEndFragBtnCloseText = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragBtnCloseText == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnRewindContainer;
      FrameLayout catalogEndFragBtnRewindContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragBtnRewindContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnRewindText;
      ImageView catalogEndFragBtnRewindText = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragBtnRewindText == null) {
        break missingId;
      }

      id = R.id.catalogEndFragDuration;
      TextView catalogEndFragDuration = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragDuration == null) {
        break missingId;
      }

      id = R.id.catalogEndFragDurationToGO;
      TextView catalogEndFragDurationToGO = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragDurationToGO == null) {
        break missingId;
      }

      id = R.id.catalogEndFragSubscribe;
      TextView catalogEndFragSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragSubscribe == null) {
        break missingId;
      }

      id = R.id.catalogEndFragSubscribeContainer;
      LinearLayout catalogEndFragSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndFragSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndTitleSuggested;
      TextView catalogEndTitleSuggested = ViewBindings.findChildViewById(rootView, id);
      if (catalogEndTitleSuggested == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new CatalogOutroViewBinding((FrameLayout) rootView, catalogEndFragBell,
          catalogEndFragBtnCloseContainer, catalogEndFragBtnCloseText,
          catalogEndFragBtnRewindContainer, catalogEndFragBtnRewindText, catalogEndFragDuration,
          catalogEndFragDurationToGO, catalogEndFragSubscribe, catalogEndFragSubscribeContainer,
          catalogEndTitleSuggested, recyclerView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
