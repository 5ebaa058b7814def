/*
 * Shows a radius as localized text in a single TextView. setRadius stores the string, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and, when bit
 * 0x1 or the invalidate bit 0x2 is set, formats the within string resource with the radius and
 * writes the result. The constructor maps two slots and calls invalidateAll, so the first pass
 * writes the text.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneLor.garneLor.R;

public class DealerfrontRadiusHeaderBindingImpl extends DealerfrontRadiusHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DealerfrontRadiusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root ConstraintLayout and 1 is the TextView handed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DealerfrontRadiusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCriteria.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full rebind reformats the text even if
                // setRadius was never called, and in that case the formatter receives a null
                // radius.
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
        // Only variable id 13 is accepted; any other id returns false and stores nothing.
        if (13 == variableId) {
            setRadius((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRadius(@Nullable String Radius) {
        this.mRadius = Radius;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags here lets a setRadius call made during this pass queue its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // radius
        String radius = mRadius;
        String withinRadiusText = null;

        // After setRadius alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the string is
        // built from the view's resources and the current radius. With flags 0, both steps are
        // skipped and the text stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            withinRadiusText = (orderCriteria.getResources().getString(R.string.within, radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.orderCriteria, withinRadiusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radius
    flag mapping end*/
}
