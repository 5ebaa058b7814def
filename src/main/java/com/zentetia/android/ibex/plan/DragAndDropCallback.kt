/*
 * Drives drag-to-reorder for unticked item rows in an Epoxy list, allowing vertical movement only
 * and no swipe. Each move reports the source and target item ids to onMoved. While a row is
 * dragged it scales up and its background fades to the drag color, and it fades back on release.
 * SDK sync is paused when a drag starts and switched to fast sync 2 seconds after the view is
 * cleared. A new drag cancels that pending switch, so quick successive drags keep sync paused
 * until the last one ends.
 */
package com.zentetia.android.ibex.plan

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyViewHolder
import com.garneLor.garneLor.R

class DragAndDropCallback(
    private var shoppingListRepository: ShoppinglistRepository,
    context: Context,
    controller: ShoppinglistController,
    private val onMoved: (String, String) -> Unit,
    private val dragEnded: () -> Unit
) : EpoxyModelTouchCallback<ItemModel>(controller, ItemModel::class.java) {

    /**
     * Holds the running color fade so that the release can cancel the start fade before it begins
     * its own.
     */
    private var backgroundAnimator: ValueAnimator? = null

    private val normalBackgroundColor =
        ResourcesCompat.getColor(context.resources, R.color.windowBackground, null)

    private val transparentColor = ResourcesCompat.getColor(context.resources, R.color.transparent, null)
    private val redColor = ResourcesCompat.getColor(context.resources, R.color.red_error, null)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: EpoxyViewHolder,
        target: EpoxyViewHolder
    ): Boolean {
        val sourceItem = viewHolder.model as? ItemModel_
        val targetItem = target.model as? ItemModel_

        // Moves between rows whose models are not ItemModel_, or that have no id, are not
        // reported, but they are still passed to the superclass.
        if (sourceItem?.itemId != null && targetItem?.itemId != null) {
            onMoved(sourceItem.itemId, targetItem.itemId)
        }

        return super.onMove(recyclerView, viewHolder, target)
    }

    private val syncHandler = Handler(Looper.getMainLooper())

    /**
     * Posted on the main looper by clearView and removed by onDragStarted; this single Runnable
     * instance is what lets the pending switch be cancelled.
     */
    private val sync = Runnable {
        shoppingListRepository.setSdkToFastSyncSpeed()
    }

    override fun onDragStarted(model: ItemModel, itemView: View, adapterPosition: Int) {
        syncHandler.removeCallbacks(sync)
        shoppingListRepository.pauseSdkSync()


        val swipeLayout = itemView.findViewById<View>(R.id.itemSwipeLayout)
        // The swipe layout stays transparent during the drag, and clearView sets it back to red.
        swipeLayout?.setBackgroundColor(transparentColor)


        backgroundAnimator =
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                normalBackgroundColor,
                selectedBackgroundColor
            )


        backgroundAnimator?.addUpdateListener { animation ->
            itemView.findViewById<View>(R.id.itemLayout)?.setBackgroundColor(
                animation.animatedValue as Int
            )
        }

        backgroundAnimator?.start()

        itemView.animate().scaleX(1.05f).scaleY(1.05f)
    }

    override fun onDragReleased(model: ItemModel, itemView: View) {

        backgroundAnimator?.cancel()
        // The release fade starts from the row's current color, so a release in the middle of a
        // fade continues from where the start fade stopped instead of jumping.
        backgroundAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            (itemView.findViewById<View>(R.id.itemLayout)?.background as ColorDrawable).color,
            normalBackgroundColor
        )

        backgroundAnimator?.addUpdateListener { animation ->
            itemView.findViewById<View>(R.id.itemLayout)?.setBackgroundColor(
                animation.animatedValue as Int
            )
        }

        backgroundAnimator?.start()

        itemView.animate().scaleX(1.0f).scaleY(1.0f)
    }


    override fun clearView(model: ItemModel, itemView: View) {
        // Repeats the release fade and scale reset, then restores the swipe background and
        // notifies dragEnded.
        onDragReleased(model, itemView)

        val swipeLayout = itemView.findViewById<View>(R.id.itemSwipeLayout)
        swipeLayout?.setBackgroundColor(redColor)

        dragEnded()

        // For a drag that ends at time t, fast sync is requested at t plus 2000 ms unless another
        // drag starts before then.
        syncHandler.postDelayed(sync, 2000L)
    }

    private val selectedBackgroundColor = ResourcesCompat.getColor(
        context.resources,
        R.color.shoppinglist_drag_mode_bg,
        null
    )

    /**
     * Ticked items, and any model other than ItemModel_, cannot be dragged.
     */
    override fun isTouchableModel(model: EpoxyModel<*>?): Boolean =
        super.isTouchableModel(model) && model is ItemModel_ && !model.isTicked

    /**
     * UP or DOWN enables vertical dragging, and swipe flags of 0 disable swiping.
     */
    override fun getMovementFlagsForModel(model: ItemModel?, adapterPosition: Int): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
}
