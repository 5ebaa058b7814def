/*
 * Lists the strings joined into the onboarding progress label.
 */
package com.zentetia.android.ibex.tracking

enum class OnboardingActionType(val action: String) {
    LocationGPS("location-gps"),
    LocationManual("location-manual"),
    Favorites("favorites"),
    LeftApp("left-app")
}
