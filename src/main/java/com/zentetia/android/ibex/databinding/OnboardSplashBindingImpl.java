/*
 * Binds the onboarding splash layout to an OnBoardViewModel, but only for clicks: no view model
 * value is ever written to a view. The constructor maps 10 views into slots, wraps the three
 * clickable views in callbacks with source ids 1, 2 and 3, and calls invalidateAll. The next
 * executeBindings then attaches those callbacks. Each click comes back through
 * _internalCallbackOnClick, which reads mViewModel at click time. A view model set later therefore
 * takes effect on the next click, with no need to reattach listeners.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.onboard.viewmodel.OnBoardViewModel;

public class OnboardSplashBindingImpl extends OnboardSplashBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the R ids of views that have no binding expression to their slot in the bindings array;
     * they take slots 4 to 9, after the tagged views in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.horizontalGuideline, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.imageView32, 8);
        sViewsWithIds.put(R.id.textView2, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Field names don't match source ids: mCallback3 carries id 2 (tvNotNow), mCallback4 id 3
     * (button) and mCallback2 id 1 (tvPrivacyPolicy).
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; reads and writes happen under
     * synchronized(this), and the starting -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public OnboardSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 10 slots, using sViewsWithIds for the
        // untagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OnboardSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, so onFieldChange has nothing to
        // handle; each cast must match the slot's view type or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotNow.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which is what attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped; that is harmless because
            // executeBindings only acts on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((OnBoardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OnBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting 0x1 alone leads to an executeBindings that does nothing, since click
            // handlers pick up the new view model themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made while binding sets fresh
        // bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are only attached on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback4);
            this.tvNotNow.setOnClickListener(mCallback3);
            this.tvPrivacyPolicy.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copies mViewModel to a local once, so a setViewModel(null) on another thread between the
        // check and the call can't cause a NullPointerException; a null view model makes the click
        // a no-op, and unknown ids fall through.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnBoardViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1, reached from tvPrivacyPolicy through mCallback2.
                    viewModel.showPrivacyPolicy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnBoardViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2, reached from tvNotNow through mCallback3.
                    viewModel.locationRejectBtn();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnBoardViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3, reached from button through mCallback4.
                    viewModel.locationAcceptBtn();
                }
                break;
            }
        }
    }
}
