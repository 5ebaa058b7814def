/*
 * Describes one row of a list picker to the Epoxy adapter. Fluent setters store a row's name, list
 * id, item count, selection and swipe state on the fields inherited from ListModel. equals and
 * hashCode decide when Epoxy rebinds the row. The bind, unbind and visibility hooks forward each
 * event to an optional listener. Every setter calls onMutation() before it writes, so Epoxy can
 * reject a change made after the model was added to a controller.
 */
package com.norvera.android.norvera.plan.dialog;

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

public class ListModel_ extends ListModel
    implements GeneratedModel<ListModel.ListHolder> {
  /**
   * The four listener fields below are optional; each hook checks for null and skips the call when
   * no listener is set.
   */
  private OnModelBoundListener<ListModel_, ListHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListModel_, ListHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListModel_, ListHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListModel_, ListHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Widens the inherited id(long) so that it routes through idLong, which returns this model's own
   * type for chaining.
   */
  @Override
  public EpoxyModel id(long id) {
    idLong(id);
    return this;
  }

  /**
   * Runs after the row is bound and passes the adapter position to the bound listener, if one is
   * set.
   */
  @Override
  public void handlePostBind(final ListHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(ListHolder holder) {
    // The superclass unbind runs first, so the unbound listener sees the holder after ListModel
    // has released it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListHolder holder) {
    // The listener is told before the superclass, so it sees the new visibility state before
    // ListModel acts on it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public ListModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public ListModel_ listId(String listId) {
    onMutation();
    this.listId = listId;
    return this;
  }

  public ListModel_ count(String count) {
    onMutation();
    this.count = count;
    return this;
  }

  public ListModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public ListModel_ isSwipeEnabled(boolean isSwipeEnabled) {
    onMutation();
    this.isSwipeEnabled = isSwipeEnabled;
    return this;
  }

  /**
   * Adapts a typed model click listener into WrappedEpoxyModelClickListener, which resolves the
   * clicked row's model and holder when the click fires; passing null clears the click listener.
   */
  public ListModel_ clickListener(
      OnModelClickListener<ListModel_, ListHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Wrapped the same way as clickListener; null clears the delete action.
   */
  public ListModel_ deleteListener(
      OnModelClickListener<ListModel_, ListHolder> deleteListener) {
    onMutation();
    if (deleteListener == null) {
      this.deleteListener = null;
    } else {
      this.deleteListener = new WrappedEpoxyModelClickListener<>(deleteListener);
    }
    return this;
  }

  /**
   * Sets a numeric id through the base class while keeping the ListModel_ return type for
   * chaining.
   */
  public ListModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ListHolder createNewHolder(ViewParent parent) {
    return new ListHolder();
  }

  /**
   * Nothing needs to happen before binding, so this hook is left empty.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final ListHolder holder,
      final int position) {
  }

  /**
   * Listener fields count only by whether they are null, not by which instance they hold. A
   * controller can therefore rebuild with new lambdas each time without Epoxy treating the row as
   * changed and rebinding it. Text fields use null-tolerant equality and the booleans are compared
   * directly.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListModel_ that = (ListModel_) o;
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
    if (listId != null ? !listId.equals(that.listId) : that.listId != null) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (isSwipeEnabled != that.isSwipeEnabled) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and the same null-only rule for listeners as equals, so equal models
    // always get equal hashes; each step multiplies by 31 and adds the field's hash, or 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (listId != null ? listId.hashCode() : 0);
    result = 31 * result + (count != null ? count.hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (isSwipeEnabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after this model's own fields.
    return "ListModel_{"
        + "name=" + name
        + ", listId=" + listId
        + ", count=" + count
        + ", isSelected=" + isSelected
        + ", isSwipeEnabled=" + isSwipeEnabled
        + ", clickListener=" + clickListener
        + ", deleteListener=" + deleteListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.shoppinglist_list_layout;
  }
}
