/*
 * Bundles the open request with display settings, defaulting to portrait, normal font scale, an
 * empty name and publication opening allowed. The hand-written hashCode folds in all five
 * constructor fields with 31, and because four of them are var, reassigning one changes the hash.
 */
package com.zentetia.android.ibex.ui.offerdetails

import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.FontScale

data class OfferDetailVMInput(
    val offerDetailInput: OfferDetailInput,

    var activeSLName: String = "",
    var allowOpenPublication: Boolean = true,
    var deviceOrientation: DeviceOrientation = DeviceOrientation.Portrait,
    var fontScale: FontScale = FontScale.Normal
) {
    override fun hashCode(): Int {
        var result = offerDetailInput.hashCode()
        result = 31 * result + activeSLName.hashCode()
        result = 31 * result + (if (allowOpenPublication) 1 else 0)
        result = 31 * result + deviceOrientation.hashCode()
        result = 31 * result + fontScale.hashCode()
        return result
    }
}
