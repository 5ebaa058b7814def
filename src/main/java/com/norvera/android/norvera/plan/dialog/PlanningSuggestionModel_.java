/*
 * Extends PlanningSuggestionModel with chained setters for the suggestion text, click listener and
 * id, and with four optional listeners that the bind, unbind and visibility hooks notify. Each
 * setter calls onMutation before writing its field, so Epoxy can notice changes to a model it
 * already holds. equals and hashCode compare the suggestion by value but compare every listener
 * only by whether it is set, so swapping one non-null listener for another does not make the model
 * count as changed. Each new holder is a fresh PlanningSuggestionHolder, and the view comes from
 * getDefaultLayout.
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

public class PlanningSuggestionModel_ extends PlanningSuggestionModel
        implements GeneratedModel<PlanningSuggestionModel.PlanningSuggestionHolder> {
    /**
     * Each of these four starts null, and the hooks below call one only when it is non-null.
     */
    private OnModelBoundListener<PlanningSuggestionModel_,
            PlanningSuggestionModel.PlanningSuggestionHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PlanningSuggestionModel_,
            PlanningSuggestionModel.PlanningSuggestionHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PlanningSuggestionModel_,
            PlanningSuggestionModel.PlanningSuggestionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PlanningSuggestionModel_,
            PlanningSuggestionModel.PlanningSuggestionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Overridden only so the call returns this; id_3 sets the same id but returns the concrete
     * type for further chaining.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Nothing runs before binding; the bound listener is notified only from handlePostBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder,
            PlanningSuggestionModel.PlanningSuggestionHolder viewHolder, int position) {
    }

    @Override
    public void handlePostBind(final PlanningSuggestionModel.PlanningSuggestionHolder object,
            int position) {
        // The adapter position is passed to the listener unchanged.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(PlanningSuggestionModel.PlanningSuggestionHolder object) {
        // The base unbind runs first, so the listener is notified after the model's own unbind
        // work.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            PlanningSuggestionModel.PlanningSuggestionHolder object) {
        // The listener is notified before the base model handles the new state, and it receives
        // the holder before the state value, the reverse of this method's own parameter order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            PlanningSuggestionModel.PlanningSuggestionHolder object) {
        // As with the state hook, the listener hears about the change before the base model does.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                            visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public PlanningSuggestionModel_ suggestion(String suggestion) {
        // onMutation comes before the write so that an edit to a model Epoxy already holds is
        // checked before the field changes.
        onMutation();
        this.suggestion = suggestion;
        return this;
    }

    public PlanningSuggestionModel_ clickListener(
            OnModelClickListener<PlanningSuggestionModel_, PlanningSuggestionModel.PlanningSuggestionHolder> clickListener) {
        onMutation();
        // Null clears the listener; a non-null one is wrapped in Epoxy's click wrapper before it
        // is stored.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    public PlanningSuggestionModel_ id_3(long id) {
        super.id(id);
        return this;
    }

    public PlanningSuggestionModel_ id(CharSequence key) {
        super.id_2(key);
        return this;
    }

    @Override
    protected PlanningSuggestionModel.PlanningSuggestionHolder createNewHolder(
            ViewParent parent) {
        // A new holder is returned on every call; none is reused here.
        return new PlanningSuggestionModel.PlanningSuggestionHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanningSuggestionModel_)) return false;
        // The base model's fields must match before this class's own fields are compared.
        if (!super.equals(o)) return false;

        PlanningSuggestionModel_ that = (PlanningSuggestionModel_) o;

        // Listeners count as equal when both are set or both are null, whatever instances they
        // are.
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
        // Two null suggestions are equal; otherwise the text must match exactly.
        if (suggestion != null ? !suggestion.equals(that.suggestion) : that.suggestion != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set and 0 when not. With all listeners unset,
        // suggestion "a" and base hash h, the result is 31^6·h + 31·97, that is 31^6·h + 3007.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (suggestion != null ? suggestion.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's description is appended after the closing brace.
        return "PlanningSuggestionModel_{" +
                "suggestion=" + suggestion +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.shoppinglist_suggestion_layout;
    }
}
