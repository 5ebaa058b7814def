/*
 * Fetches an estimated location for the device's IP through MasterAPIRequest. The body goes to
 * listener, and errors are mapped by getErrorType for errorListener.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.EstimatedIPLocation

object LocationViaIPApi {

  suspend fun getLocationViaIp(
    apiService: APIService, listener: ((data: EstimatedIPLocation) -> Unit)?, errorListener: ((error: ErrorType) -> Unit)?
  ) {
    MasterAPIRequest.requestAPICalling({
      apiService.getLocationViaIp()
    }, { data -> listener?.invoke(data) }, { error -> errorListener?.invoke(getErrorType(error.errorAPI)) })
  }
}
