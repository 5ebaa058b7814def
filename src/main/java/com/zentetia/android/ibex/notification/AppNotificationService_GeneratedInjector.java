/*
 * Declares one callback for injecting dependencies into an AppNotificationService instance.
 */
package com.zentetia.android.ibex.notification;

public interface AppNotificationService_GeneratedInjector {
  void injectAppNotificationService(AppNotificationService appNotificationService);
}
