/*
 * Handles broadcasts by deferring to the base class, whose onReceive injects this receiver's
 * members using the receiving context.
 */
package com.zentetia.android.ibex.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BootCompleteReceiver : Hilt_BootCompleteReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }
}
