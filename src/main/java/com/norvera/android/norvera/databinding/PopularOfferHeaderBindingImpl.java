/*
 * Data-binding implementation for a header whose only variable is a click listener. The
 * constructor maps the root's views into an array, takes the root layout and a TextView from it,
 * and marks everything dirty. setClickListener, or setVariable with ID 2, sets a dirty bit and
 * requests a rebind. executeBindings then copies the current listener onto the TextView whenever
 * either bit is set.
 */
package com.norvera.android.norvera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class PopularOfferHeaderBindingImpl extends PopularOfferHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings to put the view with ID guide into slot 2 of the array. The
        // constructor reads slots 0 and 1 as the root layout and the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView clickableView;

    public PopularOfferHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings fills, which matches the indexes 0 to 2 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopularOfferHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableView = (android.widget.TextView) bindings[1];
        this.clickableView.setTag(null);
        // Records this binding on the root view, so the root can lead back to its binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, so the 0x3 mask in executeBindings passes and the listener is
                // reapplied even when unchanged. It overwrites rather than ORs, which is harmless
                // because either bit triggers the same work.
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
        // 2 is the clickListener variable ID, the same one passed to notifyPropertyChanged. Other
        // IDs return false, telling the caller that this layout has no such variable. A value that
        // is not an OnClickListener throws ClassCastException.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since the local field count is 0, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter running at the same time either
        // lands before the snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the first pass
        // applies the current listener, or null if none was set. After setClickListener(l) the
        // flags are 0x1 and the next pass applies l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickableView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
