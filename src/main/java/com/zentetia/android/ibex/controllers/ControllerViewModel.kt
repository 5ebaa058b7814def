package com.zentetia.android.ibex.controllers

import androidx.lifecycle.ViewModel
import com.zentetia.android.ibex.tracking.Analytics

/**
 * Base of the view models that track events. Hilt fills analytics through
 * ControllerViewModel_MembersInjector right after construction.
 */
abstract class ControllerViewModel : ViewModel() {

    lateinit var analytics: Analytics
}
