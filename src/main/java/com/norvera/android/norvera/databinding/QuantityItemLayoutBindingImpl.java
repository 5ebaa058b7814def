/*
 * Data binding for one quantity item, made of a row, a number text and a marker view. The three
 * setters store a click listener, a number and a selection flag, set a bit in mDirtyFlags under
 * the object's lock, notify the change and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. invalidateAll sets a catch-all bit
 * that every mask includes, so the first pass after construction writes every view.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

public class QuantityItemLayoutBindingImpl extends QuantityItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public QuantityItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array at indices 0 to 2, which the private
        // constructor casts to the row, the number text and the marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuantityItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 gives the base class no observable fields to watch, which is why onFieldChange
        // just returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is cleared, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit: the masks 0xa, 0xc and 0x9 in executeBindings all
                // contain it, so a single invalidation refreshes the text, color, marker and
                // listener.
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
        // These ids are the ones the three setters pass to notifyPropertyChanged. The casts unbox,
        // so a null or wrongly typed value throws; an unknown id returns false and changes
        // nothing.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setNumber((int) variable);
        }
        else if (13 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bits are ORed in, so several setter calls before the next pass are handled in one
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setNumber(int Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while the views are being updated
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int number = mNumber;
        boolean selected = mSelected;
        int textColor = 0;
        int markerVisibility = 0;
        java.lang.String strNumber = null;

        // Example: after setNumber(5) only bit 0x2 is set. 0x2 & 0xa is nonzero, so the text
        // becomes "5", while 0x2 & 0xc and 0x2 & 0x9 are zero, so color, marker and listener stay
        // as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                // read Integer.toString(number)
                strNumber = java.lang.Integer.toString(number);
        }
        // Selected gives the quantity_carousel_selected color and a visible marker. Unselected
        // gives text_secondary and INVISIBLE, which hides the marker but keeps its space so the
        // row does not shift.
        if ((dirtyFlags & 0xcL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read selected ? @color/quantity_carousel_selected : @color/text_secondary
                textColor = ((selected) ? (getColorFromResource(mboundView1, R.color.quantity_carousel_selected)) : (getColorFromResource(mboundView1, R.color.text_secondary)));
                // read selected ? View.VISIBLE : View.INVISIBLE
                markerVisibility = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strNumber);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setVisibility(markerVisibility);
        }
        // The listener goes on the root row, so a tap anywhere on the item reaches it; a null
        // listener removes any earlier one.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): number
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
