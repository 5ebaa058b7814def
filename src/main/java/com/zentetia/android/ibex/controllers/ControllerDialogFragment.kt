package com.zentetia.android.ibex.controllers

import androidx.fragment.app.DialogFragment
import com.zentetia.android.ibex.tracking.Analytics

/**
 * Base of every dialog fragment of the app. Hilt fills analytics through
 * ControllerDialogFragment_MembersInjector before onCreate.
 */
abstract class ControllerDialogFragment : DialogFragment() {

    lateinit var analytics: Analytics
}
