/*
 * Epoxy model for one shopping list row, bound through ItemHolder's view binding. bind first
 * resets the views with initState so that a reused holder does not keep the previous row's text or
 * visibility. It then fills the status text or the offer block, the comment, the title with its
 * count and the checkbox icon. setElementsPosition places the checkbox on the chosen side, bind
 * attaches the listeners, and a continuous swipe triggers the delete button's listener. unbind
 * removes those listeners.
 */
package com.zentetia.android.ibex.plan;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.ShoppinglistItemLayoutBinding;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.widgets.SwipeLayout;
import com.norvera.android.materialcolorcreator.MaterialColor;

import java.util.Locale;

public abstract class ItemModel extends EpoxyModelWithHolder<ItemModel.ItemHolder> {
    @EpoxyAttribute
    String itemId;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String comment;
    @EpoxyAttribute
    boolean isTicked = false;
    @EpoxyAttribute
    boolean expiredOffer = false;
    @EpoxyAttribute
    boolean showLoadingOffer = false;
    /**
     * DoNotHash leaves the listeners out of equality and hashing, so a new listener instance alone
     * does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener checkboxListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener itemListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener deleteListener;
    @EpoxyAttribute
    int count;
    @EpoxyAttribute
    boolean showCheckboxOnRight = false;

    // Offer data
    @EpoxyAttribute
    String brandName;
    @EpoxyAttribute
    MaterialColor brandColor;
    @EpoxyAttribute
    String price;
    @EpoxyAttribute
    DurationState durationState;

    @Override
    public void bind(ItemHolder holder) {
        // Ticked rows draw the status, comment and title at 0.6 alpha; unticked rows are fully
        // opaque.
        final float statusAlpha = isTicked ? 0.6f : 1.f;
        final Resources resources = holder.binding.getRoot().getContext().getResources();

        // The reset must run first, because the steps below only set views in some cases.
        initState(holder, resources);

        holder.binding.itemOfferStatusText.setAlpha(statusAlpha);

        // Loading takes precedence over expired, and the offer block is considered only when
        // neither is set.
        if (showLoadingOffer) {
            holder.binding.itemOfferStatusText.setVisibility(View.VISIBLE);
            holder.binding.itemOfferStatusText.setText(
                    resources.getString(R.string.loading)
            );
        } else if (expiredOffer) {
            holder.binding.itemOfferStatusText.setVisibility(View.VISIBLE);
            holder.binding.itemOfferStatusText.setText(
                    resources.getString(R.string.offer_expired)
            );
        } else {
            // The offer block becomes visible only with a non-empty brand name, a brand color, a
            // non-empty price and a duration state. Otherwise it stays GONE from initState.
            if (brandName != null && !brandName.isEmpty() && brandColor != null) {
                if (price != null && !price.isEmpty() && durationState != null) {
                    // The dealer and price views take an integer alpha of 255 for unticked rows
                    // and 200 for ticked ones.
                    final int alpha = statusAlpha == 1.f ? 255 : 200;
                    holder.binding.itemDealer.setDealer(brandName, brandColor, alpha);
                    holder.binding.itemPrice.setPrice(price, durationState, (statusAlpha == 1.f) ? 255 : 200);
                    holder.binding.itemOffer.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.binding.itemComment.setAlpha(statusAlpha);
        // A null or empty comment leaves the comment view hidden from initState.
        if (comment != null && comment.length() > 0) {
            holder.binding.itemComment.setText(comment);
            holder.binding.itemComment.setVisibility(View.VISIBLE);
        }

        String displayedTitle;
        // Example: a count of 3 with the title "Milk" shows "(3x) Milk", while a count of 0 or 1
        // shows the title alone.
        if (count > 1) {
            displayedTitle = String.format(Locale.getDefault(), "(%dx) %s", count, title);
        } else {
            displayedTitle = title;
        }
        holder.binding.itemHeader.setText(displayedTitle);
        holder.binding.itemHeader.setAlpha(statusAlpha);

        // The checkbox icon is chosen from isTicked on every bind, with no theme passed.
        Drawable checkboxDrawable = ResourcesCompat.getDrawable(holder.binding.itemCheckboxTick.getResources(),
                isTicked ? R.drawable.ic_checkbox_check : R.drawable.ic_checkbox_uncheck,
                null
        );
        holder.binding.itemCheckboxTick.setImageDrawable(checkboxDrawable);

        setElementsPosition(holder, resources);

        holder.binding.itemDelete.setOnClickListener(deleteListener);
        // A new actions listener is attached on each bind and captures this holder.
        holder.binding.itemSwipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {
            @Override
            public void onOpen(int direction, boolean isContinuous) {
                // Only a continuous swipe fires the delete button's click and so reaches
                // deleteListener; any other open is ignored here.
                if (isContinuous) {
                    // Triggers the delete listener
                    holder.binding.itemDelete.callOnClick();
                }
            }

            @Override
            public void onClose() {
            }
        });
        holder.binding.itemDescriptionLayout.setOnClickListener(itemListener);
        holder.binding.itemCheckbox.setOnClickListener(checkboxListener);
    }

    /**
     * Blanks the text and hides the status, comment and offer views, which bind only sets
     * conditionally, and closes the swipe layout so a reused row starts closed.
     */
    private void initState(ItemHolder holder, Resources resources) {
        holder.binding.itemLayout.setBackgroundColor(
                resources.getColor(R.color.windowBackground)
        );

        holder.binding.itemHeader.setText("");
        holder.binding.itemComment.setText("");
        holder.binding.itemComment.setVisibility(View.GONE);
        holder.binding.itemOfferStatusText.setText("");
        holder.binding.itemOfferStatusText.setVisibility(View.GONE);
        holder.binding.itemDealer.setText("");
        holder.binding.itemPrice.setText("");
        holder.binding.itemOffer.setVisibility(View.GONE);

        // Close the swipe layout
        holder.binding.itemSwipeLayout.close(false);
    }

