/*
 * Binds the popular-offer header layout, whose only binding sets a click listener on the TextView
 * in slot 1. setClickListener and setVariable(3, ...) store the listener and mark it dirty.
 * executeBindings attaches the listener whenever it changed or on a full invalidation, so
 * replacing it, or passing null, updates the view on the next pass.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import com.garneLor.garneLor.R;

public class PopularOfferHeaderBindingImpl extends PopularOfferHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // guide takes slot 2, after the tagged root in slot 0 and the TextView in slot 1.
        sViewsWithIds.put(R.id.guide, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PopularOfferHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopularOfferHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other value returns false, and a value that is not an
        // OnClickListener throws ClassCastException.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so the latest listener is attached even if it was
        // replaced during the snapshot.
        android.view.View.OnClickListener clickListener = mClickListener;

        // rebind when the listener changed or on a full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
}
