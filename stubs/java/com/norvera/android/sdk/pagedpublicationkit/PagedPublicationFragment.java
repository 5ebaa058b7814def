// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): the publication viewer fragment.
package com.norvera.android.sdk.pagedpublicationkit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.norvera.android.sdk.R$id;
import com.norvera.android.sdk.R$layout;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Hotspot;
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration;
import com.norvera.android.verso.VersoFragment;
import com.norvera.android.verso.VersoPageView;
import com.norvera.android.viewpager.CenteredViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows a {@link PagedPublicationConfiguration} in a {@link CenteredViewPager}, one page per
 * position and the configuration's outro page last. A double tap zooms a page (a drag then pans
 * it); a tap or long tap on a page hands the hotspots under the finger to the listeners.
 */
public class PagedPublicationFragment extends Fragment {

    private static final String ARG_CONFIGURATION = "configuration";
    private static final String ARG_PAGE = "page";
    private static final float ZOOM_SCALE = 2.5f;

    public interface OnHotspotTapListener {
        void onHotspotTouch(List<Hotspot> hotspots);
    }

    public interface OnHotspotLongTapListener {
        void onHotspotLongTouch(List<Hotspot> hotspots);
    }

    private PagedPublicationConfiguration mConfig;
    /** The position to show, kept while there is no pager to ask. */
    private int mPage;
    private boolean mBounceDecore;
    private boolean mSetBrandColors = true;
    private boolean mLoading;
    private boolean mPublicationVisible = true;

    private OnHotspotTapListener mTapListener;
    private OnHotspotLongTapListener mLongTapListener;
    private final List<VersoFragment.OnPageChangeListener> mPageChangeListeners = new CopyOnWriteArrayList<>();

    private ViewGroup mRoot;
    private CenteredViewPager mPager;
    private ProgressBar mProgress;
    private PageAdapter mAdapter;

    private int mCurrentPosition = -1;
    private int[] mCurrentPages = {};
    private boolean mUserScroll;

