// Stand-in for the outside SDK (com.norvera.android.verso): only the page-change listener of the publication viewer.
package com.norvera.android.verso;

/**
 * Holder of the viewer's page-change listener type; the viewer itself is
 * {@link com.norvera.android.sdk.pagedpublicationkit.PagedPublicationFragment}.
 */
public final class VersoFragment {

    private VersoFragment() {
    }

    /**
     * Told which pages the viewer shows. {@code displayRange} is the position (spread) in the pager.
     */
    public interface OnPageChangeListener {
        /** The shown position changed without a user scroll (first display, setPage). */
        void onPagesChanged(int displayRange, int[] pages, int previousDisplayRange, int[] previousPages);

        void onVisiblePageIndexesChanged(int[] visiblePageIndexes, int[] addedPageIndexes, int[] removedPageIndexes);

        /** The shown position changed because the user scrolled. */
        void onPagesScrolled(int displayRange, int[] pages, int previousDisplayRange, int[] previousPages);
    }
}
