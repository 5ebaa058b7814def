/*
 * Implements the search layout binding. The constructor collects the layout's views into an
 * eight-slot array, clears the tags used to find them, and schedules a first binding. Setting a
 * view model, or a change in its selectedFavoriteCounter ObservableField, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and pushes the counter
 * into tvNumberOfSelection's text and visibility. Taps on close go through mCallback1 to
 * _internalCallbackOnClick, which calls closingSearch on the current view model. Every access to
 * mDirtyFlags is synchronized on this.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

public class OnboardSearchLayoutBindingImpl extends OnboardSearchLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 to 7. Slots 0 to 2 (root, close and tvNumberOfSelection)
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.make_the_dialog_go_fullscreen, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.editTextInput, 6);
        sViewsWithIds.put(R.id.epoxyRV, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Eight is the total slot count: the five id-mapped views plus root, close and
     * tvNumberOfSelection.
     */
    public OnboardSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches; local field 0 is
        // selectedFavoriteCounter. Each array index must match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags only marked these views so they could be located; clearing them leaves the tag
        // free.
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumberOfSelection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, so the close listener and counter text are applied
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-bits starting value, so the pass runs
                // with just the full-rebind bit.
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
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 20: viewModel
        if (20 == variableId) {
            setViewModel((com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks viewModel as changed; the next executeBindings rereads the counter from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        // 20 is the viewModel property id noted in setVariable, so observers of this binding are
        // told about the swap.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedFavoriteCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when it marks the flag dirty, which tells the base class that a rebind is
     * needed.
     */
    private boolean onChangeViewModelSelectedFavoriteCounter(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedFavoriteCounter, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a change flagged during this pass
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSelectedFavoriteCounterGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedFavoriteCounter = null;
        int viewModelSelectedFavoriteCounterInt0 = 0;
        boolean tvNumberOfSelectionViewVISIBLEViewINVISIBLE = false;
        int tvNumberOfSelectionVisibility = 0;
        java.lang.String tvNumberOfSelectionText = null;

        com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 means the counter-derived values must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedFavoriteCounter
                    viewModelSelectedFavoriteCounter = viewModel.getSelectedFavoriteCounter();
                }
                // Re-points the change listener at the current ObservableField, or drops it when
                // there is none, so a replaced model's counter no longer marks this binding dirty.
                updateRegistration(0, viewModelSelectedFavoriteCounter);


                // With no view model or no field, the boxed value stays null and safeUnbox turns
                // it into 0. Example: a counter of 3 gives VISIBLE, while null or 0 gives
                // INVISIBLE, which hides the text but keeps its layout space. The string is still
                // formatted with the boxed value exactly as read.
                if (viewModelSelectedFavoriteCounter != null) {
                    // read viewModel.selectedFavoriteCounter.get()
                    viewModelSelectedFavoriteCounterGet = viewModelSelectedFavoriteCounter.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedFavoriteCounter.get())
                viewModelSelectedFavoriteCounterInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedFavoriteCounterGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedFavoriteCounter.get()) > 0
                tvNumberOfSelectionViewVISIBLEViewINVISIBLE = (viewModelSelectedFavoriteCounterInt0) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(tvNumberOfSelectionViewVISIBLEViewINVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read tvNumberOfSelectionViewVISIBLEViewINVISIBLE ? View.VISIBLE : View.INVISIBLE
                tvNumberOfSelectionVisibility = ((tvNumberOfSelectionViewVISIBLEViewINVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read @string/selectedFavorite
                tvNumberOfSelectionText = tvNumberOfSelection.getResources().getString(R.string.selectedFavorite, viewModelSelectedFavoriteCounterGet);
        }
        // Bit 0x4 is set only by invalidateAll, so the close listener is attached on full rebinds
        // and not on every counter change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback1);
        }
        // Text and visibility are applied together, under the same bits that recomputed them
        // above.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberOfSelection, tvNumberOfSelectionText);
            this.tvNumberOfSelection.setVisibility(tvNumberOfSelectionVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel viewModel = mViewModel;



        // Clicks that arrive while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closingSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedFavoriteCounter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectedFavoriteCounter.get() > 0 is false
        flag 4 (0x10L): viewModel.selectedFavoriteCounter.get() > 0 is true
    flag mapping end*/
}
