/*
 * Renders the closing page shown after a catalog's last page in the paged reader, implementing
 * VersoPageView. It is colored from the catalog branding or the app colour in night mode, shows
 * the catalog's date range, and has subscribe, rewind and close buttons that forward to the
 * registered OnCatalogAction. setCatalogAndPage fills the views and, when none are held yet,
 * queues a request for suggested catalogs whose response fills the shared list behind the
 * RecyclerView adapter. Pending requests carry TAG so onDetachedFromWindow can cancel them; the
 * listener must be set before any button is tapped.
 */
package com.norvera.android.norvera.pagedpublication;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.impl.CatalogListRequest;
import com.norvera.android.norvera.colors.BrandingButtonGradient;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.databinding.CatalogOutroViewBinding;
import com.norvera.android.norvera.drawable.SubscriptionBellDrawable;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.recyclerview.SgnLayoutManager;
import com.norvera.android.norvera.typefaces.CustomTypefaceSpan;
import com.norvera.android.norvera.typefaces.IonSpan;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.Icon;
import com.norvera.android.norvera.utils.MaterialUtils;
import com.norvera.android.utils.CompatUtils;
import com.norvera.android.utils.UnitUtils;
import com.norvera.android.verso.VersoPageView;
import com.norvera.android.verso.VersoPageViewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class CatalogOutroView extends FrameLayout implements VersoPageView {

    public static final String TAG = CatalogOutroView.class.getSimpleName();

    private CatalogOutroViewBinding binding;

    /**
     * Recreated on every setCatalogAndPage call to match the dealer's current favorite state.
     */
    private SubscriptionBellDrawable mBellDrawable;
    private PublicationFragment.OnCatalogAction mListener;
    private Catalog mCatalog;
    /**
     * Page index reported back through getPage; it is stored as given, with no range check.
     */
    private int mPage;
    /**
     * Suggested catalogs. This same list object is handed to the adapter in init, so it is only
     * ever cleared and refilled in place, never reassigned.
     */
    private List<Catalog> mCatalogs = new ArrayList<>();

    private VersoPageViewFragment.OnLoadCompleteListener mLoadCompleteListener;

    public CatalogOutroView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.catalog_outro_view, this);
        binding = CatalogOutroViewBinding.bind(this);

        // Nested scrolling is turned off so the suggestion list does not compete with the
        // scrolling of the enclosing page.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        SgnLayoutManager lm = new SgnLayoutManager(getContext());
        lm.setSpanCountFromResource(R.dimen.catalog_suggested_width);
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setAdapter(new SuggestedCatalogAdapter(mCatalogs));

    }

    public void setCatalogAndPage(Catalog catalog, int page) {

        if (binding == null) {
            return;
        }

        mPage = page;
        mCatalog = catalog;

        // Night mode uses the app's primary colour resource; otherwise the catalog branding's
        // Shade700 drives the background, every text colour and the gradient buttons.
        MaterialColor mc;
        if (MaterialUtils.isNightModeOn()) {
            mc = new MaterialColorImpl(getResources().getColor(R.color.primary));
        } else {
            mc = mCatalog.getBranding().getMaterialColor().getColor(Shade.Shade700);
        }

        // Save context
        final Context context = getContext();

        setBackgroundColor(mc.getValue());

        // Set up gradient button
        BrandingButtonGradient gradient = new BrandingButtonGradient(mc);

        // Duration
        DurationState ds = new DurationState(mCatalog);
        // INVISIBLE rather than GONE keeps the label's space in the layout; the text is still set
        // below either way.
        if (ds.isInactive() || ds.isInactiveRush()) {
            binding.catalogEndFragDurationToGO.setVisibility(View.INVISIBLE);
        }
        binding.catalogEndFragDurationToGO.setText(ds.getDaysToGoString(context));

        binding.catalogEndFragDurationToGO.setTextColor(mc.getPrimaryText());
        binding.catalogEndFragDuration.setText(ds.getFromToLabel());
        binding.catalogEndFragDuration.setTextColor(mc.getPrimaryText());


        binding.catalogEndTitleSuggested.setTextColor(mc.getPrimaryText());

        gradient.setCornerRadius(UnitUtils.dpToPx(8, context));
        CompatUtils.setBackground(binding.catalogEndFragSubscribeContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragSubscribe.setText(R.string.subscribe);
        binding.catalogEndFragSubscribe.setTextColor(gradient.getButtonTextColor());
        // Each button handler dereferences mListener at tap time, so setOnCatalogActionListener
        // must have been called before the user can tap.
        binding.catalogEndFragSubscribeContainer.setOnClickListener(v -> mListener.onSubscribe());
        boolean favorited = FavoriteBusinessesManager.INSTANCE.isFavorited(mCatalog.getDealerId());
        mBellDrawable = Icon.getActionBarSubscriptionBell(context, favorited);
        mBellDrawable.setTextColor(mc.getPrimaryText());
        binding.catalogEndFragBell.setImageDrawable(mBellDrawable);
        // The subscribe button is shown only while the catalog's dealer is not yet a favorite; the
        // bell drawable above reflects the same flag.
        binding.catalogEndFragSubscribeContainer.setVisibility(!favorited ? VISIBLE : GONE);

        CustomTypefaceSpan ctfs = new IonSpan();
        ctfs.setProportion(1.1f);
        ctfs.setColor(mc.getPrimaryText());

        CompatUtils.setBackground(binding.catalogEndFragBtnRewindContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragBtnRewindText.setTextColor(gradient.getButtonTextColor());
        binding.catalogEndFragBtnRewindContainer.setOnClickListener(v -> mListener.onRewind());

        CompatUtils.setBackground(binding.catalogEndFragBtnCloseContainer, gradient.getButtonBackgroundDrawable());
        binding.catalogEndFragBtnCloseText.setTextColor(gradient.getButtonTextColor());
        binding.catalogEndFragBtnCloseContainer.setOnClickListener(v -> mListener.onClose());


        // Suggestions are fetched only while the list is empty, so later calls after a non-empty
        // result reuse it, while an empty or failed result lets the next call try again.
        if (mCatalogs.isEmpty()) {
            Request<JSONArray> r = new CatalogListRequest("/v2/catalogs/suggest", new CatalogListener());
            r.getParameters().put("catalog_id", mCatalog.getId());
            // The tag lets onDetachedFromWindow cancel this request; because TAG is static, that
            // cancellation covers requests tagged by any instance of this view.
            r.setTag(TAG);
            NorveRa.getInstance().add(r);
        }
    }

    public void setOnCatalogActionListener(PublicationFragment.OnCatalogAction listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Children get the exact width but at most the available height, while the view itself
        // claims the full size; for a 1080 by 1920 spec the children see EXACTLY 1080 and AT_MOST
        // 1920, and the view reports 1080 by 1920 whatever the content height.
        measureChildren(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDetachedFromWindow() {
        NorveRa.getInstance().getRequestQueue().cancelAll(TAG);
        super.onDetachedFromWindow();
    }

    private class CatalogListener implements LoaderRequest.Listener<List<Catalog>> {

        @Override
        public void onRequestComplete(List<Catalog> response, List<NorveRaError> errors) {

            // On any error nothing changes, so the adapter keeps its previous contents and the
            // suggestions title stays visible.
            if (errors.isEmpty()) {

                EtaDb db = EtaDb.getInstance();
                Iterator<Catalog> it = response.iterator();
                while (it.hasNext()) {
                    // Drops every suggested catalog for which the local database returns a page of
                    // 0 or more, editing the response list through its iterator before it is
                    // copied.
                    if (db.getCatalogPage(it.next()) > -1) {
                        it.remove();
                    }
                }

                mCatalogs.clear();
                mCatalogs.addAll(response);
                if (binding.recyclerView.getAdapter() != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // The title is hidden only when nothing remains after filtering, and it is not
                // made visible again by this listener.
                if (mCatalogs.isEmpty()) {
                    binding.catalogEndTitleSuggested.setVisibility(INVISIBLE);
                }
            }

        }

        @Override
        public void onRequestIntermediate(List<Catalog> response, List<NorveRaError> errors) {
        }

    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void setOnLoadCompleteListener(VersoPageViewFragment.OnLoadCompleteListener listener) {
        mLoadCompleteListener = listener;
        // Reports a successful load as soon as a listener is set, without waiting for the
        // suggestion request, since the page's own content is ready right after setCatalogAndPage.
        if (mLoadCompleteListener != null) {
            mLoadCompleteListener.onPageLoadComplete(true, this);
        }
    }

    @Override
    public boolean onZoom(float s) {
        return false;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

}
