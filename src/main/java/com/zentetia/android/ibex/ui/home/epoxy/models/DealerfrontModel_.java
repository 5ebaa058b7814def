/*
 * Adds to DealerfrontModel the chainable setters, holder creation, layout choice, listener hooks,
 * equality and hashing that Epoxy needs to build and compare dealerfront tiles. Each setter calls
 * onMutation, stores one field and returns this. id and spanSizeOverride are overridden only to
 * keep the chain typed as DealerfrontModel_. equals and hashCode compare name, imageUrl, info,
 * sizes, flags, count and validity by value, and the listeners only by presence. Epoxy uses that
 * comparison to decide whether a tile must be bound again.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;

public class DealerfrontModel_ extends DealerfrontModel
    implements GeneratedModel<DealerfrontModel.DealerfrontHolder> {
  /**
   * When non-null, handlePostBind passes it this model, the holder and the adapter position after
   * a bind.
   */
  private OnModelBoundListener<DealerfrontModel_, DealerfrontHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * When non-null, it is told each visibility state change before the base model handles it.
   */
  private OnModelVisibilityStateChangedListener<DealerfrontModel_, DealerfrontHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final DealerfrontModel.DealerfrontHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DealerfrontModel.DealerfrontHolder object, final int position) {
  }

  @Override
  public void unbind(DealerfrontModel.DealerfrontHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DealerfrontModel.DealerfrontHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DealerfrontModel.DealerfrontHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  /**
   * The partial bind calls equals on the previous model's name and imageUrl, so both are expected
   * to be non-null.
   */
  public DealerfrontModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public DealerfrontModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public DealerfrontModel_ imageWidth(int imageWidth) {
    onMutation();
    this.imageWidth = imageWidth;
    return this;
  }

  public DealerfrontModel_ imageHeight(int imageHeight) {
    onMutation();
    this.imageHeight = imageHeight;
    return this;
  }

  public DealerfrontModel_ isRead(boolean isRead) {
    onMutation();
    this.isRead = isRead;
    return this;
  }

  /**
   * Turns on the text width cap in bind; because the flag is part of equals, changing it alone
   * triggers a rebind.
   */
  public DealerfrontModel_ setMaxWidthForText(boolean setMaxWidthForText) {
    onMutation();
    this.setMaxWidthForText = setMaxWidthForText;
    return this;
  }

  /**
   * When bound, 1 selects the validity line and any other value selects the multiple catalog
   * label.
   */
  public DealerfrontModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  /**
   * The validity is only shown when count is 1, but it is compared in equals for any count.
   */
  public DealerfrontModel_ validity(DurationState validity) {
    onMutation();
    this.validity = validity;
    return this;
  }

  /**
   * A null listener leaves the tile with no click handler after bind. Otherwise the listener is
   * wrapped into the View.OnClickListener that bind sets on dealerfrontModel.
   */
  public DealerfrontModel_ clickListener(
      final OnModelClickListener<DealerfrontModel_, DealerfrontHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public DealerfrontModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DealerfrontModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns this subclass so a span size callback can be set inside the chain; the base model
   * keeps the callback.
   */
  @Override
  public DealerfrontModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected DealerfrontModel.DealerfrontHolder createNewHolder(ViewParent parent) {
    // The holder starts empty; bindView fills its binding once Epoxy has inflated the tile layout.
    return new DealerfrontModel.DealerfrontHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DealerfrontModel_)) return false;
    // The base model's own state is compared first, and then each field below.
    if (!super.equals(o)) return false;
    DealerfrontModel_ that = (DealerfrontModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    if (imageWidth != that.imageWidth) {
      return false;
    }
    if (imageHeight != that.imageHeight) {
      return false;
    }
    if (isRead != that.isRead) {
      return false;
    }
    if (setMaxWidthForText != that.setMaxWidthForText) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    // validity is compared by value, so changing only the validity makes Epoxy rebind the row.
    if (validity != null ? !validity.equals(that.validity) : that.validity != null) {
      return false;
    }
    // Only the presence of a click listener counts, so replacing one listener with another keeps
    // the models equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners add 1 or 0, and strings and validity add their hash or 0 for null.
    // With super hash h and no listeners, the first four lines give 31^4 * h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + imageWidth;
    result = 31 * result + imageHeight;
    result = 31 * result + (isRead ? 1 : 0);
    result = 31 * result + (setMaxWidthForText ? 1 : 0);
    result = 31 * result + count;
    // This matches the value check in equals, so equal models always get equal hashes.
    result = 31 * result + (validity != null ? validity.hashCode() : 0);
    // Example: with every other field fixed, a present click listener makes the result exactly 1
    // higher than none, because this is the last addition and is not multiplied again.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // clickListener prints the wrapper created by the setter, not the listener that was passed in.
    return "DealerfrontModel_{"
        + "name=" + name
        + ", imageUrl=" + imageUrl
        + ", info=" + info
        + ", imageWidth=" + imageWidth
        + ", imageHeight=" + imageHeight
        + ", isRead=" + isRead
        + ", setMaxWidthForText=" + setMaxWidthForText
        + ", count=" + count
        + ", validity=" + validity
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is inflated for each tile, and DealerfrontHolder binds it with
    // DiscoveryDealerfrontLayoutBinding, so the two must describe the same views.
    return R.layout.discovery_dealerfront_layout;
  }
}
