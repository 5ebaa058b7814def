/*
 * Renders a map of shopping lists as swipeable rows ordered by name, marking the active list. Row
 * taps and delete actions become ListAction values passed to `callback`.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists

import android.annotation.SuppressLint
import com.airbnb.epoxy.Typed2EpoxyController
import com.zentetia.android.ibex.plan.ListUIData

internal class AllListController(private val callback: (ListAction) -> Unit) : Typed2EpoxyController<Map<String, ListUIData>, String>() {

    init {
        setDebugLoggingEnabled(false)
    }

    @SuppressLint("RestrictedApi")
    override fun buildModels(lists: Map<String, ListUIData>, activeListId: String) {
        // Sorting by name and rebuilding with `toMap` keeps that order. For example, entries named
        // "Zoo" and "Apples" render as Apples, then Zoo. Equal names keep their map order.
        for ((id, list) in lists.toList().sortedBy { it.second.name }.toMap()) {
            AllListModel_()
                .id(id)
                .listId(id)
                .name(list.name)
                .count(list.itemCount.toString())
                .isSelected(id == activeListId)
                .isSwipeEnabled(lists.size > 1)
                .owner(if (list.isOwned) "" else list.owner)
                .isOwned(list.isOwned)
                .clickListener { model, parentView, view, _ ->
                    val swipeLayout = parentView.layout.itemSwipeLayout
                    // A tap on a row that is swiped open only closes it. A tap on a closed row
                    // opens the list.
                    if (swipeLayout.isClosed()) {
                        callback(ListAction.OpenList(model.listId))
                    } else {
                        swipeLayout.close(true)
                    }
                }
                .deleteListener { model, _, _, _ -> callback(ListAction.DeleteList(model.listId)) }
                .addTo(this)
        }
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
    }
}
