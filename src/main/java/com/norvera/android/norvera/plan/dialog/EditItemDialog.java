/*
 * Edits a shopping list item's name, comment, quantity and attached offer inside a dialog.
 * onCreate reads the item from the arguments, resolves its offer from the item itself or from the
 * offer cache, and decides whether a loading state is needed; setupOffer then draws one of three
 * states: the offer card, a loading card, or a "find offer" link. Any non-null offer emitted by
 * the view model's offer result replaces the current offer and redraws. Edits stay local until the
 * save listener, which stores a changed offer in the database and cache and then writes everything
 * through updateShoppinglistItem.
 */
package com.norvera.android.norvera.plan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.norvera.GlideApp;
import com.norvera.android.norvera.database.EtaDb;
import com.norvera.android.norvera.databinding.ShoppinglistItemEditorBinding;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.fragment.NestedGraphEntryFragment;
import com.norvera.android.norvera.plan.ShoppinglistFragmentDirections;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.ModelCache;
import com.norvera.android.norvera.utils.OfferFormatter;
import com.norvera.android.norvera.widgets.quantitycarousel.QuantityCarouselController;
import com.norvera.android.utils.DeviceUtils;
import com.norvera.android.utils.TextUtils;
import com.norvera.android.utils.UnitUtils;

public class EditItemDialog extends HelperDialogFragment {
    
    public static final String TAG = EditItemDialog.class.getSimpleName();

    /**
     * Unparcelled from the arguments in onCreate; onCreateView reads it without a null check, so
     * the dialog depends on being built through newInstance.
     */
    private ShoppinglistItem item;
    /**
     * The offer drawn on the card; null when the item has none, when it is still loading, when it
     * has expired, or after the user removes it.
     */
    private Offer offerDisplay;
    private ShoppinglistViewModel shoppinglistViewModel;
    private QuantityCarouselController carouselController;
    /**
     * The offer id sent on save; it can differ from offerDisplay, e.g. an expired offer clears
     * offerDisplay but keeps its id here.
     */
    private String offerId;
    /**
     * True only while the item names an offer that was found neither on the item nor in the cache
     * and the cache has not marked it as failed.
     */
    private boolean loadingOffer;
    
    private ShoppinglistItemEditorBinding editorBinding;
    
    public EditItemDialog() {
        // Required empty public constructor
    }

    /**
     * The key written here is the one onCreate reads the item back from.
     */
    public static EditItemDialog newInstance(ShoppinglistItem item) {
        Bundle args = new Bundle();
        args.putParcelable("shoppingListItem", item);
        EditItemDialog fragment = new EditItemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        
        // Observed with the fragment's own lifecycle; each non-null offer takes over both the
        // display and the id to save, and clears the loading state.
        shoppinglistViewModel.getOfferResult().observe(this, offer -> {
            if (offer != null) {
                offerDisplay = offer;
                offerId = offer.getId();
                loadingOffer = false;
                setupOffer(requireContext());
            }
        });
        
        if(getArguments() != null) {
            item = getArguments().getParcelable("shoppingListItem");
            if(item != null) {
                offerId = item.getOfferId();
                // Resolution order: the offer embedded in the item, then the offer cache. Example:
                // an item whose offer id is cached but expired ends with offerDisplay null and
                // loadingOffer false, so the "find offer" link is shown while offerId still holds
                // the old id.
                boolean hasOffer = item.getOfferId() != null;
                Offer offer = null;
                if (hasOffer) {
                    if (item.getOffer() != null) {
                        offer = item.getOffer();
                    } else {
                        offer = ModelCache.getOfferCache().get(item.getOfferId());
                    }
                }
    
                offerDisplay = offer;
                if (!hasOffer) {
                    loadingOffer = false;
                } else if (offerDisplay == null) {
                    // If the cache records that this offer failed to load, the loading card is
                    // skipped and the "find offer" link appears instead.
                    loadingOffer = !ModelCache.isOfferFailed(item.getOfferId());
                } else {
                    loadingOffer = false;
                    final DurationState durationState = new DurationState(offerDisplay);
                    if (durationState.isExpired()) {
                        offerDisplay = null;
                    }
                }
            }
        }
        carouselController = new QuantityCarouselController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.shoppinglist_item_editor, container, false);
        editorBinding = ShoppinglistItemEditorBinding.bind(root);

