/*
 * Keeps the main screen's views in step with a MainActivityViewModel by watching three of its
 * LiveData values and the model reference itself. setViewModel and the LiveData change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * re-reads just the affected values, and applies section visibility, bottom navigation visibility
 * and listeners, and the overlay's visibility and click listener. Clicks on the overlay come back
 * through _internalCallbackOnClick and go on to the view model.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

/**
 * Implements the callback Listener interface so the click callback built in the constructor can
 * route overlay clicks back into _internalCallbackOnClick with its source id.
 */
public class MainLayoutBindingImpl extends MainLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that mapBindings finds by resource id rather than by tag, each paired with its
     * slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is the last view handed to the superclass constructor; it is the one view whose
        // tag the constructor does not clear.
        sViewsWithIds.put(R.id.shoppinglist_background, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the view tree under root and fills an array of 7 slots, which the private
     * constructor unpacks by index.
     */
    public MainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots; it matches the slot ids 0, 1 and 2 later
        // passed to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (com.zentetia.android.ibex.widgets.onboardoverlay.OnboardView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags that let mapBindings locate these six views; the view in slot 6 was
        // found by id and keeps its tag.
        this.discoverySection.setTag(null);
        this.planSection.setTag(null);
        this.searchSection.setTag(null);
        this.navigation.setTag(null);
        this.mainRoot.setTag(null);
        this.onboardOverlay.setTag(null);
        // Marks root as belonging to this binding so the binding can later be retrieved from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        // Runs last, once the views and the click callback exist, so that the first
        // executeBindings applies every expression, including the overlay click listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which is contained in every mask that executeBindings tests (0x18, 0x19,
     * 0x1a, 0x1c and 0x10), so the next pass recomputes and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bits set earlier are dropped, because 0x10
                // already covers all of them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own dirty bits are checked; a nonzero value means executeBindings still
     * has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the same id setViewModel passes to notifyPropertyChanged; any
     * other id leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 20.
            setViewModel((com.zentetia.android.ibex.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then marks it dirty, so the rebind that follows reads the new
     * reference. A null model is accepted and ends up hiding the sections, navigation and overlay.
     */
    public void setViewModel(@Nullable com.zentetia.android.ibex.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the masks for the listeners, navigation, sections and overlay, so
            // replacing the model re-reads all three LiveData values and re-registers the
            // observers on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        // Only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is bottomNavigationState, 1
     * is selectedSection and 2 is showOnboardOverlay. A true result reports that a dirty bit was
     * set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomNavigationState((androidx.lifecycle.LiveData<com.zentetia.android.ibex.BottomNavigationVisibility>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedSection((androidx.lifecycle.LiveData<com.zentetia.android.ibex.SelectedSection>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOnboardOverlay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slot ids outside 0 to 2 are never registered here, so they set no bit.
        return false;
    }
    /**
     * Only fieldId 0, the change of the LiveData's value, marks bit 0x1; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelBottomNavigationState(androidx.lifecycle.LiveData<com.zentetia.android.ibex.BottomNavigationVisibility> ViewModelBottomNavigationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x1a mask contains, so a change here recomputes just the three
     * section visibilities.
     */
    private boolean onChangeViewModelSelectedSection(androidx.lifecycle.LiveData<com.zentetia.android.ibex.SelectedSection> ViewModelSelectedSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the 0x1c mask contains, so only the overlay's visibility is
     * recomputed.
     */
    private boolean onChangeViewModelShowOnboardOverlay(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOnboardOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model and its LiveData values only for the dirty groups, then writes to the views
     * only those properties whose mask matches. For example, dirty bits of 0x2 pass only the 0x1a
     * tests, so the navigation, listeners and overlay are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the same lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetia.android.ibex.SelectedSection viewModelSelectedSectionGetValue = null;
        androidx.lifecycle.LiveData<com.zentetia.android.ibex.SelectedSection> viewModelSelectedSection = null;
        com.zentetia.android.ibex.BottomNavigationVisibility viewModelBottomNavigationStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOnboardOverlay = null;
        com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener viewModelNavigationReselectedListener = null;
        androidx.lifecycle.LiveData<com.zentetia.android.ibex.BottomNavigationVisibility> viewModelBottomNavigationState = null;
        // The model is read once into a local so that every expression in this pass sees the same
        // reference even if setViewModel runs meanwhile.
        com.zentetia.android.ibex.MainActivityViewModel viewModel = mViewModel;
        int viewModelSelectedSectionDiscoverViewVisibleViewInvisible = 0;
        int viewModelSelectedSectionSearchViewVisibleViewInvisible = 0;
        int viewModelSelectedSectionPlanViewVisibleViewInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowOnboardOverlayGetValue = false;
        int viewModelShowOnboardOverlayViewGroupVISIBLEViewGroupGONE = 0;
        int viewModelBottomNavigationStateEnumNavigationVisibleViewVisibleViewGone = 0;
        com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener viewModelNavigationSelectedListener = null;

        // 0x1f covers bits 0 to 4; when none of them is set, no value is read and the view updates
        // below also skip.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x18 means the model was replaced or everything was invalidated. The two
                // listeners stay null when the model is null.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.navigationSelectedListener
                            viewModelNavigationSelectedListener = viewModel.getNavigationSelectedListener();
                            // read viewModel.navigationReselectedListener
                            viewModelNavigationReselectedListener = viewModel.getNavigationReselectedListener();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bottomNavigationState
                            viewModelBottomNavigationState = viewModel.getBottomNavigationState();
                        }
                        // Registers an observer on the current LiveData in slot 0 before reading
                        // it, so later value changes reach onFieldChange. Passing null when the
                        // model is null leaves the slot with nothing observed.
                        updateLiveDataRegistration(0, viewModelBottomNavigationState);

                        if (viewModelBottomNavigationState != null) {
                            // read viewModel.bottomNavigationState.getValue()
                            viewModelBottomNavigationStateGetValue = viewModelBottomNavigationState.getValue();
                        }

                        // A null LiveData or a null value makes this false, so the navigation
                        // becomes GONE rather than VISIBLE.
                        boolean viewModelBottomNavigationStateEnumNavigationVisible1 = (viewModelBottomNavigationStateGetValue) == (com.zentetia.android.ibex.BottomNavigationVisibility.Visible);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBottomNavigationStateEnumNavigationVisible1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.bottomNavigationState.getValue() == com.zentetia.android.ibex.BottomNavigationVisibility.Visible ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelBottomNavigationStateEnumNavigationVisibleViewVisibleViewGone = ((viewModelBottomNavigationStateEnumNavigationVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedSection
                            viewModelSelectedSection = viewModel.getSelectedSection();
                        }
                        updateLiveDataRegistration(1, viewModelSelectedSection);

                        if (viewModelSelectedSection != null) {
                            // read viewModel.selectedSection.getValue()
                            viewModelSelectedSectionGetValue = viewModelSelectedSection.getValue();
                        }
                        // A value equals at most one constant, so at most one section turns
                        // VISIBLE. For example, Search gives discovery INVISIBLE, search VISIBLE
                        // and plan INVISIBLE, and a null value hides all three. INVISIBLE keeps
                        // each hidden section's layout space.
                        boolean viewModelSelectedSectionEnumDiscover = (viewModelSelectedSectionGetValue) == (com.zentetia.android.ibex.SelectedSection.Discover);
                        boolean viewModelSelectedSectionEnumSearch = (viewModelSelectedSectionGetValue) == (com.zentetia.android.ibex.SelectedSection.Search);
                        boolean viewModelSelectedSectionEnumPlan = (viewModelSelectedSectionGetValue) == (com.zentetia.android.ibex.SelectedSection.Plan);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelSelectedSectionEnumDiscover) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelSelectedSectionEnumSearch) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelSelectedSectionEnumPlan) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Discover ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                        viewModelSelectedSectionDiscoverViewVisibleViewInvisible = ((viewModelSelectedSectionEnumDiscover) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Search ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                        viewModelSelectedSectionSearchViewVisibleViewInvisible = ((viewModelSelectedSectionEnumSearch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Plan ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                        viewModelSelectedSectionPlanViewVisibleViewInvisible = ((viewModelSelectedSectionEnumPlan) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showOnboardOverlay
                            viewModelShowOnboardOverlay = viewModel.getShowOnboardOverlay();
                        }
                        // The overlay's LiveData is observed in slot 2, matching case 2 of
                        // onFieldChange.
                        updateLiveDataRegistration(2, viewModelShowOnboardOverlay);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOnboardOverlay.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowOnboardOverlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOnboardOverlay != null ? viewModelShowOnboardOverlay.getValue() : null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowOnboardOverlayGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // safeUnbox turns a null Boolean, or a missing LiveData, into false, so
                        // the overlay is GONE unless the value is exactly true.
                        viewModelShowOnboardOverlayViewGroupVISIBLEViewGroupGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowOnboardOverlayGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // All three sections are set together because all three values come from the same
        // selectedSection read.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.discoverySection.setVisibility(viewModelSelectedSectionDiscoverViewVisibleViewInvisible);
            this.searchSection.setVisibility(viewModelSelectedSectionSearchViewVisibleViewInvisible);
            this.planSection.setVisibility(viewModelSelectedSectionPlanViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.navigation.setVisibility(viewModelBottomNavigationStateEnumNavigationVisibleViewVisibleViewGone);
        }
        // The listeners are passed on only when the model is replaced or everything is
        // invalidated; a LiveData change does not pass them again. With a null model both
        // arguments are null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zentetia.android.ibex.MainActivityBindingAdaptersKt.setNavigationItemSelectListener(this.navigation, viewModelNavigationSelectedListener);
            com.zentetia.android.ibex.MainActivityBindingAdaptersKt.setNavigationItemReselectListener(this.navigation, viewModelNavigationReselectedListener);
        }
        // Only a full invalidation, such as the one the constructor starts, sets this bit, so the
        // same callback object is attached once per invalidateAll rather than on every model
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.onboardOverlay.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.onboardOverlay.setVisibility(viewModelShowOnboardOverlayViewGroupVISIBLEViewGroupGONE);
        }
    }
    /**
     * sourceId is not checked, since the only callback built here uses id 1. The model is copied
     * into a local once, so the null check and the call use the same reference; with no model set,
     * a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.zentetia.android.ibex.MainActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onboardOverlayPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomNavigationState
        flag 1 (0x2L): viewModel.selectedSection
        flag 2 (0x4L): viewModel.showOnboardOverlay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Search ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        flag 6 (0x40L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Search ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        flag 7 (0x80L): viewModel.bottomNavigationState.getValue() == com.zentetia.android.ibex.BottomNavigationVisibility.Visible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): viewModel.bottomNavigationState.getValue() == com.zentetia.android.ibex.BottomNavigationVisibility.Visible ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Discover ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        flag 10 (0x400L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Discover ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOnboardOverlay.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOnboardOverlay.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Plan ? android.view.View.VISIBLE : android.view.View.INVISIBLE
        flag 14 (0x4000L): viewModel.selectedSection.getValue() == com.zentetia.android.ibex.SelectedSection.Plan ? android.view.View.VISIBLE : android.view.View.INVISIBLE
    flag mapping end*/
}
