/*
 * Holds the data for one onboarding card (image path, title, selection flag and click listener) on
 * top of FavoriteCardModel, with chained setters that each call onMutation before writing, so
 * Epoxy can detect a change to a model it already holds. Epoxy builds an empty holder, inflates
 * the onboard_business_card layout for it, and after binding calls handlePostBind, which passes
 * the model, holder and position to the bound listener if one is set. Visibility-state changes go
 * to the visibility listener first and then to the superclass. For diffing, equals and hashCode
 * compare the image fields and selection by value but listeners only by whether they are set.
 */
package com.zentetia.android.ibex.ui.onboard;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class FavoriteCardModel_ extends FavoriteCardModel implements GeneratedModel<FavoriteCardModel.Holder> {
  private OnModelBoundListener<FavoriteCardModel_, FavoriteCardModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FavoriteCardModel_, FavoriteCardModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final FavoriteCardModel.Holder object, int position) {
    // With no listener attached, binding ends here with no callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(FavoriteCardModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FavoriteCardModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the state before the superclass handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FavoriteCardModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public FavoriteCardModel_ imgPath(String imgPath) {
    onMutation();
    this.imgPath= imgPath;
    return this;
  }

  public FavoriteCardModel_ imgTitle(String imgTitle) {
    onMutation();
    this.imgTitle= imgTitle;
    return this;
  }

  public FavoriteCardModel_ selection(boolean selection) {
    onMutation();
    this.selection= selection;
    return this;
  }

  /**
   * A null argument clears the listener. Any other is wrapped before being stored, so the field
   * never holds the object that was passed in.
   */
  public FavoriteCardModel_ clickListener(
       OnModelClickListener<FavoriteCardModel_, FavoriteCardModel.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Both id overloads only narrow the return type, so they can sit in the same setter chain as the
   * other fields.
   */
  @Override
  public FavoriteCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  public FavoriteCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected FavoriteCardModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, unfilled holder.
    return new FavoriteCardModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this card when no other layout is set on the model.
    return R.layout.onboard_business_card;
  }

  /**
   * Nothing is done before binding; all per-bind work happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FavoriteCardModel.Holder object,
      final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavoriteCardModel_)) return false;
    if (!super.equals(o)) return false;
    FavoriteCardModel_ that = (FavoriteCardModel_) o;
    // Replacing one non-null listener with another keeps the models equal, so that change alone
    // does not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (imgPath != null ? !imgPath.equals(that.imgPath) : that.imgPath != null) {
      return false;
    }
    if (imgTitle != null ? !imgTitle.equals(that.imgTitle) : that.imgTitle != null) {
      return false;
    }
    if (selection != that.selection) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set, else 0, followed by a fixed 0 slot. With only the bound
    // listener set, the hash becomes 31*h+1 and then that value times 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // empty slot kept in the hash layout
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // empty slot kept in the hash layout
    result = 31 * result + 0;
    result = 31 * result + (imgPath != null ? imgPath.hashCode() : 0);
    result = 31 * result + (imgTitle != null ? imgTitle.hashCode() : 0);
    // A selected card adds 1 and an unselected card adds 0, matching the plain boolean compare in
    // equals.
    result = 31 * result + (selection ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The two listener fields are left out; the superclass text is appended after the closing
    // brace.
    return "FavoriteCardModel_{"
        + "imgPath=" + imgPath
        + ", imgTitle=" + imgTitle
        + ", selection=" + selection
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
