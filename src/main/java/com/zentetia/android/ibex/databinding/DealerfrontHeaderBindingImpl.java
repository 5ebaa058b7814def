/*
 * Binds a header layout's three views to a click listener, a header string and a text string. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose bits are set. The
 * constructor maps four view slots, clears their tags and calls invalidateAll, so the first pass
 * writes every view.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DealerfrontHeaderBindingImpl extends DealerfrontHeaderBinding {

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

    public DealerfrontHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots, and the casts below fix their order: 0 is the root, 1
        // the header TextView, 2 the text TextView and 3 the chevron frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DealerfrontHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCriteria.setTag(null);
        this.orderCriteriaChevron.setTag(null);
        this.orderCriteriaText.setTag(null);
        setRootTag(root);
        // The field initializer has already put all ones in mDirtyFlags, and this call replaces
        // them with 0x8 before the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone is enough: each mask in
                // executeBindings includes it, so every branch runs.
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
        // Variable ids 3, 7 and 18 route to the three setters; any other id returns false and
        // stores nothing.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setHeader((String) variable);
        }
        else if (18 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and zero the
            // flags in one step, so a bit set between those two actions is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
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
            // Copying and then zeroing inside one locked block means a setter called while this
            // pass runs sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = mClickListener;
        // header
        String header = mHeader;
        // text
        String text = mText;
        // Each mask combines one variable bit with the invalidate bit 0x8. After setHeader alone
        // the flags are 0x2: 0x2 & 0x9 is 0, so the listeners are skipped; 0x2 & 0xa is nonzero,
        // so the header is written; 0x2 & 0xc is 0, so the text is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // The same listener goes on all three views, and a null listener replaces any earlier
            // one on each of them.
            this.orderCriteria.setOnClickListener(clickListener);
            this.orderCriteriaChevron.setOnClickListener(clickListener);
            this.orderCriteriaText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.orderCriteria, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.orderCriteriaText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): header
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
