/*
 * Fills the fields of DiscoveryEmptySubsStateLayoutBinding from the inflated view tree.
 * mapBindings finds the root by its tag and seven views by id. The constructor then casts each
 * slot to its type and wraps the included error layout in its own binding. The layout declares no
 * variables, so after construction a binding pass only resets mDirtyFlags, which the three
 * overridden methods share under the instance lock.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

/**
 * Keeps the views of discovery_empty_subs_state_layout in fields. The layout has no variables, so
 * binding only clears the dirty flags.
 */
public class DiscoveryEmptySubsStateLayoutBindingImpl extends DiscoveryEmptySubsStateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes read in the constructor. For example,
        // btn_subscribe lands in slot 4 and is passed as the first view argument.
        sViewsWithIds.put(R.id.shop_container, 1);
        sViewsWithIds.put(R.id.chip_group, 2);
        sViewsWithIds.put(R.id.flow, 3);
        sViewsWithIds.put(R.id.btn_subscribe, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.error_container, 6);
        sViewsWithIds.put(R.id.error_layout, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DiscoveryEmptySubsStateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscoveryEmptySubsStateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the base constructor, not slot order, which is why the
        // indexes run 4, 2, 6, 7, 3, 5, 1. Slot 7 holds the root view of the included error
        // layout, which is wrapped with FragmentUnknownErrorWithRetryBinding.bind. Null is passed
        // when that slot is empty. A view of another type in any slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[6]
            , (bindings[7] != null) ? FragmentUnknownErrorWithRetryBinding.bind((View) bindings[7]) : null
            , (Flow) bindings[3]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the root's binding marker once it is mapped. setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 in place of the all-ones start value and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no id can match here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No copy of the flags is taken because nothing reads them. Clearing them under the lock
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
