/*
 * Enumerates exactly two window modes, Normal and Floating, with no other data.
 */
package com.zentetia.android.ibex.plan

enum class WindowMode {
    Normal, Floating
}
