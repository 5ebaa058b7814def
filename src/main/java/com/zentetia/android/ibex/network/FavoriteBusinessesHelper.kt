/*
 * Tracks pending favorite changes in two synchronized lists. Each call adds the id to one list and
 * removes it from the other. List.remove drops only the first match, so repeated adds leave
 * duplicates.
 */
package com.zentetia.android.ibex.network

import java.util.Collections

class FavoriteBusinessesHelper {

    val wishToAdd: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val wishToRemove: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun add(businessId: String) {
        wishToAdd.add(businessId)
        wishToRemove.remove(businessId)
    }

    fun remove(businessId: String) {
        wishToRemove.add(businessId)
        wishToAdd.remove(businessId)
    }
}
