/*
 * Defines the Hilt component for ViewModels, through which HiltViewModelFactory reaches the
 * ViewModel providers bound in this component.
 */
package com.zentetia.android.ibex.application;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
