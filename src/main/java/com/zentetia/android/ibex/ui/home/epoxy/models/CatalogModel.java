/*
 * Shows one catalog row in an Epoxy list: bind copies the model's fields into the views of the
 * row's view binding, and unbind removes the click listener and the image load. The image is
 * loaded with Glide, cropped from the top to imageWidth by imageHeight and rounded at 8 dp. A read
 * row is drawn dimmed with its tick shown. The RequestManager saved by bind is the one unbind
 * clears, so unbind must follow a bind.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.databinding.DiscoveryCatalogLayoutBinding;
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation;

public abstract class CatalogModel extends EpoxyModelWithHolder<CatalogModel.CatalogHolder> {

    String validity;

    protected String imageUrl;

    protected String info;

    protected int color;

    protected int imageWidth;

    protected int imageHeight;

    protected boolean isRead;

    protected View.OnClickListener clickListener;

    /**
     * Set in each bind and reused in unbind to cancel the load into the same image view; it stays
     * null until the first bind.
     */
    private RequestManager requestManager;


    @Override
    public void bind(CatalogHolder holder) {
        holder.binding.catalogValidity.setText(validity);
        // The validity text is tinted with color as a color int, not a resource id.
        holder.binding.catalogValidity.setTextColor(color);

        holder.binding.catalogInfo.setText(info);

        // load image
        requestManager = GlideApp.with(holder.binding.catalogImage.getContext());
        // The crop runs before the rounded corners, so the corners are cut on the cropped bitmap;
        // dp2px turns 8 dp into pixels, for example 24 px at density 3.
        requestManager
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .transform(new CropTransformation(imageWidth, imageHeight, CropTransformation.CropType.TOP), new RoundedCorners(SizeUtils.dp2px(8))))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(holder.binding.catalogImage);

        // Read rows fade the image and both texts to 0.6 and show the tick at 1.0, while unread
        // rows are fully opaque with the tick at 0. All four alphas are set on every bind, so a
        // reused view never keeps another row's state.
        holder.binding.catalogImage.setAlpha(isRead ? 0.6f : 1.0f);

        holder.binding.catalogTick.setAlpha(isRead ? 1.0f : 0.0f);
        holder.binding.catalogValidity.setAlpha(isRead ? 0.6f : 1.0f);
        holder.binding.catalogInfo.setAlpha(isRead ? 0.6f : 1.0f);

        holder.binding.catalogLayout.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(CatalogHolder holder) {
        holder.binding.catalogLayout.setOnClickListener(null);

        // Clearing cancels a pending load and releases the image, so a recycled view does not keep
        // showing this row's picture.
        requestManager.clear(holder.binding.catalogImage);
    }


    public static class CatalogHolder extends EpoxyHolder {
        public DiscoveryCatalogLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = DiscoveryCatalogLayoutBinding.bind(itemView);
        }
    }

}
