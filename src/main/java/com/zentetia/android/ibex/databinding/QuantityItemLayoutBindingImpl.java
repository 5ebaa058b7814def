/*
 * Applies the quantity item's three bindable values to a row layout. The click listener goes on
 * the root LinearLayout, the number becomes the text of a TextView, and the selected flag picks
 * that text's color and the visibility of a third view. Each setter stores its value, sets one
 * dirty bit under the object's lock and requests a rebind. executeBindings later takes and clears
 * the bits and touches only views whose inputs changed, and bit 0x8, meaning full refresh, is part
 * of every mask.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneLor.garneLor.R;

public class QuantityItemLayoutBindingImpl extends QuantityItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final View mboundView2;

    public QuantityItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views into an array, in the order the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuantityItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll then schedules
        // a first pass that sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it replaces the all-ones start value, so the
                // first pass sees only the full-refresh bit, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout. A null passed for the number or selected id fails when the cast value is unboxed
        // into the primitive setter parameter.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setNumber((Integer) variable);
        }
        else if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setNumber(int Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int number = mNumber;
        boolean selected = mSelected;
        java.lang.String numberToString = null;
        int mboundView1Color = 0;
        int mboundView2Visibility = 0;

        // 0xa covers number (0x2) and full refresh (0x8). For example, setNumber(7) alone gives
        // flags 0x2, so the text becomes "7" while color, visibility and listener stay as they
        // were.
        if ((dirtyFlags & 0xaL) != 0) {
            // read Integer.toString(number)
            numberToString = java.lang.Integer.toString(number);
        }
        // 0xc covers selected (0x4) and full refresh, so color and visibility are computed
        // together and applied together below.
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read selected ? @color/quantity_carousel_selected : @color/text_secondary
                mboundView1Color = selected ? getColorFromResource(mboundView1, R.color.quantity_carousel_selected) : getColorFromResource(mboundView1, R.color.text_secondary);
                // read selected ? View.VISIBLE : View.INVISIBLE
                mboundView2Visibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x9 covers the listener bit and full refresh, and a null listener is passed straight to
        // setOnClickListener.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setTextColor(mboundView1Color);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, numberToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): number
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @color/quantity_carousel_selected : @color/text_secondary
        flag 5 (0x20L): selected ? @color/quantity_carousel_selected : @color/text_secondary
        flag 6 (0x40L): selected ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
