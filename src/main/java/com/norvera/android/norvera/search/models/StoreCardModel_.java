/*
 * Concrete Epoxy model for a store card. Chained setters fill the StoreCardModel fields, each
 * calling onMutation first, and Epoxy's bind, unbind and visibility callbacks are passed on to
 * optional listener fields held here. equals and hashCode compare the four display fields by value
 * and listeners only by null-ness, which decides whether Epoxy's diffing rebinds a card.
 */
package com.norvera.android.norvera.search.models;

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
import com.norvera.android.sdk.model.Branding;

public class StoreCardModel_ extends StoreCardModel implements GeneratedModel<StoreCardModel.CatalogHolder> {
  /**
   * Optional hooks for post-bind, unbind and visibility events; each call site skips a null hook.
   */
  private OnModelBoundListener<StoreCardModel_, StoreCardModel.CatalogHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoreCardModel_, StoreCardModel.CatalogHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StoreCardModel_, StoreCardModel.CatalogHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StoreCardModel_, StoreCardModel.CatalogHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    // Stores the numeric id through id_3 and EpoxyModel.id and returns this same model.
    id_3(id);
    return this;
  }

  @Override
  public void handlePostBind(StoreCardModel.CatalogHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(StoreCardModel.CatalogHolder object) {
    // Runs the parent unbind first, so the card's click listener is already removed when the
    // unbound hook is called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreCardModel.CatalogHolder object) {
    // The visibility-state hook is told before EpoxyModel's own handler runs; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoreCardModel.CatalogHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StoreCardModel.CatalogHolder object, int position) {
  }

  public StoreCardModel_ distance(String distance) {
    // onMutation comes before each field write so Epoxy can check that the model is not changed
    // after being added to a controller.
    onMutation();
    this.distance = distance;
    return this;
  }

  /**
   * The branding object is stored by reference; whether two cards are equal then depends on
   * Branding's own equals and hashCode.
   */
  public StoreCardModel_ dealerBranding(Branding dealerBranding) {
    onMutation();
    this.dealerBranding = dealerBranding;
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

  /**
   * The only clickListener setter here takes a model-aware listener and wraps it as a
   * View.OnClickListener; null clears the field.
   */
  public StoreCardModel_ clickListener(OnModelClickListener<StoreCardModel_, StoreCardModel.CatalogHolder> listener) {
    onMutation();
    if (listener == null) {
      clickListener = null;
    } else {
      clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  public StoreCardModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  /**
   * Key-based id overload; EpoxyModel.id turns the key into the model's numeric id, and this
   * override only narrows the return type for chaining.
   */
  public StoreCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected StoreCardModel.CatalogHolder createNewHolder(ViewParent parent) {
    // Returns an empty holder; bindView fills its binding later from the inflated view.
    return new StoreCardModel.CatalogHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout inflated for each card.
    return R.layout.search_store_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoreCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StoreCardModel_ that = (StoreCardModel_) o;
    // Listener fields count only by null-ness, so swapping one non-null click listener for another
    // leaves two cards equal, and the card is not rebound for that change alone.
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
    // Each display field is compared null-safely: two nulls are equal, while a null and a non-null
    // value are not. For example, distance null on both cards passes this check.
    if (distance != null ? !distance.equals(that.distance) : that.distance != null) {
      return false;
    }
    if (dealerBranding != null ? !dealerBranding.equals(that.dealerBranding) : that.dealerBranding != null) {
      return false;
    }
    if (street != null ? !street.equals(that.street) : that.street != null) {
      return false;
    }
    if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null) {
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
    // Mirrors equals so equal cards hash alike: listeners add 1 or 0 and a null field adds 0, and
    // each step multiplies the running result by 31 before adding.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    result = 31 * result + (dealerBranding != null ? dealerBranding.hashCode() : 0);
    result = 31 * result + (street != null ? street.hashCode() : 0);
    result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener objects themselves and appends EpoxyModel's own toString.
    return "StoreCardModel_{" +
        "distance=" + distance +
        ", dealerBranding=" + dealerBranding +
        ", street=" + street +
        ", zipCode=" + zipCode +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
