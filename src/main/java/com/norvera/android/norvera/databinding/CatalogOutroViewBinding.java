/*
 * Looks up eleven child views of an inflated layout by resource ID and exposes them as final
 * fields: the bell image, the close and rewind containers with their icon labels, the two duration
 * texts, the subscribe row and text, the suggested-title text and the RecyclerView. Callers then
 * reach these views without repeated findViewById calls. The constructor is private, so the static
 * bind method is the only way to build an instance. bind checks every view in a fixed order and
 * either returns a complete binding or throws. Nothing is cached between calls, so each bind walks
 * the view tree again.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

public final class CatalogOutroViewBinding {
  @NonNull
  public final ImageView catalogEndFragBell;

  @NonNull
  public final FrameLayout catalogEndFragBtnCloseContainer;

  @NonNull
  public final IconTextView catalogEndFragBtnCloseText;

  @NonNull
  public final FrameLayout catalogEndFragBtnRewindContainer;

  @NonNull
  public final IconTextView catalogEndFragBtnRewindText;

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

  private CatalogOutroViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView catalogEndFragBell, @NonNull FrameLayout catalogEndFragBtnCloseContainer,
      @NonNull IconTextView catalogEndFragBtnCloseText,
      @NonNull FrameLayout catalogEndFragBtnRewindContainer,
      @NonNull IconTextView catalogEndFragBtnRewindText, @NonNull TextView catalogEndFragDuration,
      @NonNull TextView catalogEndFragDurationToGO, @NonNull TextView catalogEndFragSubscribe,
      @NonNull LinearLayout catalogEndFragSubscribeContainer,
      @NonNull TextView catalogEndTitleSuggested, @NonNull RecyclerView recyclerView) {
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

  /**
   * Resolves each required child under rootView and stops at the first one that is absent. A view
   * anywhere in the subtree with a matching ID is accepted, because findViewById searches the view
   * itself and all of its descendants.
   */
  @NonNull
  public static CatalogOutroViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so if the block below is left early it still names
    // the view that was not found.
    int id;
    // Every null lookup breaks out of this labeled block to the error path; only a run where all
    // eleven lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.catalogEndFragBell;
      ImageView catalogEndFragBell = rootView.findViewById(id);
      if (catalogEndFragBell == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnCloseContainer;
      FrameLayout catalogEndFragBtnCloseContainer = rootView.findViewById(id);
      if (catalogEndFragBtnCloseContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnCloseText;
      IconTextView catalogEndFragBtnCloseText = rootView.findViewById(id);
      if (catalogEndFragBtnCloseText == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnRewindContainer;
      FrameLayout catalogEndFragBtnRewindContainer = rootView.findViewById(id);
      if (catalogEndFragBtnRewindContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndFragBtnRewindText;
      IconTextView catalogEndFragBtnRewindText = rootView.findViewById(id);
      if (catalogEndFragBtnRewindText == null) {
        break missingId;
      }

      id = R.id.catalogEndFragDuration;
      TextView catalogEndFragDuration = rootView.findViewById(id);
      if (catalogEndFragDuration == null) {
        break missingId;
      }

      id = R.id.catalogEndFragDurationToGO;
      TextView catalogEndFragDurationToGO = rootView.findViewById(id);
      if (catalogEndFragDurationToGO == null) {
        break missingId;
      }

      id = R.id.catalogEndFragSubscribe;
      TextView catalogEndFragSubscribe = rootView.findViewById(id);
      if (catalogEndFragSubscribe == null) {
        break missingId;
      }

      id = R.id.catalogEndFragSubscribeContainer;
      LinearLayout catalogEndFragSubscribeContainer = rootView.findViewById(id);
      if (catalogEndFragSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.catalogEndTitleSuggested;
      TextView catalogEndTitleSuggested = rootView.findViewById(id);
      if (catalogEndTitleSuggested == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type ends in
      // ClassCastException even though every lookup passed.
      return new CatalogOutroViewBinding((FrameLayout) rootView, catalogEndFragBell,
          catalogEndFragBtnCloseContainer, catalogEndFragBtnCloseText,
          catalogEndFragBtnRewindContainer, catalogEndFragBtnRewindText, catalogEndFragDuration,
          catalogEndFragDurationToGO, catalogEndFragSubscribe, catalogEndFragSubscribeContainer,
          catalogEndTitleSuggested, recyclerView);
    }
    // Turns the failing ID into its resource name for the message. For example, if the lookup of
    // R.id.catalogEndFragDuration returned null, id still holds that value here, and the exception
    // names that entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
