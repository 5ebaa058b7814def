/*
 * Builds the home screen's Epoxy list from dealerfronts, popular offers and an optional conversion
 * survey, choosing which sections appear from the current category. Callers push data through the
 * set and clear methods, and buildModels later reads that stored state to emit models: a top
 * anchor, then the survey and offer carousel for All only, then the dealer section. The dealer and
 * offer lists are synchronized lists that are iterated inside synchronized blocks, because they
 * can be appended to while models are built. User actions and paging requests go back out through
 * HomeCallbacks. resetCarouselScrollPosition only has an effect after clearOfferList has set its
 * flag and a carousel view is bound.
 */
package com.zentetia.android.ibex.ui.home

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.BaseEpoxySnappyHorizontalCarouselModel_
import com.zentetia.android.ibex.DealerfrontEmptySublistBindingModel_
import com.zentetia.android.ibex.DealerfrontEverythingHeaderBindingModel_
import com.zentetia.android.ibex.DealerfrontHeaderBindingModel_
import com.zentetia.android.ibex.DealerfrontRadiusHeaderBindingModel_
import com.zentetia.android.ibex.DiscoveryFindStoreFooterBindingModel_
import com.zentetia.android.ibex.DiscoverySeeAllFooterBindingModel_
import com.zentetia.android.ibex.EpoxyRvTopAnchorBindingModel_
import com.zentetia.android.ibex.LoaderBindingModel_
import com.zentetia.android.ibex.PopularOfferHeaderBindingModel_
import com.zentetia.android.ibex.SubscriptionHeaderBindingModel_
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.model.materialColor
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFront
import com.zentetia.android.ibex.ui.home.epoxy.carousels.OfferCarouselModel_
import com.zentetia.android.ibex.ui.home.epoxy.models.DealerfrontModel_
import com.zentetia.android.ibex.ui.home.epoxy.models.OfferModelMini_
import com.zentetia.android.ibex.ui.home.epoxy.models.PublicationConversionSurveyModel_
import com.zentetia.android.ibex.utils.DurationState
import com.zentetia.android.ibex.utils.MaterialUtils
import com.zentetia.android.ibex.utils.NumItemsInGridRow
import com.zentetia.android.ibex.utils.OfferFormatter
import com.norvera.android.materialcolorcreator.MaterialColorImpl
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.utils.DeviceUtils
import java.util.Collections
import java.util.Date
import java.util.Random

/**
 * Needs a Context for resources and strings, and EtaDb to decide whether a dealer's catalogs have
 * all been read.
 */
