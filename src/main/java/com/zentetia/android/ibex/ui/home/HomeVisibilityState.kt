/*
 * Names the three display states the home screen switches between.
 */
package com.zentetia.android.ibex.ui.home

enum class HomeVisibilityState { LOADING, CONTENT, NO_CONTENT}
