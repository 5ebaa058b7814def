/*
 * Loads the home screen's category groups by sending a GetCategoryInput to
 * getBusinessCategoryGroups. On success, categoryGroups goes to success; on failure, errorAPI is
 * converted with getErrorType and goes to error. Unlike the favorites calls, these callbacks are
 * non-null, so a result always reaches one of them.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.CategoryGroup
import com.zentetia.android.ibex.network.models.GetCategoryInput
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.llCC

object GetCategoryGroupApi {
    suspend fun getBusinessCategoryGroupsForHome(service: APIService, manager: AppLocationManager, settings: Settings,
                                        success: (List<CategoryGroup>) -> Unit,
                                        error: (ErrorType) -> Unit) {
        MasterAPIRequest.requestAPICalling (
            {
                // Country code, radius and geohash are read inside the lambda, so they are read
                // when the lambda runs, not when the method is entered.
                val input = GetCategoryInput(settings.getUserCountryCode(), llCC(settings), manager.radius, manager.getGeohash(7))
                service.getBusinessCategoryGroups(input)
            },
            { success.invoke(it.categoryGroups) },
            { error.invoke(getErrorType(it.errorAPI)) }
        )
    }

}
