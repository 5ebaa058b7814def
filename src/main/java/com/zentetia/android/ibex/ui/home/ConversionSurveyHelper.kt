/*
 * Debug hooks for the conversion survey that override nothing. They give no business list, never
 * force the survey, and return no fake business.
 */
package com.zentetia.android.ibex.ui.home

import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.utils.data.Settings

object ConversionSurveyHelper {

    fun conversionSurveyBusinessForDebug(): List<String>? {
        return null
    }

    fun showConversionSurveyForDebug(appSettings: Settings): Boolean {
        return false
    }

    fun getFakeBusiness(): Business? {
        return null
    }

}
