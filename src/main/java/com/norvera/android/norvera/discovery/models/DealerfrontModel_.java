/*
 * Extends DealerfrontModel with chained setters, the layout and holder Epoxy needs, and optional
 * bind, unbind and visibility listeners that observe the model's lifecycle. Each setter calls
 * onMutation before writing a field and returns this, so calls can be chained while the model is
 * built. When Epoxy binds, unbinds or reports visibility, the matching override forwards the event
 * to the listener field, if one is set, alongside the parent's own handling. equals and hashCode
 * decide whether a rebuilt model counts as changed and must be rebound; listener fields, validity
 * and clickListener take part only by whether they are null.
 */
package com.norvera.android.norvera.discovery.models;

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
import com.norvera.android.norvera.utils.DurationState;

/**
 * Generated file. Do not modify!
 */
public class DealerfrontModel_ extends DealerfrontModel
    implements GeneratedModel<DealerfrontModel.DealerfrontHolder> {
  /**
   * Each of these four listeners is checked for null before use, so an unset one just skips its
   * callback, and equals and hashCode look only at whether each is set.
   */
  private OnModelBoundListener<DealerfrontModel_, DealerfrontHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DealerfrontModel_, DealerfrontHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DealerfrontModel_, DealerfrontHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DealerfrontModel_, DealerfrontHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DealerfrontModel_() {
    super();
  }

  /**
   * Takes no action before the parent's bind; the bound listener runs in the post-bind hook below
   * instead.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DealerfrontHolder dealerfrontHolder,
      int position) {
  }

  /**
   * Runs after the model's bind, so the bound listener sees a holder that is already filled;
   * position is the adapter position passed straight through.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(DealerfrontHolder dealerfrontHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dealerfrontHolder, position);
    }
  }

  /**
   * The parent's unbind runs first, so the unbound listener is told only after DealerfrontModel
   * has finished its own unbind.
   */
  @Override
  public void unbind(DealerfrontHolder dealerfrontHolder) {
    super.unbind(dealerfrontHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dealerfrontHolder);
    }
  }

  /**
   * Unlike unbind, the listener is notified before the parent handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DealerfrontHolder dealerfrontHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dealerfrontHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dealerfrontHolder);
  }

  /**
   * Percentages and pixel sizes are forwarded unchanged, in the same height-then-width order as
   * the parameters.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DealerfrontHolder dealerfrontHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dealerfrontHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dealerfrontHolder);
  }

  /**
   * Every setter calls onMutation before assigning, which lets Epoxy's base model check that a
   * model already added to a controller is not being changed, and then returns this for chaining.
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

  public DealerfrontModel_ setMaxWidthForText(boolean setMaxWidthForText) {
    onMutation();
    this.setMaxWidthForText = setMaxWidthForText;
    return this;
  }

  public DealerfrontModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public DealerfrontModel_ validity(DurationState validity) {
    onMutation();
    this.validity = validity;
    return this;
  }

  /**
   * Wraps the model-aware listener in WrappedEpoxyModelClickListener so the stored field acts as a
   * plain view click listener that still hands back this model, its holder and position; null
   * clears the field instead of wrapping null.
   */
  public DealerfrontModel_ clickListener(OnModelClickListener<DealerfrontModel_, DealerfrontHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * The id and spanSizeOverride overrides only narrow the return type to DealerfrontModel_, so
   * chained calls keep access to the setters above.
   */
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

  @Override
  public DealerfrontModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Layout used for this model when no other is given; createNewHolder returns an empty holder
   * whose views are bound from that layout afterwards.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.discovery_dealerfront_layout;
  }

  @Override
  protected DealerfrontHolder createNewHolder(ViewParent parent) {
    return new DealerfrontHolder();
  }

  /**
   * Field-by-field comparison used when Epoxy diffs models; any false result means the model is
   * treated as changed and gets rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DealerfrontModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DealerfrontModel_ that = (DealerfrontModel_) o;
    // Listeners compare only by presence, so replacing one set listener with another leaves the
    // models equal and by itself causes no rebind.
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    // info is inherited and has no chained setter in this class, but it still takes part in
    // equality, hashing and toString.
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
    // Like the listeners, validity counts only by nullness, so two different non-null
    // DurationState values compare equal.
    if ((validity == null) != (that.validity == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields in the same order as equals, multiplying by 31 at each step, so a
   * field's share is scaled by 31 to the power of the steps after it; flipping isRead from false
   * to true changes the result by 31^4 = 923521, because four steps follow it.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + imageWidth;
    result = 31 * result + imageHeight;
    result = 31 * result + (isRead ? 1 : 0);
    result = 31 * result + (setMaxWidthForText ? 1 : 0);
    result = 31 * result + count;
    result = 31 * result + (validity != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists this model's fields, then appends the parent's toString; the four lifecycle listeners
   * are left out.
   */
  @Override
  public String toString() {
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
}
