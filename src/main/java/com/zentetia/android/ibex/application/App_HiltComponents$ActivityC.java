/*
 * Defines the activity-scoped Hilt component. Through the two injector interfaces it lists, it can
 * inject MainActivity and OnBoardActivity. It also supplies activities with their default
 * ViewModel factory and hands out the builder for the fragment component, FragmentC, which serves
 * fragments hosted in an activity.
 */
package com.zentetia.android.ibex.application;

import com.zentetia.android.ibex.MainActivity_GeneratedInjector;
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ActivityC implements MainActivity_GeneratedInjector,
    OnBoardActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
