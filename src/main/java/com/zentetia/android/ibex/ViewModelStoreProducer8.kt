/*
 * Each invocation returns the activity's ViewModelStore, which holds the view models it creates.
 */
package com.zentetia.android.ibex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer8(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
