/*
 * Adds chained setters, listener wrapping, equality, hashing and text output to OfferModel, the
 * row model for one offer. A controller sets each display field through a setter that calls
 * onMutation first, then adds the model to Epoxy, which uses equals and hashCode to decide whether
 * a row changed and must be rebound. The row uses offer_layout, and createNewHolder returns a new
 * Holder for each view. Listeners count in comparisons only by whether they are set, so a new
 * lambda created on every build does not by itself mark a row as changed.
 */
package com.zentetia.android.ibex.ui.epoxycommon.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;
import com.norvera.android.materialcolorcreator.MaterialColor;

public class OfferModel_ extends OfferModel
    implements GeneratedModel<OfferModel.Holder> {
  /**
   * Optional callbacks for after bind and for visibility-state changes. They are skipped when
   * null, and equality looks only at whether each is set.
   */
  private OnModelBoundListener<OfferModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OfferModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Called after the base bind, so the listener sees a holder that is already populated.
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
    // The registered listener hears the new state before the base model handles it.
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

  /**
   * This model needs no preparation before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  public OfferModel_ brandName(String brandName) {
    // onMutation runs before the write so the base model can detect a change made after the model
    // was added to a controller. The same pattern holds for every setter below.
    onMutation();
    this.brandName = brandName;
    return this;
  }

  public OfferModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public OfferModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public OfferModel_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public OfferModel_ quantityAndUnitPrice(String quantityAndUnitPrice) {
    onMutation();
    this.quantityAndUnitPrice = quantityAndUnitPrice;
    return this;
  }

  public OfferModel_ durationState(DurationState durationState) {
    onMutation();
    this.durationState = durationState;
    return this;
  }

  public OfferModel_ brandColor(MaterialColor brandColor) {
    onMutation();
    this.brandColor = brandColor;
    return this;
  }

  public OfferModel_ showAddShortcut(boolean showAddShortcut) {
    onMutation();
    this.showAddShortcut = showAddShortcut;
    return this;
  }

  public OfferModel_ showNewBadge(boolean showNewBadge) {
    onMutation();
    this.showNewBadge = showNewBadge;
    return this;
  }

  public OfferModel_ showDealerLabel(boolean showDealerLabel) {
    onMutation();
    this.showDealerLabel = showDealerLabel;
    return this;
  }

  /**
   * Wraps the model-aware listener into a View listener that passes back the model, parent view,
   * clicked view and adapter position. Passing null clears the listener instead.
   */
  public OfferModel_ clickListener(
      OnModelClickListener<OfferModel_, Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores a plain View listener as given, so it receives only the clicked view, not the model or
   * position.
   */
  public OfferModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public OfferModel_ longClickListener(
      OnModelLongClickListener<OfferModel_, Holder> longClickListener) {
    onMutation();
    if (longClickListener == null) {
      this.longClickListener = null;
    } else {
      this.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  public OfferModel_ longClickListener(View.OnLongClickListener longClickListener) {
    onMutation();
    this.longClickListener = longClickListener;
    return this;
  }

  /**
   * Unlike the other listeners, this one lives in the base model: it is stored through
   * setAddListener and read back with getAddListener.
   */
  public OfferModel_ addListener(
      OnModelClickListener<OfferModel_, Holder> addListener) {
    onMutation();
    
    if (addListener == null) {
      super.setAddListener(null);
    } else {
      super.setAddListener(new WrappedEpoxyModelClickListener<>(addListener));
    }
    return this;
  }

  @Override
  public OfferModel_ id(long id) {
    super.id(id);
    return this;
  }

  public OfferModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.offer_layout;
  }

  /**
   * First requires the same class and base equality. Text, duration and color are then compared by
   * value and the flags directly. Listeners and callbacks match whenever both are set or both are
   * null. For example, the same offer rebuilt in a later pass with a new click lambda still
   * compares equal, so its row is not rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OfferModel_)) return false;
    if (!super.equals(o)) return false;
    OfferModel_ that = (OfferModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (quantityAndUnitPrice != null ? !quantityAndUnitPrice.equals(that.quantityAndUnitPrice) : that.quantityAndUnitPrice != null) {
      return false;
    }
    if (durationState != null ? !durationState.equals(that.durationState) : that.durationState != null) {
      return false;
    }
    if (brandColor != null ? !brandColor.equals(that.brandColor) : that.brandColor != null) {
      return false;
    }
    if (showAddShortcut != that.showAddShortcut) {
      return false;
    }
    if (showNewBadge != that.showNewBadge) {
      return false;
    }
    if (showDealerLabel != that.showDealerLabel) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((longClickListener == null) != (that.longClickListener == null)) {
      return false;
    }
    return (getAddListener() == null) == (that.getAddListener() == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models always hash alike. Each part folds in as result = 31 *
    // result + part, where a listener adds 1 if set and 0 if not. If super.hashCode() were 7, a
    // set bound listener would make 31 * 7 + 1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unbound listener, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a visibility-changed listener, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (quantityAndUnitPrice != null ? quantityAndUnitPrice.hashCode() : 0);
    result = 31 * result + (durationState != null ? durationState.hashCode() : 0);
    result = 31 * result + (brandColor != null ? brandColor.hashCode() : 0);
    result = 31 * result + (showAddShortcut ? 1 : 0);
    result = 31 * result + (showNewBadge ? 1 : 0);
    result = 31 * result + (showDealerLabel ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (longClickListener != null ? 1 : 0);
    result = 31 * result + (getAddListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the offer fields first, then appends the base model's own text.
    return "OfferModel_{"
        + "brandName=" + brandName
        + ", imageUrl=" + imageUrl
        + ", title=" + title
        + ", price=" + price
        + ", quantityAndUnitPrice=" + quantityAndUnitPrice
        + ", durationState=" + durationState
        + ", brandColor=" + brandColor
        + ", showAddShortcut=" + showAddShortcut
        + ", showNewBadge=" + showNewBadge
        + ", showDealerLabel=" + showDealerLabel
        + ", clickListener=" + clickListener
        + ", longClickListener=" + longClickListener
        + ", addListener=" + getAddListener()
        + "}" + super.toString();
  }
}
