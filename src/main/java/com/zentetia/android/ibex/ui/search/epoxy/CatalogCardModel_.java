/*
 * Adds chainable setters, listener hooks, content equality and a default layout to
 * CatalogCardModel, so that Epoxy can build, diff and bind catalog cards. A caller sets
 * dealerName, catalogLabel, imageUrl, durationState, isRead and the click listener through the
 * setters. Each setter calls onMutation before it writes and returns this. Epoxy creates a
 * CatalogHolder, runs the parent bind and then handlePostBind, and calls unbind when the row is
 * recycled. equals and hashCode compare data fields by value and listeners only by presence, which
 * decides whether a changed card is rebound.
 */
package com.zentetia.android.ibex.ui.search.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;

public class CatalogCardModel_ extends CatalogCardModel
    implements GeneratedModel<CatalogCardModel.CatalogHolder> {
  /**
   * Called after each bind when set; equality checks only whether it is null.
   */
  private OnModelBoundListener<CatalogCardModel_, CatalogCardModel.CatalogHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CatalogCardModel_, CatalogCardModel.CatalogHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * No pre-bind work is needed, because the holder's binding was already set up in
   * CatalogHolder.bindView.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CatalogCardModel.CatalogHolder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final CatalogCardModel.CatalogHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Delegates to CatalogCardModel.unbind, which removes the click listener and cancels the image
   * load.
   */
  @Override
  public void unbind(CatalogCardModel.CatalogHolder object) {
    super.unbind(object);
  }

  /**
   * The listener is called before the parent handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final CatalogCardModel.CatalogHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CatalogCardModel.CatalogHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * onMutation runs ahead of every write so Epoxy can catch changes to a model it already holds;
   * each setter returns this for chaining.
   */
  public CatalogCardModel_ dealerName(String dealerName) {
    onMutation();
    this.dealerName = dealerName;
    return this;
  }

  public CatalogCardModel_ catalogLabel(String catalogLabel) {
    onMutation();
    this.catalogLabel = catalogLabel;
    return this;
  }

  public CatalogCardModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public CatalogCardModel_ durationState(DurationState durationState) {
    onMutation();
    this.durationState = durationState;
    return this;
  }

  /**
   * A primitive, so it defaults to false and is compared by value in equals.
   */
  public CatalogCardModel_ isRead(boolean isRead) {
    onMutation();
    this.isRead = isRead;
    return this;
  }

  public CatalogCardModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CatalogCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CatalogCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * A fresh holder has no binding until Epoxy passes it the inflated view through bindView.
   */
  @Override
  protected CatalogCardModel.CatalogHolder createNewHolder(ViewParent parent) {
    return new CatalogCardModel.CatalogHolder();
  }

  /**
   * Every field that bind reads takes part here, but the click listener counts only by presence,
   * so a new listener instance alone does not make Epoxy rebind the card. durationState is
   * compared with its own equals, so two states match only if that method says they do.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CatalogCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CatalogCardModel_ that = (CatalogCardModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dealerName != null ? !dealerName.equals(that.dealerName) : that.dealerName != null) {
      return false;
    }
    if (catalogLabel != null ? !catalogLabel.equals(that.catalogLabel) : that.catalogLabel != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (durationState != null ? !durationState.equals(that.durationState) : that.durationState != null) {
      return false;
    }
    if (isRead != that.isRead) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept in step with equals so equal cards hash alike. For example, with isRead true and
   * clickListener set, the last two steps each add 1, giving 31*(31*r + 1) + 1, where r is the
   * value after the durationState step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (dealerName != null ? dealerName.hashCode() : 0);
    result = 31 * result + (catalogLabel != null ? catalogLabel.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (durationState != null ? durationState.hashCode() : 0);
    result = 31 * result + (isRead ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogCardModel_{"
        + "dealerName=" + dealerName
        + ", catalogLabel=" + catalogLabel
        + ", imageUrl=" + imageUrl
        + ", durationState=" + durationState
        + ", isRead=" + isRead
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Epoxy inflates this layout unless another is set, and CatalogHolder binds it as
   * SearchCatalogLayoutBinding.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.search_catalog_layout;
  }
}
