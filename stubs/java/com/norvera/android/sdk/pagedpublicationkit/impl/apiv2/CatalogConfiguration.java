// Stand-in for the outside SDK (com.norvera.android.sdk.pagedpublicationkit.impl.apiv2): a catalog, its pages and hotspots loaded from the API v2.
package com.norvera.android.sdk.pagedpublicationkit.impl.apiv2;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Hotspot;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.impl.JsonArrayRequest;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublication;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationConfiguration;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationHotspotCollection;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationPage;
import com.norvera.android.sdk.pagedpublicationkit.PublicationException;
import com.norvera.android.sdk.pagedpublicationkit.impl.SpreadPropertyImpl;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.impl.CatalogRequest;
import com.norvera.android.utils.enums.Orientation;
import com.norvera.android.verso.VersoSpreadProperty;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a catalog one page per position. Built from a catalog id, {@link #load} first fetches the
 * catalog; then it fetches the pages and the hotspots.
 */
public class CatalogConfiguration implements PagedPublicationConfiguration {

    private final String mCatalogId;
    private Catalog mCatalog;
    private List<CatalogPage> mPages;
    private PagedPublicationHotspotCollection mHotspots;

    public CatalogConfiguration(String catalogId) {
        mCatalogId = catalogId;
    }

    public CatalogConfiguration(Catalog catalog) {
        mCatalog = catalog;
        mCatalogId = catalog.getId();
    }

    protected CatalogConfiguration(Parcel in) {
        mCatalogId = in.readString();
        mCatalog = in.readParcelable(Catalog.class.getClassLoader());
    }

    @Override
    public void load(final OnLoadComplete callback) {
        if (mCatalog != null) {
            onCatalogLoaded(callback);
            return;
        }
        NorveRa.getInstance().add(new CatalogRequest(mCatalogId, new LoaderRequest.Listener<Catalog>() {
            @Override
            public void onRequestComplete(Catalog result, List<NorveRaError> errors) {
                if (result != null) {
                    mCatalog = result;
                    onCatalogLoaded(callback);
                } else {
                    callback.onError(toExceptions("catalog " + mCatalogId, errors));
                }
            }

            @Override
            public void onRequestIntermediate(Catalog result, List<NorveRaError> errors) {
            }
        }));
    }

    private void onCatalogLoaded(final OnLoadComplete callback) {
        callback.onPublicationLoaded(getPublication());
        add(new JsonArrayRequest(Endpoints.catalogId(mCatalogId) + "/pages", (response, error) -> {
            if (response == null) {
                callback.onError(toExceptions("pages of catalog " + mCatalogId, Collections.singletonList(error)));
                return;
            }
            mPages = CatalogPage.fromJSON(response);
            callback.onPagesLoaded(mPages);
            loadHotspots(callback);
        }));
    }

    private void loadHotspots(final OnLoadComplete callback) {
        add(new JsonArrayRequest(Endpoints.catalogId(mCatalogId) + "/hotspots", (response, error) -> {
            List<Hotspot> hotspots = null;
            if (response != null) {
                try {
                    hotspots = Hotspot.fromJSON(response);
                } catch (JSONException e) {
                    error = new NorveRaError(10000, e.getMessage(), "hotspots of catalog " + mCatalogId);
                }
            }
            if (hotspots == null) {
                callback.onError(toExceptions("hotspots of catalog " + mCatalogId, Collections.singletonList(error)));
                return;
            }
            mHotspots = new PagedPublicationHotspotCollection(hotspots);
            callback.onHotspotsLoaded(mHotspots);
        }));
    }

    /** Sends an unpaged request for a whole list (pages, hotspots). */
    private static void add(JsonArrayRequest request) {
        request.getParameters().remove("offset");
        request.getParameters().remove("limit");
        NorveRa.getInstance().add(request);
    }

    private static List<PublicationException> toExceptions(String what, List<NorveRaError> errors) {
        List<PublicationException> list = new ArrayList<>();
        if (errors != null) {
            for (NorveRaError e : errors) {
                if (e != null) {
                    list.add(new PublicationException("Loading " + what + " failed: " + e));
                }
            }
        }
        if (list.isEmpty()) {
            list.add(new PublicationException("Loading " + what + " failed"));
        }
        return list;
    }

    public Catalog getCatalog() {
        return mCatalog;
    }

    /** The catalog as a publication, or null before it is loaded. */
    public PagedPublication getPublication() {
        final Catalog catalog = mCatalog;
        return catalog == null ? null : new CatalogPublication(catalog);
    }

    @Override
    public boolean hasData() {
        return mCatalog != null && mPages != null;
    }

    public boolean hasPages() {
        return mPages != null && !mPages.isEmpty();
    }

    @Override
    public List<? extends PagedPublicationPage> getPages() {
        return mPages;
    }

    @Override
    public PagedPublicationHotspotCollection getHotspotCollection() {
        return mHotspots;
    }

    /** The loaded pages, plus the outro page when there is one. */
    public int getPageCount() {
        return (mPages == null ? 0 : mPages.size()) + (hasOutro() ? 1 : 0);
    }

    /** One page per position. */
    @Override
    public int getSpreadCount() {
        return getPageCount();
    }

    @Override
    public int[] getPagesFromSpreadPosition(int position) {
        int[] pages = {position};
        if (hasOutro() && position == getSpreadCount() - 1) {
            VersoSpreadProperty outro = getOutroSpreadProperty(position, pages);
            if (outro != null) {
                return outro.getPages();
            }
        }
        return pages;
    }

    public boolean hasIntro() {
        return false;
    }

    @Override
    public boolean hasOutro() {
        return false;
    }

    @Override
    public View getOutroPageView(ViewGroup container, int position) {
        return null;
    }

    @Override
    public VersoSpreadProperty getOutroSpreadProperty(int position, int[] pages) {
        return SpreadPropertyImpl.getOutroSpread(getOrientation(), pages);
    }

    /** The current orientation of the app's screen. */
    public Orientation getOrientation() {
        return Orientation.fromContext(NorveRa.getInstance().getContext());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the catalog travels; pages and hotspots are loaded again. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCatalogId);
        dest.writeParcelable(mCatalog, flags);
    }

    public static final Creator<CatalogConfiguration> CREATOR = new Creator<CatalogConfiguration>() {
        @Override
        public CatalogConfiguration createFromParcel(Parcel in) {
            return new CatalogConfiguration(in);
        }

        @Override
        public CatalogConfiguration[] newArray(int size) {
            return new CatalogConfiguration[size];
        }
    };

    private static class CatalogPublication implements PagedPublication {

        private final Catalog mCatalog;

        CatalogPublication(Catalog catalog) {
            mCatalog = catalog;
        }

        @Override
        public String getOwnerId() {
            return mCatalog.getDealerId();
        }
    }
}
