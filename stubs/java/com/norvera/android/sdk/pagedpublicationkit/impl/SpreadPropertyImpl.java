// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit.impl): the pages shown together at one viewer position.
package com.norvera.android.sdk.pagedpublicationkit.impl;

import com.norvera.android.utils.enums.Orientation;
import com.norvera.android.verso.VersoSpreadProperty;

public class SpreadPropertyImpl implements VersoSpreadProperty {

    private final int[] mPages;

    public SpreadPropertyImpl(int[] pages) {
        mPages = pages;
    }

    @Override
    public int[] getPages() {
        return mPages;
    }

    /**
     * The outro spread: its pages on a position of their own. The viewer shows one page per
     * position in either orientation, so the orientation does not change the spread.
     */
    public static VersoSpreadProperty getOutroSpread(Orientation orientation, int[] pages) {
        return new SpreadPropertyImpl(pages);
    }
}
