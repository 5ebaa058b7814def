/*
 * Renders a compact offer item with the same steps as OfferModel but over OfferLayoutMiniBinding,
 * without the quantity line or add shortcut and with an optional bottom separator. bind fills the
 * views, sizes and loads the image and sets the listeners; unbind clears the listeners and the
 * image request through the RequestManager saved by bind, so it depends on bind having run first.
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
import com.norvera.android.norvera.databinding.OfferLayoutMiniBinding;
import com.norvera.android.norvera.utils.CropTransformation;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.ImageTransformation;

public abstract class OfferModelMini extends EpoxyModelWithHolder<OfferModelMini.OfferHolder> {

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

    /**
     * When false the separator is hidden but still holds its space.
     */
    @EpoxyAttribute
    boolean showBottomSeparator;

    /**
     * As with the other listener attributes, only whether it is set takes part in change
     * detection.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;

    /**
     * Set in each bind and read by unbind to clear the image request.
     */
    private RequestManager requestManager;

    @Override
    public void bind(@NonNull OfferHolder holder) {
        holder.binding.offerHeading.setText(title);
        holder.binding.offerPrice.setPrice(price, durationState, 255);
        holder.binding.offerDealer.setDealer(brandName, brandColor, 255);

        // Square image: size 200 sets the view to 200x200 and the crop to 200x200 from the top,
        // before 12 dp rounded corners and a 200 ms crossfade.
        ViewGroup.LayoutParams lp = holder.binding.offerImage.getLayoutParams();
        lp.height = lp.width = size;
        holder.binding.offerImage.setLayoutParams(lp);

        requestManager = GlideApp.with(holder.binding.offerImage.getContext());
        requestManager
                .load(imageUrl)
                .apply(new RequestOptions()
                    .transform(new CropTransformation(size, size, CropTransformation.CropType.TOP), new RoundedCorners(ImageTransformation.dp2px(holder.binding.offerImage.getContext(), 12f)))
                )
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.binding.offerImage);

        // INVISIBLE rather than GONE keeps the separator's space, so items keep the same height
        // whether or not they show it.
        holder.binding.offerSeparator.setVisibility(showBottomSeparator ? View.VISIBLE : View.INVISIBLE);

        holder.binding.offerModel.setOnClickListener(clickListener);
        holder.binding.offerModel.setOnLongClickListener(longClickListener);
    }

    /**
     * Nulls listeners so a recycled view does not call into this model, and clears the Glide
     * request so a late image cannot land in a reused view.
     */
    @Override
    public void unbind(@NonNull OfferHolder holder) {
        holder.binding.offerModel.setOnClickListener(null);
        holder.binding.offerModel.setOnLongClickListener(null);
        requestManager.clear(holder.binding.offerImage);
    }

    /**
     * The binding is made from the item view and reused by each bind and unbind on this holder.
     */
    public static class OfferHolder extends EpoxyHolder {
        OfferLayoutMiniBinding binding;

        @Override
        protected void bindView(@NonNull View view) {
            binding = OfferLayoutMiniBinding.bind(view);
        }
    }

}
