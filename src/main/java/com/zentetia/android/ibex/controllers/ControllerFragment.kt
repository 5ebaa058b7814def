package com.zentetia.android.ibex.controllers

import androidx.fragment.app.Fragment
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.utils.data.Settings

/**
 * Base of every fragment of the app. Hilt fills the fields through ControllerFragment_MembersInjector
 * before onCreate.
 */
abstract class ControllerFragment : Fragment() {

    lateinit var appSettings: Settings
    lateinit var appNetwork: AppNetwork
    lateinit var appLocationManager: AppLocationManager
    lateinit var analytics: Analytics
}
