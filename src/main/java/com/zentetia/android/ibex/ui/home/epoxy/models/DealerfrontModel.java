/*
 * Shows one dealerfront tile in an Epoxy list. The full bind pushes every field into the view
 * binding, while the second bind compares against the previously bound model and redraws only what
 * changed. Private helpers set the name, the info line, the Glide image and the read-state alphas,
 * so both bind paths draw each part the same way. The image view is sized to imageWidth by
 * imageHeight, and with setMaxWidthForText the name and info lines are capped to that width. Both
 * bind paths store the RequestManager that unbind later clears.
 */
package com.zentetia.android.ibex.ui.home.epoxy.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zentetia.android.ibex.databinding.DiscoveryDealerfrontLayoutBinding;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation;

public abstract class DealerfrontModel extends EpoxyModelWithHolder<DealerfrontModel.DealerfrontHolder> {

    String name;

    String imageUrl;

    String info;

    int imageWidth;

    int imageHeight;

    boolean isRead;

    boolean setMaxWidthForText;

    /**
     * With exactly 1, the info line shows the validity; any other value, 0 included, shows the
     * multiple catalog label with that number.
     */
    int count;

    DurationState validity;

    View.OnClickListener clickListener;

    /**
     * Assigned in both bind methods before any image load, and used by unbind; setDealerfrontImage
     * needs it to be set first.
     */
    private RequestManager requestManager;

    private void setDealerfrontName(DealerfrontHolder holder, String name) {
        holder.binding.dealerfrontName.setText(name);
    }

    private void setDealerfrontInfo(DealerfrontHolder holder, int count) {
        if (count == 1) {
            holder.binding.dealerfrontInfo.setValidity(validity);
        } else {
            holder.binding.dealerfrontInfo.setMultipleCatalogLabel(count);
        }
    }

    private void setDealerfrontImage(DealerfrontHolder holder, String imageUrl) {
        // The image is cropped from the top to imageWidth by imageHeight, then given 4 dp rounded
        // corners, and fades in over 200 ms.
        requestManager
                .load(imageUrl)
                .apply(new RequestOptions()
                        .transform(new CropTransformation(imageWidth, imageHeight, CropTransformation.CropType.TOP), new RoundedCorners(SizeUtils.dp2px(4))))
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(holder.binding.dealerfrontImage);
    }

    /**
     * Read tiles dim the image, name and info to 0.6 and show the tick at 1.0; unread tiles are
     * fully opaque with the tick hidden.
     */
    private void setDealerfrontAlpha(DealerfrontHolder holder, Boolean isRead) {
        holder.binding.dealerfrontImage.setAlpha(isRead ? 0.6f : 1.0f);
        holder.binding.dealerfrontTick.setAlpha(isRead ? 1.0f : 0.0f);
        holder.binding.dealerfrontName.setAlpha(isRead ? 0.6f : 1.0f);
        holder.binding.dealerfrontInfo.setAlpha(isRead ? 0.6f : 1.0f);
    }

    @Override
    public void bind(DealerfrontHolder holder) {

        setDealerfrontName(holder, name);

        // The image view takes its exact pixel size from the model, so tiles in one list can
        // differ. The same layout params object is changed and then set back so the view lays out
        // again.
        ViewGroup.LayoutParams params = holder.binding.dealerfrontImage.getLayoutParams();

        params.width = imageWidth;
        params.height = imageHeight;
        holder.binding.dealerfrontImage.setLayoutParams(params);

        setDealerfrontInfo(holder, count);

        // This caps both texts at the image width; for example, a 300 px wide image keeps the name
        // and info at most 300 px wide.
        if (setMaxWidthForText) {
            holder.binding.dealerfrontName.setMaxWidth(imageWidth);
            holder.binding.dealerfrontInfo.setMaxWidth(imageWidth);
        }

        // Taken from the image view's context before setDealerfrontImage, which loads through this
        // field.
        requestManager =
                com.zentetia.android.ibex.GlideApp.with(holder.binding.dealerfrontImage.getContext());

        setDealerfrontImage(holder, imageUrl);
        setDealerfrontAlpha(holder, isRead);

        holder.binding.dealerfrontModel.setOnClickListener(clickListener);
    }

    /**
     * Partial rebind when Epoxy reuses a holder from a changed model of this type. Only a changed
     * name, info, image, size, max width or read state is redrawn. The click listener is always set
     * again.
     */
    @Override
    public void bind(DealerfrontHolder holder, EpoxyModel<?> previouslyBoundModel) {
        // Epoxy passes the model that was last bound to this view, and the cast lets its old
        // values be read.
        DealerfrontModel previousModel = (DealerfrontModel) previouslyBoundModel;


        if (!previousModel.name.equals(name)) {
            setDealerfrontName(holder, name);
        }

        // validity is compared by reference here, so a different but equal DurationState object
        // still redraws the info line.
        if (previousModel.count != count || previousModel.validity != validity) {
            setDealerfrontInfo(holder, count);
        }

        requestManager =
                com.zentetia.android.ibex.GlideApp.with(holder.binding.dealerfrontImage.getContext());

        // A size change needs both new layout params and a new image load, since the crop target
        // depends on width and height.
        boolean sizeChanged = previousModel.imageWidth != imageWidth || previousModel.imageHeight != imageHeight;
        if (sizeChanged) {
            ViewGroup.LayoutParams params = holder.binding.dealerfrontImage.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            holder.binding.dealerfrontImage.setLayoutParams(params);
        }

        // Example: if the old model had the flag off, or had width 200 and the new one has 240,
        // both texts get the new 240 px cap.
        if (setMaxWidthForText && (!previousModel.setMaxWidthForText || previousModel.imageWidth != imageWidth)) {
            holder.binding.dealerfrontName.setMaxWidth(imageWidth);
            holder.binding.dealerfrontInfo.setMaxWidth(imageWidth);
        }

        if (sizeChanged || !previousModel.imageUrl.equals(imageUrl)) {
            setDealerfrontImage(holder, imageUrl);
        }

        if (previousModel.isRead != isRead) {
            setDealerfrontAlpha(holder, isRead);
        }

        holder.binding.dealerfrontModel.setOnClickListener(clickListener);

    }

    @Override
    public void unbind(DealerfrontHolder holder) {
        holder.binding.dealerfrontModel.setOnClickListener(null);

        // This cancels the pending load into the tile image. It uses the manager saved by the last
        // bind, so unbind must follow a bind.
        requestManager.clear(holder.binding.dealerfrontImage);
    }


    public static class DealerfrontHolder extends EpoxyHolder {
        DiscoveryDealerfrontLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = DiscoveryDealerfrontLayoutBinding.bind(itemView);
        }
    }

}
