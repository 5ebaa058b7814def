/*
 * Two constants, Visible and Gone, form a closed choice with no third state.
 */
package com.zentetia.android.ibex

enum class BottomNavigationVisibility {
        Visible,

        Gone
}
