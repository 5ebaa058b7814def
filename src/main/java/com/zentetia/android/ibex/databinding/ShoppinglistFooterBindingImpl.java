/*
 * Keeps the footer's remove button in step with two bound variables, a click listener and a
 * show-remove-button flag, through a bit mask of dirty flags. Each setter stores its value, sets
 * its own bit and requests a rebind. executeBindings later takes and clears the mask under the
 * object's lock and writes only the button properties whose bits are set. The constructor maps the
 * views and calls invalidateAll, so the first pass applies both the listener and the visibility.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ShoppinglistFooterBindingImpl extends ShoppinglistFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ShoppinglistFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of mapped views: slot 0 holds the root FrameLayout and slot 1 the
        // MaterialButton handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    private ShoppinglistFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        // initialize components
        this.listRemoveBtn.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings (0x5 and 0x6), so it
                // forces the listener and the visibility to be rewritten; it replaces the mask
                // rather than adding to it.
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
        // The ids 3 and 16 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller learns the variable does not belong to this layout.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            // The Boolean is unboxed into the setter's boolean parameter, so a null value throws
            // NullPointerException here.
            setShowRemoveButton((Boolean) variable);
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
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setShowRemoveButton(boolean ShowRemoveButton) {
        this.mShowRemoveButton = ShowRemoveButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter that runs during the
            // pass sets a bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean showRemoveButton = mShowRemoveButton;
        int showRemoveButtonViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showRemoveButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read showRemoveButton ? VISIBLE : INVISIBLE
                    showRemoveButtonViewVISIBLEViewINVISIBLE = ((showRemoveButton) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: after only setClickListener the mask is 0x1, so 0x1 & 0x5 is nonzero and the
        // listener is set, while 0x1 & 0x6 is zero and the visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.listRemoveBtn.setOnClickListener(clickListener);
        }
        // A false flag gives INVISIBLE, not GONE, so the hidden button still takes up its space in
        // the footer.
        if ((dirtyFlags & 0x6L) != 0) {
            this.listRemoveBtn.setVisibility(showRemoveButtonViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): showRemoveButton
        flag 2 (0x4L): null
        flag 3 (0x8L): showRemoveButton ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): showRemoveButton ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
