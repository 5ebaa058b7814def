/*
 * Loads dealer fronts from two list endpoints, a general one and a favorites one, and turns each
 * reply into a DealerfrontRequestResult passed to the caller's callback. Both functions configure
 * a DealerFrontListRequest with ordering from Settings, the given offset and a radius flag, then
 * add it to sdk; the reply is handled in v2Response. The caller pages by passing the returned
 * newOffset back as the next offset while moreToLoad is true.
 */
package com.zentetia.android.ibex.network.v2

import android.util.Log
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.errorType
import com.zentetia.android.ibex.network.models.DataListener
import com.zentetia.android.ibex.network.v2.DealerfrontRequestResult.Error
import com.zentetia.android.ibex.network.v2.DealerfrontRequestResult.NoResult
import com.zentetia.android.ibex.network.v2.DealerfrontRequestResult.Success
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFront
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFrontListRequest
import com.zentetia.android.ibex.utils.OrderBy
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.network.NorveRaError

fun V2NetworkRequest.dealerfrontRequest(appSettings: Settings, offset: Int,
                                        categoryIds: String, withRadius: Boolean,
                                        response: (resp: DealerfrontRequestResult) -> Unit) {
    val listRequest = DealerFrontListRequest("/v2/dealerfront", object : DataListener<List<DealerFront>>() {
        override fun v2Response(data: List<DealerFront>?, errors: List<NorveRaError>?) {
            // Data is checked before errors, so a reply that carries data is never reported as an
            // error.
            if (data != null) {
                when {
                    data.isEmpty() -> {
                        // An empty first page means nothing matched (NoResult); an empty later
                        // page ends paging with an empty Success and moreToLoad false.
                        if (offset > 0) {
                            response(Success(emptyList(), 0, false))
                        } else {
                            response(NoResult)
                        }
                    }
                    else -> {
                        // moreToLoad is true only for exactly 24 items: offset 24 with 24 items
                        // gives newOffset 48 and true, while offset 24 with 10 items gives 34 and
                        // false.
                        response(Success(data, offset + data.size, data.size == 24))
                    }
                }
            } else if (errors != null) {
                Log.e("dealerfrontRequest", errors.toString())
                if (errors.isNotEmpty()) {
                    // Only the first error's type is reported, and an empty error list maps to
                    // UNKNOWN.
                    response(Error(errors[0].errorType))
                } else {
                    response(Error(ErrorType.UNKNOWN))
                }
            }
        }
    })
    listRequest.setOrderBy(OrderBy.getDealerfrontListOrderParameter(appSettings))
    listRequest.setOffset(offset)
    // An empty categoryIds string adds no business_category_ids filter; otherwise the string is
    // passed as given.
    if (categoryIds.isNotEmpty()) {
        listRequest.parameters.put("business_category_ids", categoryIds)
    }
    // The flag is inverted: withRadius true means exclude-radius false.
    listRequest.setExcludeRadius(!withRadius)
    // Adds the request to sdk, and response is invoked from v2Response.
    sdk.add(listRequest)
}

fun V2NetworkRequest.dealerfrontSubscriptionRequest(settings: Settings,
                                                    offset: Int,
                                                    withRadius: Boolean,
                                                    response: (resp: DealerfrontRequestResult) -> Unit) {
    // Same flow as dealerfrontRequest, but against the favorites endpoint and without a category
    // filter.
    val listRequest = DealerFrontListRequest("/v2/dealerfront/favorites", object : DataListener<List<DealerFront>>() {
        override fun v2Response(data: List<DealerFront>?, errors: List<NorveRaError>?) {
            if (data != null) {
                when {
                    data.isEmpty() -> {
                        if (offset > 0) {
                            response(Success(emptyList(), 0, false))
                        } else {
                            response(NoResult)
                        }
                    }
                    else -> {
                        // Only dealer fronts that have catalogs are shown; the offset still advances by the full page
                        val tmp = ArrayList<DealerFront>()
                        for (dealerFront in data) {
                            val catalogs = dealerFront.catalogs
                            if (catalogs.isNotEmpty()) {
                                tmp.add(dealerFront)
                            }
                        }
                        // Example: 24 items where 5 lack catalogs yield 19 results, newOffset
                        // offset + 24 and moreToLoad true, so filtering never shortens paging.
                        response(Success(tmp, offset + data.size, data.size == 24))
                    }
                }
            } else if (errors != null) {
                Log.e("subscriptionRequest", errors.toString())
                if (errors.isNotEmpty()) {
                    response(Error(errors[0].errorType))
                } else {
                    response(Error(ErrorType.UNKNOWN))
                }
            }
        }
    })
    listRequest.setOrderBy(OrderBy.getDealerfrontListOrderParameter(settings))
    listRequest.setOffset(offset)
    listRequest.setExcludeRadius(!withRadius)
    sdk.add(listRequest)
}
