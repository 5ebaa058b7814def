/*
 * Runs a search with the field's text as it stands when the delayed callback fires, not when it
 * was posted.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import android.text.Editable

internal class SubscriptionSearchRunnable(
    private val dialog: SubscriptionDialog,
    private val editable: Editable?
) : Runnable {
    override fun run() {
        dialog.viewModel.fetchSearchResult(editable.toString())
    }
}
