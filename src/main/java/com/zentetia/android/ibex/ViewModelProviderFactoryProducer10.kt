/*
 * Returns the activity's default ViewModelProvider.Factory on each call, used when building view
 * models lazily.
 */
package com.zentetia.android.ibex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryProducer10(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
