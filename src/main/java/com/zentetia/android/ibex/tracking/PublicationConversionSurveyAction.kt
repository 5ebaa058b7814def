/*
 * Lists the action strings for survey events.
 */
package com.zentetia.android.ibex.tracking

enum class PublicationConversionSurveyAction(val action: String) {
    Visit("did-visit"),
    NotVisit("did-not-visit"),
    Dismiss("dismissed"),
    Showed("showed")
}
