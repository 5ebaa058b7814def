/*
 * Edits one shopping list item: its name, comment, quantity and attached offer. onCreate reads the
 * item from the arguments and derives the starting offer state in three fields: offerId,
 * offerDisplay and loadingOffer. onCreateView fills the form, and setupOffer draws one of three
 * offer panels from that state. The remove, find and image buttons change or act on that state. An
 * offer published as the activity-scoped view model's selected offer replaces the one shown. The
 * save button writes name, comment, quantity and offerId back through the same view model and
 * closes the dialog.
 */
package com.zentetia.android.ibex.plan.dialog;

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
import com.zentetia.android.ibex.GlideApp;
import com.zentetia.android.ibex.databinding.ShoppinglistItemEditorBinding;
import com.zentetia.android.ibex.plan.ShoppinglistFragmentDirections;
import com.zentetia.android.ibex.plan.ShoppinglistViewModel;
import com.zentetia.android.ibex.ui.fragment.InternalDestination;
import com.zentetia.android.ibex.utils.DurationState;
import com.zentetia.android.ibex.utils.OfferCache;
import com.zentetia.android.ibex.utils.OfferCacheResult;
import com.zentetia.android.ibex.utils.OfferFormatter;
import com.zentetia.android.ibex.widgets.quantitycarousel.QuantityCarouselController;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.utils.DeviceUtils;
import com.norvera.android.utils.TextUtils;
import com.norvera.android.utils.UnitUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EditItemDialog extends Hilt_EditItemDialog {
    public final static String TAG = "EditItemDialog";

    private ShoppinglistViewModel shoppinglistViewModel;
    private ShoppinglistItemEditorBinding editorBinding;
    private ShoppinglistItem item;
    /**
     * Offer currently drawn; null when the item has none, when it has expired, or while it is not
     * yet available.
     */
    private Offer offerDisplay;
    /**
     * Offer id written on save; it can be non-null while offerDisplay is null, e.g. for an expired
     * or still-loading offer.
     */
    private String offerId;
    /**
     * True only when the item names an offer that is found neither on the item nor in the cache
     * and is not marked failed there.
     */
    private boolean loadingOffer;
    private QuantityCarouselController carouselController;

    public static EditItemDialog newInstance(ShoppinglistItem shoppinglistItem) {
        Bundle args = new Bundle();
        // Stored under "shoppingListItem", the key onCreate reads back.
        args.putParcelable("shoppingListItem", shoppinglistItem);
        EditItemDialog f = new EditItemDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        // The fragment is the lifecycle owner here. Any non-null selected offer replaces the
        // displayed one, takes over offerId, ends the loading state and redraws the offer panel.
        shoppinglistViewModel.getSelectedOffer().observe(this, offerDisplay -> {
            if (offerDisplay != null) {
                this.offerDisplay = offerDisplay;
                EditItemDialog.this.offerId = offerDisplay.getId();
                this.loadingOffer = false;
                setupOffer(requireContext());
            }
        });

        if (getArguments() != null) {
            item = getArguments().getParcelable("shoppingListItem");
            if (item != null) {
                offerId = item.getOfferId();
                boolean hasOffer = item.getOfferId() != null;
                // Trace of the starting state. With no offer id: nothing shown and not loading.
                // With an id and an offer on the item or in the cache: shown and not loading. With
                // an id but no offer found: loading unless the cache marks it failed.
                offerDisplay = hasOffer ? getOfferDisplay(item) : null;
                if (!hasOffer) {
                    loadingOffer = false;
                } else {
                    if (offerDisplay == null) {
                        loadingOffer = !OfferCache.INSTANCE.isOfferFailed(item.getOfferId());
                    } else {
                        loadingOffer = false;
                        DurationState durationState = new DurationState(offerDisplay);
                        if (durationState.isExpired()) {
                            // An expired offer is hidden, but offerId is kept, so saving without
                            // changes still writes the same id.
                            offerDisplay = null;
                        }
                    }
                }
            }
        }
        carouselController = new QuantityCarouselController();
    }

    /**
     * Prefers the offer embedded in the item. Otherwise it uses the cache, but only a CachedOffer
     * result yields an offer; any other result gives null.
     */
    private Offer getOfferDisplay(ShoppinglistItem item) {
        if (item.getOffer() != null) {
            return item.getOffer();
        } else {
            OfferCacheResult cached = OfferCache.INSTANCE.getCachedOffer(item.getOfferId());
            if (cached instanceof OfferCacheResult.CachedOffer) {
                return ((OfferCacheResult.CachedOffer) cached).getOffer();
            } else {
                return null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shoppinglist_item_editor, container, false);
        editorBinding = ShoppinglistItemEditorBinding.bind(v);

        Window w = requireDialog().getWindow();
        if (w != null) {
            // The title feature is requested here, before the view is attached to the dialog,
            // because Window accepts feature requests only before content is set.
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Init dialog
        String n = "";
        // The name field falls back from the item's description to its embedded offer's heading,
        // then to an empty string.
        if (!TextUtils.isEmpty(item.getDescription())) {
            n = item.getDescription();
        } else if (item.getOffer() != null) {
            if (item.getOffer().getHeading() != null) {
                n = item.getOffer().getHeading();
            }
        }

        editorBinding.itemName.setText(n);
        editorBinding.itemName.setOnFocusChangeListener(mFocusListener);

        n = item.getComment();
        if (n == null) {
            n = "";
        }

        editorBinding.itemComment.setText(n);
        editorBinding.itemComment.setOnFocusChangeListener(mFocusListener);

        LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        editorBinding.quantityCarousel.setLayoutManager(carouselLayoutManager);

        // Horizontal carousel padding: the field margin minus the carousel's own padding
        int paddingFix = (int)(getResources().getDimension(R.dimen.add_item_extra_fields_margin) - getResources().getDimension(R.dimen.quantity_carousel_padding));
        // Worked example: with a 24px field margin and 8px carousel padding, each side gets 16px;
        // the cast drops any fraction.
        editorBinding.quantityCarousel.setPadding(paddingFix, 0, paddingFix, 0);

        carouselController.setSelectedQuantity(item.getCount());
        editorBinding.quantityCarousel.setControllerAndBuildModels(carouselController);
        // Scrolls to index count minus one, e.g. a count of 3 scrolls to position 2.
        editorBinding.quantityCarousel.scrollToPosition(item.getCount() - 1);

        setupOffer(requireContext());

        editorBinding.itemSaveBtn.setOnClickListener(saveListener);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The adapter and binding are released so the destroyed views are not held by this
        // fragment.
        editorBinding.quantityCarousel.setAdapter(null);
        editorBinding = null;
        super.onDestroyView();
    }

    /**
     * Draws one of three states. Loading shows the panel with only the remove button and no
     * dealer. No offer hides the panel and shows the find button. An available offer fills in
     * image, headline, dealer, prices, quantity, description and validity. Listeners are
     * reattached on each call.
     */
    private void setupOffer(Context context) {
        if (offerDisplay == null) {
            if (loadingOffer) {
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

            // Image
            String imageUrl = offerDisplay.getImages().getView();
            GlideApp
                    .with(context)
                    .load(imageUrl)
                    .fitCenter_2()
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(editorBinding.itemOfferImage);

            // Headline
            editorBinding.itemOfferHeadline.setText(offerDisplay.getHeading());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferHeadline, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            // Dealer
            Branding branding = offerDisplay.getBranding();
            if (branding != null) {
                // The dealer view is hidden only when the offer has no branding.
                editorBinding.itemOfferDealer.setDealer(branding, 0xff);
            } else {
                editorBinding.itemOfferDealer.setVisibility(View.GONE);
            }

            // Price/Unit
            OfferFormatter formatter = new OfferFormatter(context, offerDisplay);
            editorBinding.itemOfferPrice.setText(formatter.getPrice());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferPrice, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            editorBinding.itemOfferPriceUnit.setText(formatter.getUnitPrice());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferPriceUnit, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The unit price and quantity rows are hidden when the formatter reports no value for
            // them.
            editorBinding.itemOfferPriceUnit.setVisibility(formatter.hasUnitPrice() ? View.VISIBLE : View.GONE);

            editorBinding.itemOfferQuantity.setText(formatter.getQuantity());
            editorBinding.itemOfferQuantity.setVisibility(formatter.hasQuantity() ? View.VISIBLE : View.GONE);

            // Description
            editorBinding.itemOfferDescription.setText(offerDisplay.getDescription());

            // Valid from/to
            DurationState durationState = new DurationState(offerDisplay);
            editorBinding.itemOfferDuration.setDuration(durationState);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(editorBinding.itemOfferDuration, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            editorBinding.itemOfferRemove.setVisibility(View.VISIBLE);
        }

        editorBinding.itemOfferRemove.setOnClickListener(offerRemoveListener);
        editorBinding.itemFindOffer.setOnClickListener(findOfferListener);
        editorBinding.itemOfferImage.setOnClickListener(openOfferImageListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window w = requireDialog().getWindow();
        if (w != null) {
            WindowManager.LayoutParams params = w.getAttributes();
            // The width is set in onStart, when the dialog window exists. Tablets get 500dp; other
            // devices get 90% of the screen width, e.g. 1080px becomes 972px.
            if (DeviceUtils.isTablet(requireContext())) {
                params.width = UnitUtils.dpToPx(500, requireContext());
            } else {
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(params);
        }
    }

    private final View.OnFocusChangeListener mFocusListener = (v, hasFocus) -> {
        // The keyboard is hidden only when the name or comment field loses focus.
        if (!hasFocus) {
            int i = v.getId();
            if (i == R.id.item_comment || i == R.id.item_name) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    };

    private final View.OnClickListener saveListener = v -> {
        String d = editorBinding.itemName.getText().toString().trim();
        // A blank name falls back to the shown offer's heading, or to an empty string when there
        // is no offer.
        if (d.length() <= 0) {
            if (offerDisplay != null) {
                d = offerDisplay.getHeading();
            } else {
                d = "";
            }
        }
        String c = editorBinding.itemComment.getText().toString().trim();

        int quantity = carouselController.getSelectedQuantity();

        // The cache is touched only when the shown offer differs from the item's original one. The
        // new offer is inserted before the old one is deleted.
        if (offerDisplay != null && !offerDisplay.getId().equals(item.getOfferId())) {
            // First write the offer to the database
            OfferCache.INSTANCE.insertOffer(offerDisplay);
            // Delete the previous associated offer if necessary
            OfferCache.INSTANCE.deleteOfferFromDb(item.getOfferId());
        }

        // offerId may be null here after the remove button is used, which clears the item's offer.
        shoppinglistViewModel.updateShoppinglistItem(item.getId(), d, c, quantity, offerId);
        dismiss();
    };

    private final View.OnClickListener offerRemoveListener = view -> {
        // All three fields are cleared, so a later save writes no offer and a later setupOffer
        // draws the no-offer state.
        offerDisplay = null;
        offerId = null;
        loadingOffer = false;

        editorBinding.itemOfferLayout.setVisibility(View.GONE);
        editorBinding.itemFindOffer.setVisibility(View.VISIBLE);
    };


    private final View.OnClickListener findOfferListener = view -> {
        String name = editorBinding.itemName.getText().toString().trim();

        // The trimmed name is passed to the find-offer screen. The observer in onCreate is what
        // shows any offer later set as the view model's selected offer.
        ShoppinglistFragmentDirections.ActionShoppinglistFragmentToFindOfferFragment action = ShoppinglistFragmentDirections.actionShoppinglistFragmentToFindOfferFragment(name);
        NavHostFragment.findNavController(this).navigate(action);
    };

    private final View.OnClickListener openOfferImageListener = view -> {
        // Does nothing unless an offer is drawn. Otherwise it opens the photo destination of the
        // shared graph for that offer.
        if (offerDisplay != null) {
            ShoppinglistFragmentDirections.ActionShoppinglistFragmentToSharedNestedGraph action = ShoppinglistFragmentDirections.actionShoppinglistFragmentToSharedNestedGraph();
            action.setDestination(InternalDestination.PHOTO_FRAGMENT);
            action.setOffer(offerDisplay);
            NavHostFragment.findNavController(this).navigate(action);
        }
    };

}
