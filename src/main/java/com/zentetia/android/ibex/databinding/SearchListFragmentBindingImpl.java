/*
 * Switches the search list fragment between its list and its empty state according to a Boolean
 * LiveData on the view model. A new view model or a change to that LiveData sets a dirty bit and
 * requests a rebind. executeBindings then re-reads the value, keeps the observer registered on the
 * current LiveData, and shows exactly one of the refresh layout and the empty frame. The
 * constructor resolves the views, binds the included empty-state layout through its own bind
 * method and calls invalidateAll so the first pass runs.
 */
package com.zentetia.android.ibex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneLor.garneLor.R;

@SuppressWarnings("unchecked")
public class SearchListFragmentBindingImpl extends SearchListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and stored at slots 3 and 4. The root and slots 1 and 2
        // are found through binding tags.
        sViewsWithIds.put(R.id.search_initial_empty_state_layout, 3);
        sViewsWithIds.put(R.id.search_list, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves the single observed slot for the emptiness LiveData. Slot 1 is the
        // refresh layout and slot 2 the empty frame, matching the base constructor's parameter
        // order. The included view is bound with SearchInitialEmptyStateLayoutBinding.bind, which
        // throws NullPointerException if any of its four children is missing.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (bindings[3] != null) ? com.zentetia.android.ibex.databinding.SearchInitialEmptyStateLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            );
        this.emptyFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so visibilities are set on the first bind even
        // without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation, 0x2 a new view model and 0x1 a change in the
                // emptiness LiveData; the mask 0x7 covers all three.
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
        // Only variable id 20 is accepted. Any other id returns false and changes nothing.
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
            // Set under the lock that executeBindings uses when it takes and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 holds the LiveData registered in executeBindings; no other slot
                // exists.
                return onChangeViewModelSearchesListsAreEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchesListsAreEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchesListsAreEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marking 0x1 and returning true makes the base class schedule a rebind.
                        // Other fieldIds report no change.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means changes that arrive mid-pass set new
            // bits and trigger another pass.
            mDirtyFlags = 0;
        }
        com.zentetia.android.ibex.ui.search.SearchViewModel viewModel = mViewModel;
        java.lang.Boolean stateEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchesListsAreEmpty = null;
        boolean stateEmptyJavaLangObjectNullParamStateEmpty = false;
        int stateEmptyRefreshLayoutAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewGONEViewVISIBLE = 0;
        int stateEmptyEmptyFrameAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewVISIBLEViewGONE = 0;

        // All three reasons lead to the same full re-read, since both visibilities depend on one
        // Boolean.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchesListsAreEmpty
                    viewModelSearchesListsAreEmpty = viewModel.getSearchesListsAreEmpty();
                }
            // Passing null when there is no model unregisters the previous observer, so an old
            // model's LiveData no longer updates these views.
            updateLiveDataRegistration(0, viewModelSearchesListsAreEmpty);


                if (viewModelSearchesListsAreEmpty != null) {
                    // read viewModel.searchesListsAreEmpty.getValue()
                    stateEmpty = viewModelSearchesListsAreEmpty.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchesListsAreEmpty.getValue())
                stateEmptyJavaLangObjectNullParamStateEmpty = androidx.databinding.ViewDataBinding.safeUnbox(stateEmpty);
                // Bits 0x8 to 0x40 only record the chosen branch on the local copy and are never
                // stored back.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (stateEmptyJavaLangObjectNullParamStateEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (stateEmptyJavaLangObjectNullParamStateEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchesListsAreEmpty.getValue()) ? View.GONE : View.VISIBLE
                stateEmptyRefreshLayoutAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewGONEViewVISIBLE = ((stateEmptyJavaLangObjectNullParamStateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchesListsAreEmpty.getValue()) ? View.VISIBLE : View.GONE
                stateEmptyEmptyFrameAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewVISIBLEViewGONE = ((stateEmptyJavaLangObjectNullParamStateEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: true gives emptyFrame VISIBLE and refreshLayout GONE. False, a null value or a
        // null model gives the list side VISIBLE and the empty frame GONE, because
        // ViewDataBinding's unboxing helper turns null into false. GONE also frees the hidden
        // view's space.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyFrame.setVisibility(stateEmptyEmptyFrameAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewVISIBLEViewGONE);
            this.refreshLayout.setVisibility(stateEmptyRefreshLayoutAndroidxDatabindingViewDataBindingSafeUnboxStateEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
