/*
 * Adds to CatalogModel the chainable setters, holder creation, layout choice, listener hooks,
 * equality and hashing that Epoxy uses to build and compare catalog rows. Each setter calls
 * onMutation, writes one field of the base model and returns this, so calls can be chained. equals
 * and hashCode compare every field by value except the listeners, which count only as present or
 * absent. Epoxy uses that comparison to decide whether a row must be bound again. The bound and
 * visibility listeners are called around the base model's own handling.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class CatalogModel_ extends CatalogModel
    implements GeneratedModel<CatalogModel.CatalogHolder> {
  /**
   * When non-null, handlePostBind passes it this model, the holder and the adapter position after
   * a bind.
   */
  private OnModelBoundListener<CatalogModel_, CatalogHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CatalogModel_, CatalogHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final CatalogModel.CatalogHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CatalogModel.CatalogHolder object,
      final int position) {
  }

  @Override
  public void unbind(CatalogModel.CatalogHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CatalogModel.CatalogHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CatalogModel.CatalogHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  /**
   * Like every setter below, this goes through onMutation before writing; the value is stored as
   * given, null included.
   */
  public CatalogModel_ validity(String validity) {
    onMutation();
    this.validity = validity;
    return this;
  }

  public CatalogModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public CatalogModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  public CatalogModel_ color(int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public CatalogModel_ imageWidth(int imageWidth) {
    onMutation();
    this.imageWidth = imageWidth;
    return this;
  }

  public CatalogModel_ imageHeight(int imageHeight) {
    onMutation();
    this.imageHeight = imageHeight;
    return this;
  }

  public CatalogModel_ isRead(boolean isRead) {
    onMutation();
    this.isRead = isRead;
    return this;
  }

  /**
   * A null listener is stored as null, so bind clears any click handler on catalogLayout.
   * Otherwise the model listener is wrapped into the View.OnClickListener that bind sets on
   * catalogLayout.
   */
  public CatalogModel_ clickListener(
      final OnModelClickListener<CatalogModel_, CatalogHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Overridden only to return CatalogModel_, so id can sit inside a chain of the setters above;
   * the key overload below does the same.
   */
  @Override
  public CatalogModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CatalogModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected CatalogModel.CatalogHolder createNewHolder(ViewParent parent) {
    // The holder starts empty; its binding is filled in when Epoxy hands it the inflated view
    // through bindView.
    return new CatalogModel.CatalogHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CatalogModel_)) return false;
    // The base model's own state is compared first, and only then this model's fields one by one.
    if (!super.equals(o)) return false;
    CatalogModel_ that = (CatalogModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (validity != null ? !validity.equals(that.validity) : that.validity != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    if (color != that.color) {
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
    // Only the presence of a click listener counts, so swapping one listener for another leaves
    // the models equal and does not by itself cause a rebind.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each + 0 step still multiplies the running value by 31, which shifts every later field's
    // contribution.
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (validity != null ? validity.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + imageWidth;
    result = 31 * result + imageHeight;
    // Example: with every other field fixed and clickListener null, isRead true gives a result
    // exactly 31 higher than false, because its 1 is multiplied once more by the final line.
    result = 31 * result + (isRead ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // clickListener prints the wrapper object made by the setter, not the listener that was passed
    // in.
    return "CatalogModel_{"
        + "validity=" + validity
        + ", imageUrl=" + imageUrl
        + ", info=" + info
        + ", color=" + color
        + ", imageWidth=" + imageWidth
        + ", imageHeight=" + imageHeight
        + ", isRead=" + isRead
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is inflated for the row, and CatalogHolder binds it with
    // DiscoveryCatalogLayoutBinding, so the two must describe the same views.
    return R.layout.discovery_catalog_layout;
  }
}
