/*
 * One row of the subscription list: a business and whether it is selected.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import com.zentetia.android.ibex.network.models.Business

data class SubscriptionDialogItemUI(
    val business: Business,
    var selected: Boolean
)
