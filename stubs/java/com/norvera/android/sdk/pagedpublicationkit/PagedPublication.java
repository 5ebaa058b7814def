// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): the publication shown by the viewer.
package com.norvera.android.sdk.pagedpublicationkit;

public interface PagedPublication {

    /** The id of the publication's owner (the dealer). */
    String getOwnerId();
}
