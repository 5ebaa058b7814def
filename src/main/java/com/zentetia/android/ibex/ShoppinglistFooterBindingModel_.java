/*
 * Describes the shopping-list footer row for an Epoxy list, feeding a click listener and a
 * remove-button flag into the shoppinglist_footer layout's data binding. Each setter calls
 * onMutation before storing its value and returns the model so calls can be chained. On bind,
 * setDataBindingVariables writes both variables, or, when handed the previous model of the same
 * class, only the ones it judges changed. equals and hashCode compare the flag by value but every
 * listener only by whether it is null, so replacing one non-null click listener with another
 * counts as no change.
 */
package com.zentetia.android.ibex;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class ShoppinglistFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ShoppinglistFooterBindingModelBuilder {
    private OnModelBoundListener<ShoppinglistFooterBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ShoppinglistFooterBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * May be null, and null is bound as is; switching between null and non-null is the only change
     * to it that triggers a rebind.
     */
    private View.OnClickListener clickListener;
    /**
     * Starts as false, so the layout receives false until showRemoveButton(true) is called.
     */
    private boolean showRemoveButton;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {

    }

    /**
     * After binding, passes this model, the holder and the position to the bound listener if one
     * is set.
     */
    @Override
    public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
        }
    }

    @Override
    public void unbind(DataBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    /**
     * The listener hears the new state before the base class handles it.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final DataBindingHolder dataBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    /**
     * Stores the listener only after onMutation returns, so a rejected change keeps the old one.
     */
    @Override
    public ShoppinglistFooterBindingModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Same order as clickListener: onMutation first, then the assignment.
     */
    @Override
    public ShoppinglistFooterBindingModel_ showRemoveButton(boolean showRemoveButton) {
        onMutation();
        this.showRemoveButton = showRemoveButton;
        return this;
    }

    @Override
    public ShoppinglistFooterBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    public ShoppinglistFooterBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // 3 and 16 are the data binding variable ids of "clickListener" and "showRemoveButton"
        binding.setVariable(3, clickListener);
        binding.setVariable(16, showRemoveButton);
    }

    /**
     * A previous model of another class gets a full rebind; otherwise each variable is compared
     * separately, e.g. previous showRemoveButton false and new true writes only variable 16, while
     * swapping one non-null click listener for another writes nothing.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ShoppinglistFooterBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ShoppinglistFooterBindingModel_ that = (ShoppinglistFooterBindingModel_) previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            binding.setVariable(3, clickListener);

        }
        if (showRemoveButton != that.showRemoveButton) {
            binding.setVariable(16, showRemoveButton);
        }
    }

    /**
     * Equal when the base class agrees, the flags match, and both models have or both lack each of
     * the three listeners.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShoppinglistFooterBindingModel_)) return false;
        if (!super.equals(o)) return false;
        ShoppinglistFooterBindingModel_ that = (ShoppinglistFooterBindingModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (showRemoveButton != that.showRemoveButton) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 or 0 by presence and the flag adds 1 for true or 0 for false, matching
     * exactly what equals compares.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (showRemoveButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShoppinglistFooterBindingModel_{"
                + "clickListener=" + clickListener
                + ", showRemoveButton=" + showRemoveButton
                + "}" + super.toString();
    }

    /**
     * Layout used for this row unless another is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.shoppinglist_footer;
    }
}
