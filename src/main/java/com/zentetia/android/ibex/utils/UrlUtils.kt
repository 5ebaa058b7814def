/*
 * Builds share and web URLs on a country-specific domain, and parses incoming share-link path
 * segments back into IDs and link types. The domain comes from getDomain, which reads the stored
 * settings, so initialization must run before any URL-building method. Parsers take already-split
 * path segments and recognise two layouts: a segment carrying a marker such as ~o:, ~p: or ~s:, or
 * a fixed segment count with the ID at a known index. The functions taking a segment list return
 * an empty string or Unknown when nothing matches.
 */
package com.zentetia.android.ibex.utils

import android.net.Uri
import com.zentetia.android.ibex.deeplink.InvitationData
import com.zentetia.android.ibex.utils.data.Settings

object UrlUtils {
    private enum class PublicationTypes(val type: String) {
        Paged("paged"),
        Incito("incito")
    }

    /**
     * Set only through initialization; being lateinit, reading it earlier through getDomain throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: Settings

    fun initialization(settings: Settings) {
        this.settings = settings
    }

    private fun getDomain(): String {
        // The first '_'-separated part is matched against language codes and the second against
        // country codes. A language match wins even if the country part names another domain. When
        // both miss, the user country code is tried, then Denmark.
        val parts = llCC(settings).split('_')

        // Check if language can determine top level domain
        val tldFromLanguage = getDomainFromLanguage(parts[0].lowercase())
        if (tldFromLanguage != null) {
            return tldFromLanguage.domain
        }

        //  Fall back to country to determine domain
        val tldFromCountry = getDomainFromCountry(parts[1].uppercase())
        if (tldFromCountry != null) {
            return tldFromCountry.domain
        }

        //  Last but not least, retrieve the domain from the general country
        val countryCode = settings.getUserCountryCode()
        val tldFromUserCountryCode = getDomainFromCountry(countryCode.uppercase())
        if (tldFromUserCountryCode != null) {
            return tldFromUserCountryCode.domain
        }

        // Fall back to Denmark if not able to determine domain from language or country
        return TopLevelDomain.Denmark.domain
    }

    private fun getDomainFromLanguage(language: String): TopLevelDomain? {
        return when (language) {
            SupportedLanguages.Swedish.code -> TopLevelDomain.Sweden
            SupportedLanguages.Norwegian.code -> TopLevelDomain.Norway
            SupportedLanguages.NorwegianB.code -> TopLevelDomain.Norway
            SupportedLanguages.Danish.code -> TopLevelDomain.Denmark
            else -> {
                // We cannot determine a domain from the language
                null
            }
        }
    }

    private fun getDomainFromCountry(country: String): TopLevelDomain? {
        return when (country) {
            AvailableCountryCodes.Sweden.code -> TopLevelDomain.Sweden
            AvailableCountryCodes.Norway.code -> TopLevelDomain.Norway
            AvailableCountryCodes.Denmark.code -> TopLevelDomain.Denmark
            else -> {
                // We cannot determine a valid top level domain based on the supported domains. Return null
                null
            }
        }
    }

    /**
     * - contains a segment "~s:{StoreId}"
     */
    fun getStoreIdFromShareUrl(segments: List<String>): String {
        segments.asReversed().forEach { segment ->
            if (segment.contains("~s:")) {
                // split gives the text between the first marker and any later one, so "x~s:12"
                // yields "12"; the list is read backwards, so the last segment holding a marker
                // wins.
                return segment.split("~s:")[1]
            }
        }
        return ""
    }

    /**
     * - contains a segment "~o:{OfferId}"
     * - or ends with "/{OfferId}"
     */
    fun getOfferIdFromShareUrl(segments: List<String>): String {
        segments.asReversed().forEach { segment ->
            if (segment.contains("~o:")) {
                return segment.split("~o:")[1]
            }
        }
        // Without a marker, only a two-segment path such as ["offers","abc"] yields an ID, here
        // "abc".
        return if (segments.size == 2) {
            segments[1]
        } else {
            ""
        }
    }

    /**
     * - ends with "/{CatalogId}"
     */
    fun getCatalogIdFromShareUrl(segments: List<String>): String {
        // Uses the same two-segment rule as the offer fallback, e.g. ["catalogs","7"] gives "7";
        // any other length gives an empty string.
        return if (segments.size == 2) {
            segments[1]
        } else {
            ""
        }
    }

    /**
     * - contains a segment "~p:{Publication ID}"
     * - or ends with "/{Publication Type}/{Publication ID}"
     */
    fun getPublicationIdFromShareUrl(segments: List<String>): String {
        segments.asReversed().forEach { segment ->
            if (segment.contains("~p:")) {
                return segment.split("~p:")[1]
            }
        }
        // Without a marker, a three-segment path like ["publications","paged","42"] gives "42",
        // which is the layout getPublicationShareUrl produces.
        return if (segments.size == 3) {
            segments[2]
        } else {
            ""
        }
    }

    /**
     * - ends with "/{ShoppinglistId}"
     */
    fun getShoppinglistIdFromShareUrl(segments: List<String>): String {
        // Index 2 holds the token in the shopping-lists/join/{token} path built by
        // getShoppinglistInviteUrl.
        return if (segments.size == 3) {
            segments[2]
        } else {
            ""
        }
    }

