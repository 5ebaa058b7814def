/*
 * Binds the offer details screen to an OfferDetailsViewModel by keeping a bitmask of which view
 * model values have changed, re-reading only those values on a rebind and pushing derived texts,
 * visibilities and adapter calls onto the views. The public constructor maps the inflated view
 * tree into a 51-slot array. The private constructor hands those views to the superclass, creates
 * eleven click callbacks and calls invalidateAll so the first pass computes everything. LiveData
 * changes arrive through onFieldChange, which sets one bit per source, and setViewModel sets the
 * view model bit. executeBindings drains the mask under the object lock and re-registers observers
 * on whatever LiveData the current model returns, while clicks go through _internalCallbackOnClick
 * to view model actions.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;

/**
 * Implements the callback Listener so each OnClickListener built with this as its target reports
 * back through _internalCallbackOnClick with its own source id; the nested quantity selector
 * binding is invalidated, executed and given the lifecycle owner alongside this one.
 */
public class OfferDetailsLayoutBindingImpl extends OfferDetailsLayoutBinding implements com.zentetia.android.ibex.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the view in slot 9 hosts the quantity_selector layout,
     * and its binding is stored in slot 35, the slot the constructor casts to
     * QuantitySelectorBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expression to fixed slots 36 to 50, so
     * mapBindings can place them by id instead of by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 51 must equal the slot count passed to mapBindings in the public constructor,
        // because both describe the same array of views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(9, 
            new String[] {"quantity_selector"},
            new int[] {35},
            new int[] {com.garneLor.garneLor.R.layout.quantity_selector});
        // Each put pairs a layout id with its array slot; the private constructor reads these same
        // slot numbers, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garneLor.garneLor.R.id.toolbar, 36);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.content, 37);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.offer_content_constraint_layout, 38);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_start, 39);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_end, 40);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.vertical_guide_half, 41);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.space, 42);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.image, 43);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.thumb_image, 44);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.shoppinglist_layout, 45);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.buy_online, 46);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.texts, 47);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.barrier, 48);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.errorGuide, 49);
        sViewsWithIds.put(com.garneLor.garneLor.R.id.errorText, 50);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 31, with no superclass field; its visibility follows loaderIsVisible
     * as VISIBLE or INVISIBLE, so it keeps its space while hidden.
     */
    private final android.widget.ProgressBar mboundView31;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field is created with a fixed source id equal to the number in its name minus
     * 14, so mCallback16 reports source 2 and mCallback25 reports source 11.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and fills 51 slots, using view tags for bound views,
     * sIncludes for the quantity selector and sViewsWithIds for id-only views; the private
     * constructor then consumes that array.
     */
    public OfferDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match what the layout put in that slot; reordering views or slots means
     * updating this list and the static tables together.
     */
    private OfferDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observable local fields, matching the ids 0 to 18 handled in
        // onFieldChange.
        super(bindingComponent, root, 19
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (com.zentetia.android.ibex.widgets.DealerLabel) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (com.zentetia.android.ibex.widgets.DurationTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.zentetia.android.ibex.widgets.onboardoverlay.OnboardView) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.zentetia.android.ibex.databinding.QuantitySelectorBinding) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[45]
            , (android.widget.Space) bindings[42]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[29]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            );
        // mapBindings located these views through their layout tags; clearing the tags afterwards
        // leaves them without stale binding tags.
        this.addToList.setTag(null);
        this.addToListFrame.setTag(null);
        this.buttons.setTag(null);
        this.buyOnlineCard.setTag(null);
        this.close.setTag(null);
        this.dealer.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        this.errorFrame.setTag(null);
        this.imageBg.setTag(null);
        this.imageFrame.setTag(null);
        this.loaderFrame.setTag(null);
        // The root and the progress bar have no superclass fields, so they are kept here from
        // slots 0 and 31.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.widget.ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.onboard.setTag(null);
        this.openCatalog.setTag(null);
        this.openCatalogDescription.setTag(null);
        this.price.setTag(null);
        this.priceAndValidity.setTag(null);
        this.priceAndValidityCard.setTag(null);
        this.pricePerUnit.setTag(null);
        this.quantity.setTag(null);
        // The included quantity selector has no tag of its own to clear; it is registered instead
        // as a contained binding of this one.
        setContainedBinding(this.quantitySelector);
        this.retry.setTag(null);
        this.saveLabel.setTag(null);
        this.saveLabelTriangle.setTag(null);
        this.share.setTag(null);
        this.shoppinglistButtonsFrame.setTag(null);
        this.storesRV.setTag(null);
        this.suggestedDealsRV.setTag(null);
        this.suggestionHeader.setTag(null);
        this.suggestionSectionHeader.setTag(null);
        this.tabs.setTag(null);
        this.tabsContent.setTag(null);
        this.textsCard.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 1);
        // Callbacks are created once per binding and attached to views in executeBindings only
        // when flag 0x100000 is set, which happens through invalidateAll.
        mCallback16 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 11);
        mCallback23 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 10);
        mCallback17 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.zentetia.android.ibex.generated.callback.OnClickListener(this, 4);
        // Must come last: up to here mDirtyFlags still holds its initializer of all ones, and
        // invalidateAll replaces it with flag 20 alone and requests a rebind that needs every view
        // and callback field assigned.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of OR-ing into it, leaving only 0x100000 (flag 20); every mask
     * tested in executeBindings includes that bit, so the next pass recomputes every value and
     * re-attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The child selector is invalidated too, so its own views are recomputed when
        // executeBindingsOn runs it at the end of the next pass.
        quantitySelector.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the quantity selector binding has its own;
     * the flags are read under the same lock that setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quantitySelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 20 is accepted and passed to setViewModel after a cast; any other id
     * returns false and changes nothing, and a value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 19 (0x80000), which every read mask includes, so the next pass re-reads and
     * re-registers all view model LiveData from the new model. A null model makes each read yield
     * null, so every visibility falls to its null branch.
     */
    @Override
    public void setViewModel(com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 20 changed before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the quantity selector so its LiveData observers follow the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quantitySelector.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration and equals the flag's bit
     * position: id 5, the offer, maps to 1 << 5 = 0x20. Returning true asks for a rebind; unknown
     * ids return false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFontScale((androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.FontScale>) object, fieldId);
            case 1 :
                return onChangeViewModelQuantityOnList((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShoppinglistName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDynGravity((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistIconPosition>) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOffer((androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Offer>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceOrientation((androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation>) object, fieldId);
            case 7 :
                return onChangeViewModelListBtnInitialState((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState>) object, fieldId);
            case 8 :
                return onChangeViewModelSwapListBtn((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState>) object, fieldId);
            case 9 :
                return onChangeViewModelDealsTabContentVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIsPartialIncitoOffer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSuggestionSectionTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelOpenPublicationImage((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ThumbImage>) object, fieldId);
            case 13 :
                return onChangeQuantitySelector((com.zentetia.android.ibex.databinding.QuantitySelectorBinding) object, fieldId);
            case 14 :
                return onChangeViewModelLoaderIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelAnimateQuantity((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelShowOpenPublicationOnboard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelSuggestionSectionState((androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState>) object, fieldId);
            case 18 :
                return onChangeViewModelStoreTabContentVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the bit; any other field id
     * returns false. The OR runs under the lock, so several changes before the next pass merge
     * into one rebind.
     */
    private boolean onChangeViewModelFontScale(androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.FontScale> ViewModelFontScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates mask 0x180002, which reads quantityOnList and passes it to the selector's
     * count.
     */
    private boolean onChangeViewModelQuantityOnList(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelQuantityOnList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShoppinglistName(androidx.lifecycle.LiveData<java.lang.String> ViewModelShoppinglistName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates mask 0x180008, which reads dynGravity and passes it to setIconPosition on
     * addToList.
     */
    private boolean onChangeViewModelDynGravity(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistIconPosition> ViewModelDynGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 gates mask 0x180010, which recomputes errorFrame visibility.
     */
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to two masks: 0x180020 refreshes the offer's texts, images, prices and
     * loader, and 0x180420 refreshes the dealer visibility, so an offer change updates both
     * groups.
     */
    private boolean onChangeViewModelOffer(androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Offer> ViewModelOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in both 0x180040, the orientation-only constraint adapters, and 0x180041, the
     * image frame constraints that also need the font scale.
     */
    private boolean onChangeViewModelDeviceOrientation(androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation> ViewModelDeviceOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListBtnInitialState(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState> ViewModelListBtnInitialState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwapListBtn(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState> ViewModelSwapListBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealsTabContentVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDealsTabContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 appears in masks 0x180400, 0x180420 and 0x1a0400, because the image frame group,
     * the dealer and the tabs all depend on whether the offer is partial.
     */
    private boolean onChangeViewModelIsPartialIncitoOffer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPartialIncitoOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionSectionTitle(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSuggestionSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenPublicationImage(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ThumbImage> ViewModelOpenPublicationImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is left out of the read mask 0x1fdfff (0x1fffff without 0x2000), so on its own it
     * reads no view model values; the pass then does little more than run executeBindingsOn for
     * the child.
     */
    private boolean onChangeQuantitySelector(com.zentetia.android.ibex.databinding.QuantitySelectorBinding QuantitySelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimateQuantity(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAnimateQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOpenPublicationOnboard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOpenPublicationOnboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 shares mask 0x1a0400 with the partial-offer bit, because tabs and tabsContent
     * visibility combine both values.
     */
    private boolean onChangeViewModelSuggestionSectionState(androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState> ViewModelSuggestionSectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 gates mask 0x1c0000, which reads storeTabContentVisibility for storesRV.
     */
    private boolean onChangeViewModelStoreTabContentVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStoreTabContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: reads the LiveData whose bits are set, derives visibilities while
     * recording each condition's outcome in extra local bits above bit 20, and then pushes values
     * to the views whose masks match. The extra bits live only in the local copy, never in
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
        com.zentetia.android.ibex.utils.FontScale viewModelFontScaleValue = null;
        com.zentetia.android.ibex.utils.DeviceOrientation viewModelDeviceOrientationGetValue = null;
        java.lang.Integer viewModelQuantityOnListGetValue = null;
        java.lang.String viewModelShoppinglistNameGetValue = null;
        com.zentetia.android.ibex.ui.offerdetails.ShoppinglistIconPosition viewModelDynGravityGetValue = null;
        int viewModelErrorGetValueViewVISIBLEViewGONE = 0;
        com.norvera.android.sdk.model.Offer viewModelOfferGetValue = null;
        java.lang.String viewModelOfferGetValueDescription = null;
        com.norvera.android.sdk.model.Branding viewModelOfferGetValueBranding = null;
        java.lang.String viewModelOfferGetValueHeading = null;
        java.lang.String viewModelOfferGetValueImagesView = null;
        int descriptionVisibility = 0;
        int buyOnlineCardVisibility = 0;
        boolean viewModelOfferGetValueNull = false;
        int loaderFrameVisibility = 0;
        int addToListFrameVisibility = 0;
        int quantitySelectorVisibility = 0;
        com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState viewModelSwapListBtnGetValue = null;
        kotlin.jvm.functions.Function1<com.google.android.material.tabs.TabLayout.Tab, kotlin.Unit> viewModelTabSelected = null;
        int viewModelDealsTabContentVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPartialIncitoOffer = null;
        java.lang.Boolean viewModelIsPartialIncitoOfferValue = null;
        boolean viewModelIsPartialIncitoOfferGetValue = false;
        com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState viewModelSuggestionSectionStateGetValue = null;
        boolean viewModelSuggestionSectionStateGetValueNotFull = false;
        int imageFrameVisibility = 0;
        java.lang.Integer viewModelSuggestionSectionTitleGetValue = null;
        int suggestionHeaderVisibility = 0;
        com.zentetia.android.ibex.ui.offerdetails.ThumbImage viewModelOpenPublicationImageGetValue = null;
        int viewModelLoaderIsVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelAnimateQuantityGetValue = false;
        int viewModelShowOpenPublicationOnboardGetValueViewVISIBLEViewGONE = 0;
        int viewModelStoreTabContentVisibilityGetValue = 0;
        int dealerVisibility = 0;
        int tabsVisibility = 0;
        int tabsContentVisibility = 0;

        // 0x1fdfff covers bits 0 to 20 except bit 13, the quantity selector bit, so any view model
        // related change enters the read phase.
        if ((dirtyFlags & 0x1fdfffL) != 0) {
            // 0x180041 is flags 20, 19, 6 and 0: the initial pass, a new model, orientation or
            // font scale. Both values are read together because setImageFrameConstraints needs
            // both.
            if ((dirtyFlags & 0x180041L) != 0) {
                    // read viewModel.fontScale
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.FontScale> viewModelFontScale = ((viewModel != null) ? viewModel.getFontScale() : null);
                    // read viewModel.deviceOrientation
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.utils.DeviceOrientation> viewModelDeviceOrientation = ((viewModel != null) ? viewModel.getDeviceOrientation() : null);
                    // Moves the observer under local id 0 to the LiveData the model returns now
                    // and drops the previous one, so later value changes arrive as onFieldChange
                    // case 0; a null LiveData leaves the id unobserved.
                    updateLiveDataRegistration(0, viewModelFontScale);
                    updateLiveDataRegistration(6, viewModelDeviceOrientation);


                    // read viewModel.fontScale.getValue()
                    viewModelFontScaleValue = ((viewModelFontScale != null) ? viewModelFontScale.getValue() : null);
                    // read viewModel.deviceOrientation.getValue()
                    viewModelDeviceOrientationGetValue = ((viewModelDeviceOrientation != null) ? viewModelDeviceOrientation.getValue() : null);
            }
            // Like each single-value read below, this runs when the value's own bit, the model bit
            // or the initial bit is set: here 0x2, 0x80000 or 0x100000.
            if ((dirtyFlags & 0x180002L) != 0) {
                    // read viewModel.quantityOnList
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelQuantityOnList = ((viewModel != null) ? viewModel.getQuantityOnList() : null);
                    updateLiveDataRegistration(1, viewModelQuantityOnList);


                    // read viewModel.quantityOnList.getValue()
                    viewModelQuantityOnListGetValue = ((viewModelQuantityOnList != null) ? viewModelQuantityOnList.getValue() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    // read viewModel.shoppinglistName
                    androidx.lifecycle.LiveData<java.lang.String> viewModelShoppinglistName = ((viewModel != null) ? viewModel.getShoppinglistName() : null);
                    updateLiveDataRegistration(2, viewModelShoppinglistName);


                    // read viewModel.shoppinglistName.getValue()
                    viewModelShoppinglistNameGetValue = ((viewModelShoppinglistName != null) ? viewModelShoppinglistName.getValue() : null);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    // read viewModel.dynGravity
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistIconPosition> viewModelDynGravity = ((viewModel != null) ? viewModel.getDynGravity() : null);
                    updateLiveDataRegistration(3, viewModelDynGravity);


                    // read viewModel.dynGravity.getValue()
                    viewModelDynGravityGetValue = ((viewModelDynGravity != null) ? viewModelDynGravity.getValue() : null);
            }
            // safeUnbox turns a null LiveData or a null value into false, so errorFrame stays GONE
            // until error reports true.
            if ((dirtyFlags & 0x180010L) != 0) {
                    // read viewModel.error
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelError = ((viewModel != null) ? viewModel.getError() : null);
                    updateLiveDataRegistration(4, viewModelError);


                    // read viewModel.error.getValue()
                    boolean viewModelErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelError != null) ? viewModelError.getValue() : null));

                if((dirtyFlags & 0x180010L) != 0) {
                    if(viewModelErrorGetValue) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.error.getValue() ? View.VISIBLE : View.GONE
                    viewModelErrorGetValueViewVISIBLEViewGONE = viewModelErrorGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x180420 also includes the partial-offer bit, so the offer is re-read when only
            // that bit changed; the dealer visibility needs both values.
            if ((dirtyFlags & 0x180420L) != 0) {
                    // read viewModel.offer
                    androidx.lifecycle.LiveData<com.norvera.android.sdk.model.Offer> viewModelOffer = ((viewModel != null) ? viewModel.getOffer() : null);
                    updateLiveDataRegistration(5, viewModelOffer);


                    // read viewModel.offer.getValue()
                    viewModelOfferGetValue = ((viewModelOffer != null) ? viewModelOffer.getValue() : null);

                // When the offer is null every nested field stays null, so title and description
                // get null text, and description and buyOnlineCard become GONE.
                if ((dirtyFlags & 0x180020L) != 0) {
                    com.norvera.android.sdk.model.Images viewModelOfferGetValueImages = null;
                    com.norvera.android.sdk.model.Links viewModelOfferGetValueLinks = null;
                    if (viewModelOfferGetValue != null) {
                        // read viewModel.offer.getValue().getDescription()
                        viewModelOfferGetValueDescription = viewModelOfferGetValue.getDescription();
                        // read viewModel.offer.getValue().getImages()
                        viewModelOfferGetValueImages = viewModelOfferGetValue.getImages();
                        // read viewModel.offer.getValue().getBranding()
                        viewModelOfferGetValueBranding = viewModelOfferGetValue.getBranding();
                        // read viewModel.offer.getValue().getHeading()
                        viewModelOfferGetValueHeading = viewModelOfferGetValue.getHeading();
                        // read viewModel.offer.getValue().getLinks()
                        viewModelOfferGetValueLinks = viewModelOfferGetValue.getLinks();
                    }


                    // read TextUtils.isEmpty(viewModel.offer.getValue().getDescription())
                    boolean offerDescriptionTextUtilsIsEmptyViewModelOfferGetValueDescription = android.text.TextUtils.isEmpty(viewModelOfferGetValueDescription);

                    if((dirtyFlags & 0x180020L) != 0) {
                        if(offerDescriptionTextUtilsIsEmptyViewModelOfferGetValueDescription) {
                            dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    // A null Images object gives a null view image, which is still passed to both
                    // setImageBg and setImageUrl below.
                    if (viewModelOfferGetValueImages != null) {
                        // read viewModel.offer.getValue().getImages().getView()
                        viewModelOfferGetValueImagesView = viewModelOfferGetValueImages.getView();
                    }
                    else {
                        viewModelOfferGetValueImagesView = null;
                    }
                    // Example: an offer whose links object is null, or whose webshop link is an
                    // empty string, makes isEmpty true, so buyOnlineCard is GONE.
                    java.lang.String viewModelOfferGetValueLinksWebshop;
                    if (viewModelOfferGetValueLinks != null) {
                        // read viewModel.offer.getValue().getLinks().getWebshop()
                        viewModelOfferGetValueLinksWebshop = viewModelOfferGetValueLinks.getWebshop();
                    }
                    else {
                        viewModelOfferGetValueLinksWebshop = null;
                    }


                    // read TextUtils.isEmpty(viewModel.offer.getValue().getDescription()) ? View.GONE : View.VISIBLE
                    descriptionVisibility = offerDescriptionTextUtilsIsEmptyViewModelOfferGetValueDescription ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read TextUtils.isEmpty(viewModel.offer.getValue().getLinks().getWebshop())
                    boolean offerLinksWebshopEmpty = android.text.TextUtils.isEmpty(viewModelOfferGetValueLinksWebshop);

                    if((dirtyFlags & 0x180020L) != 0) {
                        if(offerLinksWebshopEmpty) {
                            dirtyFlags |= 0x40000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }


                    // read TextUtils.isEmpty(viewModel.offer.getValue().getLinks().getWebshop()) ? View.GONE : View.VISIBLE
                    buyOnlineCardVisibility = offerLinksWebshopEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }


                    // read viewModel.offer.getValue() == null
                    viewModelOfferGetValueNull = (viewModelOfferGetValue) == (null);

                // Bit 0x800000000 marks an offer that is present; it is one of the two bits that
                // trigger the second read of the partial-offer flag after this batch.
                if((dirtyFlags & 0x180420L) != 0) {
                    if(viewModelOfferGetValueNull) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x180020L) != 0) {
                    if(viewModelOfferGetValueNull) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // loaderFrame is VISIBLE only while the offer value is null, and GONE once an
                // offer exists.
                if ((dirtyFlags & 0x180020L) != 0) {
                    // read viewModel.offer.getValue() == null ? View.VISIBLE : View.GONE
                    loaderFrameVisibility = viewModelOfferGetValueNull ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Example outcomes: AddToList shows addToListFrame and hides the selector root,
            // QuantitySelector does the reverse, and a null or other state leaves both INVISIBLE.
            // INVISIBLE keeps their space in the layout, unlike GONE.
            if ((dirtyFlags & 0x180080L) != 0) {
                    // read viewModel.listBtnInitialState
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState> viewModelListBtnInitialState = ((viewModel != null) ? viewModel.getListBtnInitialState() : null);
                    updateLiveDataRegistration(7, viewModelListBtnInitialState);


                    // read viewModel.listBtnInitialState.getValue()
                    com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState viewModelListBtnInitialStateGetValue = ((viewModelListBtnInitialState != null) ? viewModelListBtnInitialState.getValue() : null);


                    // read (viewModel.listBtnInitialState.getValue()) == (ShoppinglistButtonState.AddToList)
                    boolean viewModelListBtnInitialStateGetValueAddToList = (viewModelListBtnInitialStateGetValue) == (com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState.AddToList);
                    // read (viewModel.listBtnInitialState.getValue()) == (ShoppinglistButtonState.QuantitySelector)
                    boolean viewModelListBtnInitialStateGetValueQuantitySelector = (viewModelListBtnInitialStateGetValue) == (com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState.QuantitySelector);

                if((dirtyFlags & 0x180080L) != 0) {
                    if(viewModelListBtnInitialStateGetValueAddToList) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x180080L) != 0) {
                    if(viewModelListBtnInitialStateGetValueQuantitySelector) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read (viewModel.listBtnInitialState.getValue()) == (ShoppinglistButtonState.AddToList) ? View.VISIBLE : View.INVISIBLE
                    addToListFrameVisibility = viewModelListBtnInitialStateGetValueAddToList ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read (viewModel.listBtnInitialState.getValue()) == (ShoppinglistButtonState.QuantitySelector) ? View.VISIBLE : View.INVISIBLE
                    quantitySelectorVisibility = viewModelListBtnInitialStateGetValueQuantitySelector ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The state is passed unchanged to swapButtons on shoppinglistButtonsFrame, null
            // included.
            if ((dirtyFlags & 0x180100L) != 0) {
                    // read viewModel.swapListBtn
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ShoppinglistButtonState> viewModelSwapListBtn = ((viewModel != null) ? viewModel.getSwapListBtn() : null);
                    updateLiveDataRegistration(8, viewModelSwapListBtn);


                    // read viewModel.swapListBtn.getValue()
                    viewModelSwapListBtnGetValue = ((viewModelSwapListBtn != null) ? viewModelSwapListBtn.getValue() : null);
            }
            // getTabSelected returns a plain function, not LiveData, so nothing is registered for
            // it; it is re-read only on the initial or new-model flags (0x180000).
            if (((dirtyFlags & 0x180000L) != 0) && (viewModel != null)) {
                    // read viewModel.getTabSelected()
                    viewModelTabSelected = viewModel.getTabSelected();
            }
            // The Integer is used directly as a View visibility; a null value unboxes to 0, which
            // equals View.VISIBLE.
            if ((dirtyFlags & 0x180200L) != 0) {
                    // read viewModel.dealsTabContentVisibility
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelDealsTabContentVisibility = ((viewModel != null) ? viewModel.getDealsTabContentVisibility() : null);
                    updateLiveDataRegistration(9, viewModelDealsTabContentVisibility);


                    // read viewModel.dealsTabContentVisibility.getValue()
                    viewModelDealsTabContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelDealsTabContentVisibility != null) ? viewModelDealsTabContentVisibility.getValue() : null));
            }
            // 0x1a0400 is flags 20, 19, 17 and 10; the partial flag and the suggestion state are
            // read together because the tab visibilities combine them.
            if ((dirtyFlags & 0x1a0400L) != 0) {
                    // read viewModel.isPartialIncitoOffer
                    viewModelIsPartialIncitoOffer = ((viewModel != null) ? viewModel.isPartialIncitoOffer() : null);
                    // read viewModel.suggestionSectionState
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState> viewModelSuggestionSectionState = ((viewModel != null) ? viewModel.getSuggestionSectionState() : null);
                    updateLiveDataRegistration(10, viewModelIsPartialIncitoOffer);
                    updateLiveDataRegistration(17, viewModelSuggestionSectionState);


                    // read viewModel.isPartialIncitoOffer.getValue()
                    viewModelIsPartialIncitoOfferValue = ((viewModelIsPartialIncitoOffer != null) ? viewModelIsPartialIncitoOffer.getValue() : null);
                    // read viewModel.suggestionSectionState.getValue()
                    viewModelSuggestionSectionStateGetValue = ((viewModelSuggestionSectionState != null) ? viewModelSuggestionSectionState.getValue() : null);
                    // read safeUnbox(viewModel.isPartialIncitoOffer.getValue())
                    viewModelIsPartialIncitoOfferGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPartialIncitoOfferValue);
                    // read !(viewModel.suggestionSectionState.getValue() == SuggestionSectionState.Full)
                    viewModelSuggestionSectionStateGetValueNotFull = !((viewModelSuggestionSectionStateGetValue) == (com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState.Full));

                if((dirtyFlags & 0x180400L) != 0) {
                    if(viewModelIsPartialIncitoOfferGetValue) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Bit 0x800000000000 marks a non-partial offer; the Empty test for tabsContent
                // after this batch counts only when it is set.
                if((dirtyFlags & 0x1a0400L) != 0) {
                    if(viewModelIsPartialIncitoOfferGetValue) {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // Bit 0x20000000000 marks a Full suggestion state and is the second trigger of the
                // later partial-offer re-read.
                if((dirtyFlags & 0x1a0400L) != 0) {
                    if(viewModelSuggestionSectionStateGetValueNotFull) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // This one visibility also drives priceAndValidity and share, so a partial offer
                // hides all three with GONE.
                if ((dirtyFlags & 0x180400L) != 0) {
                    // read safeUnbox(viewModel.isPartialIncitoOffer.getValue()) ? View.GONE : View.VISIBLE
                    imageFrameVisibility = viewModelIsPartialIncitoOfferGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // Example: a null title unboxes to 0, so suggestionHeader is GONE; any non-zero value
            // shows the header and is passed to setText.
            if ((dirtyFlags & 0x180800L) != 0) {
                    // read viewModel.suggestionSectionTitle
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSuggestionSectionTitle = ((viewModel != null) ? viewModel.getSuggestionSectionTitle() : null);
                    updateLiveDataRegistration(11, viewModelSuggestionSectionTitle);


                    // read viewModel.suggestionSectionTitle.getValue()
                    viewModelSuggestionSectionTitleGetValue = ((viewModelSuggestionSectionTitle != null) ? viewModelSuggestionSectionTitle.getValue() : null);


                    // read safeUnbox(viewModel.suggestionSectionTitle.getValue()) == 0
                    boolean viewModelSuggestionSectionTitleGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuggestionSectionTitleGetValue) == 0;

                if((dirtyFlags & 0x180800L) != 0) {
                    if(viewModelSuggestionSectionTitleGetValueInt0) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read safeUnbox(viewModel.suggestionSectionTitle.getValue()) == 0 ? View.GONE : View.VISIBLE
                    suggestionHeaderVisibility = viewModelSuggestionSectionTitleGetValueInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    // read viewModel.openPublicationImage
                    androidx.lifecycle.LiveData<com.zentetia.android.ibex.ui.offerdetails.ThumbImage> viewModelOpenPublicationImage = ((viewModel != null) ? viewModel.getOpenPublicationImage() : null);
                    updateLiveDataRegistration(12, viewModelOpenPublicationImage);


                    // read viewModel.openPublicationImage.getValue()
                    viewModelOpenPublicationImageGetValue = ((viewModelOpenPublicationImage != null) ? viewModelOpenPublicationImage.getValue() : null);
            }
            // true shows the progress bar in slot 31; false or null makes it INVISIBLE.
            if ((dirtyFlags & 0x184000L) != 0) {
                    // read viewModel.loaderIsVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderIsVisible = ((viewModel != null) ? viewModel.getLoaderIsVisible() : null);
                    updateLiveDataRegistration(14, viewModelLoaderIsVisible);


                    // read viewModel.loaderIsVisible.getValue()
                    boolean viewModelLoaderIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelLoaderIsVisible != null) ? viewModelLoaderIsVisible.getValue() : null));

                if((dirtyFlags & 0x184000L) != 0) {
                    if(viewModelLoaderIsVisibleGetValue) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.loaderIsVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelLoaderIsVisibleGetValueViewVISIBLEViewINVISIBLE = viewModelLoaderIsVisibleGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // A null LiveData or null value unboxes to false, so the selector does not animate.
            if ((dirtyFlags & 0x188000L) != 0) {
                    // read viewModel.animateQuantity
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnimateQuantity = ((viewModel != null) ? viewModel.getAnimateQuantity() : null);
                    updateLiveDataRegistration(15, viewModelAnimateQuantity);


                    // read viewModel.animateQuantity.getValue()
                    viewModelAnimateQuantityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelAnimateQuantity != null) ? viewModelAnimateQuantity.getValue() : null));
            }
            // One boolean drives both onboard and openCatalogDescription, GONE unless it is true.
            if ((dirtyFlags & 0x190000L) != 0) {
                    // read viewModel.showOpenPublicationOnboard
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOpenPublicationOnboard = ((viewModel != null) ? viewModel.getShowOpenPublicationOnboard() : null);
                    updateLiveDataRegistration(16, viewModelShowOpenPublicationOnboard);


                    // read viewModel.showOpenPublicationOnboard.getValue()
                    boolean viewModelShowOpenPublicationOnboardGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelShowOpenPublicationOnboard != null) ? viewModelShowOpenPublicationOnboard.getValue() : null));

                if((dirtyFlags & 0x190000L) != 0) {
                    if(viewModelShowOpenPublicationOnboardGetValue) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.showOpenPublicationOnboard.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowOpenPublicationOnboardGetValueViewVISIBLEViewGONE = viewModelShowOpenPublicationOnboardGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same unboxing as the deals tab: a null value becomes 0, which is View.VISIBLE for
            // storesRV.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    // read viewModel.storeTabContentVisibility
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelStoreTabContentVisibility = ((viewModel != null) ? viewModel.getStoreTabContentVisibility() : null);
                    updateLiveDataRegistration(18, viewModelStoreTabContentVisibility);


                    // read viewModel.storeTabContentVisibility.getValue()
                    viewModelStoreTabContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelStoreTabContentVisibility != null) ? viewModelStoreTabContentVisibility.getValue() : null));
            }
        }
        // batch finished

        // isPartialIncitoOffer is needed again when the offer is present or the suggestion section is full
        if ((dirtyFlags & 0x20800000000L) != 0) {

                // read viewModel.isPartialIncitoOffer
                viewModelIsPartialIncitoOffer = ((viewModel != null) ? viewModel.isPartialIncitoOffer() : viewModelIsPartialIncitoOffer);
                // The re-read matters when only the offer bit changed: the 0x1a0400 read was
                // skipped, so the partial flag still holds its default false. With a null offer
                // the dealer is GONE anyway, so only a present offer needs the real value; a null
                // model keeps the LiveData from the first read.
                updateLiveDataRegistration(10, viewModelIsPartialIncitoOffer);


                // read safeUnbox(viewModel.isPartialIncitoOffer.getValue())
                viewModelIsPartialIncitoOfferGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsPartialIncitoOffer != null) ? viewModelIsPartialIncitoOffer.getValue() : viewModelIsPartialIncitoOfferValue));

            // Records the re-read outcome in the same branch bits as the first read, under the
            // same masks.
            if((dirtyFlags & 0x180400L) != 0) {
                if(viewModelIsPartialIncitoOfferGetValue) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x1a0400L) != 0) {
                if(viewModelIsPartialIncitoOfferGetValue) {
                    dirtyFlags |= 0x1000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        }

        // Example: offer present and partial false gives VISIBLE; offer present and partial true,
        // or no offer at all, gives GONE.
        if ((dirtyFlags & 0x180420L) != 0) {
            // read viewModel.offer.getValue() == null || viewModel.isPartialIncitoOffer.getValue()
            boolean viewModelOfferGetValueNullViewModelIsPartialIncitoOfferGetValue = (viewModelOfferGetValueNull) || (viewModelIsPartialIncitoOfferGetValue);
            if((dirtyFlags & 0x180420L) != 0) {
                if(viewModelOfferGetValueNullViewModelIsPartialIncitoOfferGetValue) {
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            // read viewModel.offer.getValue() == null || viewModel.isPartialIncitoOffer.getValue() ? View.GONE : View.VISIBLE
            dealerVisibility = viewModelOfferGetValueNullViewModelIsPartialIncitoOfferGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Tabs show only when the state is exactly Full and the offer is not partial; a state of
        // Empty or null makes NotFull true and hides them with GONE.
        if ((dirtyFlags & 0x1a0400L) != 0) {
            // read !(viewModel.suggestionSectionState.getValue() == SuggestionSectionState.Full) || viewModel.isPartialIncitoOffer.getValue()
            boolean viewModelSuggestionSectionStateGetValueNotFullViewModelIsPartialIncitoOfferGetValue = (viewModelSuggestionSectionStateGetValueNotFull) || (viewModelIsPartialIncitoOfferGetValue);
            if((dirtyFlags & 0x1a0400L) != 0) {
                if(viewModelSuggestionSectionStateGetValueNotFullViewModelIsPartialIncitoOfferGetValue) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // read !(viewModel.suggestionSectionState.getValue() == SuggestionSectionState.Full) || viewModel.isPartialIncitoOffer.getValue() ? View.GONE : View.VISIBLE
            tabsVisibility = viewModelSuggestionSectionStateGetValueNotFullViewModelIsPartialIncitoOfferGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // read viewModel.suggestionSectionState.getValue() == SuggestionSectionState.Empty
        boolean viewModelSuggestionSectionStateGetValueEmptyOrPartial = ((dirtyFlags & 0x800000000000L) != 0) && ((viewModelSuggestionSectionStateGetValue) == (com.zentetia.android.ibex.ui.offerdetails.SuggestionSectionState.Empty));
        // tabsContent is GONE when the offer is partial or the state is Empty, and VISIBLE
        // otherwise, including Full or null. Example: partial false and Empty gives GONE, while
        // partial false and Full gives VISIBLE; a partial offer is forced to true here.
        if ((dirtyFlags & 0x1a0400L) != 0) {
            // read viewModel.isPartialIncitoOffer.getValue() || viewModel.suggestionSectionState.getValue() == SuggestionSectionState.Empty
            if (viewModelIsPartialIncitoOfferGetValue) {
                viewModelSuggestionSectionStateGetValueEmptyOrPartial = true;
            }
            if((dirtyFlags & 0x1a0400L) != 0) {
                if(viewModelSuggestionSectionStateGetValueEmptyOrPartial) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            tabsContentVisibility = viewModelSuggestionSectionStateGetValueEmptyOrPartial ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x180004L) != 0) {
            // The shopping list name becomes the addToList text; a null name is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToList, viewModelShoppinglistNameGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // setIconPosition receives the dynGravity value, which is null when the model or
            // LiveData is missing.
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setIconPosition(this.addToList, viewModelDynGravityGetValue);
        }
        // Listeners are attached only on flag 20; since they read mViewModel at click time, a
        // later setViewModel does not need to re-attach them.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.addToListFrame.setOnClickListener(mCallback22);
            this.buyOnlineCard.setOnClickListener(mCallback23);
            this.close.setOnClickListener(mCallback15);
            this.imageFrame.setOnClickListener(mCallback17);
            this.onboard.setOnClickListener(mCallback25);
            this.openCatalog.setOnClickListener(mCallback18);
            this.openCatalogDescription.setOnClickListener(mCallback19);
            // The selector's minus and plus callbacks are set as its variables and reach its views
            // when executeBindingsOn runs at the end of this pass.
            this.quantitySelector.setMinusListener(mCallback20);
            this.quantitySelector.setPlusListener(mCallback21);
            this.retry.setOnClickListener(mCallback24);
            this.share.setOnClickListener(mCallback16);
        }
        // Both visibilities come from one listBtnInitialState value, so they are always updated
        // together.
        if ((dirtyFlags & 0x180080L) != 0) {
            this.addToListFrame.setVisibility(addToListFrameVisibility);
            this.quantitySelector.getRoot().setVisibility(quantitySelectorVisibility);
        }
        // These four adapters need only the orientation; the image frame constraints follow
        // separately under 0x180041 because they also need the font scale.
        if ((dirtyFlags & 0x180040L) != 0) {
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setButtonLayoutConstraints(this.buttons, viewModelDeviceOrientationGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setPriceAndValidityConstraints(this.priceAndValidityCard, viewModelDeviceOrientationGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setSuggestionHeaderConstraints(this.suggestionSectionHeader, viewModelDeviceOrientationGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setTextsConstraints(this.textsCard, viewModelDeviceOrientationGetValue);
        }
        // Every offer-derived view is refreshed together; the price, savings and duration adapters
        // receive the whole offer, or null, and pick their own fields.
        if ((dirtyFlags & 0x180020L) != 0) {
            this.buyOnlineCard.setVisibility(buyOnlineCardVisibility);
            com.zentetia.android.ibex.utils.ext.BindingAdaptersKt.setDealer(this.dealer, viewModelOfferGetValueBranding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelOfferGetValueDescription);
            this.description.setVisibility(descriptionVisibility);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setDurationState(this.duration, viewModelOfferGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setImageBg(this.imageBg, viewModelOfferGetValueImagesView);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setImageUrl(this.imageFrame, viewModelOfferGetValueImagesView);
            this.loaderFrame.setVisibility(loaderFrameVisibility);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setPrice(this.price, viewModelOfferGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setPricePerUnit(this.pricePerUnit, viewModelOfferGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setQuantity(this.quantity, viewModelOfferGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setSavings(this.saveLabel, viewModelOfferGetValue);
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setSavingsArrow(this.saveLabelTriangle, viewModelOfferGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelOfferGetValueHeading);
        }
        // The dealer visibility has its own mask because it also changes with the partial-offer
        // bit 0x400.
        if ((dirtyFlags & 0x180420L) != 0) {
            this.dealer.setVisibility(dealerVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.errorFrame.setVisibility(viewModelErrorGetValueViewVISIBLEViewGONE);
        }
        // One value hides or shows the image frame, the price block and the share button together.
        if ((dirtyFlags & 0x180400L) != 0) {
            this.imageFrame.setVisibility(imageFrameVisibility);
            this.priceAndValidity.setVisibility(imageFrameVisibility);
            this.share.setVisibility(imageFrameVisibility);
        }
        // setImageFrameConstraints takes orientation and font scale together, so a change in
        // either one reapplies it.
        if ((dirtyFlags & 0x180041L) != 0) {
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setImageFrameConstraints(this.imageFrame, viewModelDeviceOrientationGetValue, viewModelFontScaleValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // Uses the VISIBLE or INVISIBLE value computed from loaderIsVisible.
            this.mboundView31.setVisibility(viewModelLoaderIsVisibleGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            this.onboard.setVisibility(viewModelShowOpenPublicationOnboardGetValueViewVISIBLEViewGONE);
            this.openCatalogDescription.setVisibility(viewModelShowOpenPublicationOnboardGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setThumbImageUrl(this.openCatalog, viewModelOpenPublicationImageGetValue);
        }
        // The animate flag is set on the child before its count below, and both take effect when
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x188000L) != 0) {
            this.quantitySelector.setAnimate(viewModelAnimateQuantityGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // The count is passed as a possibly null Integer to the child's setter.
            this.quantitySelector.setCount(viewModelQuantityOnListGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // swapButtons receives the swapListBtn state for the buttons frame, null included.
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.swapButtons(this.shoppinglistButtonsFrame, viewModelSwapListBtnGetValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.storesRV.setVisibility(viewModelStoreTabContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // The deals list visibility comes straight from the Integer LiveData, with null
            // unboxed to VISIBLE.
            this.suggestedDealsRV.setVisibility(viewModelDealsTabContentVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // The Integer title is passed to the shared setText adapter; the matching visibility
            // is GONE when it unboxes to 0.
            com.zentetia.android.ibex.utils.ext.BindingAdaptersKt.setText(this.suggestionHeader, viewModelSuggestionSectionTitleGetValue);
            this.suggestionHeader.setVisibility(suggestionHeaderVisibility);
        }
        if ((dirtyFlags & 0x1a0400L) != 0) {
            // tabs and tabsContent use different rules, so with a Full state, or with a null
            // state, their visibilities can differ.
            this.tabs.setVisibility(tabsVisibility);
            this.tabsContent.setVisibility(tabsContentVisibility);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // setOnTabChanged receives the function read from getTabSelected, or null when there
            // is no view model.
            com.zentetia.android.ibex.ui.offerdetails.OfferDetailsBindingAdaptersKt.setOnTabChanged(this.tabs, viewModelTabSelected);
        }
        // Runs the child binding's pending work in this same pass, so the count, animate and
        // listener values set above reach its views now.
        executeBindingsOn(quantitySelector);
    }

    /**
     * Each case copies mViewModel into a local, skips the action when it is null and otherwise
     * calls one method: 1 close, 2 shareOffer, 3 openEnlargedImage, 4 and 5 onOpenCatalogClick, 6
     * decreaseQuantity, 7 increaseQuantity, 8 addToList, 9 openWebshop, 10 retry, 11
     * pressedOverlay. Ids outside 1 to 11 do nothing, and the clicked view is never used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is mCallback15, the listener on close.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
            // Source 11 is mCallback25 on onboard; it is attached even while onboard is GONE.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.pressedOverlay();
                }
                break;
            }
            // Source 9 is mCallback23 on buyOnlineCard, which is GONE when the offer has no
            // webshop link.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openWebshop();
                }
                break;
            }
            // Source 5 is mCallback19 on openCatalogDescription; it calls the same action as
            // source 4.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpenCatalogClick();
                }
                break;
            }
            // Source 10 is mCallback24 on retry.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.retry();
                }
                break;
            }
            // Source 3 is mCallback17 on imageFrame.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openEnlargedImage();
                }
                break;
            }
            // Source 7 is mCallback21, set as the quantity selector's plus listener.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.increaseQuantity();
                }
                break;
            }
            // Source 6 is mCallback20, set as the quantity selector's minus listener.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.decreaseQuantity();
                }
                break;
            }
            // Source 8 is mCallback22 on addToListFrame.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addToList();
                }
                break;
            }
            // Source 4 is mCallback18 on openCatalog, sharing its action with source 5.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOpenCatalogClick();
                }
                break;
            }
            // Source 2 is mCallback16 on share, a button hidden with GONE for partial offers.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.shareOffer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fontScale
        flag 1 (0x2L): viewModel.quantityOnList
        flag 2 (0x4L): viewModel.shoppinglistName
        flag 3 (0x8L): viewModel.dynGravity
        flag 4 (0x10L): viewModel.error
        flag 5 (0x20L): viewModel.offer
        flag 6 (0x40L): viewModel.deviceOrientation
        flag 7 (0x80L): viewModel.listBtnInitialState
        flag 8 (0x100L): viewModel.swapListBtn
        flag 9 (0x200L): viewModel.dealsTabContentVisibility
        flag 10 (0x400L): viewModel.isPartialIncitoOffer
        flag 11 (0x800L): viewModel.suggestionSectionTitle
        flag 12 (0x1000L): viewModel.openPublicationImage
        flag 13 (0x2000L): quantitySelector
        flag 14 (0x4000L): viewModel.loaderIsVisible
        flag 15 (0x8000L): viewModel.animateQuantity
        flag 16 (0x10000L): viewModel.showOpenPublicationOnboard
        flag 17 (0x20000L): viewModel.suggestionSectionState
        flag 18 (0x40000L): viewModel.storeTabContentVisibility
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
