/*
 * Extends StoreDetailsEmptyLayoutBinding for an empty-store layout with a RelativeLayout root, a
 * question-mark icon and a result text, and declares no variables. The public constructor maps the
 * views under the root into an array and passes them to the superclass, then marks the binding
 * dirty. A lock-guarded dirty flag records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

public class StoreDetailsEmptyLayoutBindingImpl extends StoreDetailsEmptyLayoutBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots in the bindings array: question_mark goes to slot 1 and result to slot
        // 2. Slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_mark, 1);
        sViewsWithIds.put(R.id.result, 2);
    }

    public StoreDetailsEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, one slot each for the root, the icon and the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreDetailsEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are cast in order: 0 to RelativeLayout, 1 to IconTextView and 2 to
        // TextView. The 0 passed before them is the count of observable fields this binding
        // tracks.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norvera.android.norvera.widgets.IconTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root view's tag after the views have been mapped. setRootTag then records
        // this binding on the root.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first requested rebind runs only after the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting value of all ones with the single bit 0x1. Either value is
                // non-zero, so a rebind counts as pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so the check is consistent with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since this binding declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all it does, since there are no variables to apply. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
