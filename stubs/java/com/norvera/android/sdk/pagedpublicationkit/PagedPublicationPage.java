// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): one page of a publication.
package com.norvera.android.sdk.pagedpublicationkit;

public interface PagedPublicationPage {

    enum Size {
        THUMB, VIEW, ZOOM
    }

    /** 0-based index of the page in the publication. */
    int getPageIndex();

    /** The image URL of the page in the given size. */
    String getUrl(Size size);
}
