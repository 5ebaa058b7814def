/*
 * Epoxy model for one row in a list of shopping lists: it shows the list name and item count,
 * bolds the selected list, and can offer swipe-to-delete. bind sets every listener for the current
 * attributes and unbind clears them, so a recycled row never keeps callbacks from an earlier list.
 */
package com.norvera.android.norvera.plan.dialog;

import android.graphics.Typeface;
import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.norvera.android.norvera.databinding.ShoppinglistListLayoutBinding;
import com.norvera.android.norvera.widgets.SwipeLayout;

public abstract class ListModel extends EpoxyModelWithHolder<ListModel.ListHolder> {

    @EpoxyAttribute
    String listId;

    @EpoxyAttribute
    boolean isSelected;

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    String count;

    @EpoxyAttribute
    boolean isSwipeEnabled;

    /**
     * Excluded from Epoxy's change hashing, so passing a new listener instance alone does not
     * count as a model change.
     */
    @EpoxyAttribute({EpoxyAttribute.Option.DoNotHash})
    View.OnClickListener deleteListener;

    @EpoxyAttribute({EpoxyAttribute.Option.DoNotHash})
    View.OnClickListener clickListener;

    @Override
    public void bind(ListHolder holder) {
        holder.binding.shopppinglistName.setText(name);
        holder.binding.shoppinglistCount.setText(count);
        // Building from the current typeface keeps its family and only switches between bold and
        // normal style.
        holder.binding.shopppinglistName.setTypeface(Typeface.create(holder.binding.shopppinglistName.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL));

        holder.binding.itemSwipeLayout.setEnabledSwipe(isSwipeEnabled);
        // Rows are recycled, so a row left swiped open for another list is reset to closed before
        // it is shown.
        holder.binding.itemSwipeLayout.close(false);
        if(isSwipeEnabled) {
            holder.binding.itemDelete.setOnClickListener(deleteListener);
            holder.binding.itemSwipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
                @Override
                public void onOpen(int direction, boolean isContinuous) {
                    // A continuous swipe acts as a tap on the delete button, so both gestures run
                    // the same deleteListener.
                    if(isContinuous) {
                        //noinspection ConstantConditions
                        holder.binding.itemDelete.callOnClick();
                    }
                }

                @Override
                public void onClose() {}
            });
        } else {
            // With swiping disabled, the listeners are cleared so a recycled row cannot still
            // delete through old callbacks.
            holder.binding.itemDelete.setOnClickListener(null);
            holder.binding.itemSwipeLayout.setOnActionsListener(null);
        }
        holder.binding.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(ListHolder holder) {
        holder.binding.itemLayout.setOnClickListener(null);
        holder.binding.itemDelete.setOnClickListener(null);
        holder.binding.itemSwipeLayout.setOnActionsListener(null);
    }

    public static class ListHolder extends EpoxyHolder {

        ShoppinglistListLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            // Each row view is bound once when its holder is created and reused across later bind
            // calls.
            binding = ShoppinglistListLayoutBinding.bind(itemView);
        }
    }
}
