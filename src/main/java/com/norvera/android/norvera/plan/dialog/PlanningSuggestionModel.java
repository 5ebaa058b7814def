/*
 * Binds one suggestion string and its click listener to a text view in the suggestion layout.
 */
package com.norvera.android.norvera.plan.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.ShoppinglistSuggestionLayoutBinding;

@EpoxyModelClass(layout = R.layout.shoppinglist_suggestion_layout)
public abstract class PlanningSuggestionModel extends EpoxyModelWithHolder<PlanningSuggestionModel.PlanningSuggestionHolder> {

    @EpoxyAttribute String suggestion;
    /**
     * Left out of the hash, so the new listener instance from each rebuild does not count as a
     * change to the model.
     */
    @EpoxyAttribute(hash = false) View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull PlanningSuggestionHolder holder) {
        holder.binding.planningSuggestionText.setText(suggestion);
        holder.binding.planningSuggestionText.setOnClickListener(clickListener);
        // Resets the alpha and translation that the click animation changes, so a reused view does
        // not start out faded or moved.
        holder.binding.planningSuggestionText.setAlpha(1);
        holder.binding.planningSuggestionText.setTranslationY(0);
    }

    @Override
    public void unbind(@NonNull PlanningSuggestionHolder holder) {
        // Clears the listener on unbind, so a recycled view cannot fire this model's click.
        holder.binding.planningSuggestionText.setOnClickListener(null);
    }

    public static class PlanningSuggestionHolder extends EpoxyHolder {
        ShoppinglistSuggestionLayoutBinding binding;
        @Override
        protected void bindView(@NonNull View itemView) {
            binding = ShoppinglistSuggestionLayoutBinding.bind(itemView);
        }
    }
}
