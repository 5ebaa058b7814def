/*
 * Static setters that write each of five dependencies straight into a MapFragment's fields: the
 * location manager, settings, the address repository and two API services. No setter depends on
 * another, so they can run in any order. Because they write the fields directly, those fields
 * cannot be private and must be visible within this package.
 */
package com.zentetia.android.ibex.location;

import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService;
import com.zentetia.android.ibex.utils.data.Settings;

public final class MapFragment_MembersInjector {
  public static void injectLocationManager(MapFragment instance,
      AppLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSettings(MapFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectAddressRepository(MapFragment instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  public static void injectApiService(MapFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGoogleMapApiService(MapFragment instance,
      GoogleMapApiService googleMapApiService) {
    instance.googleMapApiService = googleMapApiService;
  }
}
