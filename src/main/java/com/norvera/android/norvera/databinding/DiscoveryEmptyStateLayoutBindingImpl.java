/*
 * Ties a ConstraintLayout-rooted empty-state layout to an included message binding and forwards
 * refresh work to it. The layout has five slots: the root at 0, the included
 * discovery_messageview_stub binding at 1, and the guide, animation view and no-result text at 2
 * to 4, found by ID. The included binding is local field 0, so its changes arrive through
 * onFieldChange and set bit 0x1, while bit 0x2 marks a full refresh. executeBindings clears both
 * bits and runs the included binding's pending work.
 */
package com.norvera.android.norvera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class DiscoveryEmptyStateLayoutBindingImpl extends DiscoveryEmptyStateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root that holds the include, and the include takes slot 1, so bindings[1]
        // in the constructor is the nested binding rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"discovery_messageview_stub"},
            new int[] {1},
            new int[] {R.layout.discovery_messageview_stub});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.no_result, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiscoveryEmptyStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiscoveryEmptyStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.zentetia.android.ibex.databinding.DiscoveryMessageviewStubBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.discoveryMessage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        discoveryMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has any, even if this binding's own flags
        // are zero.
        if (discoveryMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included discoveryMessage binding (flag 0x1).
                return onChangeDiscoveryMessage((com.zentetia.android.ibex.databinding.DiscoveryMessageviewStubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscoveryMessage(com.zentetia.android.ibex.databinding.DiscoveryMessageviewStubBinding DiscoveryMessage, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any non-zero fieldId is ignored, so a change to one specific property of the included
        // binding leaves the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(discoveryMessage);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discoveryMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
