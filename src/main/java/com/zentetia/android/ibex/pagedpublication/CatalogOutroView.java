/*
 * Renders the last page of a paged catalog: a coloured panel with the catalog's remaining
 * duration, subscribe, rewind and close buttons, and a grid of suggested catalogs. The constructor
 * inflates the layout and attaches an adapter built on the mCatalogs list. setCatalogAndPage then
 * styles the views, routes button clicks to the OnCatalogAction listener and, while that list is
 * empty, queues a suggestion request whose CatalogListener fills it. The action listener has to be
 * set before any button is clicked, and requests tagged with TAG are cancelled when the view
 * leaves the window.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.databinding.CatalogOutroViewBinding;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.MaterialUtils;
import com.zentetia.android.ibex.utils.colors.BrandingButtonGradient;
import com.zentetia.android.ibex.utils.recyclerview.SgnLayoutManager;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.impl.CatalogListRequest;
import com.norvera.android.utils.CompatUtils;
import com.norvera.android.utils.UnitUtils;
import com.norvera.android.verso.VersoPageView;
import com.norvera.android.verso.VersoPageViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * View added as the last page of a paged Catalog
 */
public class CatalogOutroView extends FrameLayout implements VersoPageView {

    /**
     * Tag put on the suggestion request so onDetachedFromWindow can cancel it by this value.
     */
    public static final String TAG = CatalogOutroView.class.getSimpleName();

    /**
     * Suggested catalogs; the same list instance is given to the adapter, so it is refilled in
     * place and never reassigned.
     */
    private final List<Catalog> mCatalogs = new ArrayList<>();

    /**
     * Receives subscribe, rewind and close clicks; it is read only at click time.
     */
    private PublicationFragment.OnCatalogAction mListener;
    private VersoPageViewFragment.OnLoadCompleteListener mLoadCompleteListener;

    private Catalog mCatalog;
    /**
     * Page number returned by getPage.
     */
    private int mPage;

    private PersonManager personManager;
    private EtaDb etaDb;
    private NorveRa norveRa;

    private CatalogOutroViewBinding binding;

    public CatalogOutroView(Context context, PersonManager personManager, EtaDb etaDb, NorveRa norveRa) {
        super(context);
        this.personManager = personManager;
        this.etaDb = etaDb;
        this.norveRa = norveRa;
        init(context);
    }

