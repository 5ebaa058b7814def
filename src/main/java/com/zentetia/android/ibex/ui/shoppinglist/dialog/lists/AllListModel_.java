/*
 * An Epoxy list-row model for a shopping list, shown with the shoppinglist_list_layout row layout.
 * Callers build it through chained setters, each of which calls onMutation before writing a field
 * inherited from AllListModel. Epoxy compares models with equals and hashCode to decide whether a
 * row needs rebinding. Those methods cover every data field, but listeners count only by whether
 * they are set. Optional bound and visibility callbacks are forwarded from the binding lifecycle
 * hooks.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.garneLor.garneLor.R;

public class AllListModel_ extends AllListModel implements GeneratedModel<AllListModel.Holder> {
  /**
   * Optional callback run after each bind. Only whether it is set counts toward equality.
   */
  private OnModelBoundListener<AllListModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AllListModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public AllListModel_() {
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The callback is optional, so a null listener just skips notification.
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
    // The listener is notified before the superclass handles the state change, so it sees the
    // state before any default handling.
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

  public AllListModel_ name(String name) {
    // onMutation comes before the assignment so Epoxy can check that the model is not changed
    // after being handed to a controller. The setters below follow the same rule.
    onMutation();
    this.name = name;
    return this;
  }

  public AllListModel_ listId(String listId) {
    onMutation();
    this.listId = listId;
    return this;
  }

  public AllListModel_ count(String count) {
    onMutation();
    this.count = count;
    return this;
  }

  public AllListModel_ owner(String owner) {
    onMutation();
    this.owner = owner;
    return this;
  }

  public AllListModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public AllListModel_ isSwipeEnabled(boolean isSwipeEnabled) {
    onMutation();
    this.isSwipeEnabled = isSwipeEnabled;
    return this;
  }

  public AllListModel_ isOwned(boolean isOwned) {
    onMutation();
    this.isOwned = isOwned;
    return this;
  }

  /**
   * Wraps the model-level callback so a view click passes this model, its holder and the position
   * along. A null argument clears the listener rather than wrapping null.
   */
  public AllListModel_ clickListener(
      OnModelClickListener<AllListModel_, Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Same wrapping and null handling as clickListener, used for the delete action.
   */
  public AllListModel_ deleteListener(
      OnModelClickListener<AllListModel_, Holder> deleteListener) {
    onMutation();
    if (deleteListener == null) {
      this.deleteListener = null;
    } else {
      this.deleteListener = new WrappedEpoxyModelClickListener<>(deleteListener);
    }
    return this;
  }

  /**
   * Narrows the return type so chained calls keep the AllListModel_ setters available.
   */
  @Override
  public AllListModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AllListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Decides whether Epoxy rebinds a row. Listeners are compared only by whether they are null, so
   * replacing one non-null click lambda with another is not a change. A different name or count is
   * a change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AllListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AllListModel_ that = (AllListModel_) o;
    // Presence-only check: a model with a bound listener never equals one without, whatever the
    // listener does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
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
    if (owner != null ? !owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (isSwipeEnabled != that.isSwipeEnabled) {
      return false;
    }
    if (isOwned != that.isOwned) {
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

  /**
   * Kept in step with equals. Listeners and booleans each add 1 or 0, and strings add their own
   * hash. For example, isSelected true versus false shifts the result by 31 to the power of the
   * four later terms.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for an unbound listener this model doesn't have
    _result = 31 * _result + 0;
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot for a visibility-changed listener this model doesn't have
    _result = 31 * _result + 0;
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (listId != null ? listId.hashCode() : 0);
    _result = 31 * _result + (count != null ? count.hashCode() : 0);
    _result = 31 * _result + (owner != null ? owner.hashCode() : 0);
    _result = 31 * _result + (isSelected ? 1 : 0);
    _result = 31 * _result + (isSwipeEnabled ? 1 : 0);
    _result = 31 * _result + (isOwned ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    _result = 31 * _result + (deleteListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after the closing brace, so inherited fields such as the id
    // appear last.
    return "AllListModel_{"
        + "name=" + name
        + ", listId=" + listId
        + ", count=" + count
        + ", owner=" + owner
        + ", isSelected=" + isSelected
        + ", isSwipeEnabled=" + isSwipeEnabled
        + ", isOwned=" + isOwned
        + ", clickListener=" + clickListener
        + ", deleteListener=" + deleteListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row when no other layout is set on the model.
    return R.layout.shoppinglist_list_layout;
  }
}
