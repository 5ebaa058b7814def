/*
 * Concrete binding for the discover layout. It maps twelve view slots, ten of them by resource ID
 * through sViewsWithIds, passes them to the base constructor and wraps the toolbar slot in its own
 * binding. No binding expression reads any variable, so executeBindings only clears the dirty
 * flags. setViewModel stores the model without setting a flag or requesting a rebind.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.zentetia.android.ibex.ui.home.HomeViewModel;

public class DiscoverLayoutBindingImpl extends DiscoverLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array. Slots 0 and 1 are not
        // listed; they are found through their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discovery_toolbar, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.categoryScroll, 6);
        sViewsWithIds.put(R.id.categoryList, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.epoxyRecyclerView, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.empty, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;

    public DiscoverLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 to 11, and 11 is the highest index used above, for empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DiscoverLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included toolbar's root view; it is wrapped with
        // DiscoveryToolbarBinding.bind when present and passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (ChipGroup) bindings[7]
            , (HorizontalScrollView) bindings[6]
            , (CoordinatorLayout) bindings[3]
            , (bindings[2] != null) ? DiscoveryToolbarBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[11]
            , (EpoxyRecyclerView) bindings[9]
            , (FrameLayout) bindings[10]
            , (SwipeRefreshLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Slot 1 is an inner ConstraintLayout kept only in this class, because the base class has
        // no field for it.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. Its only effect here is that
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted and routes to setViewModel; any other id returns false.
        if (20 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because no view in executeBindings reads
        // the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views. Clearing the flags under the lock is what makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
