/*
 * Converts network-model types (Person, Business, Offer, Image, IncitoOffer) into the norvera SDK
 * model types (User, Offer, Images, Branding), and the SDK Dealer into the network Business. It
 * also round-trips a Business through JSON. Building a legacy Offer calls toLegacyImage for its
 * images and toLegacyBranding for its dealer branding. Incito offers become partial Offers tagged
 * with a fixed id that isPartialIncitoOffer checks.
 */
@file:JvmName("Mapping")

package com.zentetia.android.ibex.model

import com.zentetia.android.ibex.network.decodeFromJson
import com.zentetia.android.ibex.network.encodeToJson
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.Image
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.ui.incito.IncitoOffer
import com.norvera.android.materialcolorcreator.MaterialColor
import com.norvera.android.materialcolorcreator.MaterialColorImpl
import com.norvera.android.sdk.model.Branding
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Images
import com.norvera.android.sdk.model.Links
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Pieces
import com.norvera.android.sdk.model.Pricing
import com.norvera.android.sdk.model.Quantity
import com.norvera.android.sdk.model.Si
import com.norvera.android.sdk.model.Size
import com.norvera.android.sdk.model.Unit
import com.norvera.android.sdk.model.User
import java.util.Currency

/**
 * A null or blank email is replaced by an address built from the person's id. The id itself is
 * copied only for non-anonymous persons, unless keepAnonymousId is true.
 */
fun Person.toLegacy(keepAnonymousId: Boolean): User {
    fun legacyAnonymousEmail(userId: String) = "account+$userId@mail.example"

    return User().apply {
        // The name is set only when it is non-null, so otherwise the User keeps its default.
        this@toLegacy.name?.let { this.name = it }

        email = if (this@toLegacy.email.isNullOrBlank()) legacyAnonymousEmail(
                this@toLegacy.id
        ) else this@toLegacy.email

        if (!this@toLegacy.isAnonymous || keepAnonymousId) this.id = this@toLegacy.id
    }

}

fun List<Dealer>.toV4(): List<Business> {
    return this.map{ it.toV4() }
}

/**
 * A null id, name or country becomes an empty string. The negative logotype prefers the pageflip
 * logo and falls back to the dealer's main logo.
 */
fun Dealer.toV4(): Business {
    return Business(
            id = this.id ?: "",
            name = this.name ?: "",
            primaryColor = this.materialColor.value,
            positiveLogotypes = listOf(Image(url = this.logo)),
            negativeLogotypes = listOf(Image(url = this.pageflip?.logo ?: this.logo)),
            countryCode = this.country?.id ?: "",
            description = this.description,
            website = this.website
    )
}

fun com.zentetia.android.ibex.network.models.Offer.toLegacy(): Offer {
    return Offer().apply {
        this.id = this@toLegacy.id
        this.heading = this@toLegacy.name
        this.description = this@toLegacy.description
        pricing = Pricing().apply {
            this.price = this@toLegacy.price.toDouble()
            this.currency = Currency.getInstance(this@toLegacy.currency)
            // prePrice is set only when savings is above zero. For example, a price of 10.0 and
            // savings of 2.5 give a prePrice of 12.5.
            this@toLegacy.savings?.takeIf { it.toFloat() > 0 }?.let {
                this.prePrice = this.price + it.toFloat()
            }
        }
        quantity = Quantity().apply {
            this.size = Size().setTo(unitSize.to).setFrom(unitSize.from)
            // toInt() truncates the piece counts to whole numbers.
            this.pieces = Pieces().setTo(pieceCount.to.toInt()).setFrom(pieceCount.from.toInt())
            this.unit = Unit().also {
                it.symbol = unitSymbol.symbol
                it.si = Si().setSymbol(unitSymbol.getPricePerUnit().symbol)
                        .setFactor(unitSymbol.getPricePerUnitScalingFactor())
            }
        }
        this.images = this@toLegacy.images.toLegacyImage()
        this.links = Links().setWebshop(webshop)
        // When a validity bound is null, runFrom or runTill keeps the Offer's default value.
        validity.from?.let {
            this.runFrom = it
        }
        validity.to?.let {
            this.runTill = it
        }
        this.dealerUrl = business.website
        this.dealerId = business.id
        this.branding = business.toLegacyBranding()
    }
}

fun Business.toLegacyBranding() = Branding().apply {
    this.name = this@toLegacyBranding.name
    this.website = this@toLegacyBranding.website
    this.description = this@toLegacyBranding.description
    this.color = this@toLegacyBranding.materialColor
}

val Business.materialColor: MaterialColor
    get() = MaterialColorImpl(primaryColor)

fun serializeToString(business: Business): String = encodeToJson(Business::class.java, business)

fun String.toBusiness(): Business? = decodeFromJson(Business::class.java, this)

fun List<Image>.toLegacyImage(): Images {
    // The list must not be empty, because the fallback calls sorted.last(). Sorting by ascending
    // width lets findLast return the widest image that fits. For example, widths 300 and 900 give
    // thumb 900 (nothing is 177 or narrower), view 300 and zoom 900.
    val sorted = sortedBy { it.width }
    // widest image not exceeding the given width, else the widest available
    fun nearestTo(width: Int) =
            sorted.findLast { it.width <= width }?.url ?: sorted.last().url

    return Images().also {
        it.thumb = nearestTo(177)
        it.view = nearestTo(768)
        it.zoom = nearestTo(1536)
    }
}

fun IncitoOffer.toLegacy(): Offer {
    return Offer().apply {
        // This fixed id marks the offer as partial, and isPartialIncitoOffer compares against it.
        this.id = "__partial_incito_offer__"
        this.heading = this@toLegacy.title
        this.description = this@toLegacy.description
        this.links = Links().setWebshop(this@toLegacy.link.toString())
        // Passing one default Image keeps the list non-empty for toLegacyImage, so thumb, view and
        // zoom all take that image's url.
        this.images = listOf(Image()).toLegacyImage()
    }
}

fun Offer.isPartialIncitoOffer(): Boolean {
    return id == "__partial_incito_offer__"
}
