/*
 * Asks the API for the business tied to a list of ids for a conversion survey, using
 * MasterAPIRequest.requestAPICalling. It hands back only the response's business, possibly null,
 * or an ErrorType mapped by getErrorType.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.PublicationConversionSurveyInput

object PublicationConversionSurveyAPI {
    suspend fun getBusinessForConversionSurvey(
        service: APIService,
        ids: List<String>,
        listener: ((Business?) -> Unit)?,
        errorListener: ((ErrorType) -> Unit)?) {

        MasterAPIRequest.requestAPICalling({
            service.getBusinessForConversionSurvey(PublicationConversionSurveyInput(ids))
        }, {
            // The listener may get null here when the response carries no business.
            listener?.invoke(it.business)
        }, {
            errorListener?.invoke(getErrorType(it.errorAPI))
        })
    }
}
