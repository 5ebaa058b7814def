/*
 * Describes which catalog viewer to open. Pdf carries a catalog id and a page, while Incito
 * carries the catalog id, its branding and an optional view id. Both subclasses compare, hash and
 * print by value through hand-written members, so two requests with equal fields count as the
 * same.
 */
package com.zentetia.android.ibex.ui.offerdetails

import com.norvera.android.sdk.model.Branding

sealed class OpenCatalog {
    class Pdf(
        val catalogId: String,
        val page: Int
    ) : OpenCatalog() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pdf) return false

            if (catalogId != other.catalogId) return false
            if (page != other.page) return false

            return true
        }

        override fun hashCode(): Int {
            var result = catalogId.hashCode()
            // Mixes page into the hash with factor 31: for a catalogId hash h and page 3 the
            // result is 31*h + 3, so the same catalog on another page usually hashes differently.
            result = 31 * result + page
            return result
        }

        override fun toString(): String {
            return "Pdf(catalogId=$catalogId, page=$page)"
        }
    }

    class Incito(
        val catalogId: String,
        val branding: Branding,
        val catalogViewId: String?
    ) : OpenCatalog() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Incito) return false

            if (catalogId != other.catalogId) return false
            // Branding is compared with its own equals, so whether two brandings match depends on
            // that type.
            if (branding != other.branding) return false
            if (catalogViewId != other.catalogViewId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = catalogId.hashCode()
            result = 31 * result + branding.hashCode()
            // A null catalogViewId adds 0, which agrees with equals treating two nulls as equal.
            result = 31 * result + (catalogViewId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Incito(catalogId=$catalogId, branding=$branding, catalogViewId=$catalogViewId)"
        }
    }
}
