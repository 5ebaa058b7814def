// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit.impl.apiv2): a catalog page from /v2/catalogs/{id}/pages.
package com.norvera.android.sdk.pagedpublicationkit.impl.apiv2;

import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationPage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CatalogPage implements PagedPublicationPage {

    private final int mPageIndex;
    private final String mThumb;
    private final String mView;
    private final String mZoom;

    public CatalogPage(int pageIndex, String thumb, String view, String zoom) {
        mPageIndex = pageIndex;
        mThumb = thumb;
        mView = view;
        mZoom = zoom;
    }

    /** The pages of [{"thumb","view","zoom"}] in page order. */
    public static List<CatalogPage> fromJSON(JSONArray array) {
        List<CatalogPage> pages = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) {
                o = new JSONObject();
            }
            pages.add(new CatalogPage(i, o.optString("thumb", null), o.optString("view", null), o.optString("zoom", null)));
        }
        return pages;
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    public String getUrl(Size size) {
        switch (size) {
            case THUMB:
                return mThumb != null ? mThumb : mView;
            case ZOOM:
                return mZoom != null ? mZoom : mView;
            default:
                return mView;
        }
    }
}
