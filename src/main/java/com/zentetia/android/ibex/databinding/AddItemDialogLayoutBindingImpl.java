/*
 * Binds the add-item dialog layout to an AddItemViewModel. It observes two of the model's LiveData
 * values, the extra-fields visibility and the add-button state, and turns them into view
 * visibility, a text color and an icon tint. It also routes four view clicks back to the model.
 * Every change only sets bits in mDirtyFlags under a lock; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The constructor calls invalidateAll,
 * so the click listeners are attached on the first pass, but the views show model state only after
 * setViewModel supplies a model.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddButtonState;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.ExtraFieldsVisibility;

public class AddItemDialogLayoutBindingImpl extends AddItemDialogLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 12 of the bindings array are found by these ids; they are handed to the
        // superclass but no data is bound to them in this class.
        sViewsWithIds.put(R.id.suggestionRV, 8);
        sViewsWithIds.put(R.id.add_item_layout, 9);
        sViewsWithIds.put(R.id.input, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.quantityCarousel, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AddItemDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot per view, indexed 0 to 12; the slots
        // not listed in sViewsWithIds are filled from the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddItemDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 and 1 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.add.setTag(null);
        this.addIcon.setTag(null);
        this.extraFieldsLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.moreMinus.setTag(null);
        this.moreText.setTag(null);
        this.suggestionsFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 3);
        // The numbers are source ids: 1 for the root view and 2 for suggestionsFrame both dismiss
        // the dialog, 3 for more calls moreOnClick, and 4 for add calls addOnClick; the listeners
        // are attached to their views in executeBindings.
        mCallback6 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, and that is enough because 0x8 falls inside
                // both masks 0xd and 0xe, so every block in executeBindings runs; with no model
                // yet, the values take the null fallbacks.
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
        // 20 is the generated id of the viewModel variable
        if (20 == variableId) {
            setViewModel((com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model; it lies in both masks, so on the next pass both LiveData
            // values are read again and re-registered, but the listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the extra-fields visibility LiveData and slot 1 the add-button state, as
        // registered in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraFieldsVisibility((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.ExtraFieldsVisibility>) object, fieldId);
            case 1 :
                return onChangeViewModelAddBtnState((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtraFieldsVisibility(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.ExtraFieldsVisibility> ViewModelExtraFieldsVisibility, int fieldId) {
        // fieldId 0 stands for a change of the whole value; bit 0x1 limits the next pass to the
        // visibility block (mask 0xd), and returning true lets the base class schedule the rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAddBtnState(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddButtonState> ViewModelAddBtnState, int fieldId) {
        // Bit 0x2 is inside mask 0xe only, so a new button state recomputes the tint and leaves
        // the extra-fields views alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddItemViewModel viewModel = mViewModel;
        int extraFieldsViewVisibility = 0;
        int moreTextViewColor = 0;
        int addIconTintColor = 0;

        // Bits in mDirtyFlags: 0x1 is a new visibility value, 0x2 a new button state, 0x4 a new
        // model and 0x8 a full invalidate; 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. For example,
        // with only 0x1 set, 0x1 & 0xe is 0, so the tint is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<ExtraFieldsVisibility> viewModelExtraFieldsVisibility = null;
                ExtraFieldsVisibility viewModelExtraFieldsVisibilityValue = null;
                if (viewModel != null) {
                    // read viewModel.extraFieldsVisibility
                    viewModelExtraFieldsVisibility = viewModel.getExtraFieldsVisibility();
                }
                // Registering a null LiveData removes the observer from a previous model's
                // LiveData, so that model's updates stop reaching this binding.
                updateLiveDataRegistration(0, viewModelExtraFieldsVisibility);
                if (viewModelExtraFieldsVisibility != null) {
                    viewModelExtraFieldsVisibilityValue = viewModelExtraFieldsVisibility.getValue();
                }
                // A null model, a null LiveData or an unset value leaves both flags false, which
                // gives moreText a transparent color and hides the extra fields. Visible gives a
                // transparent color and VISIBLE; Gone gives color_16 and GONE.
                boolean extraFieldsGone = viewModelExtraFieldsVisibilityValue == ExtraFieldsVisibility.Gone;
                boolean extraFieldsVisible = viewModelExtraFieldsVisibilityValue == ExtraFieldsVisibility.Visible;
                if(extraFieldsGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(extraFieldsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                moreTextViewColor = extraFieldsGone
                        ? getColorFromResource(moreText, R.color.color_16)
                        : getColorFromResource(moreText, R.color.transparent);
                extraFieldsViewVisibility = extraFieldsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<AddButtonState> viewModelAddBtnState = null;
                if (viewModel != null) {
                    // read viewModel.addBtnState
                    viewModelAddBtnState = viewModel.getAddBtnState();
                }
                updateLiveDataRegistration(1, viewModelAddBtnState);
                // Any state other than Active, including null, selects the
                // shoppinglist_add_more_bg tint instead of color_brand.
                boolean addBtnActive = (viewModelAddBtnState != null ? viewModelAddBtnState.getValue() : null) == AddButtonState.Active;
                if(addBtnActive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                addIconTintColor = addBtnActive
                        ? getColorFromResource(addIcon, R.color.color_brand)
                        : getColorFromResource(addIcon, R.color.shoppinglist_add_more_bg);
            }
        }
        // Listeners are attached only on a full invalidate; they need no re-attaching for a new
        // model because each callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.add.setOnClickListener(mCallback9);
            this.mboundView0.setOnClickListener(mCallback6);
            this.more.setOnClickListener(mCallback8);
            this.suggestionsFrame.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Below API 21 the computed tint is not applied to addIcon.
            if (getBuildSdkInt() >= 21) {
                this.addIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(addIconTintColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // moreMinus follows the same visibility as the extra-fields layout.
            this.extraFieldsLayout.setVisibility(extraFieldsViewVisibility);
            this.moreMinus.setVisibility(extraFieldsViewVisibility);
            this.moreText.setTextColor(moreTextViewColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the null check and the call see the
        // same model; with no model the click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.moreOnClick();
                }
                break;
            }
            // Source ids 1 (the root view) and 2 (suggestionsFrame) lead to the same dismissDialog
            // call.
            case 1: {
                // localize variables for thread safety
                com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addOnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
