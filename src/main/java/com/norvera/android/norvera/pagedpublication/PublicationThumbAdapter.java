/*
 * Shows one thumbnail for each publication page in a RecyclerView, labelled with its one-based
 * page number. The item at the selected position is drawn with the selected colour and background.
 * Taps on an item report its adapter position through the listener passed to the constructor.
 */
package com.norvera.android.norvera.pagedpublication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationPage;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.databinding.PublicationOverviewCatalogPageBinding;

import java.util.List;

public class PublicationThumbAdapter extends RecyclerView.Adapter<PublicationThumbAdapter.PublicationThumbViewHolder> {

    /**
     * Adapter position of the highlighted thumbnail, compared with the bound position rather than
     * the page's own index.
     */
    private int selected;
    private List<? extends PagedPublicationPage> pages;
    private int selectedColor;
    private int normalColor;
    private PublicationThumbViewHolder.OnThumbPageListener pageClickListener;

    PublicationThumbAdapter(@NonNull List<? extends PagedPublicationPage> pages, int selected, @ColorInt int selectedColor, @ColorInt int normalColor, PublicationThumbViewHolder.OnThumbPageListener pageClickListener) {
        this.pages = pages;
        this.selected = selected;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.pageClickListener = pageClickListener;
    }

    /**
     * Only stores the new position; the caller must ask for a rebind for the highlight to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public PublicationThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.publication_overview_catalog_page, parent, false);
        return new PublicationThumbViewHolder(v, pageClickListener);
    }

    @Override
    public void onBindViewHolder(PublicationThumbViewHolder holder, int position) {
        PagedPublicationPage page = this.pages.get(position);

        // Page indexes are zero-based, so index 0 is labelled "1".
        holder.binding.catalogPage.setText(String.valueOf(page.getPageIndex() + 1));
        holder.binding.catalogPage.setTextColor(position == selected ? selectedColor : normalColor);
        holder.binding.catalogPage.setBackgroundResource(position == selected ? R.drawable.catalog_page_thumbnail_selected_bg : R.drawable.catalog_page_thumbnail_unselected_bg);

        Context context = holder.binding.catalogImage.getContext();
        // Glide shows the placeholder drawable until the thumbnail image from the page URL has
        // loaded into the view.
        GlideApp.with(context)
                .load(page.getUrl(PagedPublicationPage.Size.THUMB))
                .placeholder(context.getResources().getDrawable(R.drawable.publication_overview_catalog_page_placeholder))
                .into(holder.binding.catalogImage);

    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    static class PublicationThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PublicationOverviewCatalogPageBinding binding;
        OnThumbPageListener onThumbPageListener;

        PublicationThumbViewHolder(View v, OnThumbPageListener onThumbPageListener) {
            super(v);
            binding = PublicationOverviewCatalogPageBinding.bind(v);
            this.onThumbPageListener = onThumbPageListener;

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position, which RecyclerView reports as
            // NO_POSITION if the item is no longer bound.
            onThumbPageListener.onThumbPageClick(getAdapterPosition());
        }

        public interface OnThumbPageListener {
            void onThumbPageClick(int position);
        }

    }

}
