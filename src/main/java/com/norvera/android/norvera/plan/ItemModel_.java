/*
 * Concrete Epoxy model for the shopping-list row: it supplies the layout and holder, chainable
 * setters for each field of ItemModel, and value equality over those fields. Each setter calls
 * onMutation before writing. Each click-listener setter wraps the model-aware listener so that
 * ItemModel.bind can attach it as a plain View.OnClickListener. Around binding, unbinding and
 * visibility changes, the model forwards events to optional per-model observers. equals and
 * hashCode compare data by value but listeners only by presence, and Epoxy's diffing uses them to
 * decide whether a row needs rebinding.
 */
package com.norvera.android.norvera.plan;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.norvera.utils.DurationState;

public class ItemModel_ extends ItemModel implements GeneratedModel<ItemModel.ItemHolder> {
  /**
   * Optional observers of bind, unbind and visibility events. Each is called only when non-null,
   * and equals counts only whether it is set.
   */
  private OnModelBoundListener<ItemModel_, ItemModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemModel_, ItemModel.ItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemModel_, ItemModel.ItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemModel_, ItemModel.ItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Returns ItemModel_ rather than the base type, so id can start a setter chain.
   */
  @Override
  public ItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected ItemModel.ItemHolder createNewHolder(ViewParent parent) {
    // The holder starts without a binding; Epoxy calls its bindView once the layout is inflated.
    return new ItemModel.ItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy inflates for this row; its views must match the ShoppinglistItemLayoutBinding
    // the holder uses.
    return R.layout.shoppinglist_item_layout;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemModel.ItemHolder object,
      final int position) {
  }

  /**
   * Runs after bind and hands the bound-observer this model, the holder and the adapter position.
   */
  @Override
  public void handlePostBind(final ItemModel.ItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ItemModel.ItemHolder holder) {
    // The base unbind runs first, so the view's click and swipe listeners are already cleared when
    // the unbound-observer is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The observer hears the state change before the base model's own handling runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemModel.ItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Sizes and percentages pass through unchanged, though in a different argument order, to the
   * observer first and then to the base model.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemModel.ItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Each setter calls onMutation before writing, which lets Epoxy's base model refuse changes to a
   * model already handed to the adapter, and then returns this for chaining.
   */
  public ItemModel_ itemId(String itemId) {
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
   * Any int is stored; ItemModel.bind adds the quantity prefix only when the value exceeds one.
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

  /**
   * Read by setElementsPosition on every bind to pick the checkbox side.
   */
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
   * Wraps the model-aware listener so a click is reported together with this model. Passing null
   * removes the handler, and bind then attaches null to the view.
   */
  public ItemModel_ itemListener(OnModelClickListener<ItemModel_, ItemModel.ItemHolder> itemListener) {
    onMutation();
    if (itemListener == null) {
      this.itemListener = null;
    } else {
      this.itemListener = new WrappedEpoxyModelClickListener<>(itemListener);
    }
    return this;
  }

  /**
   * Same wrapping as itemListener, applied to the checkbox.
   */
  public ItemModel_ checkboxListener(OnModelClickListener<ItemModel_, ItemModel.ItemHolder> checkboxListener) {
    onMutation();
    if (checkboxListener == null) {
      this.checkboxListener = null;
    } else {
      this.checkboxListener = new WrappedEpoxyModelClickListener<>(checkboxListener);
    }
    return this;
  }

  /**
   * Same wrapping; the wrapped listener also fires on a full swipe, because bind routes that
   * gesture through the delete button.
   */
  public ItemModel_ deleteListener(OnModelClickListener<ItemModel_, ItemModel.ItemHolder> deleteListener) {
    onMutation();
    if (deleteListener == null) {
      this.deleteListener = null;
    } else {
      this.deleteListener = new WrappedEpoxyModelClickListener<>(deleteListener);
    }
    return this;
  }

  /**
   * Overload of id for a CharSequence key, also returning this type for chaining.
   */
  public ItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Equal models let Epoxy skip rebinding, so every field that bind reads is compared here.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemModel_)) return false;
    if (!super.equals(o)) return false;

    ItemModel_ that = (ItemModel_) o;
    // Listeners are compared only by whether they are set: replacing one non-null listener with
    // another leaves the models equal, so that change alone does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Reference fields use null-safe equals: two nulls match, but null against a value does not.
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
    // DurationState and MaterialColor are compared through their own equals.
    if (durationState != null ? !durationState.equals(that.durationState) : that.durationState != null) {
      return false;
    }
    if (showCheckboxOnRight != that.showCheckboxOnRight) {
      return false;
    }
    if (brandColor != null ? !brandColor.equals(that.brandColor) : that.brandColor != null) {
      return false;
    }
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

  /**
   * Mirrors equals field for field so that equal models hash alike. Booleans and set listeners add
   * 1 and unset ones add 0, with the running total multiplied by 31 at each step. For example,
   * with super.hashCode() h and all four observers null, the total is h times 31 to the fourth
   * power before itemId is added.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
    result = 31 * result + (isTicked ? 1 : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // count is added as is; int overflow simply wraps, which is harmless for a hash.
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

  /**
   * Listeners print through their own toString, and the base model's description is appended after
   * the closing brace.
   */
  @Override
  public String toString() {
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
