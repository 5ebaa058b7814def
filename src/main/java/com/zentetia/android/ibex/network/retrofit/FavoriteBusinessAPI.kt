/*
 * Wraps two favorite-business service calls in MasterAPIRequest.requestAPICalling, passing a
 * request lambda, a success handler and an error handler. Both success handlers pass the
 * response's businesses list to the listener, and both error handlers convert errorAPI with
 * getErrorType first. Because the listeners are nullable and called with ?.invoke, a null listener
 * drops the result.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.UpdateBusinessesInput

object FavoriteBusinessAPI {
    suspend fun getFavoritesBusinesses(service: APIService, listener: ((List<Business>) -> Unit)?,
                              errorListener: ((ErrorType) -> Unit)?) {
        MasterAPIRequest.requestAPICalling (
            {service.getFavoritesBusinesses()},
            { listener?.invoke(it.businesses) },
            { errorListener?.invoke(getErrorType(it.errorAPI)) }
        )
    }

    suspend fun updateFavoritesBusinesses(service: APIService, favorite: List<String>?, unfavorite: List<String>?,
                              listener: ((List<Business>) -> Unit)?,
                              errorListener: ((ErrorType) -> Unit)?) {

        MasterAPIRequest.requestAPICalling (
            {
                // The input is built inside the request lambda, so it is created only when that
                // lambda is invoked; null favorite or unfavorite lists are passed through as null.
                val input = UpdateBusinessesInput(favorite, unfavorite)
                service.updateMyFavoriteBusinesses(input)
            },
            { listener?.invoke(it.businesses) },
            { errorListener?.invoke(getErrorType(it.errorAPI)) }
        )
    }
}
