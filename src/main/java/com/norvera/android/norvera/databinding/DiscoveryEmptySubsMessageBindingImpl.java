/*
 * Sets the click listeners of a message layout's two buttons through the data binding dirty-flag
 * cycle. Each setter stores its listener, sets its bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and sets only
 * the listeners whose bits are on. Bit 0x1 is dismissListener, 0x2 is getStartedListener and 0x4
 * means everything; invalidateAll sets 0x4, so the first pass after construction applies both
 * listeners.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class DiscoveryEmptySubsMessageBindingImpl extends DiscoveryEmptySubsMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots in the bindings array for views found by id: the message text goes to 3 and the
        // button row to 4. Slots 0 to 2 hold the root and the two buttons, as the constructor
        // casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageTv, 3);
        sViewsWithIds.put(R.id.buttons, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // bits of the bindings that still have to run
    private long mDirtyFlags = -1L;

    public DiscoveryEmptySubsMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of that array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoveryEmptySubsMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-bind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 and 5 are the ids this class also passes to notifyPropertyChanged for the two
        // listeners. Any other id returns false so the caller knows it was not taken, and a value
        // of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setDismissListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setGetStartedListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDismissListener(@Nullable android.view.View.OnClickListener DismissListener) {
        this.mDismissListener = DismissListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setGetStartedListener(@Nullable android.view.View.OnClickListener GetStartedListener) {
        this.mGetStartedListener = GetStartedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this bind sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dismissListener
        android.view.View.OnClickListener dismissListener = mDismissListener;
        // getStartedListener
        android.view.View.OnClickListener getStartedListener = mGetStartedListener;
        // 0x6 is getStartedListener's bit plus the full-bind bit. After only setDismissListener
        // the flags are 0x1, so 0x1 & 0x6 is 0 and this button is left alone, while 0x1 & 0x5
        // updates the other one. A null listener clears the button's click handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(getStartedListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(dismissListener);
        }
    }
}
