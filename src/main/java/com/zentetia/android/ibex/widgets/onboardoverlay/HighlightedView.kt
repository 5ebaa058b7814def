/*
 * Pairs a target view with the hole shape cut out over it.
 */
package com.zentetia.android.ibex.widgets.onboardoverlay

import android.view.View

data class HighlightedView(
    val targetView: View,
    val holeType: HoleType
)
