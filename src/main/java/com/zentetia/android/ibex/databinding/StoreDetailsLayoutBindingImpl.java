/*
 * Binds the store details screen to a StoreDetailsViewModel. The store, error, noCatalogs,
 * deviceOrientation and isSubscribed LiveData values drive the address text, orientation-dependent
 * constraints, the timetable, the visibility of the loader, error and catalog frames, and the
 * included catalog header's button. Each LiveData change, a new view model or a full invalidate
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, recomputes only the values whose masks match, and pushes them to the views and to the
 * included header binding. Three click listeners built in the constructor route close, header and
 * retry clicks through _internalCallbackOnClick to whichever view model is current.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;

/**
 * Implements the callback Listener so that the three OnClickListener instances can hand each click
 * back here together with its numeric source id.
 */
public class StoreDetailsLayoutBindingImpl extends StoreDetailsLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 35 slots, matching the count passed to mapBindings; the one include sits
        // inside the view at index 8, and its binding lands at index 21, which the constructor
        // casts to catalogHeaderBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(8, 
            new String[] {"store_details_catalog_header"},
            new int[] {21},
            new int[] {com.garneLor.garneLor.R.layout.store_details_catalog_header});
        // Maps layout ids to fixed slots in the bindings array, and the constructor casts each
        // slot to a fixed type, so a slot changed here must change there as well; day1 to day7
        // fill slots 14 to 20 and become timetable item bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day1, 14);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day2, 15);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day3, 16);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day4, 17);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day5, 18);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day6, 19);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.day7, 20);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.toolbar, 22);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.content, 23);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.store_content_constraint_layout, 24);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_start, 25);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_end, 26);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_landscape, 27);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.space, 28);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.map, 29);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.distance_label, 30);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.barrier, 31);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.store_content, 32);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.errorGuide, 33);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.errorText, 34);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // holder for include with "store_details_catalog_header.xml"
    private final com.zentetia.android.ibex.databinding.StoreDetailsCatalogHeaderBinding catalogHeaderBinding;
    /**
     * The three listeners are built once in the constructor and attached only on the
     * constant-bindings pass; each reads mViewModel when clicked, so replacing the view model does
     * not require attaching them again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StoreDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 35-slot array from view tags, the
        // id table and the include table before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private StoreDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives the five LiveData observer slots, 0 to 4, that
        // updateLiveDataRegistration fills and onFieldChange reacts to.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , bindTimeTableItem(bindings[14])
            , bindTimeTableItem(bindings[15])
            , bindTimeTableItem(bindings[16])
            , bindTimeTableItem(bindings[17])
            , bindTimeTableItem(bindings[18])
            , bindTimeTableItem(bindings[19])
            , bindTimeTableItem(bindings[20])
            , (com.zentetia.android.ibex.widgets.DealerLabel) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[29]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.Space) bindings[28]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.addressArea.setTag(null);
        this.catalogHeader.setTag(null);
        this.catalogsAndDeals.setTag(null);
        this.close.setTag(null);
        this.dealer.setTag(null);
        this.errorFrame.setTag(null);
        this.loaderFrame.setTag(null);
        this.mapFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include's binding comes from slot 21 and is registered as a contained binding of
        // this one.
        this.catalogHeaderBinding = (com.zentetia.android.ibex.databinding.StoreDetailsCatalogHeaderBinding) bindings[21];
        setContainedBinding(this.catalogHeaderBinding);
        this.noCatalog.setTag(null);
        this.retry.setTag(null);
        this.street.setTag(null);
        this.timeTable.setTag(null);
        this.zipcodeCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with the constant-bindings flag and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * A null slot yields null instead of a StoreTimeTableItemBinding; otherwise each day view gets
     * its own item binding.
     */
    private static com.zentetia.android.ibex.databinding.StoreTimeTableItemBinding bindTimeTableItem(Object view) {
        return view != null ? com.zentetia.android.ibex.databinding.StoreTimeTableItemBinding.bind((View) view) : null;
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x40 still forces a full rebind, because every block in executeBindings
        // tests a mask that includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        catalogHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (catalogHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is handled; any other id returns false and leaves the view model unchanged.
        boolean variableSet = true;
        // 20: viewModel
        if (20 == variableId) {
            setViewModel((com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 5 (0x20) is part of every data mask but not of the constant-only 0x40 block, so the
     * next pass re-reads and re-observes all five LiveData of the new view model while the click
     * listeners stay attached.
     */
    public void setViewModel(@Nullable com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the include so that its LiveData observers follow the same
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.catalogHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 store, 1 error, 2
        // noCatalogs, 3 deviceOrientation and 4 isSubscribed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStore((androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Store>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoCatalogs((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceOrientation((androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSubscribed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, sets flag 0 and returns true so that a rebind
     * follows; other field ids return false and leave the flags alone. The next four handlers do
     * the same for bits 1 to 4.
     */
    private boolean onChangeViewModelStore(androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Store> ViewModelStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCatalogs(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoCatalogs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceOrientation(androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation> ViewModelDeviceOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreGetZipcode = null;
        com.norvera.android.sdk.model.Store viewModelStoreValue = null;
        androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation> viewModelDeviceOrientation = null;
        boolean viewModelErrorSafeUnboxViewModelErrorValue = false;
        java.lang.String viewModelStoreCity = null;
        java.lang.String zipcodeCityJavaLangStringZipcodeCityViewModelStoreZipcodeViewModelStoreCity = null;
        java.lang.String noCatalogAndroidContentResourcesGetStringR_stringStore_details_no_catalogsViewModelStoreBrandingGetName = null;
        java.lang.String viewModelStoreValueGetStreet = null;
        androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Store> viewModelStore = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoCatalogs = null;
        com.zentetia.android.ibex.utils.DeviceOrientation viewModelDeviceOrientationGetValue = null;
        com.norvera.android.sdk.model.Branding viewModelStoreBranding = null;
        java.lang.String viewModelStoreBrandingGetName = null;
        boolean viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValue = false;
        com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel viewModel = mViewModel;
        boolean viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValue = false;
        boolean viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueNot = false;
        int viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewGONEViewVISIBLE = 0;
        int viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueViewModelIsSubscribedAndroidContentResourcesGetStringR_stringUnsubscribeR_stringSubscribe = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubscribed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelError = null;
        int viewModelErrorSafeUnboxViewModelErrorValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelErrorValue = null;
        java.lang.Boolean viewModelNoCatalogsValue = null;
        java.lang.Boolean viewModelIsSubscribedValue = null;
        int viewModelStoreValueNullViewGONEViewVISIBLE = 0;
        int viewModelStoreValueNullViewVISIBLEViewGONE = 0;

        // 0x7f covers all seven flags; each inner block tests its own LiveData bit together with
        // 0x20 and 0x40, so only the values touched by a change are recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x69 means store, deviceOrientation, view model or constant; store and orientation
            // are fetched together because the address and map constraints need both. For example,
            // a store change sets 0x1, which passes 0x69 and 0x61 but not 0x68, so the
            // orientation-only constraints are not reapplied.
            if ((dirtyFlags & 0x69L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.store
                        viewModelStore = viewModel.getStore();
                        // read viewModel.deviceOrientation
                        viewModelDeviceOrientation = viewModel.getDeviceOrientation();
                    }
                // Re-points slots 0 and 3 at whatever LiveData the view model returns now; with a
                // null view model both stay null, and so do their values.
                updateLiveDataRegistration(0, viewModelStore);
                updateLiveDataRegistration(3, viewModelDeviceOrientation);


                if (viewModelStore != null) {
                    // read viewModel.store.getValue()
                    viewModelStoreValue = viewModelStore.getValue();
                }
                if (viewModelDeviceOrientation != null) {
                    // read viewModel.deviceOrientation.getValue()
                    viewModelDeviceOrientationGetValue = viewModelDeviceOrientation.getValue();
                }


                // 0x61 means store, view model or constant: the texts, dealer and timetable values
                // that depend on the store alone.
                if ((dirtyFlags & 0x61L) != 0) {

                        // With no store value, zipcode, street, city and branding all stay null,
                        // yet both strings below are still formatted with those nulls.
                        if (viewModelStoreValue != null) {
                            // read viewModel.store.getValue().getZipcode()
                            viewModelStoreGetZipcode = viewModelStoreValue.getZipcode();
                            // read viewModel.store.getValue().getStreet()
                            viewModelStoreValueGetStreet = viewModelStoreValue.getStreet();
                            // read viewModel.store.getValue().getCity()
                            viewModelStoreCity = viewModelStoreValue.getCity();
                            // read viewModel.store.getValue().getBranding()
                            viewModelStoreBranding = viewModelStoreValue.getBranding();
                        }


                        // read viewModel.store.getValue() == null
                        boolean viewModelStoreValueNull = (viewModelStoreValue) == (null);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelStoreValueNull) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read zipcodeCity.getResources().getString(R.string.generic_string_w2str, zipcode, city)
                        zipcodeCityJavaLangStringZipcodeCityViewModelStoreZipcodeViewModelStoreCity = zipcodeCity.getResources().getString(R.string.generic_string_w2str, viewModelStoreGetZipcode, viewModelStoreCity);

                        // read viewModel.store.getValue() == null ? View.GONE : View.VISIBLE
                        viewModelStoreValueNullViewGONEViewVISIBLE = ((viewModelStoreValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // read viewModel.store.getValue() == null ? View.VISIBLE : View.GONE
                        viewModelStoreValueNullViewVISIBLEViewGONE = ((viewModelStoreValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // Branding can be null even when a store value exists; the no-catalog
                        // message is then formatted with a null name.
                        if (viewModelStoreBranding != null) {
                            // read viewModel.store.getValue().getBranding().getName()
                            viewModelStoreBrandingGetName = viewModelStoreBranding.getName();
                        }


                        // read noCatalog.getResources().getString(R.string.store_details_no_catalogs, brandingName)
                        noCatalogAndroidContentResourcesGetStringR_stringStore_details_no_catalogsViewModelStoreBrandingGetName = noCatalog.getResources().getString(R.string.store_details_no_catalogs, viewModelStoreBrandingGetName);
                }
            }

            // 0x62 means error, view model or constant; safeUnbox turns a missing error value into
            // false, which hides errorFrame.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                updateLiveDataRegistration(1, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorValue = viewModelError.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.error.getValue())
                viewModelErrorSafeUnboxViewModelErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelErrorSafeUnboxViewModelErrorValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.error.getValue()) ? View.VISIBLE : View.GONE
                        viewModelErrorSafeUnboxViewModelErrorValueViewVISIBLEViewGONE = ((viewModelErrorSafeUnboxViewModelErrorValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // safeUnbox turns a null noCatalogs value into false, which shows catalogsAndDeals and
            // hides noCatalog; true does the reverse, so exactly one of the two is visible.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noCatalogs
                        viewModelNoCatalogs = viewModel.getNoCatalogs();
                    }
                updateLiveDataRegistration(2, viewModelNoCatalogs);


                if (viewModelNoCatalogs != null) {
                    // read viewModel.noCatalogs.getValue()
                    viewModelNoCatalogsValue = viewModelNoCatalogs.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noCatalogs.getValue())
                viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoCatalogsValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noCatalogs.getValue()) ? View.GONE : View.VISIBLE
                viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewGONEViewVISIBLE = ((viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noCatalogs.getValue()) ? View.VISIBLE : View.GONE
                viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewVISIBLEViewGONE = ((viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A true isSubscribed value gives the header the unsubscribe label and isActive false;
            // false or null gives the subscribe label and isActive true.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSubscribed
                        viewModelIsSubscribed = viewModel.isSubscribed();
                    }
                updateLiveDataRegistration(4, viewModelIsSubscribed);


                if (viewModelIsSubscribed != null) {
                    // read viewModel.isSubscribed.getValue()
                    viewModelIsSubscribedValue = viewModelIsSubscribed.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribed.getValue())
                viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribed.getValue()) ? R.string.unsubscribe : R.string.subscribe
                viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueViewModelIsSubscribedAndroidContentResourcesGetStringR_stringUnsubscribeR_stringSubscribe = ((viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValue) ? (getRoot().getResources().getString(R.string.unsubscribe)) : (getRoot().getResources().getString(R.string.subscribe)));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubscribed.getValue())
                viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValue));
            }
        }
        // The apply phase tests the same masks as the compute blocks, so every value written here
        // was computed earlier in this pass rather than left at its default.
        if ((dirtyFlags & 0x69L) != 0) {
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setAddressConstraint(this.addressArea, viewModelDeviceOrientationGetValue, viewModelStoreValue);
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setMapFrameConstraint(this.mapFrame, viewModelDeviceOrientationGetValue, viewModelStoreValue);
        }
        // 0x68 leaves out the store bit, so these two constraints depend only on orientation.
        if ((dirtyFlags & 0x68L) != 0) {
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setContentConstraint(this.catalogHeader, viewModelDeviceOrientationGetValue);
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setTimetableConstraint(this.timeTable, viewModelDeviceOrientationGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.catalogsAndDeals.setVisibility(viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewGONEViewVISIBLE);
            this.noCatalog.setVisibility(viewModelNoCatalogsSafeUnboxViewModelNoCatalogsValueViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidate, because the listeners and the 0.25 map height fraction
        // never change; a new view model does not redo them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.close.setOnClickListener(mCallback3);
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setStoreMapHeightPct(this.mapFrame, 0.25f);
            this.catalogHeaderBinding.setClickListener(mCallback1);
            this.retry.setOnClickListener(mCallback2);
        }
        // A null store value hides dealer and shows loaderFrame, while a loaded store does the
        // reverse.
        if ((dirtyFlags & 0x61L) != 0) {
            com.zentetia.android.ibex.utils.ext.BindingAdaptersKt.setDealer(this.dealer, viewModelStoreBranding);
            this.dealer.setVisibility(viewModelStoreValueNullViewGONEViewVISIBLE);
            this.loaderFrame.setVisibility(viewModelStoreValueNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noCatalog, noCatalogAndroidContentResourcesGetStringR_stringStore_details_no_catalogsViewModelStoreBrandingGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, viewModelStoreValueGetStreet);
            com.zentetia.android.ibex.ui.storedetails.StoreDetailsBindingAdaptersKt.setStoreTimetable(this.timeTable, viewModelStoreValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeCity, zipcodeCityJavaLangStringZipcodeCityViewModelStoreZipcodeViewModelStoreCity);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.errorFrame.setVisibility(viewModelErrorSafeUnboxViewModelErrorValueViewVISIBLEViewGONE);
        }
        // Hands the include its button text and active state; they reach the include's views when
        // executeBindingsOn below runs its pending bindings.
        if ((dirtyFlags & 0x70L) != 0) {
        this.catalogHeaderBinding.setBtnText(viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueViewModelIsSubscribedAndroidContentResourcesGetStringR_stringUnsubscribeR_stringSubscribe);
        this.catalogHeaderBinding.setIsActive(viewModelIsSubscribedSafeUnboxViewModelIsSubscribedValueNot);
        }
        // Runs the include's bindings in the same pass, after its variables have been set above.
        executeBindingsOn(catalogHeaderBinding);
    }
    /**
     * Dispatches on the source id given to each OnClickListener in the constructor: 1 calls close,
     * 2 calls catalogHeaderClick and 3 calls retry. The view model is read at click time, and a
     * click while none is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel
                com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.catalogHeaderClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.store
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel.noCatalogs
        flag 3 (0x8L): viewModel.deviceOrientation
        flag 4 (0x10L): viewModel.isSubscribed
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): constant bindings
    */
}
