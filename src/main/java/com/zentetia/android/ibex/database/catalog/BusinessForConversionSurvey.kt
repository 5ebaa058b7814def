/*
 * Pairs a business id with the time its last conversion survey ran.
 */
package com.zentetia.android.ibex.database.catalog

data class BusinessForConversionSurvey(
        val businessId: String,
        val lastSurveyAt: Long)
