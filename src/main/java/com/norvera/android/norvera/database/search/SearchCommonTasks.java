/*
 * Factory methods return Runnables that, when run, get the search-query DAO from the Room database
 * for the app context and delete either every stored search or one query; a RuntimeException from
 * the delete is logged under the method's name instead of propagating.
 */
package com.norvera.android.norvera.database.search;

import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.database.EtaRoomDb;

public final class SearchCommonTasks {

    public static Runnable DeleteAllSearches() {

        return () -> {

            // Only the delete call is inside the try, so a failure while getting the database or
            // DAO escapes run.
            SearchQueryDao searchQueryDao = EtaRoomDb.getDatabase(App.getContext()).searchQueryDao();

            try {
                searchQueryDao.deleteAll();
            } catch (RuntimeException r) {
                SgnLog.e("DeleteAllSearches", r.toString());
            }
        };
    }

    public static Runnable DeleteSearch(final String query) {

        return () -> {

            SearchQueryDao searchQueryDao = EtaRoomDb.getDatabase(App.getContext()).searchQueryDao();

            try {
                searchQueryDao.deleteQuery(query);
            } catch (RuntimeException r) {
                SgnLog.e("DeleteSearch", r.toString());
            }
        };
    }

}
