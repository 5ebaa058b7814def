/*
 * Lists suggested catalogs as thumbnail images in a RecyclerView. Tapping one navigates back to
 * the publication destination, now showing that catalog at the page stored for it in the local
 * database.
 */
package com.norvera.android.norvera.pagedpublication;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.utils.CatalogThumbBitmapTransformation;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.databinding.CatalogOutroThumbBinding;
import com.norvera.android.norvera.utils.NavigationHelper;

import java.util.List;

public class SuggestedCatalogAdapter extends RecyclerView.Adapter<SuggestedCatalogAdapter.SuggestedCatalogViewHolder> {

    private List<Catalog> data;

    /**
     * The list is kept as given and read on each bind and count.
     */
    SuggestedCatalogAdapter(List<Catalog> data) {
        this.data = data;
    }

    @Override
    public SuggestedCatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_outro_thumb, parent, false);
        return new SuggestedCatalogViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuggestedCatalogViewHolder holder, int position) {
        final Catalog c = data.get(position);

        // Page stored for this catalog in the database
        final int page = EtaDb.getInstance().getCatalogPage(c);

        // Builds a navigation action that opens this same publication destination with a different
        // catalog and start page.
        PublicationFragmentDirections.ActionPublicationFragmentSelf actionDetailsSelf = PublicationFragmentDirections.actionPublicationFragmentSelf();
        actionDetailsSelf.setCatalog(c);
        actionDetailsSelf.setPage(page);
        holder.binding.catalogThumb.setOnClickListener(NavigationHelper.createNavigateOnClickListener(actionDetailsSelf));

        // The catalog thumbnail loads with a placeholder and goes through a catalog-specific
        // bitmap transformation before it is shown.
        GlideApp.with(holder.binding.catalogThumb.getContext())
                .load(c.getImages().getThumb())
                .placeholder(R.drawable.placeholder_px)
                .transform(new CatalogThumbBitmapTransformation(c))
                .into(holder.binding.catalogThumb);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static class SuggestedCatalogViewHolder extends RecyclerView.ViewHolder {
        public CatalogOutroThumbBinding binding;

        SuggestedCatalogViewHolder(View v) {
            super(v);
            binding = CatalogOutroThumbBinding.bind(v);
        }
    }

}
