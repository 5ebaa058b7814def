/*
 * Creates HomeViewModel objects from five injected providers. get asks each provider for a value,
 * in the constructor's parameter order, and passes the values to newInstance. newInstance calls
 * the constructor directly and can also be used without providers. Only the providers are kept, so
 * whether dependencies are shared between view models depends on the providers' own scoping.
 */
package com.zentetia.android.ibex.ui.home;

import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.zentetia.android.ibex.utils.data.Settings;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider<HomeViewModel> {
  private final Provider<AppLocationManager> mLocationProvider;

  private final Provider<ConversionSurveyDao> conversionSurveyDaoProvider;

  private final Provider<Settings> appSettingsProvider;

  private final Provider<V2NetworkRequest> v2NetworkRequestProvider;

  private final Provider<APIService> apiServiceProvider;

  public HomeViewModel_Factory(Provider<AppLocationManager> mLocationProvider,
      Provider<ConversionSurveyDao> conversionSurveyDaoProvider,
      Provider<Settings> appSettingsProvider, Provider<V2NetworkRequest> v2NetworkRequestProvider,
      Provider<APIService> apiServiceProvider) {
    this.mLocationProvider = mLocationProvider;
    this.conversionSurveyDaoProvider = conversionSurveyDaoProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.v2NetworkRequestProvider = v2NetworkRequestProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call queries all five providers and returns a new HomeViewModel; nothing is cached here.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(mLocationProvider.get(), conversionSurveyDaoProvider.get(), appSettingsProvider.get(), v2NetworkRequestProvider.get(), apiServiceProvider.get());
  }

  /**
   * The arguments must line up with the order of HomeViewModel's constructor parameters.
   */
  public static HomeViewModel newInstance(AppLocationManager appLocationManager,
      ConversionSurveyDao conversionSurveyDao, Settings appSettings,
      V2NetworkRequest v2NetworkRequest, APIService apiService) {
    return new HomeViewModel(appLocationManager, conversionSurveyDao, appSettings, v2NetworkRequest, apiService);
  }
}
