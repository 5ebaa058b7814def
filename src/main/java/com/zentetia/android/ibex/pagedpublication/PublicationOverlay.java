/*
 * Runs an overlay over a paged publication that opens and closes an info panel with a circular
 * reveal centred on an opening button. The panel holds the catalog's date labels, four action
 * buttons and a grid of page thumbnails, and it forwards taps to a catalog-action listener. Both
 * expand and collapse refresh the UI from the stored configuration, cancel any running reveal and
 * start a new one. They also notify reveal-state listeners with codes 1 to 4 when a reveal or hide
 * starts or ends. The opening button must be set before either runs, and the person manager must
 * be set once a configuration with a publication is present, because updateUI reads it.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.PublicationOverlayBinding;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.MaterialUtils;
import com.zentetia.android.ibex.utils.recyclerview.RecyclerViewAutofitter;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration;
import com.norvera.android.utils.ColorUtils;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicationOverlay extends FrameLayout implements View.OnTouchListener, PublicationThumbAdapter.PublicationThumbViewHolder.OnThumbPageListener {

    /**
     * Length of each reveal or hide in milliseconds; the thumbnail fade uses half of it, 125 ms.
     */
    private final int CONTENT_ANIMATION_DURATION = 250;

    /**
     * Created in init; updateUI returns early while it is null.
     */
    private PublicationOverlayBinding overlayBinding;
    /**
     * Replaced only by non-null values, so a later setConfiguration(null) keeps the previous
     * configuration.
     */
    private CatalogConfiguration mConfig;
    private View mButton;
    /**
     * Holds the running reveal or hide; the end callbacks clear it when an animation finishes
     * normally, and cancelAnimations reads it before a new one starts.
     */
    private Animator mAnim;
    private PublicationFragment.OnCatalogAction mOnCatalogActionListener;
    /**
     * Page index that the next updateUI highlights in the thumbnail list and scrolls to.
     */
    private int currentItem;
    /**
     * Created lazily by ensureOnRevealStateChangedListeners, so it stays null until first use.
     */
    private List<OnRevealStateChangedListener> mRevealStateChangedListeners;
    private PersonManager personManager;

    public PublicationOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflates the layout as children of this FrameLayout, so the binding is made on this view
        // itself.
        inflate(getContext(), R.layout.publication_overlay, this);
        overlayBinding = PublicationOverlayBinding.bind(this);

        // Sets the grid's column count from the mini card width and recomputes it when the view
        // changes size.
        RecyclerViewAutofitter.with(overlayBinding.list)
                .setColumnWidthFromResource(R.dimen.card_catalog_mini_width)
                .setHandleViewChanges(true);

        setOnTouchListener(this);
        // isExpanded compares against INVISIBLE exactly, so the panel must start and end hidden as
        // INVISIBLE rather than GONE.
        overlayBinding.catalogInfoContainer.setVisibility(INVISIBLE);
        // After this the fades show the thumbnails as VISIBLE and hide them as GONE.
        overlayBinding.thumbnailContainer.setVisibility(View.INVISIBLE);

        overlayBinding.share.setOnClickListener(this::onShare);
        overlayBinding.offers.setOnClickListener(this::onOffers);
        overlayBinding.store.setOnClickListener(this::onStore);
        overlayBinding.subscribe.setOnClickListener(this::onSubscribe);
        // Closing with this button does not notify the catalog-action listener.
        overlayBinding.close.setOnClickListener(v -> collapse());
    }

    public void setOpeningButton(View v) {
        mButton = v;
    }

    public void setConfiguration(CatalogConfiguration mConfig) {
        if (mConfig != null) {
            this.mConfig = mConfig;
        }
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }

    /**
     * Returns the distance of src's centre from v's top-left corner on screen, as absolute values,
     * for use as a reveal centre inside v. For example, v at (0,100) and a src centre at (300,150)
     * give (300,50).
     */
    public static Point getAnimationCenter(View v, View src) {
        Point location2 = getLocationOnScreen(v);
        Point center = absCenter(src);
        int x = Math.abs(center.x - location2.x);
        int y = Math.abs(center.y - location2.y);
        return new Point(x, y);
    }

    /**
     * Screen position of the top-left corner moved by half the width and half the height, using
     * integer division.
     */
    private static Point absCenter(View src) {
        Point location = getLocationOnScreen(src);
        location.offset(src.getWidth() / 2, src.getHeight() / 2);
        return location;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the event is not consumed and normal touch handling continues.
        return false;
    }

    /**
     * Each action handler does nothing when no listener is set; otherwise it starts collapsing
     * first and then notifies the listener.
     */
    public void onShare(View v) {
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

    public void setOnCatalogActionListener(PublicationFragment.OnCatalogAction listener) {
        mOnCatalogActionListener = listener;
    }

    public boolean isExpanded() {
        // collapse sets the panel VISIBLE when it starts, so this reports true throughout a hide
        // until the hide's end callback sets INVISIBLE.
        return overlayBinding.catalogInfoContainer.getVisibility() != INVISIBLE;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }


    public void expand() {
        updateUI();
        // Cancelling must come before the setVisibility call below. A cancelled hide still runs
        // its end callback, which sets the panel INVISIBLE and dispatches state 4, so this order
        // lets the VISIBLE set here take effect last.
        cancelAnimations();
        Point center = getAnimationCenter(overlayBinding.catalogInfoContainer, mButton);
        // The reveal starts as a circle as large as the button, with a radius of half its shorter
        // side; a 48x40 button gives 20.
        float a = Math.min(mButton.getWidth(), mButton.getHeight()) / 2f;
        // End radius is the distance from the centre to the farthest corner. A centre of (300,50)
        // in a 400x800 panel gives hypot(300,750), about 808.
        float b = (float) Math.hypot(
                Math.max(center.x, overlayBinding.catalogInfoContainer.getWidth() - center.x),
                Math.max(center.y, overlayBinding.catalogInfoContainer.getHeight() - center.y));

        overlayBinding.catalogInfoContainer.setVisibility(VISIBLE);
        // 1: reveal started
        dispatchRevealStateChanged(1);

        mAnim = ViewAnimationUtils.createCircularReveal(overlayBinding.catalogInfoContainer, center.x, center.y, a, b);
        mAnim.setDuration(CONTENT_ANIMATION_DURATION);
        mAnim.addListener(new SimpleAnimatorListener() {

            // Set on cancel so that a cancelled reveal neither clears mAnim nor dispatches state 2
            // from its end callback.
            boolean mCancelled = false;
            @Override
            public void onAnimationCancel(Animator anim) {
                // A cancelled reveal also fades the thumbnails out.
                hideThumbnailContainer();
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                if (!mCancelled) {
                    mAnim = null;
                    // 2: reveal finished
                    dispatchRevealStateChanged(2);
                }
            }
        });
        mAnim.start();
        // The thumbnails fade in while the reveal runs.
        showThumbnailContainer();
    }

    /**
     * beginDelayedTransition must run before the visibility change so that the Fade animates it;
     * the Fade targets only the thumbnail container.
     */
    private void thumbnailContainerAnimation(boolean visible) {
        // Prepare the View for the animation
        Transition fade = new Fade();
        fade.setDuration(CONTENT_ANIMATION_DURATION / 2);
        fade.addTarget(overlayBinding.thumbnailContainer);
        fade.setInterpolator(new AccelerateInterpolator());
        TransitionManager.beginDelayedTransition(overlayBinding.getRoot(), fade);
        // Hidden as GONE, not INVISIBLE.
        overlayBinding.thumbnailContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

    }
    private void showThumbnailContainer() {
        thumbnailContainerAnimation(true);
    }

    private void hideThumbnailContainer() {
        thumbnailContainerAnimation(false);
    }

    /**
     * Only a running animator is cancelled; cancelling it fires that animator's own cancel and end
     * callbacks.
     */
    private void cancelAnimations() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.cancel();
        }
    }

    public void collapse() {
        updateUI();
        cancelAnimations();
        // Uses the same centre as expand, so the circle shrinks back onto the button.
        Point center = getAnimationCenter(overlayBinding.catalogInfoContainer, mButton);
        // Starts from the root's diagonal, which covers the panel from any centre inside the root;
        // a 400x800 root gives about 894.
        float a = (float) Math.hypot(overlayBinding.getRoot().getWidth(), overlayBinding.getRoot().getHeight());
        float b = 0;


        // Makes the panel visible even when collapse runs while it is already hidden, so the hide
        // can play; it ends INVISIBLE either way.
        overlayBinding.catalogInfoContainer.setVisibility(VISIBLE);
        // 3: hide started
        dispatchRevealStateChanged(3);

        mAnim = ViewAnimationUtils.createCircularReveal(overlayBinding.catalogInfoContainer, center.x, center.y, a, b);
        mAnim.setDuration(CONTENT_ANIMATION_DURATION);
        mAnim.addListener(new SimpleAnimatorListener() {
            // This listener has no cancel flag, so a hide cancelled by expand still sets
            // INVISIBLE, clears mAnim and dispatches state 4.
            @Override
            public void onAnimationEnd(Animator anim) {
                overlayBinding.catalogInfoContainer.setVisibility(INVISIBLE);
                mAnim = null;
                // 4: hide finished
                dispatchRevealStateChanged(4);
            }
        });
        mAnim.start();
        hideThumbnailContainer();
    }

    /**
     * Listeners are appended without a duplicate check, so one added twice is called twice per
     * state change.
     */
    public void addOnRevealStateChangedListener(OnRevealStateChangedListener l) {
        ensureOnRevealStateChangedListeners();
        mRevealStateChangedListeners.add(l);
    }

    private void ensureOnRevealStateChangedListeners() {
        if (mRevealStateChangedListeners == null) {
            mRevealStateChangedListeners = new ArrayList<>();
        }
    }

    /**
     * Calls listeners in the order they were added; with none registered, nothing happens.
     */
    private void dispatchRevealStateChanged(int state) {
        ensureOnRevealStateChangedListeners();
        for (OnRevealStateChangedListener l : mRevealStateChangedListeners) {
            l.onStateChanged(state);
        }
    }

    /**
     * Receives the thumbnail's adapter position, notifies the listener of that page if one is set,
     * and collapses whether or not a listener is set.
     */
    @Override
    public void onThumbPageClick(int pageIndex) {
        if (mOnCatalogActionListener != null) {
            mOnCatalogActionListener.onPage(pageIndex);
        }
        collapse();
    }

    /**
     * Stores the manager that updateUI asks whether the publication's owner is favorited.
     */
    public void setPersonRepository(PersonManager personManager) {
        this.personManager = personManager;
    }

    /**
     * Receives 1 when a reveal starts, 2 when a reveal ends uncancelled, 3 when a hide starts and
     * 4 when a hide ends.
     */
    public interface OnRevealStateChangedListener {
        void onStateChanged(int state);
    }

    /**
     * Does nothing until a configuration with a publication and the binding exist; otherwise it
     * recolours the panel and refreshes its labels, thumbnails and buttons.
     */
    private void updateUI() {
        if (mConfig == null || mConfig.getPublication() == null || overlayBinding == null) {
            return;
        }

        MaterialColor color = MaterialUtils.getDefaultPublicationColors(getResources());
        overlayBinding.catalogInfoContainer.setBackgroundColor(color.getValue());
        overlayBinding.divider.setBackgroundColor(getResources().getColor(R.color.list_divider));
        // Forces the publication background to full opacity by setting its alpha to 255.
        int bg = ColorUtils.setAlphaComponent(getResources().getColor(R.color.publication_bg), 255);
        overlayBinding.list.setBackgroundColor(bg);



        // Set text
        DurationState dur = new DurationState(mConfig.getCatalog());
        overlayBinding.duration.setText(dur.getFromToLabel(getContext()));
        overlayBinding.durationTogo.setText(dur.getDaysToGoString(getContext()));
        // Hides the countdown label when the catalog's duration is inactive.
        if (dur.isInactive()) {
            overlayBinding.durationTogo.setVisibility(View.INVISIBLE);
        }

        // The adapter is built on the first call that has pages; later calls keep its page list
        // and only move the selected page.
        if (mConfig.hasPages()) {
            if (overlayBinding.list.getAdapter() == null) {
                // Arguments go selected colour first, then the normal colour taken from the
                // palette's primary text.
                PublicationThumbAdapter pta = new PublicationThumbAdapter(mConfig.getPages(), currentItem, getResources().getColor(R.color.catalog_thumbnail_selected_page_text), color.getPrimaryText(), this);
                overlayBinding.list.setAdapter(pta);
            } else {
                ((PublicationThumbAdapter) overlayBinding.list.getAdapter()).setSelected(currentItem);
                // Refreshes the whole list so that both the old and the new selected cells redraw.
                overlayBinding.list.getAdapter().notifyDataSetChanged();
            }
        }
        // Scrolls even when the configuration has no pages.
        overlayBinding.list.scrollToPosition(currentItem);
        // A favorited owner shows a solid bell and the unsubscribe label; otherwise the regular
        // bell and the subscribe label.
        boolean subscribed = personManager.isFavorited(mConfig.getPublication().getOwnerId());

        overlayBinding.subscribe.setMaterialColor(color);
        Drawable subscribeIcon = ResourcesCompat.getDrawable(getResources(), subscribed ? R.drawable.ic_bell_solid : R.drawable.ic_bell_regular, null);
        overlayBinding.subscribe.setIcon(subscribeIcon);
        int subsText = subscribed ? R.string.unsubscribe : R.string.subscribe;
        overlayBinding.subscribe.setText(subsText);

        overlayBinding.offers.setMaterialColor(color);
        overlayBinding.offers.setText(R.string.deals);
        Drawable offersIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.star_solid, null);
        overlayBinding.offers.setIcon(offersIcon);

        overlayBinding.share.setMaterialColor(color);
        overlayBinding.share.setText(R.string.share);
        Drawable shareIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.share_nodes_solid, null);
        overlayBinding.share.setIcon(shareIcon);

        overlayBinding.store.setMaterialColor(color);
        overlayBinding.store.setText(R.string.stores);
        Drawable storeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_store_regular, null);
        overlayBinding.store.setIcon(storeIcon);

        // Pads the list's top by the reveal header's current height, so the first row sits below
        // it; before layout that height is 0.
        overlayBinding.list.setPadding(0, overlayBinding.catalogInfoContainerReveal.getHeight(), 0, 0);
    }

    /**
     * Copies the view's on-screen x and y into a new Point.
     */
    private static Point getLocationOnScreen(View v) {
        Point location2 = new Point();
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        location2.set(xy[0], xy[1]);
        return location2;
    }
}
