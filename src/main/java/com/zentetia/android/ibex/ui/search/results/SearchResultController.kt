/*
 * Turns the current search results into Epoxy models, stacked as an optional business prompt, a
 * catalog carousel, a store carousel and a grid of offers. The owning screen pushes data in
 * through the set and clear methods, then asks for a model build. buildModels reads that state and
 * creates one section for each non-empty list. User actions, and the request for the next page of
 * offers, go back out through SearchResultCallback. The three lists are synchronized lists, so
 * each loop over them also locks the list itself.
 */
package com.zentetia.android.ibex.ui.search.results

import android.animation.Animator
import android.content.Context
import android.util.TypedValue
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.BaseEpoxySnappyHorizontalCarouselModel_
import com.zentetia.android.ibex.DealerfrontHeaderBindingModel_
import com.zentetia.android.ibex.LoaderBindingModel_
import com.zentetia.android.ibex.SearchResultHeaderBindingModel_
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.model.materialColor
import com.zentetia.android.ibex.model.toLegacy
import com.zentetia.android.ibex.model.getStoreState
import com.zentetia.android.ibex.model.hasOpeningHours
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.Offer
import com.zentetia.android.ibex.network.models.OfferSearchSortOrder
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_
import com.zentetia.android.ibex.ui.epoxycommon.models.StoreCardModel_
import com.zentetia.android.ibex.ui.search.epoxy.BusinessPromptModel_
import com.zentetia.android.ibex.ui.search.epoxy.CatalogCardModel_
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.NumItemsInGridRow
import com.zentetia.android.ibex.utils.OfferFormatter
import com.zentetia.android.ibex.utils.Tools
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Collections
import java.util.Date
import java.util.Random
import kotlin.math.abs

/**
 * EpoxyController to handle the display of the business prompt, catalogs, stores and offers in the
 * search results page
 */
