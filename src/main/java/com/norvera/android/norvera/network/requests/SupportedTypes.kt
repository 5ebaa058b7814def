/*
 * Lists the suggestion types, each paired with its JSON string.
 */
package com.norvera.android.norvera.network.requests

enum class SupportedTypes(val typeValue: String) {
  SearchQuery("search_query"),
  ShoppinglistItem("shopping_list_item")
}
