/*
 * A list request whose JSON array response becomes DealerFront objects through
 * DealerFront.fromJSON; the constructor limits it to paged and incito publication types and sets
 * it to ignore the cache.
 */
package com.zentetia.android.ibex.network.v2.dealerfront;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.requests.LoaderRequest;
import com.norvera.android.sdk.requests.ModelListRequest;
import com.norvera.android.sdk.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DealerFrontListRequest extends ModelListRequest<List<DealerFront>> {

    public static final String TAG = Constants.getTag(DealerFrontListRequest.class);

    public DealerFrontListRequest(String url, LoaderRequest.Listener<List<DealerFront>> listener) {
        super(url, listener);
        setIgnoreCache(true);
        List<String> publicationTypes = new ArrayList<>(2);
        publicationTypes.add(Catalog.PublicationType.PAGED.toString());
        publicationTypes.add(Catalog.PublicationType.INCITO.toString());
        setPublicationType(publicationTypes);
    }

    /**
     * Non-object entries in the array are dropped, so the returned list can be shorter than the
     * response array.
     */
    @Override
    public List<DealerFront> parse(JSONArray jsonArray) {
        return DealerFront.fromJSON(jsonArray);
    }
}
