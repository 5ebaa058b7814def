/*
 * Builds the store-detail catalog item for an Epoxy list, adding fluent setters, optional
 * lifecycle listeners and value equality to StoreDetailCatalogModel. Each setter calls onMutation
 * before writing its field and returns this, so calls chain, as in
 * validity(v).imageUrl(u).color(c). Bind, unbind and visibility callbacks forward to the matching
 * listener when one is set, and to the superclass where it has behaviour. equals and hashCode
 * compare data fields by value but each listener only by whether it is set, which is what the
 * library's diffing uses to decide whether a view needs rebinding.
 */
package com.norvera.android.norvera.fragment.storedetail;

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
import com.norvera.android.norvera.discovery.models.CatalogModel;

public class StoreDetailCatalogModel_ extends StoreDetailCatalogModel implements GeneratedModel<CatalogModel.CatalogHolder> {
  /**
   * These four listener fields take part in equals and hashCode only through whether they are
   * null.
   */
  private OnModelBoundListener<StoreDetailCatalogModel_, CatalogModel.CatalogHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoreDetailCatalogModel_, CatalogModel.CatalogHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreDetailCatalogModel_, CatalogModel.CatalogHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoreDetailCatalogModel_, CatalogModel.CatalogHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    // Delegates to id_3, which passes the id to the base class and returns this model typed as
    // StoreDetailCatalogModel_.
    id_3(id);
    return this;
  }

  @Override
  protected CatalogModel.CatalogHolder createNewHolder(ViewParent parent) {
    // Each call makes a new holder; the layout it is used with comes from getDefaultLayout.
    return new CatalogModel.CatalogHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.store_details_catalog_layout;
  }

  @Override
  public void handlePostBind(CatalogModel.CatalogHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, CatalogModel.CatalogHolder object, int position) {
  }

  @Override
  public void unbind(CatalogModel.CatalogHolder object) {
    // The superclass unbind runs first, so the listener receives the holder after the base class
    // has released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogModel.CatalogHolder object) {
    // The listener is told before the superclass handles the change, and it takes the arguments in
    // the order model, holder, state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogModel.CatalogHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Validity Phrase
   */
  public StoreDetailCatalogModel_ validity(CharSequence validity) {
    // onMutation comes before the write so the library can check that the model is not changed
    // after being added to a controller.
    onMutation();
    this.validity = validity;
    return this;
  }

  /**
   * The URL for the image to show
   */
  public StoreDetailCatalogModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public StoreDetailCatalogModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  public StoreDetailCatalogModel_ color(int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public StoreDetailCatalogModel_ imageWidth(int imageWidth) {
    onMutation();
    this.imageWidth = imageWidth;
    return this;
  }

  public StoreDetailCatalogModel_ imageHeight(int imageHeight) {
    onMutation();
    this.imageHeight = imageHeight;
    return this;
  }

  public StoreDetailCatalogModel_ isRead(boolean isRead) {
    onMutation();
    this.isRead = isRead;
    return this;
  }

  /**
   * onClick of the View
   */
  public StoreDetailCatalogModel_ clickListener(
      OnModelClickListener<StoreDetailCatalogModel_, CatalogModel.CatalogHolder> clickListener) {
    onMutation();
    // Null clears the listener; any other value is wrapped so its clicks are reported together
    // with this model.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public StoreDetailCatalogModel_ id_3(long id) {
    super.id(id);
    return this;
  }

  public StoreDetailCatalogModel_ id(CharSequence key) {
    // Passes the string key to id_2 in the base class and returns this model typed for chaining.
    super.id_2(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreDetailCatalogModel_)) return false;
    // Base-class fields are compared first; only if they match are the fields here checked.
    if (!super.equals(o)) return false;
    StoreDetailCatalogModel_ that = (StoreDetailCatalogModel_) o;
    // Two models with different listener instances that are both set still compare equal; only
    // null versus set matters.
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
    // Null-safe: two nulls are equal, and one null against a value is not.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals so that equal models hash
    // alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (validity != null ? validity.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    // Int fields are added directly: with color 5 and a running result r, the step gives 31 * r +
    // 5, wrapping on overflow as int arithmetic does.
    result = 31 * result + color;
    result = 31 * result + imageWidth;
    result = 31 * result + imageHeight;
    result = 31 * result + (isRead ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's fields, then appends the superclass's own text.
    return "StoreDetailCatalogModel_{" +
        "validity=" + validity +
        ", imageUrl=" + imageUrl +
        ", info=" + info +
        ", color=" + color +
        ", imageWidth=" + imageWidth +
        ", imageHeight=" + imageHeight +
        ", isRead=" + isRead +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
