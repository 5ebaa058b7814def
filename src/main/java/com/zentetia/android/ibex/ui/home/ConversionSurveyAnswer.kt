package com.zentetia.android.ibex.ui.home

/**
 * The user's answer to the publication conversion survey card about a business.
 */
sealed class ConversionSurveyAnswer {
    abstract val businessId: String

    data class Yes(override val businessId: String) : ConversionSurveyAnswer()
    data class No(override val businessId: String) : ConversionSurveyAnswer()
    data class Dismiss(override val businessId: String) : ConversionSurveyAnswer()
}
