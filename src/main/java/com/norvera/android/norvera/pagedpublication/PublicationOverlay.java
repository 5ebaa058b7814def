/*
 * Shows an overlay over a paged publication: a panel of catalog details and action buttons, plus a
 * strip of page thumbnails. The panel opens and closes with a circular reveal centred on an
 * opening button. expand and collapse each refresh the views from the stored configuration through
 * updateUI. They then cancel any running reveal, start a new one and fade the thumbnail strip in
 * or out. Reveal progress goes out as numeric states to registered listeners, while button and
 * thumbnail clicks collapse the overlay and go to the catalog action listener.
 */
package com.norvera.android.norvera.pagedpublication;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration;
import com.norvera.android.norvera.databinding.PublicationOverlayBinding;
import com.norvera.android.norvera.drawable.SubscriptionBellDrawable;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.recyclerview.RecyclerViewAutofitter;
import com.norvera.android.norvera.typefaces.CustomTypefaceSpan;
import com.norvera.android.norvera.typefaces.FontAwesomeSpan;
import com.norvera.android.norvera.typefaces.IonSpan;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.Icon;
import com.norvera.android.norvera.utils.MaterialUtils;
import com.norvera.android.utils.ColorUtils;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicationOverlay extends FrameLayout implements View.OnTouchListener, PublicationThumbAdapter.PublicationThumbViewHolder.OnThumbPageListener {

    /**
     * Last configuration given; updateUI does nothing until it is set and has a publication.
     */
    private CatalogConfiguration mConfig;
    /**
     * Position of the page to mark as selected in the thumbnail strip and to scroll to on each
     * refresh.
     */
    private int currentItem;
    private PublicationFragment.OnCatalogAction mOnCatalogActionListener;
    private List<OnRevealStateChangedListener> mRevealStateChangedListeners;

    /**
     * Reveal animator currently set up, or null once it has finished normally; used to cancel it
     * before a new one starts.
     */
    private Animator mAnim;
    /**
     * Must be set through setOpeningButton before expand or collapse, because both read its size
     * and screen position and would throw on null.
     */
    private View mButton;

    public PublicationOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.publication_overlay, this);
        // Binding is kept in a field so updateUI, the click handlers and the reveal code all share
        // the same inflated views.
        binding = PublicationOverlayBinding.bind(this);
        RecyclerViewAutofitter autofitter = RecyclerViewAutofitter.with(binding.list);
        autofitter.setColumnWidthFromResource(R.dimen.card_catalog_mini_width);
        autofitter.setHandleViewChanges(true);

        setOnTouchListener(this);
        // Both containers start hidden, so isExpanded reports closed until the first expand.
        binding.catalogInfoContainer.setVisibility(View.INVISIBLE);
        binding.thumbnailContainer.setVisibility(View.INVISIBLE);

        // Listeners
        binding.share.setOnClickListener(this::onShare);
        binding.offers.setOnClickListener(this::onOffers);
        binding.store.setOnClickListener(this::onStore);
        binding.subscribe.setOnClickListener(this::onSubscribe);
        binding.close.setOnClickListener(v -> collapse());
    }

    /**
     * The view the reveal animation is centered on, and whose size gives the start radius when opening
     */
    public void setOpeningButton(View view) {
        mButton = view;
    }

    public void setConfiguration(CatalogConfiguration config) {
        // A null config is ignored, so the previous configuration stays in use.
        if (config == null) return;
        mConfig = config;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
    }

    private PublicationOverlayBinding binding;

    @SuppressWarnings("deprecation")
    private void updateUI() {
        // Returns early when no configuration or publication is set yet, leaving the views as they
        // are.
        if (mConfig == null || mConfig.getPublication() == null || binding == null) return;


        final boolean isNightMode = MaterialUtils.isNightModeOn();

        MaterialColor catalogColor;
        // In night mode the fixed app primary colour replaces the catalog branding colour, which
        // otherwise comes from shade 700 of the branding material colour.
        if (isNightMode) {
            catalogColor = new MaterialColorImpl(getResources().getColor(R.color.primary));
        } else {
            catalogColor = mConfig.getCatalog().getBranding().getMaterialColor().getColor(Shade.Shade700);
        }

        // Catalog background color
        binding.catalogInfoContainer.setBackgroundColor(catalogColor.getValue());

        // Divider
        int dividerColor = isNightMode ? getResources().getColor(R.color.list_divider) : catalogColor.getColor(Shade.Shade700).getValue();
        binding.divider.setBackgroundColor(dividerColor);

        // Pages thumbs background
        @ColorInt int pagesThumbBg = isNightMode ? getResources().getColor(R.color.windowBackground) : catalogColor.getValue();
        int pagesThumbValue = ColorUtils.setAlphaComponent(pagesThumbBg, 0xff);
        binding.list.setBackgroundColor(pagesThumbValue);

        // Duration
        DurationState ds = new DurationState(mConfig.getCatalog());
        binding.duration.setText(ds.getFromToLabel());
        binding.durationTogo.setText(ds.getDaysToGoString(getContext()));
        if (ds.isInactive() || ds.isInactiveRush()) {
            binding.durationTogo.setVisibility(View.INVISIBLE);
        }

        // Thumbs
        if (mConfig.hasPages()) {
            // The adapter is built only on the first refresh; later refreshes move the selection
            // and ask for a full rebind so the highlighted thumbnail changes.
            if (binding.list.getAdapter() == null) {
                PublicationThumbAdapter ma = new PublicationThumbAdapter(mConfig.getPages(), currentItem, getResources().getColor(R.color.catalog_thumbnail_selected_page_text), catalogColor.getPrimaryText(), this);
                binding.list.setAdapter(ma);
            } else {
                ((PublicationThumbAdapter) binding.list.getAdapter()).setSelected(currentItem);
                binding.list.getAdapter().notifyDataSetChanged();
            }
        }
        binding.list.scrollToPosition(currentItem);

        new FontAwesomeSpan().setColor(catalogColor.getPrimaryText());

        CustomTypefaceSpan ctf = new IonSpan();
        ctf.setProportion(1.1f);
        ctf.setColor(catalogColor.getPrimaryText());

        // Whether the publication owner is already favourited decides both the bell icon and
        // whether the button reads subscribe or unsubscribe.
        boolean favorited = FavoriteBusinessesManager.INSTANCE.isFavorited(mConfig.getPublication().getOwnerId());
        SubscriptionBellDrawable bell = Icon.getActionBarSubscriptionBell(getContext(), favorited);
        bell.setTextColor(catalogColor.getPrimaryText());

        binding.subscribe.setMaterialColor(catalogColor);

        binding.subscribe.setIcon(bell);
        int subId = favorited ? R.string.unsubscribe : R.string.subscribe;
        binding.subscribe.setText(subId);

        binding.offers.setMaterialColor(catalogColor);
        binding.offers.setText(R.string.deals);
        binding.offers.setIcon(getContext().getString(R.string.fa_star));

        binding.share.setMaterialColor(catalogColor);
        binding.share.setText(R.string.share);
        binding.share.setIcon(getContext().getString(R.string.fa_share_alt));

        binding.store.setMaterialColor(catalogColor);
        binding.store.setText(R.string.stores);
        binding.store.setIcon(getContext().getString(R.string.fa_store_alt));

        // Position the list below the overlaying info container
        binding.list.setPadding(0, binding.catalogInfoContainerReveal.getHeight(), 0, 0);
    }

    public void onShare(View v) {
        // Each action needs a listener to be set; without one the tap does nothing and the overlay
        // stays open.
        if (mOnCatalogActionListener != null) {
            collapse();
            mOnCatalogActionListener.onShare();
        }
    }

    public void onOffers(View v) {
        if (mOnCatalogActionListener != null) {
            collapse();
            mOnCatalogActionListener.onOffers();
        }
    }

    public void onStore(View v) {
        if (mOnCatalogActionListener != null) {
            collapse();
            mOnCatalogActionListener.onStore();
        }
    }

    public void onSubscribe(View v) {
        if (mOnCatalogActionListener != null) {
            collapse();
            mOnCatalogActionListener.onSubscribe();
        }
    }

    public void setOnCatalogActionListener(PublicationFragment.OnCatalogAction onCatalogActionListener) {
        this.mOnCatalogActionListener = onCatalogActionListener;
    }

    public boolean isExpanded() {
        // Anything other than INVISIBLE counts as expanded, including the closing animation, since
        // collapse keeps the panel VISIBLE until its reveal ends.
        return binding.catalogInfoContainer.getVisibility() != View.INVISIBLE;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {

        // The UI is refreshed before measuring so the panel shows current data as it appears.
        updateUI();

        cancelAnimations();

        Point p = getAnimationCenter(binding.catalogInfoContainer, mButton);

        float finalRadius;

        float w = mButton.getWidth();
        float h = mButton.getHeight();
        // The reveal starts as a circle that fits inside the button; for a 48 by 40 button the
        // start radius is 20.
        float startRadius = (float) Math.min(w, h) / 2;

        // The farthest horizontal and vertical distances from the centre to the panel edges give a
        // radius that reaches its farthest corner; for a 400 by 300 panel and centre (350, 50),
        // maxX is 350, maxY is 250 and the final radius is about 430.
        float maxX = Math.max(p.x, binding.catalogInfoContainer.getWidth() - p.x);
        float maxY = Math.max(p.y, binding.catalogInfoContainer.getHeight() - p.y);

        finalRadius = (float) Math.hypot(maxX, maxY);

        // The panel must be visible before the reveal starts or the animation would draw nothing.
        binding.catalogInfoContainer.setVisibility(View.VISIBLE);

        // opening
        dispatchRevealStateChanged(1);

        mAnim = ViewAnimationUtils.createCircularReveal(binding.catalogInfoContainer, p.x, p.y, startRadius, finalRadius);
        mAnim.setDuration(250);
        mAnim.addListener(new SimpleAnimatorListener() {

            // Cancelling an animator also triggers its end callback, so this flag stops a
            // cancelled opening from reporting state 2 and from clearing mAnim.
            boolean mCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                hideThumbnailContainer();
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (!mCancelled) {
                    mAnim = null;

                    // open
                    dispatchRevealStateChanged(2);
                }
            }
        });
        mAnim.start();

        showThumbnailContainer();
    }

    private void thumbnailContainerAnimation(boolean show) {
        Transition t = new Fade();
        t.setDuration(125);
        t.addTarget(binding.thumbnailContainer);
        t.setInterpolator(new AccelerateInterpolator());
        // beginDelayedTransition has to run before the visibility change so the fade animates it;
        // 125 ms is half the 250 ms reveal.
        TransitionManager.beginDelayedTransition(binding.getRoot(), t);
        // Hiding uses GONE, while init starts the container as INVISIBLE.
        binding.thumbnailContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showThumbnailContainer() {
        thumbnailContainerAnimation(true);
    }

    private void hideThumbnailContainer() {
        thumbnailContainerAnimation(false);
    }

    private void cancelAnimations() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }
    }

    /**
     * Collapse the view with a circular reveal towards the opening button.
     */
    public void collapse() {

        updateUI();

        cancelAnimations();

        Point p = getAnimationCenter(binding.catalogInfoContainer, mButton);

        // The diagonal of the root view is at least the distance from any point inside it to its
        // corners, so the shrinking circle starts by covering the whole panel.
        final float startRadius = (float) Math.hypot(binding.getRoot().getWidth(), binding.getRoot().getHeight());
        final float finalRadius = 0;

        binding.catalogInfoContainer.setVisibility(View.VISIBLE);

        // closing
        dispatchRevealStateChanged(3);

        mAnim = ViewAnimationUtils.createCircularReveal(binding.catalogInfoContainer, p.x, p.y, startRadius, finalRadius);
        mAnim.setDuration(250);
        mAnim.addListener(new SimpleAnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // Setting INVISIBLE here is what makes isExpanded report closed once the closing
                // reveal ends.
                binding.catalogInfoContainer.setVisibility(View.INVISIBLE);

                mAnim = null;

                // closed
                dispatchRevealStateChanged(4);
            }
        });
        mAnim.start();

        hideThumbnailContainer();
    }

    public void addOnRevealStateChangedListener(OnRevealStateChangedListener onRevealStateChangedListener) {
        ensureOnRevealStateChangedListeners();
        mRevealStateChangedListeners.add(onRevealStateChangedListener);
    }

    /**
     * The listener list is created lazily, so dispatching before any registration just iterates an
     * empty list.
     */
    private void ensureOnRevealStateChangedListeners() {
        if (mRevealStateChangedListeners == null) {
            mRevealStateChangedListeners = new ArrayList<>();
        }
    }

    private void dispatchRevealStateChanged(int state) {
        ensureOnRevealStateChangedListeners();
        for (OnRevealStateChangedListener l : mRevealStateChangedListeners) {
            l.onStateChanged(state);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onThumbPageClick(int position) {
        // The page is passed on only if a listener is set, but the overlay collapses either way.
        if (mOnCatalogActionListener != null) {
            mOnCatalogActionListener.onPage(position);
        }

        collapse();
    }

    /**
     * Get the center point, from {@code popup}, to the absolute center of {@code target}
     */
    public static Point getAnimationCenter(View popup, View target) {

        // Returns the absolute offset between the popup's top-left corner on screen and the
        // target's centre; popup at (0, 100) and a target centred at (340, 130) gives (340, 30).
        Point p1 = getLocationOnScreen(popup);
        Point p2 = absCenter(target);

        int x = Math.abs(p2.x - p1.x);
        int y = Math.abs(p2.y - p1.y);

        return new Point(x, y);
    }

    private static Point absCenter(View v) {
        Point p = getLocationOnScreen(v);
        // Integer halving rounds down, so a 47-pixel-wide view is offset by 23.
        p.offset(v.getWidth() / 2, v.getHeight() / 2);
        return p;
    }

    private static Point getLocationOnScreen(View v) {
        int[] ia = new int[2];
        v.getLocationOnScreen(ia);
        return new Point(ia[0], ia[1]);
    }

    public interface OnRevealStateChangedListener {

        // 1 = opening, 2 = open, 3 = closing, 4 = closed
        void onStateChanged(int state);

    }

}
