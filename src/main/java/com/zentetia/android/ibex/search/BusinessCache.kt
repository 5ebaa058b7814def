/*
 * Keeps businesses in memory by id, seeded from the person's favorite businesses, and fills gaps
 * from the v2 network. Single lookups return the cached entry or an empty Business. List lookups
 * fetch the missing ids, convert them with toV4, cache them and return cached plus fetched
 * entries.
 */
package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.model.toV4
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.getV2BusinessListFromIds
import com.zentetia.android.ibex.person.PersonManager
import java.util.Collections

class BusinessCache(
    private val personManager: PersonManager,
    private val v2NetworkRequest: V2NetworkRequest
) {

    private val businessTable: MutableMap<String, Business> = Collections.synchronizedMap(mutableMapOf())

    init {
        personManager.favoriteBusinessesList.value?.forEach {
            businessTable[it.id] = it
        }
    }

    fun getCachedBusiness(id: String): Business {
        return businessTable[id] ?: Business()
    }

    /**
     * Cached entries come first and fetched ones after, so the order can differ from idList: for
     * [a, b, c] with only b missing the result is [a, c, b]. result runs at once when nothing is
     * missing, and is not called if the fetch yields null or an empty list.
     */
    fun getCachedBusinessesOrFetch(idList: List<String>, result: (List<Business>) -> Unit) {
        val missingBusinesses = mutableListOf<String>()
        val returnList = mutableListOf<Business>()

        idList.forEach { id ->
            businessTable[id]?.let {
                returnList.add(it)
            } ?: missingBusinesses.add(id)
        }

        if (missingBusinesses.isEmpty()) {
            result(returnList)
        } else {
            v2NetworkRequest.getV2BusinessListFromIds(missingBusinesses) { dealers ->
                if (!dealers.isNullOrEmpty()) {
                    dealers.forEach {
                        cacheBusiness(it.toV4())
                    }
                    returnList.addAll(dealers.toV4())
                    result(returnList)
                }
            }
        }
    }

    fun cacheBusinesses(list: List<Business>) {
        list.forEach {
            businessTable[it.id] = it
        }
    }

    private fun cacheBusiness(business: Business) {
        businessTable[business.id] = business
    }
}
