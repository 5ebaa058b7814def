/*
 * Epoxy list model that draws one shopping-list row from plain fields: a title with a quantity
 * prefix, an optional comment, an offer area, a tick checkbox and a swipe-to-delete layout. bind
 * first resets every conditionally shown view through initState. It then fills those views from
 * the fields, places the checkbox left or right through setElementsPosition, and attaches the
 * click listeners. unbind detaches the same listeners. The fields are package-visible and are set
 * through the subclass ItemModel_, whose instances the Epoxy adapter binds and unbinds as rows are
 * recycled.
 */
package com.norvera.android.norvera.plan;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.norvera.databinding.ShoppinglistItemLayoutBinding;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.widgets.SwipeLayout;

import java.util.Locale;

public abstract class ItemModel extends EpoxyModelWithHolder<ItemModel.ItemHolder> {

    /**
     * Holds the view binding for one inflated row. Epoxy fills it in bindView when the holder is
     * attached to its row view, and bind reads it on every rebind.
     */
    public static class ItemHolder extends EpoxyHolder {

        ShoppinglistItemLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = ShoppinglistItemLayoutBinding.bind(itemView);
        }

    }

    /**
     * Row data read by bind; each of these fields also takes part in ItemModel_.equals and
     * hashCode.
     */
    String itemId;
    boolean isTicked;
    String comment;
    String title;
    int count;
    String brandName;
    String price;
    boolean showLoadingOffer;
    boolean expiredOffer;
    DurationState durationState;
    boolean showCheckboxOnRight;
    MaterialColor brandColor;

    /**
     * Click handlers for the description area, the checkbox and the delete button; ItemModel_ sets
     * each one to a wrapped model listener or to null.
     */
    View.OnClickListener itemListener;

    View.OnClickListener checkboxListener;

    View.OnClickListener deleteListener;

    @Override
    public void bind(@NonNull ItemHolder holder) {
        // Ticked rows are dimmed: text views get alpha 0.7, and for the dealer and price views
        // that case maps to 200 out of 255 instead of 255.
        float alpha = isTicked ? 0.7f : 1.0f;
        Resources res = holder.binding.getRoot().getContext().getResources();
        // Content and visibility are reset first because the holder may still show a previous row;
        // the branches below only make views visible and never hide them.
        initState(holder, res);

        holder.binding.itemLayout.setBackgroundColor(isTicked
                ? res.getColor(R.color.shoppinglist_ticketed_item_bg)
                : res.getColor(R.color.windowBackground));

        // Offer status
        holder.binding.itemOfferStatusText.setAlpha(alpha);
        // Only one offer state is shown, in this priority: loading, then expired, then the dealer
        // and price pair. If none applies, all offer views stay hidden as initState left them.
        if (showLoadingOffer) {
            holder.binding.itemOfferStatusText.setVisibility(View.VISIBLE);
            holder.binding.itemOfferStatusText.setText(res.getString(R.string.loading));
            holder.binding.itemOfferStatusText.setTextColor(res.getColor(R.color.shoppinglist_comment));
        } else if (expiredOffer) {
            holder.binding.itemOfferStatusText.setVisibility(View.VISIBLE);
            holder.binding.itemOfferStatusText.setText(res.getString(R.string.expired));
            holder.binding.itemOfferStatusText.setTextColor(res.getColor(R.color.state_expired));
        } else if (brandName != null
                && !brandName.isEmpty()
                && brandColor != null
                && price != null
                && !price.isEmpty()
                && durationState != null) {
            // Reached only when all five offer values are present and the strings are non-empty;
            // one missing value leaves the offer area hidden. For example, a ticked row has alpha
            // 0.7, so 200 is passed here.
            holder.binding.itemDealer.setDealer(brandName, brandColor, alpha == 1.f ? 255 : 200);
            holder.binding.itemPrice.setPrice(price, durationState, alpha == 1.f ? 255 : 200);
            holder.binding.itemOffer.setVisibility(View.VISIBLE);
        }

        // Description
        holder.binding.itemComment.setAlpha(alpha);
        // A null or empty comment keeps the comment view hidden from initState.
        if (comment != null && comment.length() > 0) {
            holder.binding.itemComment.setText(comment);
            holder.binding.itemComment.setVisibility(View.VISIBLE);
        }

        String t = title;
        // The quantity prefix appears only for counts above one: count 3 with title Milk gives
        // (3x) Milk, while 0 or 1 shows the title alone.
        if (count > 1) {
            t = String.format(Locale.getDefault(), "(%dx) %s", count, title);
        }
        holder.binding.itemHeader.setText(t);
        holder.binding.itemHeader.setAlpha(alpha);

        // Checkbox
        holder.binding.itemCheckboxTick.setSelected(isTicked);

        // Position elements
        setElementsPosition(holder, res);

        // This button's listener also serves the swipe gesture set up below.
        holder.binding.itemDelete.setOnClickListener(deleteListener);


        // A fully opened swipe clicks the delete button programmatically, so it runs whatever
        // deleteListener is attached; with none attached, the swipe only opens the layout.
        holder.binding.itemSwipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
            @Override
            public void onOpen(int direction, boolean isFullOpen) {
                if (isFullOpen) holder.binding.itemDelete.callOnClick();
            }
            @Override public void onClose() {}
        });

        holder.binding.itemDescriptionLayout.setOnClickListener(itemListener);
        holder.binding.itemCheckbox.setOnClickListener(checkboxListener);
    }

    /**
     * Returns every conditionally shown view to empty and hidden and closes the swipe layout, so a
     * recycled row neither shows a previous item's content nor stays swiped open.
     */
    private void initState(@NonNull ItemHolder holder, Resources res) {
        holder.binding.itemLayout.setBackgroundColor(res.getColor(R.color.windowBackground));
        holder.binding.itemHeader.setText("");
        holder.binding.itemComment.setText("");
        holder.binding.itemComment.setVisibility(View.GONE);
        holder.binding.itemOfferStatusText.setText("");
        holder.binding.itemOfferStatusText.setVisibility(View.GONE);
        holder.binding.itemDealer.setText("");
        holder.binding.itemPrice.setText("");
        holder.binding.itemOffer.setVisibility(View.GONE);
        holder.binding.itemSwipeLayout.close(false);
    }

    /**
     * Mirrors the row for the checkbox side using two ConstraintSets. The first rewires the
     * checkbox and description inside itemLayout, and the second moves the separator in the root
     * layout. Each set is cloned from its current layout, edited, then applied back.
     */
    private void setElementsPosition(@NonNull ItemHolder holder, Resources res) {
        ConstraintLayout root = holder.binding.itemLayout;
        ConstraintSet set = new ConstraintSet();
        set.clone(root);

        final int idCheckbox = holder.binding.itemCheckbox.getId();
        final int idDescriptionLayout = holder.binding.itemDescriptionLayout.getId();

        // Pad the description on the side facing away from the checkbox
        final int margin = res.getDimensionPixelSize(R.dimen.shoppinglist_padding);
        // Only the left and right padding change; top and bottom are read back so they keep their
        // inflated values.
        holder.binding.itemDescriptionLayout.setPadding(
                showCheckboxOnRight ? margin : 0,
                holder.binding.itemDescriptionLayout.getPaddingTop(),
                showCheckboxOnRight ? 0 : margin,
                holder.binding.itemDescriptionLayout.getPaddingBottom());

        // The checkbox's anchor on the other side is cleared before connecting, because a view
        // constrained on both sides would be centered instead of attached to one edge. The
        // description always spans from the parent edge to the checkbox.
        if (showCheckboxOnRight) {
            // Attach checkbox right
            set.clear(idCheckbox, ConstraintSet.START);
            set.connect(idCheckbox, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            // Attach description left
            set.connect(idDescriptionLayout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(idDescriptionLayout, ConstraintSet.END, idCheckbox, ConstraintSet.START);
        } else {
            // Attach checkbox left
            set.clear(idCheckbox, ConstraintSet.END);
            set.connect(idCheckbox, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            // Attach description right
            set.connect(idDescriptionLayout, ConstraintSet.START, idCheckbox, ConstraintSet.END);
            set.connect(idDescriptionLayout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
        set.applyTo(root);

        // The separator lives in the outer root layout rather than itemLayout, so it needs a fresh
        // set cloned from that root.
        root = holder.binding.getRoot();
        set = new ConstraintSet();
        set.clone(root);
        final int idSeparator = holder.binding.separator.getId();
        // The separator is inset by margin from the parent on the description side and reaches the
        // matching guideline on the checkbox side.
        if (showCheckboxOnRight) {
            set.connect(idSeparator, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin);
            set.connect(idSeparator, ConstraintSet.END, holder.binding.separatorGuidelineRight.getId(), ConstraintSet.START, 0);
        } else {
            set.connect(idSeparator, ConstraintSet.START, holder.binding.separatorGuidelineLeft.getId(), ConstraintSet.START, 0);
            set.connect(idSeparator, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin);
        }
        set.applyTo(root);
    }

    /**
     * Clears the listeners bind attached, so a recycled view does not call the handlers of a model
     * it no longer shows.
     */
    @Override
    public void unbind(@NonNull ItemHolder holder) {
        // unset listeners
        holder.binding.itemDescriptionLayout.setOnClickListener(null);
        holder.binding.itemCheckbox.setOnClickListener(null);
        holder.binding.itemDelete.setOnClickListener(null);
        holder.binding.itemSwipeLayout.setOnActionsListener(null);
    }
}
