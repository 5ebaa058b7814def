/*
 * Extends the abstract suggestion model with chainable setters, holder creation, the layout
 * resource and the equality Epoxy uses to diff models. Each setter calls onMutation before
 * changing a field and returns this, so a model can be built in one chain. Epoxy creates the
 * holder, runs the inherited bind, then handlePostBind, which notifies the bound listener if one
 * is set. equals and hashCode compare the suggestion text by value but listeners only by whether
 * they are set.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class PlanningSuggestionModel_ extends PlanningSuggestionModel implements GeneratedModel<PlanningSuggestionModel.PlanningSuggestionHolder> {
  /**
   * Optional callback run after each bind with this model, its holder and the adapter position.
   * When it is null, nothing is notified.
   */
  private OnModelBoundListener<PlanningSuggestionModel_, PlanningSuggestionModel.PlanningSuggestionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlanningSuggestionModel_, PlanningSuggestionModel.PlanningSuggestionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public PlanningSuggestionModel_() {
    super();
  }

  /**
   * Does nothing before bind, since all view setup happens in the inherited bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanningSuggestionModel.PlanningSuggestionHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final PlanningSuggestionModel.PlanningSuggestionHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PlanningSuggestionModel.PlanningSuggestionHolder object) {
    super.unbind(object);
  }

  /**
   * Notifies the optional visibility listener first, and only then lets the superclass handle the
   * state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final PlanningSuggestionModel.PlanningSuggestionHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PlanningSuggestionModel.PlanningSuggestionHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Setters call onMutation before writing, which lets Epoxy reject changes to a model after it
   * has been added to a controller.
   */
  public PlanningSuggestionModel_ suggestion(String suggestion) { 
    onMutation();
    this.suggestion = suggestion;
    return this;
  }

  public String suggestion() {
    return this.suggestion;
  }

  /**
   * Wraps an Epoxy model click listener in a plain View.OnClickListener so bind can set it on the
   * text view. Passing null clears the handler.
   */
  public PlanningSuggestionModel_ clickListener(OnModelClickListener<PlanningSuggestionModel_, PlanningSuggestionModel.PlanningSuggestionHolder> clickListener) { 
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Unlike clickListener, the background handler is stored as given, without wrapping.
   */
  public PlanningSuggestionModel_ bgClickListener(View.OnClickListener bgClickListener) { 
    onMutation();
    this.bgClickListener = bgClickListener;
    return this;
  }

  /**
   * Overridden only to return this subclass so setter chains stay typed. The id itself is stored
   * by the superclass.
   */
  @Override
  public PlanningSuggestionModel_ id(long id) { 
    super.id(id);
    return this;
  }

  @Override
  public PlanningSuggestionModel_ id(CharSequence key) { 
    super.id(key);
    return this;
  }

  /**
   * Returns an empty holder, whose binding is set later when Epoxy calls bindView with the
   * inflated item view.
   */
  @Override
  protected PlanningSuggestionModel.PlanningSuggestionHolder createNewHolder(ViewParent parent) {
    return new PlanningSuggestionModel.PlanningSuggestionHolder();
  }

  /**
   * Listeners count only by whether they are set, so two models that differ only in which non-null
   * listener they carry are equal, and Epoxy's diff sees no change between them.
   */
  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlanningSuggestionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanningSuggestionModel_ that = (PlanningSuggestionModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (suggestion != null ? !suggestion.equals(that.suggestion) : that.suggestion != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((bgClickListener == null) != (that.bgClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 and the text adds its string hash. For example,
   * setting a click listener on an otherwise identical model raises that term from 0 to 1, and the
   * final multiply by 31 raises the result by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unbound listener, which this model never has
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a visibility-changed listener, which this model never has
    result = 31 * result + 0;
    result = 31 * result + (suggestion != null ? suggestion.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (bgClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanningSuggestionModel_{" +
        "suggestion=" + suggestion +
        ", clickListener=" + clickListener +
        ", bgClickListener=" + bgClickListener +
        "}" + super.toString();
  }

  /**
   * Names the layout resource Epoxy inflates for this row, which the holder binds as a
   * ShoppinglistSuggestionLayoutBinding.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.shoppinglist_suggestion_layout;
  }
}
