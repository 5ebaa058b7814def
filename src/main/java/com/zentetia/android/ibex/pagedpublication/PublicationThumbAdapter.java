/*
 * Binds one cell per publication page, showing a 1-based page number, colours and a background
 * that mark the selected position, and a thumbnail image loaded with a placeholder. The overlay
 * creates it with the page list and the current index and later moves the highlight through
 * setSelected. Taps reach the nested OnThumbPageListener with the cell's adapter position.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.databinding.PublicationOverviewCatalogPageBinding;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationPage;

import java.util.List;

public class PublicationThumbAdapter extends RecyclerView.Adapter<PublicationThumbAdapter.PublicationThumbViewHolder> {

    private final List<? extends PagedPublicationPage> pages;
    /**
     * Compared with each cell's adapter position in onBindViewHolder, not with the page's own
     * index.
     */
    private int selected;
    private final int normalColor;
    private final int selectedColor;
    private final PublicationThumbViewHolder.OnThumbPageListener pageClickListener;

    /**
     * The selected colour comes before the normal colour in the parameter list, the reverse of the
     * field order.
     */
    PublicationThumbAdapter(List<? extends PagedPublicationPage> pages, int selected, int selectedColor, int normalColor, PublicationThumbViewHolder.OnThumbPageListener pageClickListener) {
        super();
        this.pages = pages;
        this.selected = selected;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.pageClickListener = pageClickListener;
    }

    /**
     * Only stores the value; the caller must notify the adapter for the cells to redraw.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public PublicationThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.publication_overview_catalog_page, parent, false);
        return new PublicationThumbViewHolder(v, pageClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PublicationThumbViewHolder holder, int position) {
        PagedPublicationPage page = pages.get(position);
        // Shows the page index plus one, so index 0 is labelled 1.
        holder.binding.catalogPage.setText(String.valueOf(page.getPageIndex() + 1));
        holder.binding.catalogPage.setTextColor(position == selected ? selectedColor : normalColor);
        // The selected cell gets its own background as well as its own text colour.
        holder.binding.catalogPage.setBackgroundResource(position == selected ? R.drawable.catalog_page_thumbnail_selected_bg : R.drawable.catalog_page_thumbnail_unselected_bg);

        Context context = holder.binding.catalogImage.getContext();
        // Each bind starts a new image load into the recycled view, showing the placeholder until
        // the thumbnail arrives.
        GlideApp.with(context)
                .load(page.getUrl(PagedPublicationPage.Size.THUMB))
                .placeholder(context.getResources().getDrawable(R.drawable.publication_overview_catalog_page_placeholder))
                .into(holder.binding.catalogImage);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    static class PublicationThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public PublicationOverviewCatalogPageBinding binding;
        OnThumbPageListener onThumbPageListener;

        PublicationThumbViewHolder(View itemView, OnThumbPageListener onThumbPageListener) {
            super(itemView);
            this.binding = PublicationOverviewCatalogPageBinding.bind(itemView);
            this.onThumbPageListener = onThumbPageListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position, not the page's getPageIndex value.
            onThumbPageListener.onThumbPageClick(getAdapterPosition());
        }

        public interface OnThumbPageListener {
            void onThumbPageClick(int position);
        }
    }

}
