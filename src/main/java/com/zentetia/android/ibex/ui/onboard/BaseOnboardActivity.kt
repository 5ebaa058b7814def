package com.zentetia.android.ibex.ui.onboard

import com.zentetia.android.ibex.controllers.ControllerActivity

/**
 * Base of the onboarding activity. Hilt fills the ControllerActivity fields (app, analytics,
 * tempSettings, locationWrapper, appLocationManager) that the onboarding flow reads.
 */
abstract class BaseOnboardActivity : ControllerActivity()
