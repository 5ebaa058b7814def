// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): a tappable area of a page.
package com.norvera.android.sdk.pagedpublicationkit;

import android.graphics.RectF;
import android.os.Parcelable;

public interface PagedPublicationHotspot extends Parcelable {

    /** The offer the area shows. */
    Object getOffer();

    /** 0-based index of the page the area is on. */
    int getPageIndex();

    /** The area as fractions (0..1) of the page's width and height. */
    RectF getRect();
}
