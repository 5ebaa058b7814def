package com.zentetia.android.ibex.ui.storedetails

import com.zentetia.android.ibex.utils.DeviceOrientation

/**
 * The input data of a [StoreDetailVM]
 */
data class StoreDetailVMInput(
    val storeDetailInput: StoreDetailInput,
    var deviceOrientation: DeviceOrientation = DeviceOrientation.Portrait
) {
}
