/*
 * Bottom navigation bar with two section buttons and a floating action button (FAB). Taps and
 * selectSection both go through selectDiscovery or selectSearch. These report a change or a repeat
 * tap to the listeners, mark the matching icon selected, collapse the FAB and pulse the icon. The
 * FAB keeps a COLLAPSED or EXPANDED state in fabStatus, which every handler reads alongside
 * sectionSelected.
 */
package com.norvera.android.norvera.widgets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.BottomMenuLayoutBinding;

public class BottomMenu extends ConstraintLayout {

    public enum SectionId { DISCOVER, SEARCH }
    public enum FabViewStatus { COLLAPSED, EXPANDED }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(SectionId sectionId, FabViewStatus fabViewStatus);
    }
    public interface OnNavigationItemReselectedListener {
        void onNavigationItemReselected(SectionId sectionId, FabViewStatus fabViewStatus);
    }
    public interface OnNavigationExpandViewListener {
        void onNavigationExpandView();
    }
    public interface OnNavigationFabActionListener {
        void onNavigationFabAction();
    }

    private BottomMenuLayoutBinding binding;
    /**
     * Starts at DISCOVER, so a first tap on Discovery is reported as a reselection, not as a
     * selection.
     */
    private SectionId sectionSelected = SectionId.DISCOVER;
    private FabViewStatus fabStatus = FabViewStatus.COLLAPSED;

    private OnNavigationItemSelectedListener selectedListener;
    private OnNavigationItemReselectedListener reselectedListener;
    private OnNavigationExpandViewListener fabExpandViewListener;
    private OnNavigationFabActionListener fabActionListener;


    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    private void inflate(Context context) {
        // Inflating with this as root attaches the layout's views to this view, so the binding can
        // be bound to this right after, and the click listeners below need that binding.
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_layout, this);
        binding = BottomMenuLayoutBinding.bind(this);

        binding.bottomMenuDiscovery.setOnClickListener(v -> selectDiscovery());
        binding.bottomMenuSearch.setOnClickListener(v -> selectSearch());
        binding.bottomMenuFab.setOnClickListener(v -> selectFab());
    }

    private void selectFab() {
        if (binding == null) {
            return;
        }
        // A collapsed FAB expands on tap. An expanded one stays expanded and calls the action
        // listener instead, so only a section tap or setFabStatus collapses it.
        if (fabStatus == FabViewStatus.COLLAPSED) {
            fabSetSelected(true);
            if (fabExpandViewListener != null) {
                fabExpandViewListener.onNavigationExpandView();
                // The 0.75 shrink pulse plays only when an expand listener is set.
                animateIcon(binding.bottomMenuFab, .75f);
            }
        } else if (fabActionListener != null) {
            fabActionListener.onNavigationFabAction();
        }
    }

    private synchronized void fabSetSelected(boolean b) {
        // Keeps the status and the selected flags of the FAB and its image in step, so the views'
        // selected state always matches fabStatus.
        fabStatus = (b ? FabViewStatus.EXPANDED : FabViewStatus.COLLAPSED);
        binding.bottomMenuFab.setSelected(b);
        binding.bottomMenuFabImage.setSelected(b);
    }

    private synchronized void selectDiscovery() {
        if (binding == null) {
            return;
        }
        if (sectionSelected != SectionId.DISCOVER) {
            // The listener is told before sectionSelected and the FAB change. It gets the new
            // section with the FAB status from before the tap: going from SEARCH to DISCOVER with
            // the FAB open reports (DISCOVER, EXPANDED).
            notifySelection(SectionId.DISCOVER);
            sectionSelected = SectionId.DISCOVER;
        } else {
            notifyReselection();
        }
        binding.bottomMenuDiscoveryImage.setSelected(true);
        binding.bottomMenuSearchImage.setSelected(false);
        // Any section tap collapses the FAB without calling either FAB listener.
        fabSetSelected(false);
        animateIcon(binding.bottomMenuDiscoveryImage, 1.5f);
    }

    private synchronized void selectSearch() {
        if (binding == null) {
            return;
        }
        if (sectionSelected != SectionId.SEARCH) {
            notifySelection(SectionId.SEARCH);
            sectionSelected = SectionId.SEARCH;
        } else {
            notifyReselection();
        }
        binding.bottomMenuDiscoveryImage.setSelected(false);
        binding.bottomMenuSearchImage.setSelected(true);
        fabSetSelected(false);
        animateIcon(binding.bottomMenuSearchImage, 1.5f);
    }

    private void animateIcon(Object target, final float scale) {
        // Animates both scale axes from their current value to scale over 100 ms, then plays once
        // reversed. The icon therefore ends at its starting size after about 200 ms.
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale));
        oa.setDuration(100);
        oa.setRepeatCount(1);
        oa.setRepeatMode(ValueAnimator.REVERSE);
        oa.start();
    }

    private void notifySelection(SectionId sectionId) {
        if (selectedListener != null) {
            selectedListener.onNavigationItemSelected(sectionId, fabStatus);
        }
    }

    private void notifyReselection() {
        if (reselectedListener != null) {
            // sectionSelected is not changed on a reselection, so it names the section that was
            // tapped again.
            reselectedListener.onNavigationItemReselected(sectionSelected, fabStatus);
        }
    }

    public void selectSection(SectionId sectionId) {
        // Runs the same path as a tap, so listeners fire and the icon animates; a null sectionId
        // makes the enum switch throw NullPointerException.
        switch (sectionId) {
            case DISCOVER:
                selectDiscovery();
                break;
            case SEARCH:
                selectSearch();
                break;
        }
    }

    /*
        Listeners
     */

    public void setSelectedListener(OnNavigationItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setReselectedListener(OnNavigationItemReselectedListener reselectedListener) {
        this.reselectedListener = reselectedListener;
    }

    public void setFabExpandViewListener(OnNavigationExpandViewListener fabExpandViewListener) {
        this.fabExpandViewListener = fabExpandViewListener;
    }

    public void setFabActionListener(OnNavigationFabActionListener fabActionListener) {
        this.fabActionListener = fabActionListener;
    }


    /*
        GET & SET
     */

    public FabViewStatus getFabStatus() {
        return fabStatus;
    }

    public void setFabStatus(FabViewStatus fabStatus) {
        // Changes state and visuals only; no listener is called and nothing animates.
        fabSetSelected(fabStatus == FabViewStatus.EXPANDED);
    }
}
