/*
 * Static helpers that write a geohash DAO and a map API service straight into an
 * AddressRepository's fields, separately from construction, which the factory does with only a
 * Context.
 */
package com.zentetia.android.ibex.location;

import com.zentetia.android.ibex.database.geohash.GeohashDataDao;
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService;

public final class AddressRepository_MembersInjector {
  public static void injectGeohashDataDao(AddressRepository instance,
      GeohashDataDao geohashDataDao) {
    instance.geohashDataDao = geohashDataDao;
  }

  public static void injectGoogleMapApiService(AddressRepository instance,
      GoogleMapApiService googleMapApiService) {
    instance.googleMapApiService = googleMapApiService;
  }
}
