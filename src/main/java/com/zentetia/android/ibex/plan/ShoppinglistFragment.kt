/*
 * Shows the active shopping list in an Epoxy-driven RecyclerView and sends user actions to a view
 * model shared with the host activity. onCreate builds the controller and subscribes to the view
 * model's LiveData. Each items update is copied into the local itemList, which then re-renders the
 * rows, recomputes the unticked total shown in the toolbar subtitle, and rebuilds the overflow
 * menu. onCreateView inflates the binding and wires insets, the toolbar, drag-and-drop and
 * fling-to-close, then applies constraints for the current window mode. Observers use the binding,
 * so they rely on LiveData delivering only after the view exists, once the lifecycle starts.
 */
package com.zentetia.android.ibex.plan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.ShoppinglistLayoutBinding
import com.zentetia.android.ibex.model.hasAnExpiredOffer
import com.zentetia.android.ibex.plan.dialog.AcceptInviteDialog
import com.zentetia.android.ibex.plan.dialog.DeleteItemsDialog
import com.zentetia.android.ibex.plan.dialog.DeleteListDialog
import com.zentetia.android.ibex.plan.dialog.EditItemDialog
import com.zentetia.android.ibex.plan.dialog.RemoveExpiredDialog
import com.zentetia.android.ibex.plan.dialog.RenameListDialog
import com.zentetia.android.ibex.plan.dialog.ShareDialog
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemDialog
import com.zentetia.android.ibex.ui.shoppinglist.dialog.lists.AllListDialog
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.getOfferOrNull
import com.zentetia.android.ibex.utils.getSupportedLocale
import com.zentetia.android.ibex.utils.setWidthBasedOnContent
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBarUtils
import com.norvera.android.sdk.model.ShoppinglistItem
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Hilt supplies the generated Hilt_ShoppinglistFragment base. Because activityViewModels scopes
 * the view model to the hosting activity, other fragments in that activity share the same list
 * state.
 */
@AndroidEntryPoint
class ShoppinglistFragment : Hilt_ShoppinglistFragment() {


    private lateinit var layout: ShoppinglistLayoutBinding
    private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()
    private lateinit var controller: ShoppinglistController

    /**
     * Holds -1.0 until updateTotal first runs; after that it is reset to zero and summed again on
     * every items update.
     */
    private var total = -1.0
    /**
     * Starts as Left and is compared with each observed value, so the controller and menu are
     * refreshed only when the position actually changes.
     */
    private var checkmarkPosition: CheckmarkPosition = CheckmarkPosition.Left
    /**
     * A local mutable copy of the active items. Observers refill it in place, drag callbacks
     * reorder it, and click lookups and menu flags read it.
     */
    private var itemList: MutableList<ShoppinglistItem> = mutableListOf()
    /**
     * The last system-bar insets seen. topPadding offsets the position of the list-picker dialog,
     * and bottomPadding is only applied in floating mode.
     */
    private var topPadding = 0
    private var bottomPadding = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context: Context = requireContext()
        // The controller is created here, before the view exists, so onCreateView can attach it to
        // the RecyclerView. Actions not matched below are ignored.
        controller = ShoppinglistController(context) { action ->
            when (action) {
                is ShoppinglistAction.CheckboxClicked -> {
                    shoppinglistViewModel.toggleShoppinglistItem(action.itemId)
                }

                is ShoppinglistAction.ItemClicked -> {
                    // The item is looked up by id in the local copy, so if it has disappeared in
                    // the meantime no dialog opens.
                    itemList.firstOrNull { it.id == action.itemId }?.let {
                        EditItemDialog.newInstance(it).show(childFragmentManager, EditItemDialog.TAG)
                    }
                }

                is ShoppinglistAction.DeleteItem -> {
                    shoppinglistViewModel.deleteShoppinglistItem(action.itemId)
                }

                is ShoppinglistAction.RemoveTicketedItems -> {
                    shoppinglistViewModel.deleteTicketedItems()
                }

                is ShoppinglistAction.DismissOnboard -> {
                    shoppinglistViewModel.dismissOnboard()
                    // Re-renders at once because updateController reads the onboard flag from the
                    // view model at call time, so the dismissed onboard row drops out.
                    updateController(itemList)
                }

                is ShoppinglistAction.ShareList -> {
                    // Reuses the share button's click listener, so the share dialog opens exactly
                    // as if the toolbar button had been tapped.
                    layout.shoppinglistToolbar.shareBtn.performClick()
                }

                else -> {

                }
            }
        }

