// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit): the hotspots of a publication.
package com.norvera.android.sdk.pagedpublicationkit;

import com.norvera.android.sdk.model.Hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PagedPublicationHotspotCollection {

    private final List<Hotspot> mHotspots;

    public PagedPublicationHotspotCollection(List<Hotspot> hotspots) {
        mHotspots = hotspots == null ? Collections.<Hotspot>emptyList() : new ArrayList<>(hotspots);
    }

    /**
     * The hotspots on the given page that contain the point (x, y), given as fractions of the
     * page's width and height.
     */
    public List<Hotspot> getHotspots(int pageIndex, float x, float y) {
        List<Hotspot> result = new ArrayList<>();
        for (Hotspot h : mHotspots) {
            if (h.getPageIndex() == pageIndex && h.getRect() != null && h.getRect().contains(x, y)) {
                result.add(h);
            }
        }
        return result;
    }
}
