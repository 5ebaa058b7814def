/*
 * Implements the quantity stepper binding. The plus and minus listeners go on the add and minus
 * buttons, the count is written as text into the quantity view, and the animate flag is passed
 * with that view to animateQuantity. Setters record one dirty bit each and request a rebind.
 * executeBindings consumes the bits and updates only the affected views, with 0x10 meaning refresh
 * everything.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuantitySelectorBindingImpl extends QuantitySelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public QuantitySelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuantitySelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array holds the root ConstraintLayout at index 0, the quantity text at 1, the
        // add button at 2 and the minus button at 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.add.setTag(null);
        this.minus.setTag(null);
        this.quantity.setTag(null);
        this.quantitySelector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so this one bit makes the
                // next pass set all four bindings.
                mDirtyFlags = 0x10L;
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
        // Ids other than 4, 10, 1 and 12 return false. A null passed for id 1 fails when it is
        // unboxed to boolean.
        if (4 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setMinusListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAnimate((boolean) variable);
        }
        else if (12 == variableId) {
            setPlusListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMinusListener(@Nullable android.view.View.OnClickListener MinusListener) {
        this.mMinusListener = MinusListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAnimate(boolean Animate) {
        this.mAnimate = Animate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPlusListener(@Nullable android.view.View.OnClickListener PlusListener) {
        this.mPlusListener = PlusListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        android.view.View.OnClickListener minusListener = mMinusListener;
        boolean animate = mAnimate;
        android.view.View.OnClickListener plusListener = mPlusListener;
        java.lang.String countToString = null;

        // 0x11 covers count and full refresh. safeUnbox turns a null count into 0, so the text
        // shows "0" instead of failing.
        if ((dirtyFlags & 0x11L) != 0) {
            // read Integer.toString(safeUnbox(count))
            countToString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(count));
        }
        // 0x18 covers plusListener (0x8) and full refresh, and that listener goes on the add
        // button.
        if ((dirtyFlags & 0x18L) != 0) {

            this.add.setOnClickListener(plusListener);
        }
        // 0x12 covers minusListener and full refresh, and that listener is applied to the minus
        // button.
        if ((dirtyFlags & 0x12L) != 0) {

            this.minus.setOnClickListener(minusListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, countToString);
        }
        // This step comes after the text update. If setCount(3) and setAnimate(true) both happen
        // before a pass, the flags are 0x5, so the text is set to "3" before animateQuantity runs
        // with true.
        if ((dirtyFlags & 0x14L) != 0) {

            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.animateQuantity(this.quantity, animate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): minusListener
        flag 2 (0x4L): animate
        flag 3 (0x8L): plusListener
        flag 4 (0x10L): null
    flag mapping end*/
}
