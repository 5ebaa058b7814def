/*
 * Builds the store details list for Epoxy: catalog models first, then, when offers exist, a header
 * row followed by one model per offer. Catalogs and offers sit in synchronized lists that the
 * setters replace or append to; buildModels iterates each while holding that list's lock. The
 * setters do not request a rebuild, so a build shows whatever the lists hold at that moment. Every
 * user action goes out through the single callback lambda as a Callback subtype.
 */
package com.zentetia.android.ibex.ui.storedetails

import android.content.Context
import com.zentetia.android.ibex.StoreDetailsOffersHeaderBindingModel_
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_
import com.zentetia.android.ibex.ui.storedetails.epoxy.CatalogModel_
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.NumItemsInGridRow
import com.zentetia.android.ibex.utils.OfferFormatter
import com.norvera.android.materialcolorcreator.MaterialColorImpl
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import java.util.Collections

class StoreDetailsController(
    private val context: Context,
    private val etaDb: EtaDb,
    private val callback: ((StoreDetailsController.Callback) -> Unit)
) : BaseEpoxyController() {

    /**
     * var so a setter can swap in a new list when the current one is empty.
     */
    private var catalogsList = Collections.synchronizedList(mutableListOf<Catalog>())
    private var offersList = Collections.synchronizedList(mutableListOf<Offer>())

    /**
     * When empty, the list becomes a synchronized view backed by the caller's list, so later
     * appends go into that list. Later calls append, so passing the same two catalogs twice yields
     * four entries.
     */
    fun setCatalogList(catalogs: List<Catalog>) {
        if (catalogsList.isEmpty()) {
            catalogsList = Collections.synchronizedList(catalogs)
        } else {
            catalogsList.addAll(catalogs)
        }
    }

    fun setOfferList(offers: List<Offer>){
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(offers)
        } else {
            offersList.addAll(offers)
        }
    }

    override fun isEmpty() = false

    override fun buildModels() {
        if (catalogsList.isNotEmpty()) {
            buildCatalogSection()
        }

        if (offersList.isNotEmpty()) {
            // The offers header is added only when at least one offer exists and always precedes
            // the offer models.
            val offerHeaderModel = StoreDetailsOffersHeaderBindingModel_()
            offerHeaderModel.id("offerHeader")
                .clickListener { _, _, _, _ -> callback(Callback.SeeAllOffers) }
                .spanSizeOverride(NumItemsInGridRow(true))
            add(offerHeaderModel)

            buildOfferSection()
        }
    }


    private fun buildOfferSection() {
        // Iterating a synchronized list needs its own lock held; a list swapped in by the setter
        // after this point is not covered by this lock.
        synchronized(offersList) {
            offersList.forEach { offer ->
                val formatter = OfferFormatter(context, offer)
                OfferModel_().id(offer.id)
                    .title(offer.heading)
                    .brandName(offer.branding?.name ?: "")
                    .brandColor(offer.branding?.let { MaterialColorImpl(it.materialColor) } ?: MaterialColorImpl())
                    .showDealerLabel(false)
                    .imageUrl(offer.images.view)
                    .quantityAndUnitPrice(
                        if (formatter.hasQuantityAndUnitPrice()) {
                            // An empty string is passed when the formatter has no quantity and
                            // unit price.
                            formatter.quantityAndUnitPrice
                        } else ""
                    )
                    .price(formatter.price)
                    .durationState(DurationState(offer))
                    .clickListener { _, _, _, _ ->
                        callback(Callback.OpenOffer(offer))
                    }
                    .longClickListener { _, _, _, _ ->
                        callback(Callback.OnLongClickOffer(offer))
                        // Returning true consumes the long press.
                        return@longClickListener true
                    }
                    .addTo(this)
            }
        }
    }

    private fun buildCatalogSection() {
        synchronized(catalogsList) {
            catalogsList.forEach { catalog ->
                CatalogModel_()
                    .id(catalog.id)
                    .label(catalog.label ?: "")
                    .validity(DurationState(catalog))
                    .imageUrl(catalog.images.view)
                    .isRead(etaDb.getCatalogPage(catalog) != -1)
                    .clickListener { _, _, _, _ -> callback.invoke(Callback.OpenCatalog(catalog)) }
                    .addTo(this)
            }
        }
    }

    /**
     * Events sent to the callback; each one carries the catalog or offer it concerns, except
     * SeeAllOffers.
     */
    sealed class Callback {
        class OpenCatalog(val catalog: Catalog): Callback()
        class OpenOffer(val offer: Offer) : Callback()
        class OnLongClickOffer(val offer: Offer) : Callback()
        object SeeAllOffers : Callback()
    }
}
