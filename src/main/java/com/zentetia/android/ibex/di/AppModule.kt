/*
 * Hilt module in the singleton component that supplies app-wide objects: the App taken from the
 * application context, Settings, a worker thread pool, Crashlytics and Analytics.
 */
package com.zentetia.android.ibex.di

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.EtaThreadFactory
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.utils.data.Settings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Singleton

/**
 * Module that provides common dependencies to app
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providingApplicationContext(@ApplicationContext context: Context): App {
        // Throws ClassCastException if the application context is not an App.
        return context as App
    }

    @Singleton
    @Provides
    fun provideSettings(@ApplicationContext context: Context): Settings {
        // Same cast as above, so Settings receives the application object itself.
        return Settings(context as App)
    }

    @Singleton
    @Provides
    fun provideExecutor(): ExecutorService {
        // Three threads from EtaThreadFactory; further tasks wait in the pool's unbounded queue
        // until a thread frees up.
        return Executors.newFixedThreadPool(3, EtaThreadFactory())
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideAnalytics(@ApplicationContext context: Context): Analytics{
        return Analytics(context)
    }

}
