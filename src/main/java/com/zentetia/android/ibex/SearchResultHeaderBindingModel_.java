/*
 * Describes one search-result header row for an Epoxy list by feeding a single text value into the
 * search_result_header layout's data binding. Callers set text and id through chained setters that
 * return the same model. text() calls onMutation first so the base class can check that the model
 * is not changed after it has been added. At bind time setDataBindingVariables either writes the
 * variable outright or, given the previous model for the same view, writes it only if it differs.
 * equals and hashCode cover the text and whether each listener is present, which is how list
 * diffing detects a changed header.
 */
package com.zentetia.android.ibex;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garneLor.garneLor.R;

public class SearchResultHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchResultHeaderBindingModelBuilder {
    /**
     * Invoked from handlePostBind after each bind; equals and hashCode count only whether it is
     * set, not which listener it is.
     */
    private OnModelBoundListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Notified from onVisibilityStateChanged before the base class sees the state; like the bound
     * listener, only null versus non-null affects equality.
     */
    private OnModelVisibilityStateChangedListener<SearchResultHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Header text; null is allowed, is bound as null and equals only another null.
     */
    private String text;

    /**
     * Does nothing before binding; all view state comes from setDataBindingVariables.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder, final int position) {

    }

    /**
     * Runs after the row is bound and hands this model, the holder and the adapter position to the
     * bound listener when one is set.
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
     * The listener is told first, then the base class handles the same state, so the listener sees
     * each change before the base class does.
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
     * The field is assigned only after onMutation returns, so a rejected change leaves the old
     * text in place.
     */
    @Override
    public SearchResultHeaderBindingModel_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * Overridden only to narrow the return type so a chain can continue with text() after id().
     */
    @Override
    public SearchResultHeaderBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SearchResultHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SearchResultHeaderBindingModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // 18 is the data binding variable id of "text"
        binding.setVariable(18, text);
    }

    /**
     * If the previous model is some other class the view may hold unrelated values, so everything
     * is rebound; otherwise text is written only on change, e.g. "Fruit" to "Vegetables" rebinds
     * while two nulls or two equal strings skip the call.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SearchResultHeaderBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        SearchResultHeaderBindingModel_ that = (SearchResultHeaderBindingModel_) previousModel;
        if ((text != null ? !text.equals(that.text) : that.text != null)) {
            binding.setVariable(18, text);
        }
    }

    /**
     * Equal when the base class agrees, both models have or both lack each listener, and the texts
     * are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchResultHeaderBindingModel_)) return false;
        if (!super.equals(o)) return false;
        SearchResultHeaderBindingModel_ that = (SearchResultHeaderBindingModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((text != null ? !text.equals(that.text) : that.text != null)) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 or 0 rather than its own hash, which keeps the result consistent with
     * equals comparing listeners only by presence.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchResultHeaderBindingModel_{"
                + "text=" + text
                + "}" + super.toString();
    }

    /**
     * Layout used for this row unless a different one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.search_result_header;
    }
}
