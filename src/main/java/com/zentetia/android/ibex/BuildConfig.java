/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zentetia.android.ibex;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.garneLor.garneLor";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 669;
  public static final String VERSION_NAME = "6.6.9";
  // Field from build type: debug
  public static final com.norvera.android.sdk.api.EnvironmentEvents SGN_EVENT_ENV = com.norvera.android.sdk.api.EnvironmentEvents.PRODUCTION;
  // Field from build type: debug
  public static final com.norvera.android.sdk.api.Environment SGN_SDK_ENV = com.norvera.android.sdk.api.Environment.PRODUCTION;
  // Field from build type: debug
  public static final com.zentetia.android.ibex.network.EndpointEnvironment V4_ENV = com.zentetia.android.ibex.network.EndpointEnvironment.PRODUCTION;
}
