/*
 * Defines the service-scoped Hilt component; through its one listed injector, it can inject
 * AppNotificationService, and SingletonC supplies its builder.
 */
package com.zentetia.android.ibex.application;

import com.zentetia.android.ibex.notification.AppNotificationService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ServiceC implements AppNotificationService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
}
