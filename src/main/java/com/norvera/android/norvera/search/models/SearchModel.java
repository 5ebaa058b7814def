/*
 * Defines a list row for a search entry, binding text, an icon and an optional swipe-to-delete
 * action onto views from SearchItemLayoutBinding. bind writes the model's fields into the holder's
 * views and wires its listeners. unbind removes those listeners so a recycled holder keeps no
 * callbacks from an earlier model.
 */
package com.norvera.android.norvera.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.norvera.android.norvera.databinding.SearchItemLayoutBinding;
import com.norvera.android.norvera.widgets.SwipeLayout;

public abstract class SearchModel extends EpoxyModelWithHolder<SearchModel.SearchItemHolder> {
    public CharSequence text;

    int iconResource;

    boolean isSwipeEnabled;

    View.OnClickListener clickListener;

    View.OnClickListener deleteListener;

    @Override
    public void bind(SearchItemHolder holder) {
        holder.binding.searchItemText.setText(text);
        holder.binding.searchItemIcon.setText(iconResource);

        holder.binding.itemSwipeLayout.setEnabledSwipe(isSwipeEnabled);
        // Holders are reused, so the swipe layout is closed on every bind; otherwise a row opened
        // for one item could show as open for another.
        holder.binding.itemSwipeLayout.close(false);

        if (isSwipeEnabled) {
            holder.binding.itemDelete.setOnClickListener(deleteListener);
            holder.binding.itemSwipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
                @Override
                public void onOpen(int direction, boolean isContinuous) {
                    // A continuous swipe acts like tapping the delete view, so deleteListener runs
                    // for both gestures.
                    if (isContinuous) {
                        holder.binding.itemDelete.callOnClick();
                    }
                }

                @Override
                public void onClose() {

                }
            });
        } else {
            // A reused holder that was swipe-enabled before would otherwise keep firing the old
            // delete listener.
            holder.binding.itemDelete.setOnClickListener(null);
            holder.binding.itemSwipeLayout.setOnActionsListener(null);
        }
        holder.binding.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(SearchItemHolder holder) {
        holder.binding.itemLayout.setOnClickListener(null);
        holder.binding.itemDelete.setOnClickListener(null);
        holder.binding.itemSwipeLayout.setOnActionsListener(null);
    }

    public static class SearchItemHolder extends EpoxyHolder {
        public SearchItemLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = SearchItemLayoutBinding.bind(itemView);
        }
    }
}
