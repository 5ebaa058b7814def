/*
 * Renders one suggestion row in an Epoxy list: bind copies the suggestion text and two click
 * handlers onto the holder's views, and unbind detaches both handlers. The holder takes its view
 * binding once from the inflated item view, and every later bind reuses it.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zentetia.android.ibex.databinding.ShoppinglistSuggestionLayoutBinding;

public abstract class PlanningSuggestionModel extends EpoxyModelWithHolder<PlanningSuggestionModel.PlanningSuggestionHolder> {

  String suggestion;
  View.OnClickListener clickListener;
  View.OnClickListener bgClickListener;


  @Override
  public void bind(PlanningSuggestionHolder holder) {
    holder.binding.planningSuggestionText.setText(suggestion);
    holder.binding.planningSuggestionText.setOnClickListener(clickListener);
    // Alpha and translation are reset on every bind, so a recycled row shows fully opaque and in
    // place whatever was done to the view before.
    holder.binding.planningSuggestionText.setAlpha(1f);
    holder.binding.planningSuggestionText.setTranslationY(0f);
    holder.binding.getRoot().setOnClickListener(bgClickListener);
  }

  @Override
  public void unbind(PlanningSuggestionHolder holder) {
    holder.binding.planningSuggestionText.setOnClickListener(null);
    holder.binding.getRoot().setOnClickListener(null);
  }

  public static class PlanningSuggestionHolder extends EpoxyHolder {

    ShoppinglistSuggestionLayoutBinding binding;

    @Override protected void bindView(View itemView) {
      binding = ShoppinglistSuggestionLayoutBinding.bind(itemView);
    }
  }
}
