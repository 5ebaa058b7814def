/*
 * Converts between the network request models (Person, Business, Offer, Image) and the older SDK
 * models (User, Dealer, Offer, Images, Branding). It also stores a Business as a JSON string using
 * ColorAdapter. The offer converters reuse toLegacyBranding and toLegacyImage, so legacy offers
 * and dealers get their colors through getMaterialColor.
 */
package com.norvera.android.norvera.model

import com.norvera.android.materialcolorcreator.MaterialColor
import com.norvera.android.materialcolorcreator.MaterialColorImpl
import com.norvera.android.sdk.model.Branding
import com.norvera.android.sdk.model.Dealer
import com.norvera.android.sdk.model.Images
import com.norvera.android.sdk.model.Links
import com.norvera.android.sdk.model.Pageflip
import com.norvera.android.sdk.model.Pieces
import com.norvera.android.sdk.model.Pricing
import com.norvera.android.sdk.model.Quantity
import com.norvera.android.sdk.model.Size
import com.norvera.android.sdk.model.Unit
import com.norvera.android.sdk.model.User
import com.norvera.android.norvera.incito.IncitoOffer
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson
import com.norvera.android.norvera.network.requests.Business
import com.norvera.android.norvera.network.requests.Image
import com.norvera.android.norvera.network.requests.Person
import com.norvera.android.utils.DateUtils

fun Person.toLegacy(): User {
    return User().apply {
        // An anonymous person produces a blank User: name, email and id are copied only when
        // isAnonymous is false.
        if (!this@toLegacy.isAnonymous) {
            this@toLegacy.name?.let { setName(it) }
            this@toLegacy.email?.let { setEmail(it) }
            id = this@toLegacy.id
        }
    }
}

fun List<Dealer>.toV4(): List<Business> {
    // A missing id, name or country becomes an empty string. The primary-color logo falls back to
    // the plain logo when the dealer has no pageflip logo.
    return map { d ->
        Business(d.id ?: "", d.name
                ?: "", d.materialColor.value, listOf(Image(url = d.logo)), listOf(Image(url = d.pageflip?.logo
                ?: d.logo)), countryCode = d.country?.id ?: "", description = d.description, website = d.website
        )
    }
}

fun List<Business>.toLegacy(): List<Dealer> {
    // The white-background logos become the dealer logo and the primary-color logos become the
    // pageflip logo, each reduced to the thumb URL chosen by toLegacyImage.
    return map { d ->
        Dealer()
                .setId(d.id)
                .setName(d.name)
                .setDescription(d.description)
                .setColor(d.getMaterialColor())
                .setLogo(d.logotypesForWhite.toLegacyImage().thumb)
                .setPageflip(Pageflip()
                        .setLogo(d.logotypesForPrimary.toLegacyImage().thumb)
                        .setColor(d.getMaterialColor())
                )
    }
}

fun Dealer.getLogoOnBrandColor(): String {
    return this.pageflip?.logo ?: this.logo
}

fun Business.getMaterialColor(): MaterialColor = MaterialColorImpl(this.primaryColor)

/**
 * Pairs with toBusiness, which decodes using the same ColorAdapter.
 */
fun Business.serializeToString(): String = encodeToJson(Business::class.java, this, ColorAdapter())

fun String.toBusiness(): Business = decodeFromJson(Business::class.java, this, ColorAdapter())

fun com.norvera.android.norvera.network.requests.Offer.toLegacy(): com.norvera.android.sdk.model.Offer {
    val result = com.norvera.android.sdk.model.Offer()
    result.id = id
    result.heading = name
    result.description = description
    result.pricing = Pricing().setPrice(price).setCurrency(currency)
    result.quantity = Quantity()
            .setUnit(Unit().setSymbol(unitSymbol))
            .setSize(Size().setTo(unitSize.to).setFrom(unitSize.from))
            .setPieces(Pieces().setTo(pieceCount.to.toInt()).setFrom(pieceCount.from.toInt()))
    result.images = images.toLegacyImage()
    result.links = Links().setWebshop(webshop)
    // DateUtils parses the validity bounds into the legacy run dates.
    result.runFrom = DateUtils.parse(validity.from)
    result.runTill = DateUtils.parse(validity.to)
    // The dealer fields and the branding all come from the offer's embedded business.
    result.dealerUrl = business.website
    result.dealerId = business.id
    result.branding = business.toLegacyBranding()
    return result
}

fun Business.toLegacyBranding(): Branding {
    return Branding().apply {
        name = this@toLegacyBranding.name
        website = this@toLegacyBranding.website
        description = this@toLegacyBranding.description
        color = this@toLegacyBranding.getMaterialColor()
    }
}

// Picks the widest image within each size limit, falling back to the widest image overall.
fun List<Image>.toLegacyImage(): Images {
    val sorted = sortedBy { it.width }
    return Images().apply {
        // For example, with widths 100, 600 and 2000, thumb gets 100, view gets 600 and zoom gets
        // 600. If every image were wider than 177, thumb would take the widest image, 2000.
        thumb = sorted.lastOrNull { it.width <= 177 }?.url ?: sorted.last().url
        view = sorted.lastOrNull { it.width <= 768 }?.url ?: sorted.last().url
        zoom = sorted.lastOrNull { it.width <= 1536 }?.url ?: sorted.last().url
    }
}

fun IncitoOffer.toLegacy(branding: Branding): com.norvera.android.sdk.model.Offer {
    val result = com.norvera.android.sdk.model.Offer()
    result.id = viewId
    result.heading = title
    result.description = description
    result.branding = branding
    result.links = Links().setWebshop(link.toString())
    // A single default-constructed Image passes through toLegacyImage, so thumb, view and zoom all
    // receive its URL.
    result.images = listOf(Image()).toLegacyImage()
    return result
}
