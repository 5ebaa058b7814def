/*
 * Implements the message layout binding through the data binding dirty-flag cycle. Each of the six
 * setters stores its value and sets one bit: 0x1 leftBtnIsVisible, 0x2 message, 0x4
 * rightClickListener, 0x8 leftBtnText, 0x10 leftClickListener and 0x20 rightBtnText, while 0x40
 * means rebind everything. executeBindings takes and clears the bits under the lock and then
 * touches only the views whose masks match. Those writes are the message text, the left button's
 * text, listener and visibility, and the right button's text and listener.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class DiscoveryMessageviewStubBindingImpl extends DiscoveryMessageviewStubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button row is found by id, at slot 4. Slots 0 to 3 hold the root, the message
        // text and the two buttons, as the constructor casts them.
        sViewsWithIds.put(R.id.buttons, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // bits of the bindings that still have to run
    private long mDirtyFlags = -1L;

    public DiscoveryMessageviewStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoveryMessageviewStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // The message view receives bound text, so its tag is cleared along with those of the
        // views above.
        this.messageTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the first pass applies all six
                // values, including defaults that were never set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // None of this layout's six variables has an id in this program's BR, so no id is
        // accepted here; the values are set through the setters below.
        return false;
    }

    @Override
    public void setLeftBtnIsVisible(boolean LeftBtnIsVisible) {
        // Each setter stores the value, sets its own bit and then requests a rebind.
        this.mLeftBtnIsVisible = LeftBtnIsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setRightClickListener(@Nullable android.view.View.OnClickListener RightClickListener) {
        this.mRightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public void setLeftBtnText(@Nullable String LeftBtnText) {
        this.mLeftBtnText = LeftBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public void setLeftClickListener(@Nullable android.view.View.OnClickListener LeftClickListener) {
        this.mLeftClickListener = LeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setRightBtnText(@Nullable String RightBtnText) {
        this.mRightBtnText = RightBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step lets a setter that runs during this bind set
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // leftBtnIsVisible
        boolean leftBtnIsVisible = mLeftBtnIsVisible;
        // message
        java.lang.String message = mMessage;
        // rightClickListener
        android.view.View.OnClickListener rightClickListener = mRightClickListener;
        // leftBtnText
        java.lang.String leftBtnText = mLeftBtnText;
        // leftClickListener
        android.view.View.OnClickListener leftClickListener = mLeftClickListener;
        // rightBtnText
        java.lang.String rightBtnText = mRightBtnText;
        // Starts at 0, which is View.VISIBLE, but it is only used when mask 0x41 matches, and in
        // that case it is recomputed first.
        int leftBtnIsVisibleViewVISIBLEViewGONE = 0;

        // 0x41 is the visibility bit plus the full-bind bit. After setLeftBtnIsVisible(false)
        // alone the flags are 0x1, so this yields View.GONE and the left button is hidden at the
        // visibility step below, while no other mask matches.
        if ((dirtyFlags & 0x41L) != 0) {
            if((dirtyFlags & 0x41L) != 0) {
                if(leftBtnIsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read leftBtnIsVisible ? View.VISIBLE : View.GONE
                leftBtnIsVisibleViewVISIBLEViewGONE = ((leftBtnIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x48 covers leftBtnText. The left button gets its text, listener and visibility from
        // three separate bits, so changing one leaves the other two as they were.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, leftBtnText);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView2.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView2.setVisibility(leftBtnIsVisibleViewVISIBLEViewGONE);
        }
        // The right button uses 0x60 for its text and 0x44 below for its listener. It has no
        // visibility bit, so this class never changes its visibility.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rightBtnText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView3.setOnClickListener(rightClickListener);
        }
        // 0x42 means only setMessage or a full rebind rewrites the message text; a null message is
        // passed to setText as is.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, message);
        }
    }
}
