/*
 * Drives an offer details screen: it loads an offer, the suggested deals and stores for it, and a
 * thumbnail for its publication, then exposes all of it as LiveData for the view to observe. The
 * constructor input picks one of three loading paths, and each path that finds an offer ends in
 * setOffer, which posts the offer and derives the icon placement and the onboarding flag. The
 * deals and stores lists feed a MediatorLiveData that chooses which suggestion tabs and which
 * title to show. Network callbacks are wrapped in suspend functions run on IO coroutines in
 * viewModelScope, so most state is written with postValue. User actions read the current offer or
 * offer id and post output objects on SingleLiveEvent fields, while a private counter keeps the
 * shopping list quantity in step with the host.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garneLor.garneLor.R
import com.google.android.material.tabs.TabLayout
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.TempSettings
import com.zentetia.android.ibex.model.isPartialIncitoOffer
import com.zentetia.android.ibex.model.toLegacy
import com.zentetia.android.ibex.network.APIError
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.incito.IncitoRequest
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.tracking.Analytics
import com.zentetia.android.ibex.tracking.OfferInteractionType
import com.zentetia.android.ibex.ui.incito.IncitoOffer
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.FontScale
import com.zentetia.android.ibex.utils.getDeviceFontScale
import com.zentetia.android.ibex.utils.getDeviceOrientation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Store
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class OfferDetailsViewModel(
    val input: OfferDetailVMInput,
    private val tempSettings: TempSettings,
    private val appNetwork: AppNetwork,
    private val v2NetworkRequest: V2NetworkRequest,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Local copy of the quantity on the shopping list. increaseQuantity and decreaseQuantity step
     * it and send the new total, while setQuantityOnList and offerAddedToActiveSL overwrite it
     * with a value from outside.
     */
    private var addedQuantity: Int = 0

    // Inputs
    private val _offerId = MutableLiveData<String>()

    // Core
    private val _offer = MutableLiveData<Offer>()
    val offerId: LiveData<String> get() = _offerId
    val offer: LiveData<Offer> get() = _offer
    /**
     * Each read of this getter builds a new mapped LiveData. It emits null for a null offer and
     * otherwise whether the posted offer is a partial Incito offer.
     */
    val isPartialIncitoOffer get() = _offer.map { offer ->
        offer?.let { it.isPartialIncitoOffer() }
    }

    // Left button
    private val _quantityOnList = MutableLiveData<Int>(0)
    val quantityOnList: LiveData<Int> get() = _quantityOnList
    private val _listBtnInitialState =
        MutableLiveData<ShoppinglistButtonState>(ShoppinglistButtonState.AddToList)
    val listBtnInitialState: LiveData<ShoppinglistButtonState> get() = _listBtnInitialState
    private val _animateQuantity = MutableLiveData<Boolean>()
    val animateQuantity: LiveData<Boolean> get() = _animateQuantity

    // Right button
    private val _swapListBtn = MutableLiveData<ShoppinglistButtonState>()
    val swapListBtn: LiveData<ShoppinglistButtonState> get() = _swapListBtn
    private val _showOpenPublicationOnboard = MutableLiveData<Boolean>()
    val showOpenPublicationOnboard: LiveData<Boolean> get() = _showOpenPublicationOnboard
    private val _openPublicationImage = MutableLiveData<ThumbImage>()
    val openPublicationImage: LiveData<ThumbImage> get() = _openPublicationImage
    private val _dynGravity = MutableLiveData<ShoppinglistIconPosition>()
    val dynGravity: LiveData<ShoppinglistIconPosition> get() = _dynGravity
    private val _shoppinglistName = MutableLiveData<String>()
    val shoppinglistName: LiveData<String> get() = _shoppinglistName

    // Loading / ErrorHandling
    internal val _error = MutableLiveData<Boolean>(false)
    val error: LiveData<Boolean> get() = _error
    private val _loaderIsVisible = MutableLiveData<Boolean>(false)
    val loaderIsVisible: LiveData<Boolean> get() = _loaderIsVisible

    // Bottom stuff
    internal val _deals: MutableLiveData<List<Offer>> = MutableLiveData(emptyList())
    val deals: LiveData<List<Offer>> get() = _deals
    internal val _stores: MutableLiveData<List<Store>> = MutableLiveData(emptyList())
    val stores: LiveData<List<Store>> get() = _stores

    /**
     * Recomputed whenever either list changes. With the initial empty lists the result is Empty,
     * and because the fetchers post only non-empty lists, a failed or empty fetch leaves it there.
     */
    private val _suggestionSectionState = MediatorLiveData<SuggestionSectionState>().apply {
        addSource(deals) { postSuggestionSectionState() }
        addSource(stores) { postSuggestionSectionState() }
    }
    val suggestionSectionState: LiveData<SuggestionSectionState> get() = _suggestionSectionState
    private val _tabSelection = MutableLiveData<SelectedTab>(SelectedTab.Deals)
    /**
     * Because this is a getter, every access creates a fresh mapped LiveData, so observe a single
     * instance. The two visibilities never both show VISIBLE because both derive from the same
     * selected tab.
     */
    val dealsTabContentVisibility get() = _tabSelection.map {
        if (it == SelectedTab.Deals) View.VISIBLE else View.GONE
    }
    val storeTabContentVisibility get() = _tabSelection.map {
        if (it == SelectedTab.Stores) View.VISIBLE else View.GONE
    }

    /**
     * Holds a string resource id, or 0 when both tabs are shown and no single title applies.
     */
    private val _suggestionSectionTitle = MutableLiveData<Int>(0)
    val suggestionSectionTitle: LiveData<Int> get() = _suggestionSectionTitle


    // Tab selectors
    val tabSelected: (TabLayout.Tab) -> Unit = { tab ->
        when (tab.position) {
            // Positions 0 and 1 map to Deals and Stores. Any other position is ignored and keeps
            // the current tab.
            0 -> _tabSelection.postValue(SelectedTab.Deals)
            1 -> _tabSelection.postValue(SelectedTab.Stores)
        }
    }

    // Config changes
    private val _deviceOrientation = MutableLiveData<DeviceOrientation>(
        DeviceOrientation.Portrait)
    val deviceOrientation: LiveData<DeviceOrientation> get() = _deviceOrientation
    private val _fontScale = MutableLiveData<FontScale>(FontScale.Normal)
    val fontScale: LiveData<FontScale> get() = _fontScale

    // Outputs
    private val _changeQuantity = SingleLiveEvent<ChangeQuantity>()
    val changeQuantity: LiveData<ChangeQuantity> get() = _changeQuantity
    private val _openLargeImage = SingleLiveEvent<Offer>()
    val openLargeImage: LiveData<Offer> get() = _openLargeImage
    private val _openCatalog = SingleLiveEvent<OpenCatalog>()
    val openCatalog: LiveData<OpenCatalog> get() = _openCatalog
    private val _shareOffer = SingleLiveEvent<ShareOffer>()
    val shareOffer: LiveData<ShareOffer> get() = _shareOffer
    private val _addToList = SingleLiveEvent<AddToList>()
    val addToList: LiveData<AddToList> get() = _addToList
    private val _openWebshop = SingleLiveEvent<OpenWebshop>()
    val openWebshop: LiveData<OpenWebshop> get() = _openWebshop
    private val _closeOffer = SingleLiveEvent<CloseOffer>()
    val closeOffer: LiveData<CloseOffer> get() = _closeOffer

    /**
     * Config values are posted asynchronously, while offerId is set synchronously so retry and the
     * quantity buttons can read it as soon as construction ends. An Incito opening has no id yet;
     * it is set later from the fetched offer.
     */
    init {
        _fontScale.postValue(input.fontScale)
        _deviceOrientation.postValue(input.deviceOrientation)
        _shoppinglistName.postValue(input.activeSLName)

        when (val d = input.offerDetailInput) {
            is OfferDetailInput.OpenOfferFromIncito -> fetchIncitoOffer(d.incitoOffer)
            is OfferDetailInput.OpenOfferFromId -> {
                trackOfferOpenedInteraction(d.offerId)
                _offerId.value = d.offerId
                fetchAllData(d.offerId)
            }
            is OfferDetailInput.OpenOffer -> {
                trackOfferOpenedInteraction(d.offer.id)
                _offerId.value = d.offer.id
                fetchOnlySuggestions(d.offer)
            }
        }
    }

    private fun trackOfferOpenedInteraction(offerId: String) {
        // The screen name is optional and is passed as null when the opening input carries none.
        analytics.trackOfferInteraction(offerId, OfferInteractionType.OfferDetailsOpened, input.offerDetailInput._openingScreenName?.screenName)
    }


    /**
     * There are two options.
     * The ViewModel is opened with an offer from the outside, in which case we call fetchOnlySuggestions.
     * Or the ViewModel is opened by an offer id, in which case we call fetchAllData
     */
    private fun fetchAllData(offerId: String) = viewModelScope.launch(Dispatchers.IO) {
        // The three requests run concurrently. supervisorScope keeps one failing child from
        // cancelling its siblings, and each await is caught on its own, so a failed offer leads to
        // the error state while failed deals or stores just become empty lists.
        supervisorScope {
            val offerCall = async { fetchOffer(offerId) }
            val dealsCall = async { fetchDeals(offerId) }
            val storesCall = async { fetchStores(offerId) }

            val fetchedOffer = try { offerCall.await() } catch (e: Exception) { null }
            val deals = try { dealsCall.await() } catch (e: Exception) { emptyList() }
            val stores = try { storesCall.await() } catch (e: Exception) { emptyList() }

            when {
                // Only a missing offer is fatal; any suggestions fetched alongside it are dropped.
                fetchedOffer == null -> {
                    _error.postValue(true)
                }
                else -> {
                    setOffer(fetchedOffer)
                    if (fetchedOffer.catalogId != null) fetchCatalogIfNeeded(fetchedOffer.catalogId)
                    // Empty results are not posted, so the lists keep their previous values, and
                    // suggestions from an earlier load stay visible after a retry.
                    if (deals.isNotEmpty()) _deals.postValue(deals)
                    if (stores.isNotEmpty()) _stores.postValue(stores)
                }
            }
        }
    }

    /**
     * The offer is already known, so there is no error path. It is set only after both suggestion
     * requests finish, so the offer appears together with its suggestions.
     */
    private fun fetchOnlySuggestions(offer: Offer) = viewModelScope.launch(Dispatchers.IO) {
        supervisorScope {
            val dealsCall = async { fetchDeals(offer.id) }
            val storesCall = async { fetchStores(offer.id) }

            val deals = try { dealsCall.await() } catch (e: Exception) { emptyList() }
            val stores = try { storesCall.await() } catch (e: Exception) { emptyList() }

            setOffer(offer)
            if (offer.catalogId != null) fetchCatalogIfNeeded(offer.catalogId)
            if (deals.isNotEmpty()) _deals.postValue(deals)
            if (stores.isNotEmpty()) _stores.postValue(stores)
        }
    }

    internal fun fetchCatalogIfNeeded(publicationId: String) {
        // When publications may not be opened, the thumbnail is marked NotUsed and no request is
        // made.
        if (input.allowOpenPublication) {
            viewModelScope.launch(Dispatchers.IO) {
                val catalogCall = async { fetchCatalog(publicationId) }

                val catalog = try { catalogCall.await() } catch (e: Exception) { null }

                // A fetched catalog supplies its thumbnail URL, and any failure falls back to a
                // bundled book icon, so the button gets an image whenever the feature is allowed.
                if (catalog != null) _openPublicationImage.postValue(ThumbImage.URL(catalog.images.thumb))
                else _openPublicationImage.postValue(ThumbImage.Resource(R.drawable.ic_book_open_light))
            }
        } else {
            _openPublicationImage.postValue(ThumbImage.NotUsed)
        }
    }

    // Combines the deals and the stores liveData to determine which bottom sheets to display.
    // It also has side-effect-ish in as much as it posts the title of the section, and sets the selected tab.
    private fun postSuggestionSectionState() {
        // Called from the mediator callbacks, so it reads the current values of both lists rather
        // than the single value that changed.
        _suggestionSectionState.postValue(determineSuggestionState(deals, stores))
    }

    /**
     * Unset values count as empty. Example: two deals and no stores gives DealsOnly, selects the
     * Deals tab and posts R.string.deals as the title. The Empty case changes neither the tab nor
     * the title.
     */
    private fun determineSuggestionState(dealsLiveData: LiveData<List<Offer>>, storesLiveData: LiveData<List<Store>>): SuggestionSectionState {
        val dealList = dealsLiveData.value ?: emptyList()
        val storeList = storesLiveData.value ?: emptyList()

        return when {
            dealList.isNotEmpty() && storeList.isNotEmpty() -> {
                _tabSelection.postValue(SelectedTab.Deals)
                _suggestionSectionTitle.postValue(0)
                SuggestionSectionState.Full
            }
            dealList.isEmpty() && storeList.isNotEmpty() -> {
                _tabSelection.postValue(SelectedTab.Stores)
                _suggestionSectionTitle.postValue(R.string.stores)
                SuggestionSectionState.StoresOnly
            }
            dealList.isNotEmpty() && storeList.isEmpty() -> {
                _tabSelection.postValue(SelectedTab.Deals)
                _suggestionSectionTitle.postValue(R.string.deals)
                SuggestionSectionState.DealsOnly
            }
            else -> SuggestionSectionState.Empty
        }
    }

    /**
     * Incito offers require a fetch from appNetwork to get the full offer, after which only the
     * suggestions are fetched. If the offer cannot be found, the data from the Incito label is used instead.
     */
    private fun fetchIncitoOffer(offer: IncitoOffer) {
        appNetwork.addToRequestQueue(
            IncitoRequest.getOfferFromIncito(offer.viewId, offer.publicationId,
                {
                    // Once the id is set, retry refetches everything by id and the quantity
                    // buttons start working.
                    _offerId.value = it.id
                    trackOfferOpenedInteraction(it.id)
                    fetchOnlySuggestions(it.toLegacy())
                },
                {
                    // The label is used as a fallback only when the offer is NotFound and the
                    // label has a non-blank title. The fallback does not set offerId, so the
                    // quantity buttons do nothing afterwards.
                    if (it is APIError && it.knownErrorName == APIError.ErrorName.NotFound && offer.title.isNotBlank()){
                        // The offer cannot be found: fall back to the offer label
                        setOffer(offer.toLegacy())
                    } else { // All unknown errors
                        _error.postValue(true)
                    }
                }
            ))
    }

    // Requests
    internal suspend fun fetchOffer(offerId: String): Offer?
            = suspendCoroutine { v2NetworkRequest.getOfferFromId(offerId, { f -> it.resume(f) }, { it.resume(null) }) }
    /**
     * Each request function suspends until its callback fires. Failure callbacks resume with null
     * or an empty list rather than throwing, so callers see a failure as a missing value.
     */
    internal suspend fun fetchDeals(offerId: String): List<Offer>
            = suspendCoroutine { v2NetworkRequest.getSuggestedDealsForId(offerId, { f -> it.resume(f) }, { it.resume(emptyList()) }) }
    internal suspend fun fetchStores(offerId: String): List<Store>
            = suspendCoroutine { v2NetworkRequest.getStoreListForOfferId(offerId, { f -> it.resume(f) }, { it.resume(emptyList()) }) }
    internal suspend fun fetchCatalog(publicationId: String): Catalog?
            = suspendCoroutine { v2NetworkRequest.getCatalogFromId(publicationId, { f -> it.resume(f) }, { it.resume(null) }) }

    /**
     * A blank or missing webshop link places the list icon at Start, otherwise at Top. The
     * publication onboarding is shown only while publications may be opened and tempSettings
     * reports it has not been shown yet.
     */
    internal fun setOffer(offer: Offer?) {
        _offer.postValue(offer)
        if (offer != null) {
            _dynGravity.postValue(if (offer.links.webshop.isNullOrBlank()) ShoppinglistIconPosition.Start else  ShoppinglistIconPosition.Top)
            _showOpenPublicationOnboard.postValue(input.allowOpenPublication && !tempSettings.hasOpenCatalogShown())
        }
    }

    // Actions
    fun retry() {
        // Once an offer id is known it always refetches everything, whatever the opening input
        // was. Before that, only an Incito opening is fetched again.
        val i = _offerId.value
        if (i != null) {
            // The error flag is cleared first, so observers see it reset before the refetch posts
            // its result.
            _error.postValue(false)
            fetchAllData(i)
        } else {
            val d = input.offerDetailInput
            if (d is OfferDetailInput.OpenOfferFromIncito) {
                _error.postValue(false)
                fetchIncitoOffer(d.incitoOffer)
            }
        }
    }
    fun close() { _closeOffer.postValue(CloseOffer) }
    fun addToList() {
        val ofr = offer.value
        // Nothing is posted before an offer is loaded. The event also carries whether the offer is
        // partial.
        if (ofr != null) _addToList.postValue(AddToList(ofr, ofr.isPartialIncitoOffer()))
    }
    fun shareOffer() {
        val ofr = offer.value
        if (ofr != null) _shareOffer.postValue(ShareOffer(ofr))
    }
    fun openWebshop() {
        val ofr = offer.value
        // Like the other actions, this does nothing until an offer is loaded.
        if (ofr != null) _openWebshop.postValue(OpenWebshop(ofr.id, Uri.parse(ofr.links.webshop)))
    }
    fun openEnlargedImage() {
        val ofr = offer.value
        if (ofr != null) _openLargeImage.postValue(ofr)
    }
    /**
     * Hides the publication onboarding for this screen only; tempSettings is not updated here.
     */
    fun pressedOverlay() { _showOpenPublicationOnboard.postValue(false) }



    /**
     * Catalog is by pdf if we have the old page. If the old page is 0 ie. doesn't exist, we
     * open the incito view.
     */
    fun onOpenCatalogClick() {
        offer.value?.let {
            if (it.catalogPage == 0) {
                _openCatalog.postValue(OpenCatalog.Incito(it.catalogId, it.branding, it.catalogViewId))
            } else {
                // A nonzero page is shifted down by one, so catalogPage 3 opens Pdf with index 2.
                _openCatalog.postValue(OpenCatalog.Pdf(it.catalogId, it.catalogPage - 1))
            }
        }
    }

    // Left button
    fun increaseQuantity() {
        // Without an offer id, as after the Incito label fallback, the tap is ignored.
        val offerId = offerId.value
        if (offerId == null) {
            return
        }
        // Example: a count of 2 becomes 3, the list shows 3 and ChangeQuantity with 3 is sent.
        addedQuantity++

        _quantityOnList.value = addedQuantity
        // These are set with value rather than postValue, so they are delivered before the method
        // returns, and the method must run on the main thread.
        _changeQuantity.value = ChangeQuantity(offerId, addedQuantity)
        _animateQuantity.postValue(true)
    }

    fun decreaseQuantity() {
        val offerId = offerId.value
        if (offerId == null) {
            return
        }
        addedQuantity--
        if (addedQuantity <= 0) {
            _swapListBtn.postValue(ShoppinglistButtonState.AddToList)
        }
        else {
            _animateQuantity.postValue(true)
        }
        _quantityOnList.value = addedQuantity
        _changeQuantity.value = ChangeQuantity(offerId, addedQuantity)
    }

    /**
     * Syncs the counter from outside. A positive count opens with the quantity selector, while
     * zero leaves the initial button state as it was.
     */
    fun setQuantityOnList(addedQuantity: Int) {
        this.addedQuantity = addedQuantity
        _quantityOnList.postValue(addedQuantity)
        if (addedQuantity > 0) _listBtnInitialState.postValue(ShoppinglistButtonState.QuantitySelector)
    }

    fun offerAddedToActiveSL(addedQuantity: Int, listName: String) {
        this.addedQuantity = addedQuantity
        _quantityOnList.postValue(addedQuantity)
        _swapListBtn.postValue(ShoppinglistButtonState.QuantitySelector)
        // The active list name is written back into input, so later calls compare against the new
        // name. Observers are notified only when the name changed.
        if (input.activeSLName != listName) {
            input.activeSLName = listName
            _shoppinglistName.postValue(listName)
        }
    }

    // Config stuff
    fun updateDeviceConfiguration(configuration: Configuration) {
        // Both values are recomputed from the new configuration and posted even when unchanged.
        _deviceOrientation.postValue(configuration.getDeviceOrientation())
        _fontScale.postValue(configuration.getDeviceFontScale())
    }
    fun updateShoppinglistName(name: String) {
        _shoppinglistName.postValue(name)
    }
    fun showLoaderIfNeeded() {
        // The loader shows only while no offer has been delivered. offer.value does not reflect a
        // postValue until the main thread has processed it.
        if (offer.value == null) {
            _loaderIsVisible.postValue(true)
        }
    }

}