    fun getUrlShareTypeForPublication(segments: List<String>): UrlShareType {
        segments.asReversed().forEach { segment ->
            if (segment.contains("~p:")) {
                return UrlShareType.Catalog
            }
        }
        if (segments.size != 3) {
            return UrlShareType.Unknown
        }
        // The middle of three segments is the publication type: "paged" maps to Catalog and
        // "incito" to Incito, matching the paths built by getPagedShareUrl and getIncitoShareUrl.
        return when (segments[1]) {
            PublicationTypes.Paged.type -> UrlShareType.Catalog
            PublicationTypes.Incito.type -> UrlShareType.Incito
            else -> UrlShareType.Unknown
        }
    }

    fun getOfferShareUrl(offerId: String?): String {
        return Uri.Builder().scheme("https")
            .authority(getDomain())
            .appendPath("offers")
            .appendPath(offerId)
            .build()
            .toString()
    }

    fun getIncitoShareUrl(id: String): String {
        return getPublicationShareUrl(PublicationTypes.Incito.type, id)
    }

    fun getPagedShareUrl(id: String): String {
        return getPublicationShareUrl(PublicationTypes.Paged.type, id)
    }

    private fun getPublicationShareUrl(publicationType: String, publicationId: String): String {
        return Uri.Builder().scheme("https")
            .authority(getDomain())
            .appendPath("publications")
            .appendPath(publicationType)
            .appendPath(publicationId)
            .build()
            .toString()
    }

    fun getShoppinglistInviteUrl(shareToken: String, listName: String, userName: String): String {
        // The query names "name" and "from" must match the ones getShareTokenFromInvite reads
        // back.
        val builder = Uri.Builder()
        builder.scheme("https")
            .authority(getDomain())
            .appendPath("shopping-lists")
            .appendPath("join")
            .appendPath(shareToken)
        // Empty values are left out of the query
        listName.ifEmpty { null }?.let { builder.appendQueryParameter("name", it) }
        userName.ifEmpty { null }?.let { builder.appendQueryParameter("from", it) }
        return builder.build().toString()
    }

    fun getShareTokenFromInvite(uri: Uri): InvitationData {
        // Reads the token at path index 2, as laid out by getShoppinglistInviteUrl; a missing name
        // or from parameter becomes an empty string.
        return InvitationData(
            token = uri.pathSegments[2],
            listName = uri.getQueryParameter("name") ?: "",
            userName = uri.getQueryParameter("from") ?: "",
        )
    }

    fun getPrivacyUri(): Uri {
        return Uri.Builder()
            .scheme("https")
            .authority(getDomain())
            .appendPath("privacy")
            .build()
    }

    /**
     * The host is fixed here, unlike in the other builders, so settings do not affect it.
     */
    fun getCompanyWebsite(): Uri {
        return Uri.Builder()
            .scheme("https")
            .authority("elrilix.com")
            .build()
    }

    fun isAValidDomain(domain: String?): Boolean {
        // Case-insensitive; null matches nothing and gives false. norvera.com is accepted besides
        // the three country domains.
        return when (domain?.lowercase()) {
            TopLevelDomain.Sweden.domain -> true
            TopLevelDomain.Norway.domain -> true
            TopLevelDomain.Denmark.domain -> true
            "norvera.com" -> true
            else -> false
        }
    }

    fun getUrlShareType(segments: List<String>): UrlShareType {
        // Missing segments fall through to Unknown; the shopping-lists branch also reads segments[1].
        val typeFromStaticPaths = when (segments.getOrNull(0)?.lowercase()) {
            "lists" -> UrlShareType.Shoppinglist
            "offers" -> UrlShareType.Offer
            "catalogs" -> UrlShareType.Catalog
            "shoppinglist" -> UrlShareType.Shoppinglist
            "shopping:list" -> UrlShareType.Shoppinglist
            "offer" -> UrlShareType.Offer
            "catalog" -> UrlShareType.Catalog
            "publications" -> UrlShareType.Publication

            "shopping-lists" -> {
                when (segments.getOrNull(1)?.lowercase()) {
                    "join" -> UrlShareType.ShoppinglistInvite
                    else -> UrlShareType.Unknown
                }
            }

            else -> UrlShareType.Unknown
        }

        // Static first segments take priority over markers, so ["offers","x~p:1"] is Offer, not
        // Publication.
        if (typeFromStaticPaths != UrlShareType.Unknown) {
            return typeFromStaticPaths
        }

        // Determine the type based on offer, publication or store ID tokens.

        segments.asReversed().forEach { segment ->
            if (segment.contains("~o:"))
                return UrlShareType.Offer

            if (segment.contains("~p:"))
                return UrlShareType.Publication

            if (segment.contains("~s:"))
                return UrlShareType.Store
        }

        return UrlShareType.Unknown
    }

    enum class UrlShareType {
        Publication,
        Catalog,
        Incito,
        Offer,
        Shoppinglist,
        ShoppinglistInvite,
        Store,
        Unknown
    }

    /**
     * These strings are the authority of every URL built through getDomain, and three of the names
     * isAValidDomain accepts.
     */
    enum class TopLevelDomain(val domain: String) {
        Denmark("garnelor.dk"),
        Norway("garnelor.no"),
        Sweden("ereklamblad.se")
    }
}
