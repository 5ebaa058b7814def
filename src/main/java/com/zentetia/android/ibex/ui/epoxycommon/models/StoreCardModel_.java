/*
 * Adds chained setters, click wrapping, equality, hashing and text output to StoreCardModel, the
 * row model for one store card. The card shows distance, street, zip code, dealer branding and
 * store state. Each setter calls onMutation before writing, and Epoxy compares models with equals
 * and hashCode to skip rebinding cards that did not change. Only a click listener is offered here,
 * and like the other callbacks it counts in comparisons only by whether it is set. The card uses
 * store_card_layout.
 */
package com.zentetia.android.ibex.ui.epoxycommon.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.model.StoreState;
import com.norvera.android.sdk.model.Branding;

public class StoreCardModel_ extends StoreCardModel
    implements GeneratedModel<StoreCardModel.Holder> {
  /**
   * Optional callbacks for after bind and for visibility-state changes. They are skipped when
   * null, and equality looks only at whether each is set.
   */
  private OnModelBoundListener<StoreCardModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreCardModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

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

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  public StoreCardModel_ distance(String distance) {
    // onMutation runs before the write so the base model can detect a change made after the model
    // was added to a controller. The same pattern holds for every setter below.
    onMutation();
    this.distance = distance;
    return this;
  }

  public StoreCardModel_ street(String street) {
    onMutation();
    this.street = street;
    return this;
  }

  public StoreCardModel_ zipCode(String zipCode) {
    onMutation();
    this.zipCode = zipCode;
    return this;
  }

  public StoreCardModel_ dealerBranding(Branding dealerBranding) {
    onMutation();
    this.dealerBranding = dealerBranding;
    return this;
  }

  public StoreCardModel_ showDealerLabel(boolean showDealerLabel) {
    onMutation();
    this.showDealerLabel = showDealerLabel;
    return this;
  }

  public StoreCardModel_ showAsCard(boolean showAsCard) {
    onMutation();
    this.showAsCard = showAsCard;
    return this;
  }

  public StoreCardModel_ storeState(StoreState storeState) {
    onMutation();
    this.storeState = storeState;
    return this;
  }

  /**
   * Wraps the model-aware listener into a View listener that passes back the model, parent view,
   * clicked view and adapter position. Passing null clears the listener instead.
   */
  public StoreCardModel_ clickListener(
      OnModelClickListener<StoreCardModel_, Holder> clickListener) {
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
  public StoreCardModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public StoreCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  public StoreCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.store_card_layout;
  }

  @Override
  public boolean equals(Object o) {
    // First requires the same class and base equality. Strings, branding and store state are then
    // compared by their own equals, and the two flags directly. The click listener and callbacks
    // match whenever both are set or both are null. For example, a card rebuilt with the same
    // address and a new click lambda still compares equal.
    if (o == this) return true;
    if (!(o instanceof StoreCardModel_)) return false;
    if (!super.equals(o)) return false;
    StoreCardModel_ that = (StoreCardModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      return false;
    }
    if (street != null ? !street.equals(that.street) : that.street != null) {
      return false;
    }
    if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null) {
      return false;
    }
    if (dealerBranding != null ? !dealerBranding.equals(that.dealerBranding) : that.dealerBranding != null) {
      return false;
    }
    if (showDealerLabel != that.showDealerLabel) {
      return false;
    }
    if (showAsCard != that.showAsCard) {
      return false;
    }
    if (storeState != null ? !storeState.equals(that.storeState) : that.storeState != null) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal cards always hash alike. Each part folds in as 31 * result +
    // part. For example, the click listener folds in last: with a running value of 10, a set
    // listener gives 311 and a null one gives 310.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unbound listener, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a visibility-changed listener, which this model does not have
    result = 31 * result + 0;
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    result = 31 * result + (street != null ? street.hashCode() : 0);
    result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
    result = 31 * result + (dealerBranding != null ? dealerBranding.hashCode() : 0);
    result = 31 * result + (showDealerLabel ? 1 : 0);
    result = 31 * result + (showAsCard ? 1 : 0);
    result = 31 * result + (storeState != null ? storeState.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the card fields first, then appends the base model's own text.
    return "StoreCardModel_{"
        + "distance=" + distance
        + ", street=" + street
        + ", zipCode=" + zipCode
        + ", dealerBranding=" + dealerBranding
        + ", showDealerLabel=" + showDealerLabel
        + ", showAsCard=" + showAsCard
        + ", storeState=" + storeState
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