class SearchResultController(
    private val locationManager: AppLocationManager,
    private val context: Context,
    private val callback: SearchResultCallback,
    private val badgeDateThreshold: OfferBadgeDateThreshold,
    private val etaDb: EtaDb
) : BaseEpoxyController() {

    private val resources = context.resources
    /**
     * Starts as a default-constructed Business, not null, so a prompt model is built until
     * setBusiness replaces it. Setting it to null removes the prompt on the next build.
     */
    private var businessPrompt: Business? = Business()
    /**
     * Each list is wrapped by Collections.synchronizedList. Its single calls lock on the list, but
     * iterating it needs an explicit synchronized(list) block, which each generate and build
     * method takes.
     */
    private val catalogsList = Collections.synchronizedList(ArrayList<Catalog>())
    private val storesList = Collections.synchronizedList(ArrayList<Store>())
    private val offersList = Collections.synchronizedList(ArrayList<Offer>())
    /**
     * The current offer order, read by the header label, the sort popup and every search or paging
     * request. Changing it does not rebuild anything by itself.
     */
    var offerSortOrder = OfferSearchSortOrder.ScoreDesc
    /**
     * Keys are fixed when the map is built, so the first key is ScoreDesc, the initial value of
     * offerSortOrder. Later changes to offerSortOrder never change the keys. Its entries, in
     * insertion order, become the sort popup's menu.
     */
    val offerSortOrderStr = mapOf(
        offerSortOrder to resources.getString(R.string.relevance),
        OfferSearchSortOrder.PopularityDesc to resources.getString(R.string.popularity),
        OfferSearchSortOrder.UnitPriceAsc to resources.getString(R.string.price_per_unit)
    )

    private val random = Random()
    /**
     * Random ids are drawn once for each controller instance and stay stable across builds, so
     * Epoxy treats each carousel and the loader as the same item on every diff.
     */
    private val catalogCarouselId = abs(random.nextLong())
    private val storeCarouselId = abs(random.nextLong())
    private val loaderModelId = abs(random.nextLong())

    /**
     * Reads a dimension resource as a raw float through TypedValue, resolving references. The
     * carousel uses it as the number of cards visible at once.
     */
    private val catalogCarouselItemInView: Float = TypedValue()
        .apply {
            resources.getValue(R.dimen.search_catalog_carousel_item_in_view, this, true)
        }.float

    private val storeCarouselItemInView: Float = TypedValue()
        .apply {
            resources.getValue(R.dimen.search_store_carousel_item_in_view, this, true)
        }.float

    /**
     * The text is the label mapped to the current sort order, so it is null for an order missing
     * from offerSortOrderStr. A click hands the current order and the header view to the callback,
     * which anchors the sort popup on that view.
     */
    private fun addOfferHeader() {
        DealerfrontHeaderBindingModel_()
            .id("offerHeader")
            .header(context.getString(R.string.deals))
            .text(offerSortOrderStr.get(offerSortOrder))
            .clickListener { _, _, view, _ -> callback.changeOfferSortOrder(offerSortOrder, view) }
            .spanSizeOverride(NumItemsInGridRow(true))
            .addTo(this)
    }

    fun setBusiness(businessPrompt: Business?) {
        this.businessPrompt = businessPrompt
    }

    /**
     * Offers are added only when the list is non-empty, preceded by the header. Each offer takes
     * the default span, so offers fill the grid columns, while the header and the loader use a
     * span override.
     */
    private fun buildOfferSection() {
        if (offersList.isNotEmpty()) {
            addOfferHeader()
            synchronized(offersList) {
                offersList.forEach { offer ->
                    val legacy = offer.toLegacy()
                    val formatter = OfferFormatter(context, legacy)
                    // A missing validity start or end falls back to the moment of the build. A
                    // missing quantity and unit price becomes an empty string. The click handlers
                    // pass the legacy form of the offer.
                    OfferModel_()
                        .id(offer.id)
                        .title(offer.name)
                        .brandName(offer.business.name)
                        .brandColor(offer.business.materialColor)
                        .imageUrl(legacy.images.view)
                        .quantityAndUnitPrice(
                            if (formatter.hasQuantityAndUnitPrice()) {
                                formatter.quantityAndUnitPrice
                            } else {
                                ""
                            }
                        )
                        .price(formatter.price)
                        .durationState(
                            DurationState(
                                offer.validity.from ?: Date(),
                                offer.validity.to ?: Date()
                            )
                        )
                        .showNewBadge(showOfferBadge(offer))
                        .clickListener { callback.onOfferClick(legacy) }
                        .longClickListener { callback.onOfferLongClick(legacy); true }
                        .addTo(this)
                }
            }
        }

        if (callback.hasMoreOffersToLoad()) {
            // Paging marker: when Epoxy binds this model, meaning it has scrolled into view, the
            // callback is asked again and the next page is requested. The model is left out
            // entirely once the callback reports no more offers.
            LoaderBindingModel_()
                .id(loaderModelId)
                .onBind { _, _, _ ->
                    if (callback.hasMoreOffersToLoad()) {
                        callback.loadMoreOffers()
                    }
                }.spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
        }
    }

    /**
     * An empty argument clears the list, while a non-empty one is appended and never replaces what
     * is there. A caller that wants to replace the contents must clear the list first. The same
     * rule holds for stores and offers.
     */
    fun setCatalogList(catalogs: List<Catalog>) {
        if (catalogs.isEmpty()) {
            clearCatalogList()
        } else {
            catalogsList.addAll(catalogs)
        }
    }

    fun setStoreList(stores: List<Store>) {
        if (stores.isEmpty()) {
            clearStoreList()
        } else {
            storesList.addAll(stores)
        }
    }

    fun setOfferList(offers: List<Offer>) {
        if (offers.isEmpty()) {
            clearOfferList()
        } else {
            offersList.addAll(offers)
        }
    }

    fun clearCatalogList() {
        catalogsList.clear()
    }

    fun clearStoreList() {
        storesList.clear()
    }

    fun clearOfferList() {
        offersList.clear()
    }

    /**
     * The call order sets the screen order from top to bottom. Each section checks its own state,
     * so any of them may be missing.
     */
    override fun buildModels() {
        buildBusinessPrompt()
        buildCatalogSection()
        buildStoreSection()
        buildOfferSection()
    }

    private fun buildBusinessPrompt() {
        businessPrompt?.let { addBusinessPrompt(it) }
    }

    private fun buildCatalogSection() {
        if (catalogsList.isNotEmpty()) {
            val header = context.getString(R.string.catalogs)
            addSectionHeader(header)
            addCarousel(
                catalogCarouselId,
                catalogCarouselItemInView,
                generateCatalogCardModels()
            )
        }
    }

    private fun buildStoreSection() {
        if (storesList.isNotEmpty()) {
            val header = context.getString(R.string.stores)
            addSectionHeader(header)
            addCarousel(
                storeCarouselId,
                storeCarouselItemInView,
                generateStoreCardModels()
            )
        }
    }

    /**
     * The header text also serves as the model id, so each distinct header keeps a stable identity
     * across builds.
     */
    private fun addSectionHeader(s: String) {
        SearchResultHeaderBindingModel_()
            .id(s)
            .text(s)
            .spanSizeOverride(NumItemsInGridRow(true))
            .addTo(this)
    }

    /**
     * A badge shows only for saved searches, and only when the last-viewed date is strictly before
     * the offer's visibleFrom. An offer that became visible exactly at the last view gets no
     * badge.
     */
    private fun showOfferBadge(offer: Offer): Boolean =
        when (val threshold = badgeDateThreshold) {
            OfferBadgeDateThreshold.NoBadgeToShow -> false
            is OfferBadgeDateThreshold.LastViewedAt -> threshold.date.before(offer.visibleFrom)
        }

    private fun generateCatalogCardModels(): ArrayList<EpoxyModel<*>> {
        val modelList = ArrayList<EpoxyModel<*>>()
        // Copies the catalogs into new model instances while holding the list's lock, so a
        // concurrent addAll cannot change the list mid-iteration. The same pattern is used for
        // stores.
        synchronized(catalogsList) {
            catalogsList.forEach {
                modelList.add(
                    CatalogCardModel_()
                        .id(it.id)
                        .imageUrl(it.images.thumb)
                        .durationState(DurationState(it))
                        .dealerName(it.branding.name)
                        .catalogLabel(it.label ?: "")
                        .isRead(getLastReadPage(it) != -1)
                        .clickListener { _ -> callback.openCatalog(it) }
                )
            }
        }
        return modelList
    }

    private fun generateStoreCardModels(): ArrayList<EpoxyModel<*>> {
        val modelList = ArrayList<EpoxyModel<*>>()
        synchronized(storesList) {
            storesList.forEach {
                // Distance is measured from the app location at build time, so it updates only on
                // a rebuild. Opening-hours state is passed only when the store has opening hours,
                // otherwise null.
                modelList.add(
                    StoreCardModel_()
                        .id(it.id)
                        .showDealerLabel(true)
                        .showAsCard(true)
                        .distance(
                            Tools.formatDistance(
                                context,
                                locationManager.appLocation.distanceTo(it)
                            )
                        )
                        .dealerBranding(it.branding)
                        .street(it.street)
                        .zipCode("${it.zipcode} ${it.city}")
                        .storeState(if (it.hasOpeningHours()) it.getStoreState() else null)
                        .clickListener { _ -> callback.openStore(it) }
                )
            }
        }
        return modelList
    }

    /**
     * Blocks the building thread until the database lookup on Dispatchers.IO returns. Any value
     * other than -1 marks the card as read.
     */
    private fun getLastReadPage(catalog: Catalog): Int = runBlocking(Dispatchers.IO) {
        etaDb.getCatalogPage(catalog)
    }

    private fun addBusinessPrompt(business: Business) {
        BusinessPromptModel_()
            .id(business.id)
            .dealerName(business.name)
            .clickListener { callback.addToFavorites(business.id) }
            .animationListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {}

                // Only the end of the prompt's animation has an effect. It asks the callback to
                // drop the prompt, so the prompt disappears after it has animated.
                override fun onAnimationEnd(p0: Animator) {
                    callback.dismissBusinessPrompt()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
            .addTo(this)
    }

    private fun addCarousel(
        carouselId: Long,
        itemInView: Float,
        modelList: ArrayList<EpoxyModel<*>>
    ) {
        BaseEpoxySnappyHorizontalCarouselModel_()
            .id(carouselId)
            .padding(getCarouselPadding())
            .numViewsToShowOnScreen(itemInView)
            .models(modelList)
            .addTo(this)
    }

    /**
     * Carousel.Padding takes left, top, right, bottom and item spacing in pixels. Only the right
     * padding is set here, from discovery_horizontal_padding.
     */
    private fun getCarouselPadding() = Carousel.Padding(
        0,
        0,
        resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding),
        0,
        0
    )

    /**
     * Uses the non-short-circuit and, so all three lists are checked. It is true only when every
     * list is empty; the business prompt is ignored.
     */
    override fun isEmpty() = offersList.isEmpty() and storesList.isEmpty() and catalogsList.isEmpty()
}