class HomeController(private val context: Context,
                     private val callbacks: HomeCallbacks,
                     private val etaDb: EtaDb
) : BaseEpoxyController() {
    
    /**
     * Selects the sections buildModels emits and the rule isEmpty uses; All adds the survey and
     * offers on top of the dealer section.
     */
    var currentCategory: CategoryAction = CategoryAction.All
    
    /**
     * Define the title found in the header
     */
    var headerTitle: String                     = ""
    
    /**
     * All dealerfronts within a given radius from the user position
     */
    private var dealersListRadius               = Collections.synchronizedList(ArrayList<DealerFront>())
    
    /**
     * The radius value currently set by the user
     */
    var radius: String                         = ""
    
    /**
     * The list of all dealerfronts available
     */
    private var dealersListEverything           = Collections.synchronizedList(ArrayList<DealerFront>())
    
    /**
     * Offers shown in the popular offer carousel, in insertion order; setOfferList appends only
     * offers not already contained.
     */
    private var offersList                      = Collections.synchronizedList(ArrayList<Offer>())
    
    /**
     * When null, buildConversionSurvey adds nothing.
     */
    private var businessForConversionSurvey     : Business?       = null
    
    private val resources                       = context.resources
    /**
     * Chosen once per controller, so the phone and tablet carousel variants share one stable id
     * across rebuilds.
     */
    private val offerCarouselId                 : Long            = Math.abs(Random().nextLong())
    /**
     * Also fixed for the controller's lifetime, so rebuilding keeps the survey model identity
     * stable.
     */
    private val conversionSurveyId              : Long            = Math.abs(Random().nextLong())
    
    /**
     * Both sizes stay 0 until setSpanCount runs, and every dealerfront model reads them.
     */
    private var dealerfrontImageW               : Int             = 0
    private var dealerfrontImageH               : Int             = 0
    
    private val imageRatio: Float
    private val offersInView: Float
    private val offerImageWH: Int
    
    /**
     * Set by clearOfferList and cleared only once resetCarouselScrollPosition has actually
     * scrolled a bound carousel, so the reset waits until a carousel view exists.
     */
    private var resetOfferCarouselPosition: Boolean             = false

    /**
     * One TypedValue is reused for both reads; getValue with resolveRefs true resolves references
     * before the float is taken.
     */
    init {
        val tv = TypedValue()
        resources.getValue(R.dimen.discovery_image_ratio, tv, true)
        imageRatio = tv.float
        resources.getValue(R.dimen.discovery_offer_in_view, tv, true)
        offersInView = tv.float
        offerImageWH = resources.getDimension(R.dimen.discovery_offer_size).toInt()
    }
    
    
    /**
     * Return true if the current radius is not an empty string. In that case some content
     * should be separated within subtitle rows
     */
    private val separateContentBasedOnRadius : Boolean
            get() = radius.isNotEmpty()

    /**
     * Indicates if both dealer lists are empty
     */
    private val dealerListIsEmpty            : Boolean
            get() = dealersListRadius.isEmpty() && dealersListEverything.isEmpty()
    
    /**
     * Set the business for the conversion survey to be attached at the top of
     * the content
     */
    fun setBusinessForSurvey(businessForConversionSurvey: Business?) {
        // Takes effect on the next model build; passing null removes the survey.
        this.businessForConversionSurvey = businessForConversionSurvey
    }
    
    /**
     * Clean all stored dealerfronts
     */
    fun clearDealerList() {
        // Clears both lists in place, so any list a caller passed in earlier is emptied as well.
        dealersListRadius.clear()
        dealersListEverything.clear()
    }
    
    /**
     * Clean all stored offers and mark the offer carousel for a scroll position reset
     */
    fun clearOfferList() {
        // The flag asks for the next resetCarouselScrollPosition call to return the carousel to
        // its first item once new offers are shown.
        offersList.clear()
        resetOfferCarouselPosition = true
    }
    
    /**
     * The controller is empty when the lists shown for the current category hold no element
     */
    override fun isEmpty() : Boolean =
        when (currentCategory) {
            is CategoryAction.All -> dealerListIsEmpty && offersList.isEmpty()
            is CategoryAction.Dealer, is CategoryAction.Subscription -> dealerListIsEmpty
        }
    
    /**
     * Recomputes dealerfront image sizes whenever the span count changes, before the next build
     * uses them.
     */
    override fun setSpanCount(spanCount: Int) {
        super.setSpanCount(spanCount)
        
        // Phones use fixed dimens; tablets derive the size from the screen width so a row of items
        // fills it.
        if (!DeviceUtils.isTablet(context)) {
            dealerfrontImageW  = resources.getDimension(R.dimen.discovery_dealerfront_width).toInt()
            dealerfrontImageH = resources.getDimension(R.dimen.discovery_dealerfront_height).toInt()
        } else {
            // Tablet example: 800 dp wide, 3 items per row, and padding of 32 px at density 2 (16
            // dp) give width 800/3 - 32 = 234 dp; with an image ratio of 1.5, height is 156 dp, so
            // the stored values are 468 by 312 px.
            val screenWidth             = getCurrentScreenDp()
            val itemPerRow              = resources.getInteger(R.integer.discovery_item_per_row)
            // Dividing by density turns the pixel dimension into dp, matching the unit of
            // screenWidthDp.
            val horizontalPadding       = (resources.getDimension(R.dimen.discovery_horizontal_padding) / resources.displayMetrics.density).toInt()
            val width                   = (screenWidth / itemPerRow) - (horizontalPadding * 2)
            val height                  = (width.toFloat() / imageRatio).toInt()
            dealerfrontImageW  = (width * resources.displayMetrics.density).toInt()
            dealerfrontImageH = (height * resources.displayMetrics.density).toInt()
        }
    }
    
    fun setInRadiusDealerList(dealers: List<DealerFront>) {
        if (dealersListRadius.isEmpty()) {
            // On the first load the given list is wrapped, not copied, so later additions go into
            // that same instance.
            dealersListRadius = Collections.synchronizedList(dealers)
        } else {
            // Later pages are merged: items equal to one already held are skipped and new ones are
            // appended at the end.
            dealers.forEach { dealerFront ->
                if (!dealersListRadius.contains(dealerFront)) {
                    dealersListRadius.add(dealerFront)
                }
            }
        }
    }
    
    /**
     * Same merge rule as the in-radius list, applied to the list of all dealerfronts.
     */
    fun setAllDealerList(dealers: List<DealerFront>) {
        if (dealersListEverything.isEmpty()) {
            dealersListEverything = Collections.synchronizedList(dealers)
        } else {
            dealers.forEach { dealerFront ->
                if (!dealersListEverything.contains(dealerFront)) {
                    dealersListEverything.add(dealerFront)
                }
            }
        }
    }
    
    /**
     * Same merge rule for offers; after clearOfferList the next call replaces the list again.
     */
    fun setOfferList(offers: List<Offer>) {
        if (offersList.isEmpty()) {
            offersList = Collections.synchronizedList(offers)
        } else {
            offers.forEach { offer ->
                if (!offersList.contains(offer)) {
                    offersList.add(offer)
                }
            }
        }
    }
    
    /**
     * The order of calls sets the on-screen order: anchor, survey, offers, then dealers.
     */
    override fun buildModels() {
        
        // A very simple anchor model at the top of the list
        EpoxyRvTopAnchorBindingModel_()
            .id("topAnchor")
            .addTo(this)
        
        // This category covers all elements from the dashboard
        if (currentCategory is CategoryAction.All) {
            // Survey and offers are only built for All, so Dealer and Subscription show dealers
            // alone.
            buildConversionSurvey()
            buildOfferElements()
            buildDealerElements(currentCategory)
            
        } else if (currentCategory is CategoryAction.Dealer || currentCategory is CategoryAction.Subscription) {
            buildDealerElements(currentCategory)
        }
    }
    
    /**
     * If a business is set for the conversion survey, ask the user to answer a
     * research relative to that specific brand
     */
    private fun buildConversionSurvey() {
        // Builds nothing when no business is set.
        businessForConversionSurvey?.let { business ->
            
            PublicationConversionSurveyModel_()
                .id(conversionSurveyId)
                .brandName(business.name)
                .also { survey ->
                    /*
                     * In night mode, or if the business primary color is very bright,
                     * use the text color instead
                     */
                    val newColor: Int = when {
                        // Night mode takes precedence; in either of the first two cases the theme
                        // text color replaces the brand color.
                        MaterialUtils.isNightModeOn() -> ResourcesCompat.getColor(context.resources, R.color.text, null)
                        business.materialColor.isVeryBright -> ResourcesCompat.getColor(context.resources, R.color.text, null)
                        else -> business.primaryColor
                    }
                    (survey.brandColor(newColor))
                }
                .yesListener { _, _, _, _ -> callbacks.conversionSurveyAnswer(ConversionSurveyAnswer.Yes(business.id)) }
                .noListener { _, _, _, _ -> callbacks.conversionSurveyAnswer(ConversionSurveyAnswer.No(business.id)) }
                .dismissListener { _, _, _, _ -> callbacks.conversionSurveyAnswer(ConversionSurveyAnswer.Dismiss(business.id)) }
                .spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
        }
    }

    /**
     * Shows informations about all dealers that do match the search
     */
    private fun buildDealerElements(currentCategory: CategoryAction) {
        // When both dealer lists are empty, no header, loader or footer is added either.
        if (!dealerListIsEmpty) {
            // Manage button for subscription screen
            if (currentCategory == CategoryAction.Subscription) {
                // The manage header comes before the dealerfront header only on the Subscription
                // category.
                buildManageSubscriptionHeader()
            }
            // Header for dealerfront
            buildDealerfrontHeader()
            
            // Actual dealerfront section
            buildDealerfrontSection(currentCategory)
        }
    }
    
    /**
     * Reports the header's visibility changes to the callbacks, as the offer header does.
     */
    private fun buildDealerfrontHeader() {
        DealerfrontHeaderBindingModel_()
            .id("dealerfrontHeader")
            .header(context.getString(R.string.catalogs))
            .text(headerTitle)
            .clickListener { _, _, _, _ -> callbacks.orderDealerBy() }
            .spanSizeOverride(NumItemsInGridRow(true))
            .onVisibilityStateChanged { _, _, visibility -> callbacks.headerVisibilityEvent(visibility) }
            .addTo(this)
    }
    
    /**
     * Shows informations about all dealerfronts that do match the search
     */
    private fun buildDealerfrontSection(action: CategoryAction) {
        // If the filter is based on radius, show informations in two parts
        if (separateContentBasedOnRadius) {
            // Add a header to notice the following as based on radius
            DealerfrontRadiusHeaderBindingModel_()
                .id("radiusList")
                .radius(radius)
                .spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
            
            // If there are some dealerfronts show them
            if (dealersListRadius.isNotEmpty()) {
                // With a radius set, the in-radius list comes first, then an Everything header and
                // the full list, so a dealer in both lists gets two models.
                addDealerfrontModels(dealersListRadius)
            } else {
                // add a message to warn the user that no elements are in search radius
                DealerfrontEmptySublistBindingModel_()
                    .id("emptyRadiusList")
                    .spanSizeOverride(NumItemsInGridRow(true))
                    .addTo(this)
            }
    
            // Add the second part of list if any dealer is available
            if (dealersListEverything.isNotEmpty()) {
                // Add header to present following items based on all locations
                DealerfrontEverythingHeaderBindingModel_()
                    .id("allDealerfronts")
                    .spanSizeOverride(NumItemsInGridRow(true))
                    .addTo(this)
                // Add the following catalogs
                addDealerfrontModels(dealersListEverything)
            }
        } else {
            // Without a radius only the full list is shown and the in-radius list is ignored.
            addDealerfrontModels(dealersListEverything)
        }
    
        // Add a loader at the end of the list if more elements can still be provided
        if (callbacks.hasMoreDealerfrontsToLoad()) {
            // Paging runs through binding: when the loader scrolls into view and binds, it
            // requests the next page.
            LoaderBindingModel_()
                .id("loaderDealer")
                .onBind { _, _, _ ->
                    if (callbacks.hasMoreDealerfrontsToLoad()) {
                        // Checked again at bind time, because the state may have changed since the
                        // model was built.
                        callbacks.loadMoreDealerfronts()
                    }
                }
                .spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
        } else {
            // Show a button at the end of the list
            buildFooterModel(action)
        }
    }
    
    /**
     * Show a button at the end of the list, depending on the selected category
     */
    private fun buildFooterModel(action: CategoryAction) {
        // All gets a footer wired to manageSubscription; every other category gets one that
        // switches to All.
        if (action is CategoryAction.All) {
            
            DiscoveryFindStoreFooterBindingModel_()
                .id("discoveryFindStore")
                .clickListener { callbacks.manageSubscription() }
                .spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
            
        } else {
            DiscoverySeeAllFooterBindingModel_()
                .id("discoverySeeAllFooter")
                .clickListener { callbacks.goToAllCategory() }
                .spanSizeOverride(NumItemsInGridRow(true))
                .addTo(this)
        }
    }
    
    /**
     * Added only by buildOfferElements, so it appears only when there are offers.
     */
    private fun buildOfferHeader() {
        PopularOfferHeaderBindingModel_()
            .id("popularOfferHeader")
            .clickListener { _, _, _, _ -> callbacks.seeAllOffers() }
            .spanSizeOverride(NumItemsInGridRow(true))
            .onVisibilityStateChanged { _, _, visibility -> callbacks.headerVisibilityEvent(visibility) }
            .addTo(this)
    }
    
    /**
     * With no offers, both the header and the carousel are omitted.
     */
    private fun buildOfferElements() {
        if (offersList.isNotEmpty()) {
            buildOfferHeader()
            buildOfferSection()
        }
    }
    
    /**
     * Finds the first bound view holder whose model is either carousel type; if none is bound, the
     * flag stays set for a later call.
     */
    fun resetCarouselScrollPosition() {
        if (resetOfferCarouselPosition) {
            // The item view is cast to Carousel, which both carousel models' views are expected to
            // be.
            adapter.boundViewHolders.firstOrNull { it.model is OfferCarouselModel_ || it.model is BaseEpoxySnappyHorizontalCarouselModel_ }?.also { holder ->
                (holder.itemView as Carousel).scrollToPosition(0)
                // Cleared only after a scroll happened, so each clearOfferList causes at most one
                // reset.
                resetOfferCarouselPosition = false
            }
        }
    }
    
    private fun buildOfferSection() {
        
        // Only the third and fourth values are non-zero, both taken from the horizontal padding
        // dimen; item spacing is 0.
        val padding = Carousel.Padding(0, 0, resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding), resources.getDimensionPixelSize(R.dimen.discovery_horizontal_padding), 0)
        
        // Both branches use offerCarouselId, so only one carousel type exists per build, chosen by
        // device type.
        if (DeviceUtils.isTablet(context)) {
            OfferCarouselModel_()
                .id(offerCarouselId)
                .padding(padding)
                .numViewsToShowOnScreen(offersInView)
                .models(generatePopularOfferModels())
                .addTo(this)
        } else {
            BaseEpoxySnappyHorizontalCarouselModel_()
                .id(offerCarouselId)
                .padding(padding)
                .numViewsToShowOnScreen(offersInView)
                .models(generatePopularOfferModels())
                .addTo(this)
        }
    }
    
    /**
     * Reached only from buildDealerElements on the Subscription category.
     */
    private fun buildManageSubscriptionHeader() {
        SubscriptionHeaderBindingModel_()
            .id("subscriptionManageHeader")
            .clickListener { _, _, _, _ -> callbacks.manageSubscription() }
            .spanSizeOverride(NumItemsInGridRow(true))
            .addTo(this)
    }
    
    /**
     * Holds the list's lock while iterating, which a synchronizedList needs so that merges from
     * setters can't interleave with the walk.
     */
    private fun addDealerfrontModels(list: MutableList<DealerFront>) {
        // A single column switches to thumbnail images and lifts the text width limit, while
        // several columns use the view image.
        val addMargin = spanCount == 1
        // The lock is on the list instance itself, the same monitor its synchronized add and
        // contains methods use.
        synchronized(list) {
            list.forEach { front ->
                if (front.catalogs.size > 0) {
                    DealerfrontModel_()
                        .id(front.dealer.id)
                        .name(front.dealer.name)
                        .isRead(allCatalogAreRead(front.catalogs))
                        .imageUrl(if (addMargin) front.catalogs[0].images.thumb else front.catalogs[0].images.view)
                        .imageHeight(dealerfrontImageH)
                        .imageWidth(dealerfrontImageW)
                        .setMaxWidthForText(!addMargin)
                        .count(front.catalogs.size)
                        .validity(DurationState(front.catalogs[0]))
                        .clickListener { _, _, _, _ -> callbacks.onDealerClick(front.catalogs) }
                        .spanSizeOverride(NumItemsInGridRow(false))
                        .addTo(this)
                }
            }
        }
    }
    
    /**
     * Provide when possible the screen width with dp as measure unit
     */
    private fun getCurrentScreenDp() : Int = resources.configuration.screenWidthDp
    
    /**
     * Returns false at the first catalog whose stored page is -1; an empty list returns true.
     */
    private fun allCatalogAreRead(catalogs: MutableList<Catalog>) : Boolean {
        catalogs.forEach { catalog ->
            val id = if (catalog.isOnlyIncito) catalog.incitoId else catalog.id
            // Incito-only catalogs are looked up by incitoId and the rest by their own id.
            val pageIfRead = etaDb.getCatalogPage(id)
            if (pageIfRead == -1) {
                return false
            }
        }
        return true
    }
    
    /**
     * Copies offers into a fresh model list under the offers lock, so the carousel gets a snapshot
     * of the list.
     */
    private fun generatePopularOfferModels() : List<EpoxyModel<*>> {
        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        synchronized(offersList) {
            offersList.forEach { offer ->
                // Format for a single offer
                val formatter = OfferFormatter(context, offer)
                
                // Without branding, a default MaterialColorImpl and an empty brand name are used.
                val material = if (offer.branding != null) {
                    MaterialColorImpl(offer.branding.materialColor)
                } else MaterialColorImpl()
                
                // Offer ids keep carousel items stable across rebuilds; each item's size is the
                // square offerImageWH from the dimen read in init.
                models.add(OfferModelMini_()
                    .id(offer.id)
                    .title(offer.heading)
                    .imageUrl(offer.images.view)
                    .brandName((if (offer.branding != null) offer.branding.name else ""))
                    .brandColor(material)
                    .imageUrl(offer.images.view)
                    .price(formatter.price)
                    .durationState(DurationState(Date(offer.runFrom.time), Date(offer.runTill.time)))
                    .size(offerImageWH)
                    .clickListener { _, _, _, _ -> callbacks.onOfferClick(offer) }
                    .longClickListener { _, _, _, _ ->
                        callbacks.onOfferLongClick(offer)
                        // Returning true consumes the long press, so no normal click follows it.
                        true
                    })
            }
        }
        return models
    }
}
