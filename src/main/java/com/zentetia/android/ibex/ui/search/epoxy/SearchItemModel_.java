/*
 * Adds chainable setters, listener hooks, content equality and a default layout to
 * SearchItemModel, so that Epoxy can build, diff and bind a search row. The setters cover the
 * text, the hiddenMenuWithAlertOption flag, alertsMenuText, the start and end drawables with their
 * colors, and four click listeners. Each setter calls onMutation before it writes and returns
 * this. Epoxy creates a SearchItemModel.Holder through createNewHolder and binds it, then
 * handlePostBind notifies the bound listener when one is held. equals and hashCode compare text
 * and int fields by value and each listener only by whether it is null.
 */
package com.zentetia.android.ibex.ui.search.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class SearchItemModel_ extends SearchItemModel
    implements GeneratedModel<SearchItemModel.Holder> {
  /**
   * Called after each bind when it is non-null; equality checks only its presence.
   */
  private OnModelBoundListener<SearchItemModel_, SearchItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchItemModel_, SearchItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before bind; listener work is left to handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchItemModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final SearchItemModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Only forwards to SearchItemModel.unbind.
   */
  @Override
  public void unbind(SearchItemModel.Holder object) {
    super.unbind(object);
  }

  /**
   * The listener hears the new state before the parent handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final SearchItemModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SearchItemModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * onMutation comes before each write so Epoxy can catch changes to a model it already holds;
   * this setter and every one below return this for chaining.
   */
  public SearchItemModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public SearchItemModel_ hiddenMenuWithAlertOption(boolean hiddenMenuWithAlertOption) {
    onMutation();
    this.hiddenMenuWithAlertOption = hiddenMenuWithAlertOption;
    return this;
  }

  public SearchItemModel_ alertsMenuText(String alertsMenuText) {
    onMutation();
    this.alertsMenuText = alertsMenuText;
    return this;
  }

  /**
   * The color and drawable values are plain ints that are compared and hashed directly, so
   * changing any of the four makes the model unequal and lets Epoxy's diff see the change.
   */
  public SearchItemModel_ startDrawableColor(int startDrawableColor) {
    onMutation();
    this.startDrawableColor = startDrawableColor;
    return this;
  }

  public SearchItemModel_ startDrawable(int startDrawable) {
    onMutation();
    this.startDrawable = startDrawable;
    return this;
  }

  public SearchItemModel_ endDrawableColor(int endDrawableColor) {
    onMutation();
    this.endDrawableColor = endDrawableColor;
    return this;
  }

  public SearchItemModel_ endDrawable(int endDrawable) {
    onMutation();
    this.endDrawable = endDrawable;
    return this;
  }

  /**
   * equals ignores the identity of all four listeners set here; only a change to or from null
   * affects equality.
   */
  public SearchItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public SearchItemModel_ deleteListener(View.OnClickListener deleteListener) {
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  public SearchItemModel_ alertsMenuListener(View.OnClickListener alertsMenuListener) {
    onMutation();
    this.alertsMenuListener = alertsMenuListener;
    return this;
  }

  public SearchItemModel_ endIconClickListener(View.OnClickListener endIconClickListener) {
    onMutation();
    this.endIconClickListener = endIconClickListener;
    return this;
  }

  @Override
  public SearchItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SearchItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns an empty holder, which Epoxy fills from the inflated view before bind.
   */
  @Override
  protected SearchItemModel.Holder createNewHolder(ViewParent parent) {
    return new SearchItemModel.Holder();
  }

  /**
   * Cheap checks come first: identity, then type, then the parent's fields, and only then this
   * class's own fields. Strings compare by content, and null equals only null, so text "a" matches
   * "a" but not null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchItemModel_ that = (SearchItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (hiddenMenuWithAlertOption != that.hiddenMenuWithAlertOption) {
      return false;
    }
    if (alertsMenuText != null ? !alertsMenuText.equals(that.alertsMenuText) : that.alertsMenuText != null) {
      return false;
    }
    if (startDrawableColor != that.startDrawableColor) {
      return false;
    }
    if (startDrawable != that.startDrawable) {
      return false;
    }
    if (endDrawableColor != that.endDrawableColor) {
      return false;
    }
    if (endDrawable != that.endDrawable) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    if ((alertsMenuListener == null) != (that.alertsMenuListener == null)) {
      return false;
    }
    if ((endIconClickListener == null) != (that.endIconClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal rows hash alike. Int fields are added raw: if result is 2 before
   * startDrawableColor and that color is 5, the step gives 31*2 + 5 = 67. Overflow past the int
   * range just wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (hiddenMenuWithAlertOption ? 1 : 0);
    result = 31 * result + (alertsMenuText != null ? alertsMenuText.hashCode() : 0);
    result = 31 * result + startDrawableColor;
    result = 31 * result + startDrawable;
    result = 31 * result + endDrawableColor;
    result = 31 * result + endDrawable;
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    result = 31 * result + (alertsMenuListener != null ? 1 : 0);
    result = 31 * result + (endIconClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints every data field and the four click listeners through their own toString, skips the two
   * private listeners, and appends the parent's text.
   */
  @Override
  public String toString() {
    return "SearchItemModel_{"
        + "text=" + text
        + ", hiddenMenuWithAlertOption=" + hiddenMenuWithAlertOption
        + ", alertsMenuText=" + alertsMenuText
        + ", startDrawableColor=" + startDrawableColor
        + ", startDrawable=" + startDrawable
        + ", endDrawableColor=" + endDrawableColor
        + ", endDrawable=" + endDrawable
        + ", clickListener=" + clickListener
        + ", deleteListener=" + deleteListener
        + ", alertsMenuListener=" + alertsMenuListener
        + ", endIconClickListener=" + endIconClickListener
        + "}"
        + super.toString();
  }

  /**
   * Epoxy inflates this layout unless another one is set on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.search_item_layout;
  }
}
