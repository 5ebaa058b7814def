/*
 * Sends the FCM token and the llCC value from settings to the update-device endpoint, reporting
 * the outcome through optional callbacks.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.DeviceInput
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.llCC

object UpdateDeviceApi {

    suspend fun updateMyDevice(service: APIService, settings: Settings, fcmToken: String, listener: (()->Unit)?, errorListener: ((ErrorType)->Unit)?){
        MasterAPIRequest.requestAPICalling({
            service.updateMyDevice(DeviceInput(llCC(settings), fcmToken))
        }, {
            // Success passes no data on; the response body is not read.
            listener?.invoke()
        }, {
            errorListener?.invoke(getErrorType(it.errorAPI))
        })
    }
}
