/*
 * Actions a list row can request, each carrying the target list id.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.lists

internal sealed class ListAction {
    data class OpenList(val listId: String) : ListAction()
    data class DeleteList(val listId: String) : ListAction()
}
