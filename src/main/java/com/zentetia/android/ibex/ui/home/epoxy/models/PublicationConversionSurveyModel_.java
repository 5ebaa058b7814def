/*
 * Adds chainable setters for the survey card: a brand name, an integer brand color, and yes, no
 * and dismiss click listeners. It also supplies ids, a span override, equality for Epoxy's diffing
 * and the layout to inflate. Every setter calls onMutation before assigning the inherited field
 * and returns this, so calls can chain. Listeners are wrapped so that a click reaches the callback
 * together with this model, and they affect equality only by whether they are set.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class PublicationConversionSurveyModel_ extends PublicationConversionSurveyModel
    implements GeneratedModel<PublicationConversionSurveyModel.Holder> {
  /**
   * Optional post-bind callback; it affects equality only by being null or not.
   */
  private OnModelBoundListener<PublicationConversionSurveyModel_, PublicationConversionSurveyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional visibility-state callback, called ahead of the superclass handling.
   */
  private OnModelVisibilityStateChangedListener<PublicationConversionSurveyModel_, PublicationConversionSurveyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PublicationConversionSurveyModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final PublicationConversionSurveyModel.Holder object, int position) {
    // Runs only after the base bind has populated the holder, so the callback sees its final
    // state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PublicationConversionSurveyModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PublicationConversionSurveyModel.Holder object) {
    // The listener hears about the new state before the superclass reacts to it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final PublicationConversionSurveyModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public PublicationConversionSurveyModel_ brandName(String brandName) {
    onMutation();
    this.brandName = brandName;
    return this;
  }

  /**
   * Kept as a plain int, so equality compares the value directly and hashing adds it unchanged.
   */
  public PublicationConversionSurveyModel_ brandColor(int brandColor) {
    onMutation();
    this.brandColor = brandColor;
    return this;
  }

  /**
   * A null argument clears the listener; otherwise the wrapper lets a click on the yes control
   * reach the callback with this model and its holder.
   */
  public PublicationConversionSurveyModel_ yesListener(
      OnModelClickListener<PublicationConversionSurveyModel_, PublicationConversionSurveyModel.Holder> yesListener) {
    onMutation();
    if (yesListener == null) {
      this.yesListener = null;
    } else {
      this.yesListener = new WrappedEpoxyModelClickListener<>(yesListener);
    }
    return this;
  }

  /**
   * Same wrapping as the yes listener; passing null stores null.
   */
  public PublicationConversionSurveyModel_ noListener(
      OnModelClickListener<PublicationConversionSurveyModel_, PublicationConversionSurveyModel.Holder> noListener) {
    onMutation();
    if (noListener == null) {
      this.noListener = null;
    } else {
      this.noListener = new WrappedEpoxyModelClickListener<>(noListener);
    }
    return this;
  }

  /**
   * Same wrapping; passing null stores null, which also changes equality because listener presence
   * is compared.
   */
  public PublicationConversionSurveyModel_ dismissListener(
      OnModelClickListener<PublicationConversionSurveyModel_, PublicationConversionSurveyModel.Holder> dismissListener) {
    onMutation();
    if (dismissListener == null) {
      this.dismissListener = null;
    } else {
      this.dismissListener = new WrappedEpoxyModelClickListener<>(dismissListener);
    }
    return this;
  }

  @Override
  public PublicationConversionSurveyModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Overridden only to return this subtype, so a chain can continue after choosing how many grid
   * spans the card takes.
   */
  @Override
  public PublicationConversionSurveyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected PublicationConversionSurveyModel.Holder createNewHolder(ViewParent parent) {
    // Returns an empty holder, which is bound to its view before any bind.
    return new PublicationConversionSurveyModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PublicationConversionSurveyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // A model that compares equal to the previous one is not rebound by Epoxy's diffing.
    PublicationConversionSurveyModel_ that = (PublicationConversionSurveyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
      return false;
    }
    if (brandColor != that.brandColor) {
      return false;
    }
    // Only presence counts, so swapping one non-null callback for another keeps the models equal
    // and causes no rebind by itself.
    if ((yesListener == null) != (that.yesListener == null)) {
      return false;
    }
    if ((noListener == null) != (that.noListener == null)) {
      return false;
    }
    if ((dismissListener == null) != (that.dismissListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the order used in equals. For example, with brandColor 5, the running result is
    // multiplied by 31 and then 5 is added; a null brand name adds 0, and each set listener adds
    // 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + brandColor;
    result = 31 * result + (yesListener != null ? 1 : 0);
    result = 31 * result + (noListener != null ? 1 : 0);
    result = 31 * result + (dismissListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, followed by the base class text.
    return "PublicationConversionSurveyModel_{"
        + "brandName=" + brandName
        + ", brandColor=" + brandColor
        + ", yesListener=" + yesListener
        + ", noListener=" + noListener
        + ", dismissListener=" + dismissListener
        + "}"
        + super.toString();
  }

  /**
   * Supplies the survey card layout that Epoxy inflates for this model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.publication_conversion_survey_layout;
  }
}
