/*
 * Shows the active shopping list in an Epoxy-driven RecyclerView and keeps a running price total
 * in the toolbar. LiveData observers registered in onCreate refill itemList and call
 * updateController. updateController sums each item's unexpired offer price and pushes the list,
 * the formatted total and the checkbox side to ShoppinglistController. Dragging reorders itemList
 * in place. On drop, the code rewrites each item's previous-id link, saves the whole list through
 * the view model, and keeps SDK sync paused until shortly after. Controller callbacks for item
 * click, checkbox and delete open dialogs or delegate to the view model.
 */
package com.norvera.android.norvera.plan;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyTouchHelper;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.shoppinglists.SyncInterval;
import com.norvera.android.norvera.databinding.ShoppinglistLayoutBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.plan.dialog.AddItemDialog;
import com.norvera.android.norvera.plan.dialog.EditItemDialog;
import com.norvera.android.norvera.plan.dialog.ListsDialog;
import com.norvera.android.norvera.utils.DurationState;
import com.norvera.android.norvera.utils.ModelCache;
import com.norvera.android.norvera.widgets.BottomMenu;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppinglistFragment extends HelperFragment implements ShoppinglistController.ShoppinglistCallbacks {

    public static final String TAG = ShoppinglistFragment.class.getSimpleName();

    /**
     * Local copy of the active list's items. Each items emission clears and refills it, drag moves
     * reorder it in place, and its order is what clearView writes back.
     */
    private List<ShoppinglistItem> itemList = new ArrayList<>();
    private ShoppinglistViewModel shoppinglistViewModel;
    private ShoppinglistLayoutBinding layoutBinding;
    /**
     * Cached sum of unexpired offer prices. The value -1 means not computed yet, which forces
     * updateController to calculate it even when no offer comparison is requested.
     */
    private double total = -1;
    /**
     * Checkbox side last passed to the controller. It starts false, so an initial false emission
     * from the view model does not trigger a redraw.
     */
    private boolean checkboxPositionFlag;

    private ShoppinglistController controller;
    /**
     * Created with the looper of the constructing thread. It delays the sync restore after a drop.
     */
    private Handler syncHandler = new Handler();
    private int topPadding;
    /**
     * Restores fast SDK sync. It is posted 2000 ms after a drop and removed when a new drag
     * begins, so a quick second drag keeps sync paused.
     */
    private Runnable sync = () -> NorveRa.getInstance().getSyncManager().setSyncInterval(SyncInterval.FAST);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one view model instance with anything
        // else that requests it from the same activity.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        // Observers are bound to the fragment's lifecycle and deliver only while it is at least
        // started. By then onCreateView has set layoutBinding.
        shoppinglistViewModel.getActiveShoppinglist().observe(this, activeShoppinglist -> {
            layoutBinding.shoppinglistToolbar.title.setText(activeShoppinglist.getName());
        });
        shoppinglistViewModel.getActiveShoppinglistItems().observe(this, shoppinglistItems -> {
            SgnLog.d(TAG, "getActiveShoppinglistItems observer");
            // The list is replaced rather than merged, and the total is recomputed because items
            // or their counts may have changed.
            itemList.clear();
            itemList.addAll(shoppinglistItems);
            updateController(true);
        });
        // Offers may have become available in ModelCache, so the total is recomputed. A false
        // value is ignored.
        shoppinglistViewModel.getFetchingOffersDone().observe(this, fetchingOffersDone -> {
            if (fetchingOffersDone) {
                updateController(true);
            }
        });
        shoppinglistViewModel.getBottomNavIsHidden().observe(this, bottomNavIsHidden -> {
            layoutBinding.fab.setVisibility(bottomNavIsHidden ? View.VISIBLE : View.GONE);
        });
        shoppinglistViewModel.isCheckboxOnTheRight().observe(this, checkboxOnTheRight -> {
            // Only a real change redraws. Passing false reuses the cached total, since item prices
            // are unaffected by the checkbox side.
            if (checkboxOnTheRight != checkboxPositionFlag) {
                checkboxPositionFlag = checkboxOnTheRight;
                updateController(false);
            }
        });
        controller = new ShoppinglistController(requireContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoppinglist_layout, container, false);
        layoutBinding = ShoppinglistLayoutBinding.bind(view);
        // Binding the controller here makes the models built by setData appear in this
        // RecyclerView.
        layoutBinding.epoxyRV.setController(controller);
        layoutBinding.fab.setOnClickListener(v -> openAddItemsView());
        // Records the top system inset so the lists dialog offset can subtract it. The insets are
        // returned unchanged for normal dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view, (view1, insets) -> {
            topPadding = insets.getSystemWindowInsetTop();
            return insets;
        });
        layoutBinding.shoppinglistToolbar.collapseBtn.setOnClickListener(v -> closeView());
        layoutBinding.shoppinglistToolbar.menuBtn.setOnClickListener(v -> {
            navigateSafe(ShoppinglistFragmentDirections.actionShoppinglistFragmentToListEditorFragment(), R.id.shoppinglistFragment);
        });
        layoutBinding.shoppinglistToolbar.titleAndTotalLayout.setOnClickListener(v -> {
            // Example: title layout top at y=200 in the window, height 56 and a top inset of 24
            // give a dialog offset of 200 + 56 - 24 = 232.
            int[] locationOnScreen = new int[2];
            v.getLocationInWindow(locationOnScreen);
            ListsDialog.newInstance(locationOnScreen[1] + v.getHeight() - topPadding).show(getChildFragmentManager(), ListsDialog.TAG);
        });
        // Must run after epoxyRV and controller are set, because the drag helper attaches to both.
        initTouch();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its views. Clearing the binding
        // drops references to the destroyed view hierarchy.
        layoutBinding.epoxyRV.setAdapter(null);
        layoutBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies total visibility to the current view, using the total cached from the last
        // updateController call.
        layoutBinding.shoppinglistToolbar.totalLayout.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // The bottom menu belongs to the activity and may be absent, hence the null check. While
        // this fragment is resumed, its FAB opens the add-items dialog.
        BottomMenu bottomMenu = requireActivity().findViewById(R.id.navigation);
        if (bottomMenu != null) {
            bottomMenu.setFabActionListener(this::openAddItemsView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BottomMenu bottomMenu = requireActivity().findViewById(R.id.navigation);
        if (bottomMenu != null) {
            // Detaches so the shared menu stops calling into this fragment once it leaves the
            // foreground.
            bottomMenu.setFabActionListener(null);
        }
    }

    /**
     * Passing true forces a fresh sum. Passing false reuses total unless it is still the -1
     * sentinel.
     */
    private void updateController(boolean requiresOfferComparison) {
        // Uses up to two decimals with grouping and HALF_UP rounding: 3.456 formats as 3.46 and
        // 3.4 as 3.4. Separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#,##0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (total == -1 || requiresOfferComparison) {
            total = 0;
            for (ShoppinglistItem item : itemList) {
                // Uses the offer attached to the item, or else looks it up by offerId in the
                // cache. Items with neither contribute nothing.
                Offer referenceOffer = (item.getOffer() != null) ? item.getOffer() : ModelCache.getOfferCache().get(item.getOfferId());
                if (referenceOffer != null && !new DurationState(referenceOffer).isExpired()) {
                    // Expired offers are skipped. Example: price 2.5 with count 3 adds 7.5.
                    total += referenceOffer.getPricing().getPrice() * item.getCount();
                }
            }
        }
        layoutBinding.shoppinglistToolbar.totalLayout.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // Whole totals show with a ",-" suffix, so 12.0 shows as "12,-". Fractional totals use df,
        // so 7.5 shows as "7.5". Zero shows an empty string.
        layoutBinding.shoppinglistToolbar.total.setText(total > 0 ? (total % 1 == 0) ?
                String.format(Locale.getDefault(), "%.0f,-", total) : df.format(total) : "");
        // The controller always gets the df form, so 12.0 becomes "12", not the ",-" form shown in
        // the toolbar.
        controller.setData(itemList, (total > 0) ? df.format(total) : "", checkboxPositionFlag);
    }

    private void initTouch() {
        // Only ItemModel rows in a vertical list are drag targets.
        EpoxyTouchHelper.initDragging(controller)
                .withRecyclerView(layoutBinding.epoxyRV)
                .forVerticalList()
                .withTarget(ItemModel.class)
                .andCallbacks(new EpoxyTouchHelper.DragCallbacks<ItemModel>() {

                    final int selectedBackgroundColor = getResources().getColor(R.color.shoppinglist_drag_mode_bg);
                    final int normalBackgroundColor = getResources().getColor(R.color.windowBackground);
                    // Shared by start and release so a release can cancel an animation still
                    // running from the start.
                    ValueAnimator backgroundAnimator = null;

                    @Override
                    public void onModelMoved(int fromPosition, int toPosition, ItemModel modelBeingMoved, View itemView) {
                        // Finds the moved item by id. If no item matches, oldIndex stays 0.
                        int oldIndex = 0;
                        for (ShoppinglistItem item : itemList) {
                            if (item.getId().equals(modelBeingMoved.itemId)) {
                                oldIndex = itemList.indexOf(item);
                                break;
                            }
                        }
                        // Applies the adapter's position delta to the list index. Example: a move
                        // from position 4 to 2 with oldIndex 3 removes the item at 3 and reinserts
                        // it at 1.
                        int offset = toPosition - fromPosition;
                        itemList.add(oldIndex + offset, itemList.remove(oldIndex));
                    }

                    @Override
                    public void onDragStarted(ItemModel model, View itemView, int adapterPosition) {
                        // Cancels any pending fast-sync restore and pauses sync for the duration
                        // of the drag.
                        syncHandler.removeCallbacks(sync);
                        NorveRa.getInstance().getSyncManager().setSyncInterval(SyncInterval.PAUSED);
                        // The swipe layout under the row goes transparent while the row fades to
                        // the drag color and grows by 5%.
                        itemView.findViewById(R.id.itemSwipeLayout).setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                        backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), normalBackgroundColor, selectedBackgroundColor);
                        backgroundAnimator.addUpdateListener(animator -> itemView.findViewById(R.id.itemLayout).setBackgroundColor((Integer) animator.getAnimatedValue()));
                        backgroundAnimator.start();
                        itemView.animate().scaleX(1.05f).scaleY(1.05f);
                    }

                    @Override
                    public void onDragReleased(ItemModel model, View itemView) {
                        if (backgroundAnimator != null) {
                            backgroundAnimator.cancel();
                        }
                        // Starts from the row's current color, which may be mid-fade, so the
                        // return has no jump. The cast expects the itemLayout background to be a
                        // ColorDrawable, as setBackgroundColor produces.
                        backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), ((ColorDrawable) itemView.findViewById(R.id.itemLayout).getBackground()).getColor(), normalBackgroundColor);
                        backgroundAnimator.addUpdateListener(animator -> itemView.findViewById(R.id.itemLayout).setBackgroundColor((Integer) animator.getAnimatedValue()));
                        backgroundAnimator.start();
                        itemView.animate().scaleX(1.0f).scaleY(1.0f);
                    }

                    @Override
                    public void clearView(ItemModel model, View itemView) {
                        // Runs after the drag ends. It reuses the release animation, then gives
                        // the swipe layout the red_error color in place of the transparent one set
                        // in onDragStarted.
                        onDragReleased(model, itemView);
                        itemView.findViewById(R.id.itemSwipeLayout).setBackgroundColor(itemView.getContext().getResources().getColor(R.color.red_error));
                        // Rebuild the order chain: each item points to the item above it
                        itemList.get(0).setPreviousId("00000000-0000-0000-0000-000000000000");
                        // The first item gets the fixed id above. The loop links item i to item
                        // i-1: for A, B, C, B gets A's id and C gets B's id.
                        int previous = 0;
                        for (int i = 1; i < itemList.size(); i++) {
                            itemList.get(i).setPreviousId(itemList.get(previous).getId());
                            previous++;
                        }
                        // Saves every item, because any item's link may have changed. Fast sync
                        // resumes 2000 ms later unless another drag starts first.
                        shoppinglistViewModel.editShoppinglistItems(itemList);
                        syncHandler.postDelayed(sync, 2000);
                    }

                    @Override
                    public boolean isDragEnabledForModel(ItemModel model) {
                        // Ticked rows cannot be dragged.
                        return !model.isTicked;
                    }
                });

        layoutBinding.epoxyRV.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A fling with negative velocityY closes the screen, but only when the list is
                // empty.
                if (velocityY < 0) {
                    if (itemList.isEmpty()) {
                        closeView();
                    }
                }
                // Returning false leaves normal fling handling to the RecyclerView.
                return false;
            }
        });
    }

    private void closeView() {
        // getActivity() is null once detached. Otherwise closing goes through the activity's back
        // handling.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void openAddItemsView() {
        // Collects descriptions only of items without an attached offer, skipping null entries,
        // and hands them to the dialog.
        List<String> itemDescriptions = new ArrayList<>(itemList.size());
        for (ShoppinglistItem item : itemList) {
            if (item != null && item.getOffer() == null) {
                itemDescriptions.add(item.getDescription());
            }
        }
        AddItemDialog dialog = AddItemDialog.newInstance();
        dialog.setShoppingListItems(itemDescriptions);
        dialog.show(getChildFragmentManager(), AddItemDialog.TAG);
    }

    @Override
    public void itemClick(String id) {
        // Linear search by id. It opens the edit dialog for the first match and does nothing if no
        // item has that id.
        for (ShoppinglistItem item : itemList) {
            if (item.getId().equals(id)) {
                EditItemDialog.newInstance(item).show(getChildFragmentManager(), EditItemDialog.TAG);
                break;
            }
        }
    }

    @Override
    public void checkboxClicked(String id) {
        // Delegates to the view model. itemList here is not changed directly.
        shoppinglistViewModel.toggleShoppinglistItem(id);
    }

    @Override
    public void removeTicketedItems() {
        // Delegates to the view model without touching itemList.
        shoppinglistViewModel.deleteTicketedItems();
    }

    @Override
    public void deleteItem(String id) {
        // Delegates deletion by id to the view model. The local list changes only when a new items
        // emission arrives.
        shoppinglistViewModel.deleteShoppinglistItem(id);
    }
}
