package com.zentetia.android.ibex.ui.home

import android.animation.ObjectAnimator
import android.widget.HorizontalScrollView

/**
 * This method made it possible to get a synced scroll with the cliced item inside the
 * horizontal scroll wrapping the filter chips. It add a smooth animation that let the user
 * see the new element inside the filter list even if it is pressed on a chip out of the current
 * screen bounds. <br></br>
 * This can be applied only on a horizontalScroll view as it do not take in count the group can
 * provide multiple rows
 *
 * @param position          Position of the chip
 * @param totalToCheck       Number of all chips available
 * @param visibleItems      Number of visible items for each row
 * @param animate           If the scroll motion should be animated
 */
fun HorizontalScrollView.scrollToChip(position: Int, totalToCheck: Int, visibleItems: Int, animate: Boolean) {
    // Positions 0 to 2 stay at the start and positions up to totalToCheck - 3 scroll to position *
    // step. Anything later scrolls to the end of the chips; when totalToCheck < 6, every position
    // from 3 on does this.
    var scrollDestination   = 0

    // Guards against division by zero. For example, width 900 with 3 visible gives step 300, so
    // position 4 scrolls to 1200.
    val step                = width / if (visibleItems <= 0) 1 else visibleItems

    // If the element is first of his group, every position is ok, no need to move the rows
    if (position == 0 || position == 1 || position == 2) {
        scrollDestination   = 0

    // If the item was pressed is some middle, show it with a padding but avoid to show empty spaces on left
    } else if (position in 3..(totalToCheck - 3)) {
        scrollDestination   = position * step

    // If the total element clicked is in the sides, the destination to apply should be rightmost
    } else {
        scrollDestination   = getChildAt(0).width - width
    }

    if (animate) {
        ObjectAnimator.ofInt(this, "scrollX", scrollDestination).setDuration(600).start()
    } else {
        // Posted so the scroll is applied after the pending layout, when width and content size
        // are known.
        post { scrollX = scrollDestination }
    }
}
