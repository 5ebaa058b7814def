/*
 * Renders one offer as an Epoxy item: bind copies the attribute fields into the views of an
 * OfferLayoutBinding, loads the product image through Glide and wires the click, long-click and
 * add-shortcut listeners. unbind removes those listeners and clears the image request on the same
 * holder, using the RequestManager that bind stored, so bind must run before unbind on a model
 * instance. OfferHolder creates the binding from the item view before bind reads it.
 */
package com.norvera.android.norvera.discovery.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.databinding.OfferLayoutBinding;
import com.norvera.android.norvera.utils.CropTransformation;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.ImageTransformation;

public abstract class OfferModel extends EpoxyModelWithHolder<OfferModel.OfferHolder> {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String price;

    @EpoxyAttribute
    DurationState durationState;

    @EpoxyAttribute
    String brandName;

    @EpoxyAttribute
    MaterialColor brandColor;

    @EpoxyAttribute
    int size;

    @EpoxyAttribute
    String imageUrl;

    @EpoxyAttribute
    String quantityAndUnitPrice;

    /**
     * DoNotHash keeps this listener out of hashing, so only whether it is set counts when Epoxy
     * checks a model for changes.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;

    /**
     * Starts as false, so the add-to-shopping-list button stays hidden unless the builder turns it
     * on.
     */
    @EpoxyAttribute
    boolean showAddShortcut = false;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener addListener;

    /**
     * Kept from bind so unbind can clear the request on the image view.
     */
    private RequestManager requestManager;

    @Override
    public void bind(@NonNull OfferHolder holder) {
        holder.binding.offerHeading.setText(title);
        holder.binding.offerPrice.setPrice(price, durationState, 255);
        holder.binding.offerDealer.setDealer(brandName, brandColor, 255);

        // size is applied to both sides, making the image view square; size 300 gives a 300x300
        // view, and the crop below cuts the image to the same 300x300 from the top.
        ViewGroup.LayoutParams lp = holder.binding.offerImage.getLayoutParams();
        lp.height = lp.width = size;
        holder.binding.offerImage.setLayoutParams(lp);

        // After the crop, the corners are rounded with 12 dp passed through
        // ImageTransformation.dp2px, and the image fades in over 200 ms.
        requestManager = GlideApp.with(holder.binding.offerImage.getContext());
        requestManager
                .load(imageUrl)
                .apply(new RequestOptions()
                    .transform(new CropTransformation(size, size, CropTransformation.CropType.TOP), new RoundedCorners(ImageTransformation.dp2px(holder.binding.offerImage.getContext(), 12f)))
                )
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.binding.offerImage);

        holder.binding.offerQuantityAndUnitPrice.setText(quantityAndUnitPrice);
        // GONE collapses the view when the text is empty, so no blank row is left in the layout.
        holder.binding.offerQuantityAndUnitPrice.setVisibility(quantityAndUnitPrice.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.offerAddToShoppinglist.setVisibility(showAddShortcut ? View.VISIBLE : View.GONE);

        holder.binding.offerModel.setOnClickListener(clickListener);
        holder.binding.offerModel.setOnLongClickListener(longClickListener);
        holder.binding.offerAddToShoppinglist.setOnClickListener(addListener);
    }

    /**
     * Clears listeners so a recycled view does not call back into this model, and clears the Glide
     * request so a pending load cannot fill a view that another model now uses.
     */
    @Override
    public void unbind(@NonNull OfferHolder holder) {
        holder.binding.offerModel.setOnClickListener(null);
        holder.binding.offerModel.setOnLongClickListener(null);
        holder.binding.offerAddToShoppinglist.setOnClickListener(null);

        requestManager.clear(holder.binding.offerImage);
    }

    /**
     * bindView receives the inflated item view, and the binding it creates is what bind and unbind
     * read.
     */
    public static class OfferHolder extends EpoxyHolder {
        OfferLayoutBinding binding;

        @Override
        protected void bindView(@NonNull View view) {
            binding = OfferLayoutBinding.bind(view);
        }
    }

}
