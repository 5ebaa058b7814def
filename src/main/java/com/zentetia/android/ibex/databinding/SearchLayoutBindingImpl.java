/*
 * Keeps the search screen's two content areas in step with the view model's search state.
 * setViewModel and the LiveData observer each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object's lock, re-reads the current
 * state, re-registers the observer, and sets the visibility of the result frame and of the
 * initial-state container. The constructor maps the inflated views into an array, hands them to
 * the base class and calls invalidateAll so the first pass always runs.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

@SuppressWarnings("unchecked")
public class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by id and placed at the given array slots. Slots 0 to 2
        // carry binding tags instead, and mapBindings finds them through those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_top_bar, 3);
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.search_input_edit_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observable slot for the searchState LiveData. The array slots
        // are cast in the order the base constructor expects, so slot 4 is the input layout and
        // slot 3 is the top bar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.searchContent.setTag(null);
        this.searchInitialState.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with the full-invalidate bit and schedules the first
        // bind. Without this call, the visibilities stay as inflated until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, 0x1 marks a searchState change and 0x2 marks a
                // new view model. The mask 0x7 used in executeBindings covers all three.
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
        // Only variable id 20 is handled. Any other id leaves the binding untouched and returns
        // false, so the caller knows it was not accepted.
        if (20 == variableId) {
            setViewModel((com.zentetia.android.ibex.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentetia.android.ibex.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to read and clear it, so a
            // model set during a bind pass is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules the update rather than applying it at once;
        // executePendingBindings can force it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; executeBindings registers it through
                // updateLiveDataRegistration.
                return onChangeViewModelSearchState((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.search.SearchState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchState(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.search.SearchState> ViewModelSearchState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 tells the base class the binding is
                        // dirty, so it schedules a rebind. Any other fieldId is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for a new rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetia.android.ibex.ui.search.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.search.SearchState> viewModelSearchState = null;
        com.zentetia.android.ibex.ui.search.SearchState viewModelSearchStateGetValue = null;
        boolean stateInitial = false;
        boolean stateResult = false;
        boolean stateSearchActive = false;
        boolean stateInitialOrSearchActive = false;
        int searchContentVisibility = 0;
        int searchInitialStateVisibility = 0;

        // Any of the three reasons triggers a full re-read, because both visibilities depend on
        // the same state value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchState
                    viewModelSearchState = viewModel.getSearchState();
                }
            // This call runs even when viewModelSearchState is null, which drops the observer on
            // any previous LiveData. A replaced or cleared model therefore stops driving the
            // views.
            updateLiveDataRegistration(0, viewModelSearchState);


                if (viewModelSearchState != null) {
                    // read viewModel.searchState.getValue()
                    viewModelSearchStateGetValue = viewModelSearchState.getValue();
                }


            // Enum values are compared by identity. A null state, from a missing model or an unset
            // LiveData, makes both flags false.
            stateInitial = viewModelSearchStateGetValue == com.zentetia.android.ibex.ui.search.SearchState.INITIAL;
            stateResult = viewModelSearchStateGetValue == com.zentetia.android.ibex.ui.search.SearchState.RESULT;


            // Bits 0x8 and above are set only on the local copy, to mark which branch was taken.
            // They never reach mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (stateInitial) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (stateResult) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: RESULT gives VISIBLE. Any other value, including null, gives INVISIBLE,
                // so the frame still keeps its space in the layout.
                searchContentVisibility = ((stateResult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // the search-active state is only checked when the state is not initial
        if ((dirtyFlags & 0x8L) != 0) {
            stateSearchActive = viewModelSearchStateGetValue == com.zentetia.android.ibex.ui.search.SearchState.SEARCH_ACTIVE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: INITIAL gives true without reading stateSearchActive. SEARCH_ACTIVE passes
            // through bit 0x8 and gives true. RESULT or null gives false.
            stateInitialOrSearchActive = ((stateInitial) ? (true) : (stateSearchActive));
            if ((dirtyFlags & 0x7L) != 0) {
                if (stateInitialOrSearchActive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                searchInitialStateVisibility = ((stateInitialOrSearchActive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // With a null model or null state, both areas end up INVISIBLE. With RESULT, only
        // searchContent shows. With INITIAL or SEARCH_ACTIVE, only searchInitialState shows.
        if ((dirtyFlags & 0x7L) != 0) {

            this.searchContent.setVisibility(searchContentVisibility);
            this.searchInitialState.setVisibility(searchInitialStateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
