/*
 * Defines the application-wide Hilt component at the root of this hierarchy. It can inject App and
 * BootCompleteReceiver and builds both the activity-retained component and the service component.
 * It also exposes the flag entry point that Hilt reads for its fragment context handling.
 */
package com.zentetia.android.ibex.application;

import com.zentetia.android.ibex.receiver.BootCompleteReceiver_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$SingletonC implements App_GeneratedInjector,
    BootCompleteReceiver_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
