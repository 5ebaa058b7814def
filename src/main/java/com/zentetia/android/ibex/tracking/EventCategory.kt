/*
 * Lists the category strings that analyticsEvent writes into each event.
 */
package com.zentetia.android.ibex.tracking

enum class EventCategory(val category: String) {
    Session("session"),
    Screen("screen"),
    Interaction("interaction"),
    PublicationConversionSurvey("publication-conversion-survey"),
    InitialOnboarding("initial-onboarding")
}
