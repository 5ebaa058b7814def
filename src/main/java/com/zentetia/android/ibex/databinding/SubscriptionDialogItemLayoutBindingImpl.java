/*
 * Pushes a row's text, selection and click listener into its three views, doing only the work
 * whose dirty bit is set. Each setter stores its value, ORs its bit (listener 0x1, text 0x2,
 * selected 0x4), announces the property id and schedules a rebind. executeBindings takes and
 * clears the bits under the lock, then tests each view's mask, so one changed value updates one
 * view. The constructor's invalidateAll sets 0x8, which every mask includes, so the first pass
 * fills all three views.
 */
package com.zentetia.android.ibex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneLor.garneLor.R;

/**
 * Binds the row's click listener to the root, its text to the name in slot 1 and its selection to
 * the check box icon in slot 2.
 */
public class SubscriptionDialogItemLayoutBindingImpl extends SubscriptionDialogItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the three views are found through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public SubscriptionDialogItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the text view at 1 and the image view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubscriptionDialogItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0x9, 0xa, 0xc), so all three are
                // applied.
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
        // 18 = text, 14 = selected, 3 = clickListener; any other id returns false.
        if (18 == variableId) {
            setText((String) variable);
        }
        else if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Example: from flags 0, setSelected(true) leaves 0x4; executeBindings then passes
            // only the 0xc test, so just the icon changes while the text and listener stay as they
            // were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Zeroing inside the lock means a setter running after this point sets its bit afresh
            // and gets another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so each view in this pass uses a single read of
        // its value.
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        Drawable selectedIcCheckboxCheckIcCheckboxUncheck = null;

        // Only a change in selection, or a full rebind, pays for unboxing and loading a drawable;
        // for example, flags of 0x2 from setText skip this block.
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A null selection counts as not followed.
                selectedIcCheckboxCheckIcCheckboxUncheck = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getDrawableFromResource(mboundView2, R.drawable.ic_checkbox_check)) : (getDrawableFromResource(mboundView2, R.drawable.ic_checkbox_uncheck)));
        }
        // 0x9 is the listener bit 0x1 or the full rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0xa is the text bit 0x2 or 0x8; TextViewBindingAdapter.setText returns early when the
        // new text has the same contents as the current one.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        // 0xc is the selected bit 0x4 or 0x8, the same mask that chose the drawable above, so the
        // drawable is never set while still null from its initializer.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, selectedIcCheckboxCheckIcCheckboxUncheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): text
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? @drawable/ic_checkbox_check : @drawable/ic_checkbox_uncheck
        flag 5 (0x20L): selected ? @drawable/ic_checkbox_check : @drawable/ic_checkbox_uncheck
    flag mapping end*/
}
