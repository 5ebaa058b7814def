package com.zentetia.android.ibex.ui.incito

import org.json.JSONObject

/**
 * Reads an Incito document, {"id": <publication id>, "root_view": View}, where each View may hold
 * "child_views". Every view with "role": "offer" becomes an IncitoOffer keyed by its view id, in
 * document order.
 */
fun parseIncitoJson(json: String): Map<String, IncitoOffer> {
    val offers = LinkedHashMap<String, IncitoOffer>()
    val document = JSONObject(json)
    val publicationId = document.optString("id")
    document.optJSONObject("root_view")?.let { collectOffers(it, publicationId, offers) }
    return offers
}

private fun collectOffers(view: JSONObject, publicationId: String, offers: MutableMap<String, IncitoOffer>) {
    val id = view.optString("id")
    if (view.optString("role") == "offer" && id.isNotEmpty()) {
        val labels = view.optJSONArray("feature_labels")?.let { array -> List(array.length()) { array.getString(it) } }
        offers[id] = IncitoOffer(
            viewId = id,
            publicationId = publicationId,
            title = view.optString("title"),
            description = if (view.isNull("description")) null else view.optString("description"),
            link = if (view.isNull("link")) null else view.optString("link"),
            featureLabels = labels
        )
    }
    val children = view.optJSONArray("child_views") ?: return
    for (i in 0 until children.length()) {
        children.optJSONObject(i)?.let { collectOffers(it, publicationId, offers) }
    }
}
