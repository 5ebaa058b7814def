/*
 * Connects Dagger assisted injection to the lifecycle ViewModel provider. Dagger generates the
 * implementation of the nested factory interface. providesFactory captures the runtime input,
 * settings, network, request and analytics objects, and each provider request then builds an
 * OfferDetailsViewModel from them.
 */
package com.zentetia.android.ibex.ui.offerdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.tracking.Analytics
import dagger.assisted.AssistedFactory

class OfferDetailsViewModelAssisted {

    /**
     * Dagger generates this interface's implementation, and create passes its five arguments on to
     * build the view model.
     */
    @AssistedFactory
    interface AssistedOfferDetailsViewModelFactory {
        fun create(
            input: OfferDetailVMInput,
            tempSettings: TempSettings,
            appNetwork: AppNetwork,
            v2NetworkRequest: V2NetworkRequest,
            analytics: Analytics
        ): OfferDetailsViewModel
    }

    @Suppress("UNUSED")
    fun providesFactory(
        assistedFactory: AssistedOfferDetailsViewModelFactory,
        input: OfferDetailVMInput,
        tempSettings: TempSettings,
        appNetwork: AppNetwork,
        v2NetworkRequest: V2NetworkRequest,
        analytics: Analytics
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

        // modelClass is never read, so every request yields an OfferDetailsViewModel; the
        // unchecked cast only hands it back as the requested T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(input, tempSettings, appNetwork, v2NetworkRequest, analytics) as T

    }

}
