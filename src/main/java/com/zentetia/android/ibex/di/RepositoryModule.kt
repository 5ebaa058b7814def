/*
 * Builds the ShoppinglistRepository from the NorveRa SDK, the PersonManager and a Crashlytics
 * instance. The results of SdkModule's getNorveRa and PersonModule's providePersonManager must
 * therefore exist first.
 */
package com.zentetia.android.ibex.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.plan.ShoppinglistRepository
import com.norvera.android.sdk.NorveRa

object RepositoryModule {

    /**
     * The NorveRa SDK instance fills the repository's sdk parameter.
     */
    fun provideShoppingListRepository(
        sdk: NorveRa,
        personManager: PersonManager,
        firebaseCrashlytics: FirebaseCrashlytics
    ): ShoppinglistRepository =
        ShoppinglistRepository(
            sdk = sdk,
            personManager = personManager,
            firebaseCrashlytics = firebaseCrashlytics
        )
}
