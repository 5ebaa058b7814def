/*
 * Implements the footer binding by recording changed variables in a bit mask and applying only
 * those changes to the remove button. Each setter stores its value, sets its bit, notifies
 * listeners and requests a rebind. executeBindings then snapshots and clears the mask under the
 * lock and updates the listener, the visibility, or both.
 */
package com.norvera.android.norvera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

public class ShoppinglistFooterBindingImpl extends ShoppinglistFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon's ID is mapped to slot 2 of the three-slot array that mapBindings fills, and
        // slots 0 and 1 are read as the root and the remove button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_remove_btn_icon, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ShoppinglistFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppinglistFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (IconTextView) bindings[2]
            );
        this.listRemoveBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two mapped flags but overlaps both masks in executeBindings
                // (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so a full invalidation reapplies both the
                // listener and the visibility.
                mDirtyFlags = 0x4L;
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
        // IDs 2 and 14 match the ones each setter passes to notifyPropertyChanged, and any other
        // ID returns false. A null value for ID 14 throws NullPointerException when unboxed to
        // boolean.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setShowRemoveButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowRemoveButton(boolean ShowRemoveButton) {
        this.mShowRemoveButton = ShowRemoveButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean showRemoveButton = mShowRemoveButton;
        int showRemoveButtonViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            if (showRemoveButton) {
                showRemoveButtonViewINVISIBLEViewVISIBLE = View.VISIBLE;
            } else {
                // false hides the button with INVISIBLE rather than GONE, so the button keeps its
                // space in the layout.
                showRemoveButtonViewINVISIBLEViewVISIBLE = View.INVISIBLE;
            }
        }
        // For example, after setClickListener alone the mask is 0x1: 0x1 & 0x5 is nonzero and 0x1
        // & 0x6 is zero, so only the listener is reassigned.
        if ((dirtyFlags & 0x5L) != 0) {

            this.listRemoveBtn.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.listRemoveBtn.setVisibility(showRemoveButtonViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * The mask starts with all bits set, and the constructor's invalidateAll then replaces it with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): showRemoveButton
    flag mapping end*/
}
