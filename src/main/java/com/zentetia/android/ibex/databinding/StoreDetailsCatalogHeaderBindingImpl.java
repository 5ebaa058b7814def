/*
 * Keeps a catalog header's text view and root layout in step with three bound values: a click
 * listener, a button label and an active flag. Each setter stores its value, marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Bit 3, set by invalidateAll, forces every
 * view update, including the top padding taken from resources.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

public class StoreDetailsCatalogHeaderBindingImpl extends StoreDetailsCatalogHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.guide to slot 2 of the bindings array that mapBindings fills; slots 0 and 1
        // hold the root and the text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public StoreDetailsCatalogHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreDetailsCatalogHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping leaves the bound views without the markers used to
        // locate them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just bit 3, so the first executeBindings
        // applies every value, including nulls and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 3, 2 and 8 select the click listener, label and active flag, and any other id returns
     * false. Id 8 needs a non-null Boolean because the value is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIsActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Flags are set under the same lock executeBindings uses to read and clear them, so a
        // change made during a pass stays marked for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsActive(boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String btnText = mBtnText;
        boolean isActive = mIsActive;
        int isActiveColorBrandColorStdBtnTint = 0;
        float materialKeylineHorizontalMargin2 = 0;

        // Bit 2 or bit 3 means the colour must be recomputed: true picks color_brand and false
        // picks std_btn_tint. The extra bits set here only mark the chosen branch in the local
        // copy.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isActive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            
            // read isActive ? @color/color_brand : @color/std_btn_tint
            isActiveColorBrandColorStdBtnTint = ((isActive) ? (getColorFromResource(mboundView1, R.color.color_brand)) : (getColorFromResource(mboundView1, R.color.std_btn_tint)));
        }
        // The top padding is twice the keyline margin in pixels, so a 16px margin gives 32px. It
        // depends on no variable, so it is computed only under bit 3.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @dimen/material_keyline_horizontal_margin * 2
            materialKeylineHorizontalMargin2 = mboundView0.getResources().getDimension(R.dimen.material_keyline_horizontal_margin) * 2.0F;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setTextColor(isActiveColorBrandColorStdBtnTint);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, btnText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, materialKeylineHorizontalMargin2);
        }
        // Each mask pairs a variable's bit with bit 3: 0x9 means listener change or full refresh,
        // and 0xa means label change or full refresh. Setting the label alone therefore leaves the
        // listener untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                    this.mboundView1.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): btnText
        flag 2 (0x4L): isActive
        flag 3 (0x8L): null
        flag 4 (0x10L): isActive ? @color/color_brand : @color/std_btn_tint
        flag 5 (0x20L): isActive ? @color/color_brand : @color/std_btn_tint
    flag mapping end*/
}
