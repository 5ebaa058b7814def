/*
 * Builds a cancelable confirmation alert: Remove asks the view model to delete items with expired
 * offers, and Cancel only dismisses the alert.
 */
package com.zentetia.android.ibex.plan.dialog

import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoveExpiredDialog : Hilt_RemoveExpiredDialog() {
	
	override fun setupBuilder(builder: AlertDialog.Builder) {
		builder.setTitle(R.string.remove_expired_items_question)
		
		builder.setPositiveButton(R.string.remove) { _, _ -> shoppinglistViewModel.deleteItemsWithExpiredOffers() }
		builder.setNeutralButton(R.string.cancel, null)
		builder.setCancelable(true)
	}
}
