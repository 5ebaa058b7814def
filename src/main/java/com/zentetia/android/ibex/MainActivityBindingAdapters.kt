/*
 * Data binding adapters that let layouts attach item-selected and item-reselected listeners to a
 * BottomNavigationView through the onNavigationItemSelected and onNavigationItemReselected
 * attributes.
 */
package com.zentetia.android.ibex

import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

@BindingAdapter("onNavigationItemSelected")
fun setNavigationItemSelectListener(
    navigation: BottomNavigationView,
    listener: NavigationBarView.OnItemSelectedListener
) {
    navigation.setOnItemSelectedListener(listener)
}
/**
 * This listener handles taps on the item that is already selected.
 */
@BindingAdapter("onNavigationItemReselected")
fun setNavigationItemReselectListener(
    navigation: BottomNavigationView,
    listener: NavigationBarView.OnItemReselectedListener
) {
    navigation.setOnItemReselectedListener(listener)
}
