/*
 * Orders dealer fronts newest first, by the latest run-from date among each one's catalogs; rhs is
 * compared to lhs, which reverses the natural date order.
 */
package com.norvera.android.norvera.utils;

import com.norvera.android.sdk.model.Catalog;
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFront;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DealerfrontComparator implements Comparator<DealerFront> {
    @Override
    public int compare(DealerFront lhs, DealerFront rhs) {
        return getMaxDate(rhs).compareTo(getMaxDate(lhs));
    }

    /**
     * Needs at least one catalog, and non-null run-from dates. The loop starts by comparing the
     * first catalog with itself, which leaves maxDate unchanged.
     */
    private Date getMaxDate(DealerFront dealerFront) {
        List<Catalog> catalogs = dealerFront.getCatalogs();

        if (catalogs.size() == 1) {
            return catalogs.get(0).getRunFrom();
        } else {
            Date maxDate = catalogs.get(0).getRunFrom();

            for (Catalog catalog : catalogs) {
                if (maxDate.before(catalog.getRunFrom())) {
                  maxDate = catalog.getRunFrom();
                }
            }
            return maxDate;
        }
    }
}
