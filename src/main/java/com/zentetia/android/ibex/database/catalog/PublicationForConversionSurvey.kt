/*
 * Survey snapshot of a catalog: id, business, validity window and first read time.
 */
package com.zentetia.android.ibex.database.catalog

import com.norvera.android.sdk.model.Catalog

data class PublicationForConversionSurvey(
        val publicationId: String,
        val expireAt: Long,
        val businessId: String,
        val firstReadAt: Long,
        val validFrom: Long
) {
    /**
     * Null catalog fields become "" or 0; firstReadAt is the construction moment.
     */
    constructor(catalog: Catalog) : this(catalog.id ?: "", catalog.runTill?.time ?: 0L, catalog.dealerId ?: "", System.currentTimeMillis(), catalog.runFrom?.time ?: 0L)
}
