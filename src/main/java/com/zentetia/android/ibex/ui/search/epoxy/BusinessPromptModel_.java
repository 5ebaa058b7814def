/*
 * Adds chainable setters, listener hooks, value equality and a default layout to
 * BusinessPromptModel, so that Epoxy can build, diff and bind it. Each setter calls onMutation
 * before it writes a field of the parent class, then returns this so the next setter can be
 * chained. Epoxy gets a Holder from createNewHolder and binds it, then calls handlePostBind, which
 * notifies the bound listener when one is held. equals and hashCode check listeners only for
 * presence, so swapping one listener instance for another leaves two models equal.
 */
package com.zentetia.android.ibex.ui.search.epoxy;

import android.animation.Animator;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class BusinessPromptModel_ extends BusinessPromptModel
    implements GeneratedModel<BusinessPromptModel.Holder> {
  /**
   * Called after each bind when it is non-null; equals and hashCode look only at whether it is
   * set.
   */
  private OnModelBoundListener<BusinessPromptModel_, BusinessPromptModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BusinessPromptModel_, BusinessPromptModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before bind for this model; all listener work happens in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BusinessPromptModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final BusinessPromptModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(BusinessPromptModel.Holder object) {
    super.unbind(object);
  }

  /**
   * The listener sees the new state before the parent class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final BusinessPromptModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BusinessPromptModel.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * onMutation runs before the write so Epoxy can catch changes to a model it already holds; every
   * setter below follows the same order.
   */
  public BusinessPromptModel_ dealerName(String dealerName) {
    onMutation();
    this.dealerName = dealerName;
    return this;
  }

  public BusinessPromptModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public BusinessPromptModel_ animationListener(
      Animator.AnimatorListener animationListener) {
    onMutation();
    this.animationListener = animationListener;
    return this;
  }

  @Override
  public BusinessPromptModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BusinessPromptModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected BusinessPromptModel.Holder createNewHolder(ViewParent parent) {
    return new BusinessPromptModel.Holder();
  }

  /**
   * Epoxy's diffing uses this to decide whether a row needs rebinding. Listeners count only as
   * null or not null, so a fresh click listener on each build does not mark the row as changed,
   * while dealerName is compared by content.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BusinessPromptModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BusinessPromptModel_ that = (BusinessPromptModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dealerName != null ? !dealerName.equals(that.dealerName) : that.dealerName != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((animationListener == null) != (that.animationListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike. If super returns h and every field is null, each of
   * the seven steps only multiplies by 31, giving h*31^7; int overflow just wraps. The + 0 steps
   * are fixed slots that carry no state.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + (dealerName != null ? dealerName.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (animationListener != null ? 1 : 0);
    return result;
  }

  /**
   * Listeners print through their own toString, the two private listeners are left out, and the
   * parent's text is appended.
   */
  @Override
  public String toString() {
    return "BusinessPromptModel_{"
        + "dealerName=" + dealerName
        + ", clickListener=" + clickListener
        + ", animationListener=" + animationListener
        + "}"
        + super.toString();
  }

  /**
   * Epoxy inflates this layout unless a different one is set on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.prompt_subscribe_dealer;
  }
}