        shoppinglistViewModel.getActiveShoppinglist().observe(this) {
            layout.shoppinglistToolbar.title.text = it.name
        }

        // itemList must be refilled first, because updateController, updateTotal and refreshMenu
        // all read it.
        shoppinglistViewModel.getActiveShoppinglistItems().observe(this) {
            itemList.clear()
            itemList.addAll(it)
            updateController(itemList)
            updateTotal()
            refreshMenu()
        }

        shoppinglistViewModel.getWindowMode().observe(this) { setUIConstraints(it) }

        shoppinglistViewModel.getCheckmarkPosition().observe(this) {
            if (it != checkmarkPosition) {
                checkmarkPosition = it
                updateController(itemList)
                refreshMenu()
            }
        }

        shoppinglistViewModel.availableLists.observe(this) {
            refreshMenu()
        }

        // Every invitation emitted shows a new untagged dialog.
        shoppinglistViewModel.getPendingInvitation().observe(this) {
            AcceptInviteDialog.newInstance(it).show(childFragmentManager, null)
        }
    }

    /**
     * Clones the current constraints, re-anchors the toolbar's top, start and end edges, and
     * applies the result. In normal mode the toolbar is pinned to the root layout edges. In
     * floating mode its top follows the guide and its sides line up with the list.
     */
    private fun setUIConstraints(mode: WindowMode) {
        val constraintLayout = layout.root

        val set = ConstraintSet()
        set.clone(constraintLayout)
        when (mode) {
            WindowMode.Normal -> {
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.TOP,
                    R.id.shoppinglist_layout,
                    ConstraintSet.TOP
                )
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.START,
                    R.id.shoppinglist_layout,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.END,
                    R.id.shoppinglist_layout,
                    ConstraintSet.END
                )
            }

            WindowMode.Floating -> {
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.TOP,
                    R.id.guide,
                    ConstraintSet.TOP
                )
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.START,
                    R.id.epoxyRV,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.shoppinglist_toolbar,
                    ConstraintSet.END,
                    R.id.epoxyRV,
                    ConstraintSet.END
                )
            }
        }
        set.applyTo(constraintLayout)

        layout.shoppinglistToolbar.collapseBtn.visibility = when (mode) {
            WindowMode.Normal -> View.GONE
            WindowMode.Floating -> View.VISIBLE
        }

        // This local shadows the field. Floating mode adds the stored inset to the root's current
        // bottom padding, so padding 0 with an inset of 48 gives 48. Normal mode sets it to 0.
        val bottomPadding = when (mode) {
            WindowMode.Normal -> 0
            WindowMode.Floating -> layout.root.paddingBottom + this.bottomPadding
        }

        constraintLayout.setPadding(
            layout.root.paddingLeft,
            layout.root.paddingTop,
            layout.root.paddingRight,
            bottomPadding
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        layout = ShoppinglistLayoutBinding.inflate(inflater, container, false)

        layout.epoxyRV.setController(controller)

        layout.fab.setOnClickListener { openAddItemsView() }

        // The top inset is applied as padding here, and the bottom inset only in floating mode.
        // The bottom inset is also kept for floating mode in setUIConstraints. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(layout.root) { v, insets ->
            topPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            bottomPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(
                0,
                topPadding,
                0,
                if (shoppinglistViewModel.getWindowMode().value == WindowMode.Floating) bottomPadding else 0
            )
            insets
        }

        setupToolbar()

        initTouch()

        // Falls back to Normal when no window mode has been emitted yet.
        setUIConstraints(shoppinglistViewModel.getWindowMode().value ?: WindowMode.Normal)

        return layout.root
    }

    private fun setupToolbar() {
        layout.shoppinglistToolbar.apply {

            collapseBtn.setOnClickListener { closeView() }

            refreshMenu()

            // The list dialog is placed just below the title. The y coordinate from
            // getLocationInWindow plus the view's height, minus the top inset, gives for example
            // 120 + 56 - 24 = 152.
            titleLayout.setOnClickListener {
                intArrayOf(0, 0).also { coordinates ->
                    it.getLocationInWindow(coordinates)
                    AllListDialog.newInstance(coordinates.last() + it.height - topPadding)
                        .show(childFragmentManager, null)
                }
            }

            shareBtn.setOnClickListener {
                // Unlike the other dialogs here, this one is shown through the parent fragment
                // manager.
                ShareDialog().apply {
                    show(this@ShoppinglistFragment.parentFragmentManager, null)
                }
            }
        }
    }

    /**
     * Called from setupToolbar and from several observers. Each call builds a new popup and
     * replaces the menu button's click listener.
     */
    private fun refreshMenu() {
        layout.shoppinglistToolbar.apply {
            shareCheckmark.isVisible = shoppinglistViewModel.activeShoppinglistUIData?.isShared == true
            setupMenu(menuBtn)
        }
    }

    private fun setupMenu(menuBtn: View) {
        // A null UI state counts as owned (true). The value goes to the menu as isOwnList and to
        // DeleteListDialog.
        val needsAuth = shoppinglistViewModel.activeShoppinglistUIData?.isOwned ?: true
        val hasNormalItems = itemList.isNotEmpty()
        val hasExpiredOffers = itemList.any { it.hasAnExpiredOffer() }
        // List deletion is offered only when more than one list exists.
        val hasMultipleLists = shoppinglistViewModel.getShoppinglistCount() > 1
        val items = getShoppinglistMenus(
            checkmarkPosition = checkmarkPosition,
            removeAllEnabled = hasNormalItems,
            removeExpiredEnabled = hasExpiredOffers,
            deleteEnabled = hasMultipleLists,
            isOwnList = needsAuth
        )
        val adapter =
            ShoppinglistMenuItemAdapter(
                requireContext(),
                R.layout.shoppinglist_menu_item_layout,
                items
            )
        val listPopupWindow = ListPopupWindow(requireContext()).apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.listpopup_bg,
                    null
                )
            )
            anchorView = menuBtn
            setAdapter(adapter)
            setWidthBasedOnContent(requireContext(), adapter)
            // Shifts the popup left by its own width and then back by 26dp. With a 600px popup and
            // 26dp equal to 78px at density 3, the offset is -522.
            horizontalOffset = -width + RangeSeekBarUtils.dpToPx(requireContext(), 26)
            isModal = true
        }
        // Disabled rows still deliver clicks, so RemoveAll, RemoveExpired and DeleteList check
        // isEnabled here. SwitchCheckmark and RenameList act without that check. The popup is
        // dismissed after every click.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            when (items[position].action) {
                ShoppinglistMenuItemAction.RemoveAll -> {
                    if (items[position].isEnabled) DeleteItemsDialog().show(
                        childFragmentManager,
                        null
                    )
                }
                ShoppinglistMenuItemAction.RemoveExpired -> {
                    if (items[position].isEnabled) RemoveExpiredDialog().show(
                        childFragmentManager,
                        null
                    )
                }
                ShoppinglistMenuItemAction.SwitchCheckmark -> {
                    shoppinglistViewModel.switchCheckmarkPosition()
                }
                ShoppinglistMenuItemAction.DeleteList -> {
                    if (items[position].isEnabled) DeleteListDialog.newInstance(needsAuth).show(
                        childFragmentManager,
                        null
                    )
                }
                ShoppinglistMenuItemAction.RenameList -> {
                    RenameListDialog().show(childFragmentManager, null)
                }
                else -> Unit
            }
            listPopupWindow.dismiss()
        }
        // Every time the menu opens, a screen-opened event is tracked before the popup is shown.
        menuBtn.setOnClickListener {
            analytics.trackScreenOpenedEvent(ScreenName.ShoppinglistMoreMenu.screenName)
            listPopupWindow.show()
        }
    }

    override fun onDestroyView() {
        // The controller outlives the view, so the adapter is detached before the view is torn
        // down.
        layout.epoxyRV.adapter = null
        super.onDestroyView()
    }

    /**
     * The default arguments are evaluated on each call, so they pick up the current checkmark
     * position and onboard flag. A Right checkmark makes topMode true.
     */
    private fun updateController(
        list: List<ShoppinglistItem>,
        topMode: Boolean = checkmarkPosition == CheckmarkPosition.Right,
        showOnboard: Boolean = shoppinglistViewModel.getActiveShoppinglistNeedsOnboard()
    ) {
        controller.setData(list, topMode, showOnboard)
    }

    private fun updateTotal() {
        // Groups thousands and keeps at most two decimals, rounding half up.
        val decimalFormat = DecimalFormat("#,##0.##")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        total = 0.0
        // Only unticked items with an offer id count. The offer comes from the item or else from
        // OfferCache, and null or expired offers are skipped. A missing price counts as 0, and
        // each price is multiplied by the item's count. Two items at 12.5 x 2 and 3.0 x 1 give
        // 28.0.
        itemList.filter { !it.isTicked && it.offerId != null }.map { Pair(it.offer ?: OfferCache.getCachedOffer(it.offerId!!).getOfferOrNull(), it.count) }.filter { it.first != null && !DurationState(it.first!!).isExpired }.forEach {
            total += (it.first!!.pricing?.price ?: 0.0) * it.second
        }
        // Whole totals use the supported locale with a ",-" suffix, so 28.0 becomes "28,-". Other
        // totals go through decimalFormat, so 28.456 becomes 28.46 with default-locale separators.
        val totalStr =
            if (total % 1 == 0.0) String.format(
                getSupportedLocale(),
                "%.0f,-",
                total
            ) else decimalFormat.format(total)
        layout.shoppinglistToolbar.subtitle.text = getString(R.string.total, totalStr)
    }

    /**
     * The first lambda reorders the local copy on each move reported by the callback. The second
     * rewrites the previousId chain and sends the whole list to the view model.
     */
    private fun initTouch() {
        val dragAndDropCallback = DragAndDropCallback(
            shoppinglistViewModel.shoppinglistRepository,
            requireActivity(),
            controller,
            { movedItemId, movedToItemId ->
                val item = itemList.firstOrNull { it.id == movedItemId }
                val movedToItem = itemList.firstOrNull { it.id == movedToItemId }
                if (item != null && movedToItem != null) {
                    // The target index is read before removal. Moving A onto C in [A,B,C] gives
                    // index 2, then [B,C], then [B,C,A]. Moving C onto A gives [C,A,B].
                    val newPrev = itemList.indexOf(movedToItem)
                    itemList.remove(item)
                    itemList.add(newPrev, item)
                }
                // Re-renders even when either id was not found, so the rows stay in step with
                // itemList.
                updateController(itemList)
            },
            {
                // The first item links to the empty GUID, every other item to its predecessor
                itemList.forEachIndexed { index, item ->
                    item.previousId =
                        if (index == 0) "00000000-0000-0000-0000-000000000000" else itemList[index - 1].id
                }
                shoppinglistViewModel.editShoppinglistItems(itemList)
            }
        )

        val itemTouchHelper = ItemTouchHelper(dragAndDropCallback)
        itemTouchHelper.attachToRecyclerView(layout.epoxyRV)

        layout.epoxyRV.setEdgeEffectFactory(ShoppinglistEdgeEffectFactory())
        // A negative velocityY while the list cannot scroll further up means a fling toward the
        // top. In floating mode that closes the view. Returning false lets the normal fling
        // continue.
        layout.epoxyRV.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                if (velocityY < 0) {
                    if (!layout.epoxyRV.canScrollVertically(-1)) {
                        closeView()
                    }
                }
                return false
            }
        }
    }


    /**
     * Does nothing in normal mode. In floating mode it closes through the activity's back
     * handling.
     */
    private fun closeView() {
        if (shoppinglistViewModel.getWindowMode().value == WindowMode.Floating) {
            activity?.onBackPressed()
        }
    }

    /**
     * Public, so code outside this fragment can also open the add-item dialog. The fab uses it
     * too.
     */
    fun openAddItemsView() {
        AddItemDialog().show(childFragmentManager,null)
    }

}
