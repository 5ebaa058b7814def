/*
 * Binds one catalog card: dealer, duration, an optional label, read state, a top-cropped image
 * loaded with Glide, and a click listener on the card. bind keeps the Glide RequestManager in a
 * field, so unbind can clear the same image view and drop the click listener when the row is
 * recycled. CatalogHolder turns the inflated row view into its view binding before any bind runs.
 */
package com.zentetia.android.ibex.ui.search.epoxy;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.databinding.SearchCatalogLayoutBinding;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation;

public abstract class CatalogCardModel extends EpoxyModelWithHolder<CatalogCardModel.CatalogHolder> {
    String dealerName;
    String catalogLabel;
    String imageUrl;
    DurationState durationState;
    boolean isRead;
    View.OnClickListener clickListener;


    private RequestManager requestManager;

    @Override
    public void bind(@NonNull CatalogHolder holder) {
        holder.binding.cardCatalogDealer.setText(dealerName);
        holder.binding.cardCatalogDuration.setDuration(durationState);
        holder.binding.cardCatalogLabel.setText(catalogLabel);
        // TextUtils.isEmpty is true for both null and empty text, so either one hides the label
        // instead of leaving a blank gap.
        holder.binding.cardCatalogLabel.setVisibility(TextUtils.isEmpty(catalogLabel) ? View.GONE : View.VISIBLE);
        holder.binding.catalogTick.setVisibility(isRead ? View.VISIBLE : View.GONE);
        // Read cards dim to 60% opacity and show the tick; unread cards stay fully opaque with no
        // tick.
        holder.binding.cardLayout.setAlpha(isRead ? 0.6f : 1);
        requestManager = GlideApp.with(holder.binding.catalogImage.getContext());

        // The crop uses the image view's size at bind time and keeps the top of the image; the
        // loaded image fades in over 200 ms.
        requestManager.load(imageUrl)
                .transform(new CropTransformation(holder.binding.catalogImage.getWidth(), holder.binding.catalogImage.getHeight(), CropTransformation.CropType.TOP))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.binding.catalogImage);

        holder.binding.cardView.setOnClickListener(clickListener);
    }

    /**
     * Must follow bind, because it uses the RequestManager that bind stored. Clearing cancels the
     * load, so a reused view does not keep this card's image.
     */
    @Override
    public void unbind(@NonNull CatalogHolder holder) {
        holder.binding.cardView.setOnClickListener(null);
        requestManager.clear(holder.binding.catalogImage);
    }

    public static class CatalogHolder extends EpoxyHolder {


        SearchCatalogLayoutBinding binding;

        /**
         * Runs once per holder with the inflated row; bind reads holder.binding, so this has to
         * come first.
         */
        @Override
        protected void bindView(@NonNull View itemView) {
            binding = SearchCatalogLayoutBinding.bind(itemView);

        }
    }
}