        // Window features must be requested before the content is set, so the title bar is dropped
        // here while the view is still being built.
        Window window = requireDialog().getWindow();
        if(window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        final String itemName;
        // Name precedence: the item's description, then its offer's heading, else an empty field.
        if (!TextUtils.isEmpty(item.getDescription())) {
            itemName = item.getDescription();
        } else if (item.getOffer() != null && item.getOffer().getHeading() != null) {
            itemName = item.getOffer().getHeading();
        } else {
            itemName = "";
        }
        editorBinding.itemName.setText(itemName);
        editorBinding.itemName.setOnFocusChangeListener(mFocusListener);

        final String itemComment = item.getComment();
        editorBinding.itemComment.setText(itemComment != null ? itemComment : "");
        editorBinding.itemComment.setOnFocusChangeListener(mFocusListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        editorBinding.quantityCarousel.setLayoutManager(layoutManager);

        // Side padding is the extra-fields margin minus the carousel's own padding, so its items
        // line up with the other fields; e.g. 24px minus 8px gives 16px on each side.
        int paddingSide = (int) (getResources().getDimension(R.dimen.add_item_extra_fields_margin) - getResources().getDimension(R.dimen.quantity_carousel_padding));
        editorBinding.quantityCarousel.setPadding(paddingSide, 0, paddingSide, 0);
        carouselController.setSelectedQuantity(item.getCount());
        editorBinding.quantityCarousel.setControllerAndBuildModels(carouselController);
        // Positions are zero-based, so a count of 3 scrolls to position 2.
        editorBinding.quantityCarousel.scrollToPosition(item.getCount() - 1);

        setupOffer(requireContext());

        editorBinding.itemSaveBtn.setOnClickListener(saveListener);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter and the binding keeps no reference to the destroyed view tree; any
        // later code that uses editorBinding must run between onCreateView and here.
        editorBinding.quantityCarousel.setAdapter(null);
        editorBinding = null;
        super.onDestroyView();
    }
    
    /**
     * Draws one of three states from offerDisplay and loadingOffer, and is called both from
     * onCreateView and whenever a new offer arrives.
     */
    private void setupOffer(Context context) {
        if (offerDisplay == null) {
            if (loadingOffer) {
                // Loading state: the card frame and its remove button are shown, but the dealer
                // view is hidden because no offer data exists yet.
                editorBinding.itemOfferLayout.setVisibility(View.VISIBLE);
                editorBinding.itemFindOffer.setVisibility(View.GONE);
                editorBinding.itemOfferRemove.setVisibility(View.VISIBLE);
                editorBinding.itemOfferDealer.setVisibility(View.GONE);
            } else {
                editorBinding.itemOfferLayout.setVisibility(View.GONE);
                editorBinding.itemFindOffer.setVisibility(View.VISIBLE);
            }
        } else {
            editorBinding.itemOfferLayout.setVisibility(View.VISIBLE);
            editorBinding.itemFindOffer.setVisibility(View.GONE);

            String url = offerDisplay.getImages().getView();
            GlideApp.with(context).load(url).fitCenter().transition(DrawableTransitionOptions.withCrossFade(200)).into(editorBinding.itemOfferImage);
            editorBinding.itemOfferHeadline.setText(offerDisplay.getHeading());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferHeadline, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            final Branding branding = offerDisplay.getBranding();
            if (branding != null) {
                editorBinding.itemOfferDealer.setDealer(branding, 255);
            } else {
                editorBinding.itemOfferDealer.setVisibility(View.GONE);
            }

            OfferFormatter formatter = new OfferFormatter(context, offerDisplay);
            editorBinding.itemOfferPrice.setText(formatter.getPrice());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferPrice, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            editorBinding.itemOfferPriceUnit.setText(formatter.getUnitPrice());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferPriceUnit, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            editorBinding.itemOfferPriceUnit.setVisibility(formatter.hasUnitPrice() ? View.VISIBLE : View.GONE);
            editorBinding.itemOfferQuantity.setText(formatter.getQuantity());
            editorBinding.itemOfferQuantity.setVisibility(formatter.hasQuantity() ? View.VISIBLE : View.GONE);
            editorBinding.itemOfferDescription.setText(offerDisplay.getDescription());

            final DurationState durationState = new DurationState(offerDisplay);
            editorBinding.itemOfferDuration.setDuration(durationState);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferDuration, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferDays, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            if (!durationState.isExpired()) {
                editorBinding.itemOfferDays.setText(durationState.getDaysToGoString(context));
                editorBinding.itemOfferDays.setTextColor(durationState.getColor(context));
            } else {
                // INVISIBLE rather than GONE keeps the space, so the card layout does not shift
                // for an expired offer.
                editorBinding.itemOfferDays.setVisibility(View.INVISIBLE);
            }

            editorBinding.itemOfferRemove.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every call, so each state has working buttons whichever path
        // drew it.
        editorBinding.itemOfferRemove.setOnClickListener(offerRemoveListener);
        editorBinding.itemFindOffer.setOnClickListener(findOfferListener);
        editorBinding.itemOfferLayout.setOnClickListener(openOfferListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Tablets get a fixed 500dp width; other devices get 90% of the screen width, e.g. a
            // 1080px screen gives 972px.
            if(DeviceUtils.isTablet(requireContext())) {
                params.width = UnitUtils.dpToPx(500, requireContext());
            } else {
                params.width = (int)((getResources().getDisplayMetrics().widthPixels) * (0.9));
            }

            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
    }
    
    private View.OnFocusChangeListener mFocusListener = (v, hasFocus) -> {
        // The soft keyboard is hidden only when the name or comment field loses focus.
        if (!hasFocus) {
            int id = v.getId();
            if (id == R.id.item_comment || id == R.id.item_name) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    };

    private View.OnClickListener saveListener = view -> {
        String name = editorBinding.itemName.getText().toString().trim();
        // A blank name falls back to the displayed offer's heading, so a saved item keeps a
        // readable name.
        if (name.length() <= 0 && offerDisplay != null) {
            name = offerDisplay.getHeading();
        }
        String comment = editorBinding.itemComment.getText().toString().trim();
        int quantity = carouselController.getSelectedQuantity();
        
        
        // When the displayed offer is not the one stored on the item, it is saved and cached, and
        // the item's old offer is deleted from the database before the item is updated.
        if (offerDisplay != null && !offerDisplay.getId().equals(item.getOfferId())) {
            EtaDb.getInstance().insertOffer(offerDisplay);
            EtaDb.getInstance().deleteOffer(item.getOfferId());
            ModelCache.getOfferCache().put(offerDisplay);
        }
        // offerId is null here after the user removed the offer, which is how removal is saved.
        shoppinglistViewModel.updateShoppinglistItem(item.getId(), name, comment, quantity, offerId);
        
        dismiss();
    };

    /**
     * Only local state and visibility change; nothing is stored until the save button is pressed.
     */
    private View.OnClickListener offerRemoveListener = view -> {
        offerDisplay = null;
        offerId = null;
        loadingOffer = false;
        editorBinding.itemOfferLayout.setVisibility(View.GONE);
        editorBinding.itemFindOffer.setVisibility(View.VISIBLE);
    };

    private View.OnClickListener findOfferListener = view -> {
        // The trimmed text currently in the name field is passed to the find-offer screen as its
        // argument.
        ShoppinglistFragmentDirections.ActionShoppinglistFragmentToFindOfferFragment directions = ShoppinglistFragmentDirections
                .actionShoppinglistFragmentToFindOfferFragment(editorBinding.itemName.getText().toString().trim());
        NavHostFragment.findNavController(this).navigate(directions);
    };

    private View.OnClickListener openOfferListener = view -> {
        // Does nothing in the loading or empty states, where no offer object exists to show.
        if (offerDisplay != null) {

            ShoppinglistFragmentDirections.ActionShoppinglistFragmentToSharedNestedGraph graph = ShoppinglistFragmentDirections.actionShoppinglistFragmentToSharedNestedGraph();
            graph.setDestination(NestedGraphEntryFragment.InternalDestination.OFFERS_DETAILS_FRAGMENT);
            graph.setOffer(offerDisplay);
            graph.setOfferId(offerDisplay.getId());
            // Opens the offer details as a quick overview and tells that screen not to create a
            // new list item.
            graph.setCreateNewItem(false);
            graph.setQuickOverview(true);
            NavHostFragment.findNavController(this).navigate(graph);

            
            
        }
    };
    
}
