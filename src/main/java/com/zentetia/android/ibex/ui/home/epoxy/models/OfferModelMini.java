/*
 * Builds one compact offer card in an Epoxy list. Bind writes the title, price and dealer into the
 * holder's view binding, forces the image view to a square of side size, and starts a Glide load
 * cropped to that same square. The request manager picked in bind is kept in a field because
 * unbind uses it to clear that load, so unbind relies on a prior bind of the same model. The
 * fields are package-private so a subclass in this package can assign them.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.databinding.OfferLayoutMiniBinding;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation;
import com.norvera.android.materialcolorcreator.MaterialColor;

public abstract class OfferModelMini extends EpoxyModelWithHolder<OfferModelMini.OfferHolder> {

    /**
     * Assigned on every bind and read by unbind, so the image target is cleared through the same
     * manager that loaded it.
     */
    private RequestManager rm;

    String brandName;
    MaterialColor brandColor;
    String imageUrl;
    String title;
    String price;
    /**
     * Edge length in pixels, used both for the layout params and for the crop target, so the
     * decoded bitmap matches the view.
     */
    int size;
    DurationState durationState;

    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;

    @Override
    public void bind(OfferHolder holder) {

        holder.binding.offerHeading.setText(title);
        holder.binding.offerPrice.setPrice(price, durationState, 255);
        holder.binding.offerDealer.setDealer(brandName, brandColor, 255);

        // Set both the width and the height of the image view to the model size
        ViewGroup.LayoutParams lp = holder.binding.offerImage.getLayoutParams();
        // Layout params are measured in pixels, so size 300 gives a 300 by 300 view, and the crop
        // below also targets 300 by 300.
        lp.height = lp.width = size;
        holder.binding.offerImage.setLayoutParams(lp);

        // Load the image cropped from the top, with rounded corners
        rm = GlideApp.with(holder.binding.offerImage.getContext());
        // The crop runs before the rounding, so the 12dp corners are cut on the final square
        // rather than on the source image.
        rm.load(imageUrl)
                .apply(new RequestOptions().transform(
                        new CropTransformation(size, size, CropTransformation.CropType.TOP),
                        new RoundedCorners(SizeUtils.dp2px(12))))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.binding.offerImage);

        holder.binding.offerModel.setOnClickListener(clickListener);
        holder.binding.offerModel.setOnLongClickListener(longClickListener);
    }

    @Override
    public void unbind(OfferHolder holder) {
        // The listeners are removed so a recycled card cannot fire this model's callbacks after it
        // moves to other data.
        holder.binding.offerModel.setOnClickListener(null);
        holder.binding.offerModel.setOnLongClickListener(null);
        // Cancels a pending load or releases the loaded image, so a recycled image view does not
        // briefly show this offer's picture.
        rm.clear(holder.binding.offerImage);
    }

    public static class OfferHolder extends EpoxyHolder {

        OfferLayoutMiniBinding binding;

        @Override
        protected void bindView(View itemView) {
            // Runs once per holder with the inflated item view; the binding keeps its child views
            // for every later bind.
            binding = OfferLayoutMiniBinding.bind(itemView);
        }
    }
}
