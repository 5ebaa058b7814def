/*
 * Carries one flag recording whether the initial state is empty.
 */
package com.norvera.android.norvera.search

internal data class InitialState(
    val isEmpty: Boolean,
)
