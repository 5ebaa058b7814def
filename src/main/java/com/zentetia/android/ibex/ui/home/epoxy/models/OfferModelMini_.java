/*
 * Extends the offer card model with chainable setters, ids, equality for Epoxy's diffing and the
 * layout to inflate. Each setter calls onMutation before writing its field, which lets Epoxy
 * detect changes made after the model was added to a controller, and then returns this.
 * Model-aware click callbacks are wrapped into the plain view listeners that the base bind
 * attaches to the card. equals and hashCode cover every bound field, so a changed field leads to a
 * rebind, while listeners count only by whether they are set.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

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

public class OfferModelMini_ extends OfferModelMini
    implements GeneratedModel<OfferModelMini.OfferHolder> {
  /**
   * Optional callback run after each bind; equality and hashing consider only whether it is set.
   */
  private OnModelBoundListener<OfferModelMini_, OfferModelMini.OfferHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback for visibility state changes, called before the base class handles the same
   * event.
   */
  private OnModelVisibilityStateChangedListener<OfferModelMini_, OfferModelMini.OfferHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OfferModelMini.OfferHolder object, final int position) {
  }

  /**
   * Runs after bind has finished, so the listener sees a holder whose text, image request and
   * listeners are already in place.
   */
  @Override
  public void handlePostBind(final OfferModelMini.OfferHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Delegates to the base unbind, which removes the listeners and clears the image request.
   */
  @Override
  public void unbind(OfferModelMini.OfferHolder object) {
    super.unbind(object);
  }

  /**
   * The listener is notified first, then the superclass handles the same state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final OfferModelMini.OfferHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OfferModelMini.OfferHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public OfferModelMini_ size(int size) {
    onMutation();
    this.size = size;
    return this;
  }

  public OfferModelMini_ brandName(String brandName) {
    onMutation();
    this.brandName = brandName;
    return this;
  }

  public OfferModelMini_ brandColor(MaterialColor brandColor) {
    onMutation();
    this.brandColor = brandColor;
    return this;
  }

  public OfferModelMini_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public OfferModelMini_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public OfferModelMini_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public OfferModelMini_ durationState(DurationState durationState) {
    onMutation();
    this.durationState = durationState;
    return this;
  }

  /**
   * A null argument removes the listener. Otherwise the wrapper resolves the bound model and
   * holder when the card is clicked and hands them to the callback, and that wrapper is what the
   * base bind attaches.
   */
  public OfferModelMini_ clickListener(OnModelClickListener<OfferModelMini_, OfferModelMini.OfferHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Uses the same wrapping as for clicks; the callback's boolean result decides whether the long
   * press is consumed.
   */
  public OfferModelMini_ longClickListener(
      OnModelLongClickListener<OfferModelMini_, OfferModelMini.OfferHolder> longClickListener) {
    onMutation();
    if (longClickListener == null) {
      this.longClickListener = null;
    } else {
      this.longClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  /**
   * Overridden only to return this subtype, so a setter chain can continue after the id is set.
   */
  @Override
  public OfferModelMini_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OfferModelMini_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns an empty holder; its binding is filled in when Epoxy passes the inflated view to
   * bindView.
   */
  @Override
  protected OfferModelMini.OfferHolder createNewHolder(ViewParent parent) {
    return new OfferModelMini.OfferHolder();
  }

  /**
   * Epoxy diffs with this, and a model that compares equal to the previous one is not bound again.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OfferModelMini_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OfferModelMini_ that = (OfferModelMini_) o;
    // Compared by presence only, so replacing one non-null listener with another still leaves the
    // models equal, and that change alone does not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (size != that.size) {
      return false;
    }
    if (brandName != null ? !brandName.equals(that.brandName) : that.brandName != null) {
      return false;
    }
    if (brandColor != null ? !brandColor.equals(that.brandColor) : that.brandColor != null) {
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
    if (durationState != null ? !durationState.equals(that.durationState) : that.durationState != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((longClickListener == null) != (that.longClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models hash equally. Each step multiplies the running
   * result by 31 and adds the field's part: a null object contributes 0, a set listener
   * contributes 1, and size 300 contributes 300.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + size;
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (brandColor != null ? brandColor.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (durationState != null ? durationState.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (longClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Listeners appear through their own toString, and the base class text is appended after the
   * closing brace.
   */
  @Override
  public String toString() {
    return "OfferModelMini_{"
        + "size=" + size
        + ", brandName=" + brandName
        + ", brandColor=" + brandColor
        + ", imageUrl=" + imageUrl
        + ", title=" + title
        + ", price=" + price
        + ", durationState=" + durationState
        + ", clickListener=" + clickListener
        + ", longClickListener=" + longClickListener
        + "}"
        + super.toString();
  }

  /**
   * Supplies the layout that Epoxy inflates for this model's view.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.offer_layout_mini;
  }
}
