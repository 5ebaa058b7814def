/*
 * Concrete Epoxy model for a search row. Chained setters fill the SearchModel fields, and Epoxy's
 * bind, unbind and visibility callbacks are passed on to optional listener fields held here. Every
 * setter calls onMutation before it writes. equals and hashCode decide when Epoxy's diffing treats
 * two rows as changed: listeners count only by whether they are null, while text, iconResource and
 * isSwipeEnabled are compared by value.
 */
package com.norvera.android.norvera.search.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class SearchModel_ extends SearchModel implements GeneratedModel<SearchModel.SearchItemHolder> {
  /**
   * Optional hooks that run after bind, after unbind and on visibility changes; each is checked
   * for null before it is called, so leaving one unset is harmless.
   */
  private OnModelBoundListener<SearchModel_, SearchModel.SearchItemHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchModel_, SearchModel.SearchItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchModel_, SearchModel.SearchItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchModel_, SearchModel.SearchItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    id_3(id);
    return this;
  }

  @Override
  public void handlePostBind(SearchModel.SearchItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(SearchModel.SearchItemHolder object) {
    // The parent unbind runs first, so the row's click, delete and swipe listeners are already
    // cleared when the unbound hook sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchModel.SearchItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchModel.SearchItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SearchModel.SearchItemHolder object, int position) {
  }

  public SearchModel_ text(CharSequence text) {
    // onMutation lets Epoxy check that the model is not changed after it has been handed to a
    // controller, so it comes before the field write.
    onMutation();
    this.text = text;
    return this;
  }

  public SearchModel_ iconResource(int iconResource) {
    onMutation();
    this.iconResource = iconResource;
    return this;
  }

  public SearchModel_ isSwipeEnabled(boolean isSwipeEnabled) {
    onMutation();
    this.isSwipeEnabled = isSwipeEnabled;
    return this;
  }

  /**
   * Adapts a model-aware listener into a plain View.OnClickListener through
   * WrappedEpoxyModelClickListener; passing null clears the field instead of wrapping null.
   */
  public SearchModel_ clickListener(OnModelClickListener<SearchModel_, SearchModel.SearchItemHolder> listener) {
    onMutation();
    if (listener == null) {
      clickListener = null;
    } else {
      clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Overload for a plain View listener, stored as given; it replaces any wrapped listener set
   * through the other overload.
   */
  public SearchModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * The only setter for deleteListener; the stored listener is what bind attaches to the delete
   * view and what a continuous swipe triggers.
   */
  public SearchModel_ deleteListener(OnModelClickListener<SearchModel_, SearchModel.SearchItemHolder> listener) {
    onMutation();
    if (listener == null) {
      deleteListener = null;
    } else {
      deleteListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public SearchModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected SearchModel.SearchItemHolder createNewHolder(ViewParent parent) {
    // Returns an empty holder; its binding is filled only when bindView is called with the
    // inflated view.
    return new SearchModel.SearchItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for each row unless another layout is set on the model.
    return R.layout.search_item_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchModel_ that = (SearchModel_) o;
    // Listeners are compared only by null-ness: two models whose clickListener fields hold
    // different non-null listeners are equal, so replacing one listener with another does not by
    // itself mark the row changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
         == null)) {
      return false;
    }
    // Uses the CharSequence's own equals, so a String and a styled text with the same characters
    // may still compare unequal.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (iconResource != that.iconResource) {
      return false;
    }
    if (isSwipeEnabled != that.isSwipeEnabled) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike: each listener adds 1 or 0 rather than its own
    // hash. For example, any set clickListener adds 1 at its step, whichever listener it is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + iconResource;
    result = 31 * result + (isSwipeEnabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchModel_{" +
        "text=" + text +
        ", iconResource=" + iconResource +
        ", isSwipeEnabled=" + isSwipeEnabled +
        ", clickListener=" + clickListener +
        ", deleteListener=" + deleteListener +
        "}" + super.toString();
  }
}
