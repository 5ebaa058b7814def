/*
 * Binds the suggested-favorites layout to a FavoritesViewModel and observes the view model's
 * selectedFavoriteCounter in local slot 0. Any change to the counter, to the view model or a full
 * invalidation leads executeBindings to recompute three values from the count: the button tint,
 * tvNumberOfSelection's text and its visibility. For example, a count of 3 gives the green tint,
 * VISIBLE and the selectedFavorite string formatted with 3; a count of 0 or null gives the
 * disabled tint and INVISIBLE. The button's click calls subscribeToSelected on whatever view model
 * is current.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel;

public class OnboardSuggestedFavoritesLayoutBindingImpl extends OnboardSuggestedFavoritesLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without expressions take slots 3 to 8; slots 0 to 2 hold the tagged root,
        // tvNumberOfSelection and button.
        sViewsWithIds.put(R.id.make_the_dialog_go_fullscreen, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvskip, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.epoxyRV, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1; attached to button on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Bit 0x1 marks a counter change, 0x2 a new view model and 0x4 a full invalidation; the bits
     * are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public OnboardSuggestedFavoritesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardSuggestedFavoritesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0, the one observable slot, for
        // selectedFavoriteCounter.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumberOfSelection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, yet this still triggers the value pass as well, because
            // executeBindings tests 0x7 for values and 0x4 for the listener.
            mDirtyFlags = 0x4L;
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
            setViewModel((FavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings read the counter again from the new view model and
            // move the slot 0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the counter field registered in executeBindings; changes in any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedFavoriteCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFavoriteCounter(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedFavoriteCounter, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField sends on set; returning
        // true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedFavoriteCounterGet = null;
        int viewModelSelectedFavoriteCounterGetBoxed = 0;
        boolean viewModelSelectedFavoriteCounterGetBoxedGt0 = false;
        java.lang.Integer viewModelSelectedFavoriteCounterGetBoxed1 = null;
        int tvNumberOfSelectionAndroidColorBtnSelectedCellGreenTvNumberOfSelectionAndroidColorBtnDefaultSolidDisabled = 0;
        int tvNumberOfSelectionVISIBLEViewINVISIBLE = 0;
        java.lang.String tvNumberOfSelectionAndroidStringSelectedFavoriteViewModelSelectedFavoriteCounterGet = null;
        // Reads mViewModel outside the lock, so it uses whichever view model is current at bind
        // time.
        com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the counter null, which then reads as 0 below.
                if (viewModel != null) {
                    // read viewModel.selectedFavoriteCounter
                    viewModelSelectedFavoriteCounterGet = viewModel.getSelectedFavoriteCounter();
                }
                // Registers slot 0 on the current counter field, so a replaced view model stops
                // the old field from triggering rebinds; null clears the slot.
                updateRegistration(0, viewModelSelectedFavoriteCounterGet);


            if (viewModelSelectedFavoriteCounterGet != null) {
                // read viewModel.selectedFavoriteCounter.get()
                viewModelSelectedFavoriteCounterGetBoxed1 = viewModelSelectedFavoriteCounterGet.get();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedFavoriteCounter.get())
                viewModelSelectedFavoriteCounterGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedFavoriteCounterGetBoxed1);
            // read viewModel.selectedFavoriteCounter.get() > 0
            viewModelSelectedFavoriteCounterGetBoxedGt0 = (viewModelSelectedFavoriteCounterGetBoxed) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFavoriteCounterGetBoxedGt0) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read tvNumberOfSelection.getResources().getString(R.string.selectedFavorite, viewModel.selectedFavoriteCounter.get())
                tvNumberOfSelectionAndroidStringSelectedFavoriteViewModelSelectedFavoriteCounterGet = tvNumberOfSelection.getResources().getString(R.string.selectedFavorite, viewModelSelectedFavoriteCounterGetBoxed1);
            // read viewModel.selectedFavoriteCounter.get() > 0 ? @color/btn_selected_cell_green : @color/btn_default_solid_disabled
            tvNumberOfSelectionAndroidColorBtnSelectedCellGreenTvNumberOfSelectionAndroidColorBtnDefaultSolidDisabled = ((viewModelSelectedFavoriteCounterGetBoxedGt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(button, R.color.btn_selected_cell_green)) : (androidx.databinding.ViewDataBinding.getColorFromResource(button, R.color.btn_default_solid_disabled)));
            // read viewModel.selectedFavoriteCounter.get() > 0 ? View.VISIBLE : View.INVISIBLE
            tvNumberOfSelectionVISIBLEViewINVISIBLE = ((viewModelSelectedFavoriteCounterGetBoxedGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older devices the tint is left
            // unchanged.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tvNumberOfSelectionAndroidColorBtnSelectedCellGreenTvNumberOfSelectionAndroidColorBtnDefaultSolidDisabled));
            }
            // The adapter skips setText when the text is unchanged, which avoids needless
            // relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberOfSelection, tvNumberOfSelectionAndroidStringSelectedFavoriteViewModelSelectedFavoriteCounterGet);
            // INVISIBLE rather than GONE keeps the view's space in the layout, so nothing shifts
            // when the count goes from 0 to 1.
            this.tvNumberOfSelection.setVisibility(tvNumberOfSelectionVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once on a full invalidation; the handler reads mViewModel when clicked, so a
            // view model swap needs no reattach.
            this.button.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.subscribeToSelected();
        }
    }
}
