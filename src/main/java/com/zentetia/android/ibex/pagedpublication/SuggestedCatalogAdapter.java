/*
 * Shows suggested catalogs as thumbnails, each opening that catalog at the page stored for it in
 * the local database. Every bind looks up the stored page, chooses a navigation action by catalog
 * type, and sets a fresh click listener and thumbnail image. Because of this, a recycled holder
 * always carries the listener for the catalog it now shows.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.databinding.CatalogOutroThumbBinding;
import com.zentetia.android.ibex.utils.NavigationHelper;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.utils.CatalogThumbBitmapTransformation;

import java.util.List;

public class SuggestedCatalogAdapter extends RecyclerView.Adapter<SuggestedCatalogAdapter.SuggestedCatalogViewHolder> {

    private final List<Catalog> data;
    private final EtaDb etaDb;

    SuggestedCatalogAdapter(List<Catalog> data, EtaDb etaDb) {
        super();
        this.data = data;
        this.etaDb = etaDb;
    }

    @NonNull
    @Override
    public SuggestedCatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_outro_thumb, parent, false);
        return new SuggestedCatalogViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedCatalogViewHolder holder, int position) {
        Catalog catalog = data.get(position);
        NavDirections directions;
        // Incito-only catalogs are looked up by their incito id and all others by their catalog
        // id; the same check then picks the destination.
        int page = etaDb.getCatalogPage(catalog.isOnlyIncito() ? catalog.getIncitoId() : catalog.getId());
        if (catalog.isOnlyIncito()) {
            // Incito-only catalogs go to the incito screen; the others navigate from the
            // publication screen to itself with the new catalog and page.
            directions = PublicationFragmentDirections.actionPublicationFragmentToIncitoFragment()
                    .setCatalog(catalog)
                    .setPage(page);
        } else {
            directions = PublicationFragmentDirections.actionPublicationFragmentSelf()
                    .setCatalog(catalog)
                    .setPage(page);
        }
        // Builds the click listener from the chosen directions, so the tap navigates to the
        // catalog picked above.
        View.OnClickListener onClickListener = NavigationHelper.createNavigateOnClickListener(directions, null);
        holder.binding.catalogThumb.setOnClickListener(onClickListener);

        Context context = holder.binding.catalogThumb.getContext();
        // Loads the catalog's thumbnail with a placeholder and a transformation built from the
        // catalog.
        GlideApp.with(context)
                .load(catalog.getImages().getThumb())
                .placeholder(R.drawable.placeholder_px)
                .transform(new CatalogThumbBitmapTransformation(catalog))
                .into(holder.binding.catalogThumb);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds only the item's binding; the click listener and image are set in onBindViewHolder.
     */
    public static class SuggestedCatalogViewHolder extends RecyclerView.ViewHolder {
        public CatalogOutroThumbBinding binding;
        SuggestedCatalogViewHolder(View itemView) {
            super(itemView);
            binding = CatalogOutroThumbBinding.bind(itemView);
        }
    }
}
