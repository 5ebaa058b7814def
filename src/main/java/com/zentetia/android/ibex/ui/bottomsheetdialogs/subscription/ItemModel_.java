/*
 * Epoxy model for one row of the subscription dialog, drawn from subscription_dialog_item_layout
 * and holding a name, a selected flag and a click listener. Callers chain the setters, and each
 * setter calls onMutation before writing. Epoxy then drives binding, visibility callbacks and
 * equality checks on the finished model. The bound and visibility listeners are called only when
 * set, and equals and hashCode decide whether two models count as the same.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class ItemModel_ extends ItemModel implements GeneratedModel<ItemModel.Holder> {
  /**
   * Called after each bind when set; equals and hashCode compare it only by whether it is present.
   */
  private OnModelBoundListener<ItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public ItemModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder dataBindingHolder,
      final int position) {
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // The listener hears the new state before the parent class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ItemModel_ name(String name) {
    // onMutation lets Epoxy reject a change made after the model was added to a controller, so it
    // runs before the field is written.
    onMutation();
    this.name = name;
    return this;
  }

  public ItemModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public ItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ItemModel_ id(long id) {
    // Overridden only to return ItemModel_, so that id calls can sit inside a setter chain.
    super.id(id);
    return this;
  }

  public ItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.subscription_dialog_item_layout;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // super.equals must also agree, so parent-class state counts toward equality.
    if (!(o instanceof ItemModel_) || !super.equals(o)) {
      return false;
    }
    ItemModel_ that = (ItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null)!=(that.onModelBoundListener_epoxyGeneratedModel==null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)!=(that.onModelVisibilityStateChangedListener_epoxyGeneratedModel==null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    // Listeners are compared only by whether they are set, so two models that differ only in which
    // non-null click listener they hold are equal.
    if ((clickListener == null)!=(that.clickListener==null)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Each listener adds 1 when set and 0 when not, which matches equals comparing them only by
    // presence.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot without a listener field, always 0
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot without a listener field, always 0
    result = 31 * result + 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  public String toString() {
    return "ItemModel_{" +
        "name=" + name +
        ", isSelected=" + isSelected +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
