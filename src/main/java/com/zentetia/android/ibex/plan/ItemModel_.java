/*
 * Extends ItemModel with chainable setters for every row field and click listener, and passes bind
 * and visibility events on to optional listeners. Each setter calls onMutation before it writes,
 * so the base model can check the change first, and then returns this so calls can be chained.
 * Epoxy compares models with equals and hashCode to decide whether a row must be bound again, so
 * both methods cover every field. Listeners count only by whether they are set. Each row uses the
 * shopping list item layout and gets its own new ItemHolder.
 */
package com.zentetia.android.ibex.plan;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;
import com.norvera.android.materialcolorcreator.MaterialColor;

public class ItemModel_ extends ItemModel
    implements GeneratedModel<ItemModel.ItemHolder> {
  /**
   * Optional callback that runs after each bind; equals and hashCode look only at whether it is
   * null.
   */
  private OnModelBoundListener<ItemModel_, ItemModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility state changes, treated the same way in equality as the bound
   * listener.
   */
  private OnModelVisibilityStateChangedListener<ItemModel_, ItemModel.ItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemModel.ItemHolder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final ItemHolder object, int position) {
    // This runs once binding is done, so the listener sees a holder that already shows this
    // model's data; a null listener is skipped.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ItemModel.ItemHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ItemHolder object) {
    // The listener is told first and the base class second, and a null listener is skipped without
    // error.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ItemHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ItemModel_ itemId(String itemId) {
    // onMutation comes before the write in this setter and every setter below, so the base class
    // can check the change before any field is touched.
    onMutation();
    this.itemId = itemId;
    return this;
  }

  public ItemModel_ isTicked(boolean isTicked) {
    onMutation();
    this.isTicked = isTicked;
    return this;
  }

  public ItemModel_ comment(String comment) {
    onMutation();
    this.comment = comment;
    return this;
  }

  public ItemModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * No range check is made: zero or negative counts are stored as given and reach equals and
   * hashCode unchanged.
   */
  public ItemModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public ItemModel_ brandName(String brandName) {
    onMutation();
    this.brandName = brandName;
    return this;
  }

  public ItemModel_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public ItemModel_ showLoadingOffer(boolean showLoadingOffer) {
    onMutation();
    this.showLoadingOffer = showLoadingOffer;
    return this;
  }

  public ItemModel_ expiredOffer(boolean expiredOffer) {
    onMutation();
    this.expiredOffer = expiredOffer;
    return this;
  }

  public ItemModel_ durationState(DurationState durationState) {
    onMutation();
    this.durationState = durationState;
    return this;
  }

  public ItemModel_ showCheckboxOnRight(boolean showCheckboxOnRight) {
    onMutation();
    this.showCheckboxOnRight = showCheckboxOnRight;
    return this;
  }

  public ItemModel_ brandColor(MaterialColor brandColor) {
    onMutation();
    this.brandColor = brandColor;
    return this;
  }

  /**
   * A non-null listener is wrapped in a new WrappedEpoxyModelClickListener and null clears the
   * field; because equals checks only presence, swapping one listener for another does not make
   * the model differ.
   */
  public ItemModel_ itemListener(OnModelClickListener<ItemModel_, ItemHolder> itemListener) {
    onMutation();
    if (itemListener == null) {
      this.itemListener = null;
    } else {
      this.itemListener = new WrappedEpoxyModelClickListener<>(itemListener);
    }
    return this;
  }

  /**
   * Uses the same wrap-or-clear rule as itemListener, for the checkbox.
   */
  public ItemModel_ checkboxListener(
      OnModelClickListener<ItemModel_, ItemHolder> checkboxListener) {
    onMutation();
    if (checkboxListener == null) {
      this.checkboxListener = null;
    } else {
      this.checkboxListener = new WrappedEpoxyModelClickListener<>(checkboxListener);
    }
    return this;
  }

  /**
   * Uses the same wrap-or-clear rule, for the delete action.
   */
  public ItemModel_ deleteListener(OnModelClickListener<ItemModel_, ItemHolder> deleteListener) {
    onMutation();
    if (deleteListener == null) {
      this.deleteListener = null;
    } else {
      this.deleteListener = new WrappedEpoxyModelClickListener<>(deleteListener);
    }
    return this;
  }

  /**
   * Overrides only to narrow the return type to ItemModel_, so id can be called in a setter chain.
   */
  @Override
  public ItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource the base class inflates for each row of this model.
    return R.layout.shoppinglist_item_layout;
  }

  @Override
  protected ItemHolder createNewHolder(ViewParent parent) {
    // Each created view gets its own new, empty holder.
    return new ItemHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof rather than an exact class match, so a subclass of ItemModel_ can pass this
    // check.
    if (!(o instanceof ItemModel_)) return false;
    // Fields held by the base class are compared before any field declared here.
    if (!super.equals(o)) return false;
    ItemModel_ that = (ItemModel_) o;
    // Listeners compare by presence only: two models with different non-null bound listeners are
    // still equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null itemIds match, but null against a value does not.
    if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) {
      return false;
    }
    if (isTicked != that.isTicked) {
      return false;
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (showLoadingOffer != that.showLoadingOffer) {
      return false;
    }
    if (expiredOffer != that.expiredOffer) {
      return false;
    }
    if (durationState != null ? !durationState.equals(that.durationState) : that.durationState != null) {
      return false;
    }
    if (showCheckboxOnRight != that.showCheckboxOnRight) {
      return false;
    }
    if (brandColor != null ? !brandColor.equals(that.brandColor) : that.brandColor != null) {
      return false;
    }
    // Click listeners follow the same presence-only rule as the bound and visibility listeners.
    if ((itemListener == null) != (that.itemListener == null)) {
      return false;
    }
    if ((checkboxListener == null) != (that.checkboxListener == null)) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base class hash so that base fields count too, then folds fields in the same
    // order as equals.
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps the hash consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // fixed zero slot
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // fixed zero slot
    result = 31 * result + 0;
    result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
    // Worked step: if the running result is r, a ticked item gives 31*r+1 and an unticked one
    // gives 31*r.
    result = 31 * result + (isTicked ? 1 : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // count is added as is; large values wrap in int arithmetic, which a hash may do.
    result = 31 * result + count;
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (showLoadingOffer ? 1 : 0);
    result = 31 * result + (expiredOffer ? 1 : 0);
    result = 31 * result + (durationState != null ? durationState.hashCode() : 0);
    result = 31 * result + (showCheckboxOnRight ? 1 : 0);
    result = 31 * result + (brandColor != null ? brandColor.hashCode() : 0);
    result = 31 * result + (itemListener != null ? 1 : 0);
    result = 31 * result + (checkboxListener != null ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Base class details are appended after the closing brace, and listeners print through the
    // wrapper's own toString.
    return "ItemModel_{"
        + "itemId=" + itemId
        + ", isTicked=" + isTicked
        + ", comment=" + comment
        + ", title=" + title
        + ", count=" + count
        + ", brandName=" + brandName
        + ", price=" + price
        + ", showLoadingOffer=" + showLoadingOffer
        + ", expiredOffer=" + expiredOffer
        + ", durationState=" + durationState
        + ", showCheckboxOnRight=" + showCheckboxOnRight
        + ", brandColor=" + brandColor
        + ", itemListener=" + itemListener
        + ", checkboxListener=" + checkboxListener
        + ", deleteListener=" + deleteListener
        + "}"
        + super.toString();
  }
}
