/*
 * Defines a store card row. bind copies the distance, street, zip code and dealer branding into
 * the card's views and attaches clickListener to the card view, and unbind detaches only that
 * listener. The holder creates its view binding once from the inflated item view.
 */
package com.norvera.android.norvera.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.norvera.databinding.SearchStoreLayoutBinding;

public abstract class StoreCardModel extends EpoxyModelWithHolder<StoreCardModel.CatalogHolder> {

    String distance;

    Branding dealerBranding;

    String street;

    String zipCode;

    View.OnClickListener clickListener;

    @Override
    public void bind(CatalogHolder holder) {
        holder.binding.cardStoreDealer.setDealer(dealerBranding, 255);
        holder.binding.cardStoreStreet.setText(street);
        holder.binding.cardStoreDistance.setText(distance);
        holder.binding.cardStoreZipcode.setText(zipCode);
        holder.binding.cardView.setOnClickListener(clickListener);

    }

    @Override
    public void unbind(CatalogHolder holder) {
        // Only the click listener is cleared; the text and dealer views keep their last values
        // until the next bind overwrites them.
        holder.binding.cardView.setOnClickListener(null);
    }

    public static class CatalogHolder extends EpoxyHolder {
        SearchStoreLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = SearchStoreLayoutBinding.bind(itemView);
        }
    }
}