    private void init(Context context) {
        // Inflating into this view makes it the layout's parent, so bind(this) can find the child
        // views.
        View.inflate(context, R.layout.catalog_outro_view, this);
        binding = CatalogOutroViewBinding.bind(this);
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        SgnLayoutManager layoutManager = new SgnLayoutManager(getContext());
        layoutManager.setSpanCountFromResource(R.dimen.catalog_suggested_width);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new SuggestedCatalogAdapter(mCatalogs, etaDb));
    }

    public void setCatalogAndPage(Catalog catalog, int page) {
        if (binding == null) return;

        mPage = page;
        mCatalog = catalog;

        // Colours come from the default publication palette, which depends only on resources, so
        // the styling does not vary with the catalog.
        MaterialColor color = MaterialUtils.getDefaultPublicationColors(getResources());
        Context context = getContext();
        setBackgroundColor(color.getValue());

        BrandingButtonGradient gradient = new BrandingButtonGradient(color);
        // DurationState builds the days-to-go and from/to labels from the catalog; for an inactive
        // catalog the days-to-go text is hidden but still set.
        DurationState dur = new DurationState(mCatalog);

        if (dur.isInactive()) {
            binding.catalogEndFragDurationToGO.setVisibility(View.INVISIBLE);
        }

        binding.catalogEndFragDurationToGO.setText(dur.getDaysToGoString(context));
        binding.catalogEndFragDurationToGO.setTextColor(color.getPrimaryText());

        binding.catalogEndFragDuration.setText(dur.getFromToLabel(context));
        binding.catalogEndFragDuration.setTextColor(color.getPrimaryText());

        binding.catalogEndTitleSuggested.setTextColor(color.getPrimaryText());

        /*
         * Subscribe button
         */
        gradient.setCornerRadius(UnitUtils.dpToPx(8, context));
        CompatUtils.setBackground(binding.catalogEndFragSubscribeContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragSubscribe.setText(R.string.subscribe);
        binding.catalogEndFragSubscribe.setTextColor(gradient.getButtonTextColor());
        // Clicks go to mListener, which setOnCatalogActionListener must have set beforehand.
        binding.catalogEndFragSubscribeContainer.setOnClickListener(v -> {
            mListener.onSubscribe();
        });

        // Favourite state is keyed on the catalog's dealer id: a favourited dealer shows the solid
        // bell and hides the subscribe button, otherwise the regular bell and the button are
        // shown.
        boolean favorite = personManager.isFavorited(mCatalog.getDealerId());
        int bellImageRes = (favorite ? R.drawable.ic_bell_solid : R.drawable.ic_bell_regular);
        binding.catalogEndFragBell.setImageDrawable(ResourcesCompat.getDrawable(getResources(), bellImageRes, null));
        binding.catalogEndFragBell.setImageTintList(gradient.getButtonTextColor());
        binding.catalogEndFragSubscribeContainer.setVisibility((favorite ? GONE : View.VISIBLE));

        /*
         * Rewind button
         */
        CompatUtils.setBackground(binding.catalogEndFragBtnRewindContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragBtnRewindText.setImageTintList(gradient.getButtonTextColor());
        binding.catalogEndFragBtnRewindContainer.setOnClickListener(v -> {
            mListener.onRewind();
        });

        /*
         * Close button
         */
        CompatUtils.setBackground(binding.catalogEndFragBtnCloseContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragBtnCloseText.setImageTintList(gradient.getButtonTextColor());
        binding.catalogEndFragBtnCloseContainer.setOnClickListener(v -> {
            mListener.onClose();
        });

        /*
         * Suggested Catalogs
         */
        if (mCatalogs.isEmpty()) {
            // Suggestions are fetched only while none are held: once a non-empty reply has
            // arrived, later calls skip this, but an empty or failed reply leaves the list empty
            // and the next call requests again.
            CatalogListRequest request = new CatalogListRequest("/v2/catalogs/suggest", new CatalogListener());
            request.getParameters().put("catalog_id", mCatalog.getId());
            // Both paged and Incito publications are accepted as suggestions.
            List<String> types = new ArrayList<>(2);
            types.add(Catalog.PublicationType.PAGED.toString());
            types.add(Catalog.PublicationType.INCITO.toString());
            request.setPublicationType(types);
            // The tag lets onDetachedFromWindow cancel this request if the view goes away before
            // the reply.
            request.setTag(TAG);
            norveRa.add(request);
        }
    }

    public void setOnCatalogActionListener(PublicationFragment.OnCatalogAction listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // let the VersoPageView determine my size
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children get the full width exactly and at most the full height, while the view itself
        // always takes the spec sizes; specs of 1080 by 1920, for example, give a 1080 by 1920
        // page whatever the content needs.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels queued suggestion requests tagged with TAG once the page leaves the window.
        norveRa.getRequestQueue().cancelAll(TAG);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onZoom(float scale) {
        return false;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void setOnLoadCompleteListener(VersoPageViewFragment.OnLoadCompleteListener listener) {
        mLoadCompleteListener = listener;
        // Load completion is reported with success as soon as a listener is set; the later
        // suggestion reply does not report again.
        if (listener != null) listener.onPageLoadComplete(true, this);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    /**
     * Applies the suggestion reply only when it carries no errors; with errors, the list and the
     * title keep their current state.
     */
    private class CatalogListener implements LoaderRequest.Listener<List<Catalog>> {

        @Override
        public void onRequestComplete(List<Catalog> response, List<NorveRaError> errors) {
            if (errors.isEmpty()) {
                // Clearing and then adding replaces the contents in place, so the adapter built on
                // this list shows the new items after notifyDataSetChanged.
                mCatalogs.clear();
                mCatalogs.addAll(response);
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Hide the suggestions title when there is nothing to suggest
                if (mCatalogs.isEmpty()) {
                    // INVISIBLE rather than GONE keeps the title's space in the layout.
                    binding.catalogEndTitleSuggested.setVisibility(INVISIBLE);
                }
            }
        }

        @Override
        public void onRequestIntermediate(List<Catalog> response, List<NorveRaError> errors) {
            // don't care
        }
    }
}