    /**
     * Lays out the row in two passes, each on a ConstraintSet cloned from the live layout, changed
     * and applied back: one for the item layout and one for the separator in the root layout.
     */
    private void setElementsPosition(ItemHolder holder, Resources resources) {
        // The item description should be on the right of the checkbox if on left,
        // or on the left of the checkbox if on right

        // Adjust checkbox position
        ConstraintLayout layout = holder.binding.itemLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        int checkboxId = holder.binding.itemCheckbox.getId();
        int descriptionId = holder.binding.itemDescriptionLayout.getId();

        // Position padding
        int padding = resources.getDimensionPixelSize(R.dimen.shoppinglist_padding);
        // Add padding either on the left or right, depending on the alignment of the description
        // relative to the checkbox
        holder.binding.itemDescriptionLayout.setPadding(
                showCheckboxOnRight ? padding : 0,
                holder.binding.itemDescriptionLayout.getPaddingTop(),
                showCheckboxOnRight ? 0 : padding,
                holder.binding.itemDescriptionLayout.getPaddingBottom()
        );

        // Adjust check tick
        FrameLayout.LayoutParams checkTickLp =
                (FrameLayout.LayoutParams) holder.binding.itemCheckboxTick.getLayoutParams();
        // The tick is pulled toward the outer edge, matching the side the checkbox is on.
        checkTickLp.gravity = showCheckboxOnRight
                ? Gravity.END | Gravity.CENTER_VERTICAL
                : Gravity.START | Gravity.CENTER_VERTICAL;
        holder.binding.itemCheckboxTick.setLayoutParams(checkTickLp);

        // The side not wanted is cleared before connecting because the cloned set still holds
        // constraints from an earlier bind. For example, a row first bound with the checkbox on
        // the left keeps its START link until it is cleared here.
        if (showCheckboxOnRight) {
            // Checkbox on right
            constraintSet.clear(checkboxId, ConstraintSet.START);
            constraintSet.connect(checkboxId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            // Description on left and to the left of the checkbox
            constraintSet.connect(descriptionId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(descriptionId, ConstraintSet.END, checkboxId, ConstraintSet.START);
        } else {
            // Checkbox on left
            constraintSet.clear(checkboxId, ConstraintSet.END);
            constraintSet.connect(checkboxId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            // Description on right and to the right of the checkbox
            constraintSet.connect(descriptionId, ConstraintSet.START, checkboxId, ConstraintSet.END);
            constraintSet.connect(descriptionId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
        constraintSet.applyTo(layout);

        // Position separator
        ConstraintLayout rootLayout = holder.binding.getRoot();
        // The root layout needs its own ConstraintSet because the separator is constrained within
        // the root rather than within the item layout.
        ConstraintSet constraintSetRoot = new ConstraintSet();
        constraintSetRoot.clone(rootLayout);
        int separatorId = holder.binding.separator.getId();
        if (showCheckboxOnRight) {
            // Attach the separator to the start of the parent with padding on the start
            constraintSetRoot.connect(separatorId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, padding);
            // Attach the end of the separator to the start of the checkbox region
            constraintSetRoot.connect(separatorId, ConstraintSet.END, holder.binding.separatorGuidelineRight.getId(), ConstraintSet.START, 0);
        } else {
            // Attach the separator to the end of the checkbox region
            constraintSetRoot.connect(separatorId, ConstraintSet.START, holder.binding.separatorGuidelineLeft.getId(), ConstraintSet.START, 0);
            // Attach the end of the separator to the end of the parent with padding on the end
            constraintSetRoot.connect(separatorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, padding);
        }
        constraintSetRoot.applyTo(rootLayout);
    }

    @Override
    public void unbind(ItemHolder holder) {
        // Clearing every listener set in bind keeps the reused view from calling an old model's
        // listeners.
        holder.binding.itemDescriptionLayout.setOnClickListener(null);
        holder.binding.itemCheckbox.setOnClickListener(null);
        holder.binding.itemDelete.setOnClickListener(null);
        holder.binding.itemSwipeLayout.setOnActionsListener(null);
    }

    public static class ItemHolder extends EpoxyHolder {
        ShoppinglistItemLayoutBinding binding;

        @Override
        protected void bindView(@NonNull View itemView) {
            // The binding is created once per holder view, and bind relies on it being set.
            binding = ShoppinglistItemLayoutBinding.bind(itemView);
        }
    }

}
