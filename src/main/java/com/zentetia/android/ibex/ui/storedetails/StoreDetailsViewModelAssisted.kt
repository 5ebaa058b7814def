/*
 * Produces a ViewModelProvider.Factory that creates StoreDetailsViewModel through a Dagger
 * assisted factory, using the input, person manager and network request given to providesFactory.
 */
package com.zentetia.android.ibex.ui.storedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.person.PersonManager
import dagger.assisted.AssistedFactory

class StoreDetailsViewModelAssisted {

    @AssistedFactory
    interface AssistedStoreDetailsViewModelFactory {
        fun create(
            input: StoreDetailVMInput,
            personManager: PersonManager,
            v2NetworkRequest: V2NetworkRequest
        ): StoreDetailsViewModel
    }

    fun providesFactory(
        assisstedFactory: AssistedStoreDetailsViewModelFactory,
        input: StoreDetailVMInput,
        personManager: PersonManager,
        v2NetworkRequest: V2NetworkRequest
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored; every call builds a new StoreDetailsViewModel and
            // casts it to T.
            return assisstedFactory.create(input, personManager, v2NetworkRequest) as T
        }
    }
}
