/*
 * Static helpers that write the network and settings dependencies straight onto an
 * AppNotificationService's fields, one helper per field, storing exactly the reference given.
 */
package com.zentetia.android.ibex.notification;

import com.zentetia.android.ibex.network.AppNetwork;
import com.zentetia.android.ibex.utils.data.Settings;

public final class AppNotificationService_MembersInjector {
  public static void injectNetwork(AppNotificationService instance, AppNetwork network) {
    instance.network = network;
  }

  public static void injectSettings(AppNotificationService instance, Settings settings) {
    instance.settings = settings;
  }
}
