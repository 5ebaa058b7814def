/*
 * Builds sort parameters as comma-separated field names, where a leading minus marks descending
 * order, as in RECENT's latest-first. The dealer-front order comes from an index stored in
 * settings, mapped through DealerfrontsOrderBy; the offer and popular-offer lists use fixed
 * orders.
 */
package com.zentetia.android.ibex.utils;

import com.zentetia.android.ibex.utils.data.Settings;

public class OrderBy {

    /** Alphabetical order by name */
    public static String ALPHABETICAL = "name";
    /** Date order by latest first */
    public static String RECENT = String.format("-%s,%s", "publication_date", "name");
    /** Distance order ascending */
    public static String DISTANCE = "distance";

    public static String getDealerfrontListOrderParameter(final Settings settings) {

        String sortOrder = "";

        int orderIndex = settings.getDealerfrontListOrder();
        // The stored index is used directly as an ordinal, so one outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and a constant not handled below leaves the empty
        // string.
        DealerfrontsOrderBy order = DealerfrontsOrderBy.values()[orderIndex];

        switch(order){
            case DISTANCE:
                sortOrder = OrderBy.DISTANCE;
                break;
            case ALPHABETICAL:
                sortOrder = OrderBy.ALPHABETICAL;
                break;
            case DATE:
                sortOrder = OrderBy.RECENT;
                break;
        }
        return sortOrder;
    }


    public static String getOfferListOrder() {

        String sortOrder = String.format("-%s,-%s", "popularity", "created");

        return sortOrder;
    }

    public static String getPopularOffersOrderParameter() {
        return String.format("-%s,%s", "popularity", "distance");
    }

}
