/*
 * Describes the row laid out by shoppinglist_share_onboard_layout, passing a share click listener
 * and a dismiss click listener into its data binding. Each setter runs onMutation before storing
 * its listener and returns the model for chaining. At bind time setDataBindingVariables writes
 * both variables, or, given a previous model of the same class, only those whose listener went
 * from null to non-null or back. equals and hashCode never look at listener identity, only at
 * which of the four listeners are present, so two rows that differ only in their lambdas compare
 * equal.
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

public class ShoppinglistShareOnboardLayoutBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ShoppinglistShareOnboardLayoutBindingModelBuilder {
    private OnModelBoundListener<ShoppinglistShareOnboardLayoutBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ShoppinglistShareOnboardLayoutBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * May be null and is then bound as null; only a change to or from null causes it to be
     * rebound.
     */
    private View.OnClickListener shareListener;
    /**
     * Follows the same rules as shareListener.
     */
    private View.OnClickListener dismissListener;

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {

    }

    /**
     * After binding, forwards this model, the holder and the adapter position to the bound
     * listener when one is set.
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
     * The listener is called before the base class handles the state, so it sees each change
     * first.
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
     * onMutation runs before the assignment, so a rejected change leaves the previous listener
     * stored.
     */
    @Override
    public ShoppinglistShareOnboardLayoutBindingModel_ shareListener(View.OnClickListener
            shareListener) {
        onMutation();
        this.shareListener = shareListener;
        return this;
    }

    /**
     * Same order as shareListener: check through onMutation, then assign.
     */
    @Override
    public ShoppinglistShareOnboardLayoutBindingModel_ dismissListener(View.OnClickListener
            dismissListener) {
        onMutation();
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Narrows the return type so the chain can go on to the listener setters after id().
     */
    @Override
    public ShoppinglistShareOnboardLayoutBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    public ShoppinglistShareOnboardLayoutBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // 15 and 6 are the data binding variable ids of "shareListener" and "dismissListener"
        binding.setVariable(15, shareListener);
        binding.setVariable(6, dismissListener);
    }

    /**
     * A previous model of another class forces a full rebind; otherwise each listener is checked
     * on its own, e.g. previous shareListener set and dismissListener null, new one with both set,
     * writes only variable 6.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ShoppinglistShareOnboardLayoutBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ShoppinglistShareOnboardLayoutBindingModel_ that = (ShoppinglistShareOnboardLayoutBindingModel_) previousModel;
        if ((shareListener == null) != (that.shareListener == null)) {
            binding.setVariable(15, shareListener);

        }
        if ((dismissListener == null) != (that.dismissListener == null)) {
            binding.setVariable(6, dismissListener);

        }
    }

    /**
     * Equal when the base class agrees and both models have or both lack each of the four
     * listeners; which listener instance is held never matters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShoppinglistShareOnboardLayoutBindingModel_)) return false;
        if (!super.equals(o)) return false;
        ShoppinglistShareOnboardLayoutBindingModel_ that = (ShoppinglistShareOnboardLayoutBindingModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((shareListener == null) != (that.shareListener == null)) {
            return false;
        }
        if ((dismissListener == null) != (that.dismissListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * With no listeners present every added term is 0, so the result is the base hash multiplied
     * by 31 six times, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (shareListener != null ? 1 : 0);
        result = 31 * result + (dismissListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShoppinglistShareOnboardLayoutBindingModel_{"
                + "shareListener=" + shareListener
                + ", dismissListener=" + dismissListener
                + "}" + super.toString();
    }

    /**
     * Layout used for this row unless another is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.shoppinglist_share_onboard_layout;
    }
}
