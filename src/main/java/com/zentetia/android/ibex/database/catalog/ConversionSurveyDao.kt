/*
 * Data access for conversion-survey records: subclasses supply the queries, inserts and deletes
 * for publications and businesses, while this class adds a guarded insert and a combined wipe.
 */
package com.zentetia.android.ibex.database.catalog

import java.util.concurrent.TimeUnit

abstract class ConversionSurveyDao {

    /**
     * Skips records lacking an id, a business or either date; the Catalog constructor writes ""
     * and 0 for absent fields, so those are never stored.
     */
    open fun insertPublicationIfNew(publication: PublicationForConversionSurvey) {
        if (publication.publicationId.isNotEmpty()
                && publication.businessId.isNotEmpty()
                && publication.expireAt > 0
                && publication.validFrom>0) {
            insert(publication)
        }
    }

    /**
     * Delete all survey related data from the database
     */
    open fun deleteAllSurveyData() {
        cleanPublications()
        cleanBusinesses()
    }

    /**
     * Delete old publications.
     */
    abstract fun cleanOldPublications(olderThan: Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))

    abstract fun getPublicationsForSurvey(): List<PublicationForConversionSurvey>

    abstract fun getBusinessForSurvey(businessId: String): BusinessForConversionSurvey?

    abstract fun insert(business: BusinessForConversionSurvey)

    abstract fun insert(publications: PublicationForConversionSurvey)

    /**
     * Deletes the businesses in the survey
     */
    abstract fun cleanBusinesses()

    /**
     * Deletes the publications in the survey
     */
    abstract fun cleanPublications()
}
