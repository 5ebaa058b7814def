/*
 * Two typeahead kinds, each paired with the string used in JSON.
 */
package com.zentetia.android.ibex.network.models

enum class TypeaheadTypes(val typeValue: String) {
    SearchQuery("search_query"),
    ShoppinglistItem("shopping_list_item"),
}
