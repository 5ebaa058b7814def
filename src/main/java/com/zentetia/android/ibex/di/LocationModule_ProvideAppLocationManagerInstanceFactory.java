/*
 * Supplies AppLocationManager by collecting a Context, Settings, an ExecutorService, the geohash
 * DAO, a NorveRa and the two Retrofit service interfaces, then delegating construction to
 * LocationModule.INSTANCE. The static method takes the same seven values directly, so a caller
 * that already holds them can bypass the providers.
 */
package com.zentetia.android.ibex.di;

import android.content.Context;

import com.zentetia.android.ibex.database.geohash.GeohashDataDao;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService;
import com.zentetia.android.ibex.utils.data.Settings;
import com.norvera.android.sdk.NorveRa;

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Needs seven dependencies. get() requests them in constructor order: Context, Settings,
 * ExecutorService, GeohashDataDao, NorveRa, APIService, GoogleMapApiService. If an earlier
 * provider throws, the later ones are never asked.
 */
public final class LocationModule_ProvideAppLocationManagerInstanceFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * This factory only passes the executor on and never shuts it down.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<GeohashDataDao> geohashDataDaoProvider;

  private final Provider<NorveRa> norveRaProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<GoogleMapApiService> googleMapApiServiceProvider;

  /**
   * Stores the seven providers without calling them, so no dependency is built until get() runs.
   */
  public LocationModule_ProvideAppLocationManagerInstanceFactory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<GeohashDataDao> geohashDataDaoProvider, Provider<NorveRa> norveRaProvider,
      Provider<APIService> apiServiceProvider, Provider<GoogleMapApiService> googleMapApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.geohashDataDaoProvider = geohashDataDaoProvider;
    this.norveRaProvider = norveRaProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.googleMapApiServiceProvider = googleMapApiServiceProvider;
  }

  @Override
  public AppLocationManager get() {
    // Every call resolves all seven providers afresh; the factory does not cache the
    // AppLocationManager, so any sharing of one instance is left to the module or to whatever
    // wraps this factory.
    return provideAppLocationManagerInstance(contextProvider.get(), settingsProvider.get(),
        executorServiceProvider.get(), geohashDataDaoProvider.get(), norveRaProvider.get(),
        apiServiceProvider.get(), googleMapApiServiceProvider.get());
  }

  public static AppLocationManager provideAppLocationManagerInstance(Context context, Settings settings,
      ExecutorService executorService, GeohashDataDao geohashDataDao, NorveRa norveRa, APIService apiService,
      GoogleMapApiService googleMapApiService) {
    // The seven values pass to LocationModule.INSTANCE unchanged and in the same order; a null
    // AppLocationManager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideAppLocationManagerInstance(context, settings, executorService, geohashDataDao, norveRa, apiService, googleMapApiService));
  }
}