    public static PagedPublicationFragment newInstance(PagedPublicationConfiguration configuration, int page) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CONFIGURATION, configuration);
        args.putInt(ARG_PAGE, page);
        PagedPublicationFragment f = new PagedPublicationFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPublicationConfiguration();
        if (savedInstanceState != null) {
            mPage = savedInstanceState.getInt(ARG_PAGE);
        } else if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    public PagedPublicationConfiguration getPublicationConfiguration() {
        if (mConfig == null && getArguments() != null) {
            mConfig = getArguments().getParcelable(ARG_CONFIGURATION);
        }
        return mConfig;
    }

    /** Lets the pager show its overscroll effect at the first and the last page. */
    public void enableBounceDecore() {
        mBounceDecore = true;
        if (mPager != null) {
            mPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }

    /** Whether the viewer's background takes the catalog's brand colour. */
    public void setSetBrandColors(boolean setBrandColors) {
        mSetBrandColors = setBrandColors;
    }

    public void setOnHotspotTapListener(OnHotspotTapListener listener) {
        mTapListener = listener;
    }

    public void setOnHotspotLongTapListener(OnHotspotLongTapListener listener) {
        mLongTapListener = listener;
    }

    public void addOnPageChangeListener(VersoFragment.OnPageChangeListener listener) {
        if (listener != null && !mPageChangeListeners.contains(listener)) {
            mPageChangeListeners.add(listener);
        }
    }

    public void removeOnPageChangeListener(VersoFragment.OnPageChangeListener listener) {
        mPageChangeListeners.remove(listener);
    }

    public CenteredViewPager getVersoViewPager() {
        return mPager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.norvera_sdk_pagedpublication, container, false);
        mRoot = (ViewGroup) view;
        mPager = view.findViewById(R$id.verso);
        mProgress = view.findViewById(R$id.circulareProgressBar);
        mPager.setOverScrollMode(mBounceDecore ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPositionChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mUserScroll = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mUserScroll = false;
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mConfig.hasData()) {
            applyBrandColors();
            showPages();
        } else {
            mProgress.setVisibility(View.VISIBLE);
            if (!mLoading) {
                mLoading = true;
                mConfig.load(new LoadCallback());
            }
        }
    }

    @Override
    public void onDestroyView() {
        mAdapter = null;
        mCurrentPosition = -1;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_PAGE, getPosition());
    }

    /** The position shown (or to be shown once the pages are there). */
    public int getPosition() {
        return mAdapter != null ? mPager.getCurrentItem() : mPage;
    }

    public void setPage(int page) {
        mPage = page;
        if (mAdapter != null) {
            mPager.setCurrentItem(page, false);
        }
    }

    public boolean isCurrentSpreadScaled() {
        View v = currentView();
        return v instanceof PageView && ((PageView) v).isScaled();
    }

    public void resetCurrentSpreadScale(boolean animate) {
        View v = currentView();
        if (v instanceof PageView) {
            ((PageView) v).resetScale(animate);
        }
    }

    /** The publication got covered (e.g. by the overview): the shown page is no longer visible. */
    public void onPublicationDisappeared() {
        mPublicationVisible = false;
        View v = currentView();
        if (v instanceof VersoPageView) {
            ((VersoPageView) v).onInvisible();
        }
    }

    public void onPublicationAppeared() {
        mPublicationVisible = true;
        View v = currentView();
        if (v instanceof VersoPageView) {
            ((VersoPageView) v).onVisible();
        }
    }

    /** Drops the pager's pages; they come back when the view is created again. */
    public void clearAdapter() {
        mPage = getPosition();
        if (mPager != null) {
            mPager.setAdapter(null);
        }
        mAdapter = null;
        mCurrentPosition = -1;
    }

    private View currentView() {
        return mAdapter == null ? null : mAdapter.mViews.get(mPager.getCurrentItem());
    }

    private void applyBrandColors() {
        if (!mSetBrandColors || getView() == null || !(mConfig instanceof CatalogConfiguration)) {
            return;
        }
        Catalog catalog = ((CatalogConfiguration) mConfig).getCatalog();
        if (catalog != null && catalog.getBranding() != null && catalog.getBranding().getMaterialColor() != null) {
            getView().setBackgroundColor(catalog.getBranding().getMaterialColor().getValue());
        }
    }

    private void showPages() {
        if (getView() == null) {
            return;
        }
        mProgress.setVisibility(View.GONE);
        mCurrentPosition = -1;
        mAdapter = new PageAdapter();
        mPager.setAdapter(mAdapter);
        int position = Math.max(0, Math.min(mPage, mAdapter.getCount() - 1));
        mPager.setCurrentItem(position, false);
        onPositionChanged(position);
    }

    private void showError(List<PublicationException> errors) {
        if (getView() == null) {
            return;
        }
        mProgress.setVisibility(View.GONE);
        if (mConfig.hasData()) {
            return;
        }
        View error = getLayoutInflater().inflate(R$layout.norvera_sdk_pagedpublication_error, mRoot, false);
        TextView message = error.findViewById(R$id.message);
        message.setText(errors.isEmpty() ? null : errors.get(0).getMessage());
        mRoot.addView(error);
    }

    /** Tells the listeners and the page views that another position is shown. */
    private void onPositionChanged(int position) {
        if (mAdapter == null || position == mCurrentPosition) {
            return;
        }
        int previousPosition = mCurrentPosition;
        int[] previousPages = mCurrentPages;
        int[] pages = mConfig.getPagesFromSpreadPosition(position);
        mCurrentPosition = position;
        mCurrentPages = pages;
        mPage = position;

        View previous = mAdapter.mViews.get(previousPosition);
        if (previous instanceof PageView) {
            ((PageView) previous).resetScale(false);
        } else if (previous instanceof VersoPageView) {
            ((VersoPageView) previous).onInvisible();
        }
        View current = mAdapter.mViews.get(position);
        if (current instanceof VersoPageView && mPublicationVisible) {
            ((VersoPageView) current).onVisible();
        }
        mPager.setPagingEnabled(true);

        int[] added = without(pages, previousPages);
        int[] removed = without(previousPages, pages);
        for (VersoFragment.OnPageChangeListener l : mPageChangeListeners) {
            if (mUserScroll) {
                l.onPagesScrolled(position, pages, previousPosition, previousPages);
            } else {
                l.onPagesChanged(position, pages, previousPosition, previousPages);
            }
            l.onVisiblePageIndexesChanged(pages, added, removed);
        }
    }

    private static int[] without(int[] a, int[] b) {
        int[] out = new int[a.length];
        int n = 0;
        outer:
        for (int x : a) {
            for (int y : b) {
                if (x == y) {
                    continue outer;
                }
            }
            out[n++] = x;
        }
        int[] result = new int[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }

    private class LoadCallback implements PagedPublicationConfiguration.OnLoadComplete {

        @Override
        public void onPublicationLoaded(@NonNull PagedPublication publication) {
            applyBrandColors();
        }

        @Override
        public void onPagesLoaded(@NonNull List<? extends PagedPublicationPage> pages) {
            mLoading = false;
            showPages();
        }

        @Override
        public void onHotspotsLoaded(@NonNull PagedPublicationHotspotCollection hotspots) {
            // Looked up in the configuration at each tap.
        }

        @Override
        public void onError(@NonNull List<PublicationException> errors) {
            mLoading = false;
            showError(errors);
        }
    }

    private class PageAdapter extends PagerAdapter {

        final SparseArray<View> mViews = new SparseArray<>();

        @Override
        public int getCount() {
            return mConfig.getSpreadCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            List<? extends PagedPublicationPage> pages = mConfig.getPages();
            View view;
            if (pages != null && position < pages.size()) {
                view = new PageView(container.getContext(), pages.get(position));
            } else {
                view = mConfig.getOutroPageView(container, position);
                if (view instanceof VersoPageView) {
                    ((VersoPageView) view).setOnLoadCompleteListener((success, pageView) -> {
                        if (position == mCurrentPosition && mPublicationVisible) {
                            pageView.onVisible();
                        }
                    });
                }
            }
            container.addView(view);
            mViews.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            if (view instanceof PageView) {
                Glide.with(PagedPublicationFragment.this).clear(((PageView) view).mImage);
            } else if (view instanceof VersoPageView) {
                ((VersoPageView) view).onInvisible();
            }
            container.removeView(view);
            mViews.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** One page image; double tap zooms, a drag pans the zoomed image, taps hit hotspots. */
    private class PageView extends FrameLayout {

        private final PagedPublicationPage mPage;
        private final ImageView mImage;
        private final GestureDetector mGestures;
        private boolean mScaled;
        private boolean mZoomImageLoaded;

        PageView(Context context, PagedPublicationPage page) {
            super(context);
            mPage = page;
            mImage = new ImageView(context);
            mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(PagedPublicationFragment.this)
                    .load(page.getUrl(PagedPublicationPage.Size.VIEW))
                    .thumbnail(Glide.with(PagedPublicationFragment.this).load(page.getUrl(PagedPublicationPage.Size.THUMB)))
                    .into(mImage);
            mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(@NonNull MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    List<Hotspot> hotspots = hotspotsAt(e);
                    if (!hotspots.isEmpty() && mTapListener != null) {
                        mTapListener.onHotspotTouch(hotspots);
                    }
                    return true;
                }

                @Override
                public void onLongPress(@NonNull MotionEvent e) {
                    List<Hotspot> hotspots = hotspotsAt(e);
                    if (!hotspots.isEmpty() && mLongTapListener != null) {
                        mLongTapListener.onHotspotLongTouch(hotspots);
                    }
                }

                @Override
                public boolean onDoubleTap(@NonNull MotionEvent e) {
                    if (mScaled) {
                        resetScale(true);
                    } else {
                        zoomAt(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                    if (!mScaled) {
                        return false;
                    }
                    mImage.setTranslationX(clamp(mImage.getTranslationX() - distanceX, getWidth()));
                    mImage.setTranslationY(clamp(mImage.getTranslationY() - distanceY, getHeight()));
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
        }

        boolean isScaled() {
            return mScaled;
        }

        private void zoomAt(float x, float y) {
            mScaled = true;
            mPager.setPagingEnabled(false);
            mImage.setPivotX(getWidth() / 2f);
            mImage.setPivotY(getHeight() / 2f);
            float tx = clamp((getWidth() / 2f - x) * (ZOOM_SCALE - 1), getWidth());
            float ty = clamp((getHeight() / 2f - y) * (ZOOM_SCALE - 1), getHeight());
            mImage.animate().scaleX(ZOOM_SCALE).scaleY(ZOOM_SCALE).translationX(tx).translationY(ty).start();
            if (!mZoomImageLoaded && getWidth() > 0 && getHeight() > 0) {
                // The sharper image, sized for the zoomed page.
                mZoomImageLoaded = true;
                Glide.with(PagedPublicationFragment.this)
                        .load(mPage.getUrl(PagedPublicationPage.Size.ZOOM))
                        .format(DecodeFormat.PREFER_RGB_565)
                        .override((int) (getWidth() * ZOOM_SCALE), (int) (getHeight() * ZOOM_SCALE))
                        .thumbnail(Glide.with(PagedPublicationFragment.this).load(mPage.getUrl(PagedPublicationPage.Size.VIEW)))
                        .into(mImage);
            }
        }

        void resetScale(boolean animate) {
            mScaled = false;
            if (mAdapter != null && mAdapter.mViews.get(mPager.getCurrentItem()) == this) {
                mPager.setPagingEnabled(true);
            }
            mImage.animate().cancel();
            if (animate) {
                mImage.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).start();
            } else {
                mImage.setScaleX(1f);
                mImage.setScaleY(1f);
                mImage.setTranslationX(0f);
                mImage.setTranslationY(0f);
            }
        }

        /** Keeps the zoomed image covering the page along one axis of the given size. */
        private float clamp(float translation, int size) {
            float max = (ZOOM_SCALE - 1) * size / 2f;
            return Math.max(-max, Math.min(max, translation));
        }

        /** The hotspots of this page under the touch, found through the image's transformations. */
        private List<Hotspot> hotspotsAt(MotionEvent e) {
            PagedPublicationHotspotCollection collection = mConfig.getHotspotCollection();
            Drawable drawable = mImage.getDrawable();
            if (collection == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return Collections.emptyList();
            }
            float[] point = {e.getX() - mImage.getLeft(), e.getY() - mImage.getTop()};
            Matrix inverse = new Matrix();
            mImage.getMatrix().invert(inverse);
            inverse.mapPoints(point);
            mImage.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            float x = point[0] / drawable.getIntrinsicWidth();
            float y = point[1] / drawable.getIntrinsicHeight();
            return new ArrayList<>(collection.getHotspots(mPage.getPageIndex(), x, y));
        }
    }
}
