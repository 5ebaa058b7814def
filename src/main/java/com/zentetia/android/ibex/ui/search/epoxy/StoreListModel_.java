/*
 * Extends StoreListModel with chainable setters for title, logo, isChecked and clickListener, and
 * hooks it into Epoxy's model lifecycle. Epoxy builds each row from getDefaultLayout and
 * createNewHolder, calls handlePreBind and handlePostBind around binding, and reports visibility
 * through the two visibility callbacks. handlePostBind and onVisibilityStateChanged pass their
 * events to optional listeners kept in two fields. equals and hashCode compare the data fields,
 * but only whether the listeners are present, so Epoxy's diffing rebinds a row only when the shown
 * data changes.
 */
package com.zentetia.android.ibex.ui.search.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class StoreListModel_ extends StoreListModel implements GeneratedModel<StoreListModel.Holder> {
  /**
   * When non-null, this receives the model, its holder and the adapter position from
   * handlePostBind after each bind.
   */
  private OnModelBoundListener<StoreListModel_, StoreListModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * When non-null, this is told of each visibility state change before StoreListModel's own
   * handler runs.
   */
  private OnModelVisibilityStateChangedListener<StoreListModel_, StoreListModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public StoreListModel_() {
  }

  @Override
  public void handlePostBind(final StoreListModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(StoreListModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreListModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener is notified first, then the parent's handling runs, so reordering these lines
    // changes which one sees the state change first.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StoreListModel.Holder object,
      final int position) {
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StoreListModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public StoreListModel_ title(String title) {
    // onMutation runs before the field is written so Epoxy can check the change while the old
    // value is still in place; each of the four setters follows this order and returns this for
    // chaining.
    onMutation();
    this.title = title;
    return this;
  }

  public StoreListModel_ logo(String logo) {
    onMutation();
    this.logo = logo;
    return this;
  }

  public StoreListModel_ isChecked(boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  public StoreListModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public StoreListModel_ id(long id) {
    // Only the return type is narrowed, so id(...) can be chained with the other setters without a
    // cast.
    super.id(id);
    return this;
  }

  @Override
  public StoreListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "StoreListModel_{" +
        "title=" + title +
        ", logo=" + logo +
        ", isChecked=" + isChecked +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected StoreListModel.Holder createNewHolder(ViewParent parent) {
    return new StoreListModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is inflated for every row built from this model.
    return R.layout.store_list_element_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;}
    if (!(o instanceof StoreListModel_)) {
      return false;}
    if (!super.equals(o)) {
      return false;}
    StoreListModel_ that = (StoreListModel_) o;
    // Listeners are compared only as present or absent, so two different non-null listener objects
    // count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;}
    if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
      return false;}
    if (isChecked != that.isChecked) {
      return false;}
    // With one non-null click listener on each side, a new lambda on every rebuild still compares
    // equal, so changing only the listener does not mark the row as changed.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one part, matching the fields compared in equals;
    // listeners add 1 or 0, so different listener instances hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unused listener
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unused listener
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (logo != null ? logo.hashCode() : 0);
    result = 31 * result + (isChecked ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }
}
