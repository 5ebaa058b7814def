/*
 * Provides the location singletons: AppLocationManager, assembled from seven dependencies
 * including the shared executor, the geohash DAO and two API services, and LocationWrapper, which
 * needs only the application context.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import com.zentetia.android.ibex.database.geohash.GeohashDataDao
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.location.LocationWrapper
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.NorveRa
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ExecutorService
import javax.inject.Singleton

/**
 * Module that provides Location dependencies
 */
object LocationModule {
    @Provides
    @Singleton
    fun provideAppLocationManagerInstance(@ApplicationContext context: Context, settings: Settings, executorService: ExecutorService, geohashDataDao: GeohashDataDao, norveRa: NorveRa, apiService: APIService, googleMapApiService: GoogleMapApiService): AppLocationManager {
        // Arguments must follow the constructor's order; the ExecutorService is the three-thread
        // pool from provideExecutor, so location work competes with other users of that pool.
        return AppLocationManager(context, settings, executorService, geohashDataDao, norveRa, apiService, googleMapApiService)
    }

    @Provides
    @Singleton
    fun provideLocationWrapperClass(@ApplicationContext context: Context): LocationWrapper{
        // Built independently of AppLocationManager; this module gives the two no shared state.
        return LocationWrapper(context)
    }
}
