/*
 * Supplies singleton helpers: TempSettings, a Preferences DataStore stored in a file named
 * tjek_user_session, the EventBus from SgnBus, a DeviceUpdater built from Settings and APIService,
 * and a BusinessCache built from PersonManager and V2NetworkRequest. The last two get their inputs
 * from other providers in the graph, so those must be available before either is created.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.notification.DeviceUpdater
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.search.BusinessCache
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.bus.SgnBus
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

/**
 * Module that provides helper and settings dependencies
 */
object HelperAndSettingsModule {

    @Provides
    @Singleton
    fun provideTempSettings(@ApplicationContext context: Context): TempSettings {
        return TempSettings(context)
    }

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> {
       // DataStore allows only one active instance per file in a process; a second instance for
       // the same file fails when used, so this must stay the only creator for it.
       return PreferenceDataStoreFactory.create(
            produceFile = { appContext.preferencesDataStoreFile("tjek_user_session") }
        )
    }

    @Provides
    @Singleton
    fun providingEventBusSgn(): EventBus{
        // Injected code shares whatever bus SgnBus.getInstance() returns rather than a fresh
        // EventBus.
        return SgnBus.getInstance()
    }

    @Provides
    @Singleton
    fun provideDeviceUpdated(settings: Settings, apiService: APIService):DeviceUpdater{
        // Receives the Settings built in provideSettings.
        return DeviceUpdater(settings, apiService)
    }

    @Provides
    @Singleton
    fun provideBusinessCache(personManager: PersonManager, v2NetworkRequest: V2NetworkRequest):BusinessCache{
        return BusinessCache(personManager, v2NetworkRequest )
    }

}
