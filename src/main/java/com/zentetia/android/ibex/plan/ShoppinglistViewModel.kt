package com.zentetia.android.ibex.plan

import android.os.Handler
import android.os.Looper
import androidx.collection.ArraySet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.deeplink.InvitationData
import com.zentetia.android.ibex.model.hasAnExpiredOffer
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.retrofit.APIError
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.acceptShoppinglistInvite
import com.zentetia.android.ibex.network.v2.resetShareToken
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.OfferCacheResult
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.getOfferOrNull
import com.norvera.android.sdk.bus.ShoppinglistEvent
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Shoppinglist
import com.norvera.android.sdk.model.ShoppinglistItem
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShoppinglistViewModel(
    val context: App,
    val personManager: PersonManager,
    val shoppinglistRepository: ShoppinglistRepository,
    val v2NetworkRequest: V2NetworkRequest,
    private val appNetwork: AppNetwork,
    private val sgnBus: EventBus,
) : AndroidViewModel(context) {
    internal val offerCache = OfferCache
    private val slMap = Collections.synchronizedMap(HashMap<String, ListUIData>())
    private val _availableLists = MutableLiveData<Map<String, ListUIData>>()

    private val lock = Any()

    /**
     * Reads and writes go through the lock because the id is set from coroutines and read from UI
     * callbacks.
     */
    internal var _activeShoppinglistId = ""
        set(value) {
            synchronized(lock) { field = value }
        }
        get() {
            val res: String
            synchronized(lock) { res = field }
            return res
        }

    internal val _activeShoppinglistItems = MutableLiveData<List<ShoppinglistItem>>()

    private val _activeShoppinglist = MutableLiveData<Shoppinglist>()

    private val _selectedOffer = SingleLiveEvent<Offer>()

    private val _offerAttachedToItem = SingleLiveEvent<Boolean>()

    private val _windowMode = MutableLiveData<WindowMode>(WindowMode.Normal)

    private val _checkmarkPosition = MutableLiveData<CheckmarkPosition>(CheckmarkPosition.Left)

    private val _pendingInvitation = SingleLiveEvent<InvitationData>()

    private val onboardDismissedList = ArraySet<String>(personManager.appSettings.readSLOnboardDismissed())

    // update only once
    private var offersOnOtherListsLoaded = AtomicBoolean(false)

    /**
     * Kept in a field so the exact instance registered in init can be removed in onCleared.
     */
    private val personObserver = Observer<Person> { person -> setPerson(person) }

    init {
        _checkmarkPosition.postValue(
            if (personManager.appSettings.showCheckboxOnTheRight()) CheckmarkPosition.Right
            else CheckmarkPosition.Left
        )
        // Restores the last used list. loadPickAndSet checks it against the loaded lists before
        // using it.
        _activeShoppinglistId = personManager.lastUsedShoppinglist
        log("init: activeSL= $_activeShoppinglistId")
        sgnBus.register(this)
        // observeForever must be called on the main thread, hence the Main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            personManager.person.observeForever(personObserver)
        }
    }

    val availableLists: LiveData<Map<String, ListUIData>> get() = _availableLists

    fun getShoppinglistCount() = slMap.size

    val activeShoppinglistUIData: ListUIData? get() {
        return slMap[_activeShoppinglistId]
    }

    fun getActiveShoppinglistId(): String = _activeShoppinglistId
    fun getActiveShoppinglistItems(): LiveData<List<ShoppinglistItem>> = _activeShoppinglistItems

    fun getActiveShoppinglist(): LiveData<Shoppinglist> = _activeShoppinglist

    /**
     * Counts only unticked items.
     */
    val activeShoppinglistItemsCount: LiveData<Int> =
        _activeShoppinglistItems.map { list -> list.filter { it.isTicked.not() }.size }


    fun getActiveShoppinglistName(): String {
        // ifEmpty(null) makes an empty name fall back to the default name, the same as a null one.
        return _activeShoppinglist.value?.name?.ifEmpty { null }
            ?: context.getString(R.string.default_shoppinglist_name)
    }

    /**
     * Onboarding is shown only for an owned, unshared active list whose id is not in the dismissed
     * set. An unknown active list never needs it.
     */
    fun getActiveShoppinglistNeedsOnboard(): Boolean {
        activeShoppinglistUIData?.let { listUIData ->
            if (listUIData.isOwned && !listUIData.isShared) {
                if (onboardDismissedList.contains(_activeShoppinglistId)) {
                    return false
                }
                return true
            }
        }
        return false
    }

    fun getSelectedOffer(): LiveData<Offer> = _selectedOffer

    fun getOfferAttachedToItem(): LiveData<Boolean> = _offerAttachedToItem

    fun getWindowMode(): LiveData<WindowMode> = _windowMode

    fun getCheckmarkPosition(): LiveData<CheckmarkPosition> = _checkmarkPosition

    fun getPendingInvitation(): LiveData<InvitationData> = _pendingInvitation

    /**
     * Load SL data like name and items count
     */
    private suspend fun loadListsInfo() {
        val listInfoMap = mutableMapOf<String, ListUIData>()
        val lists = shoppinglistRepository.getCurrentUserLists()
        lists.forEach { list ->

            val listId = list.id

            val itemsCount = shoppinglistRepository.getItems(listId)
                .filterNot(ShoppinglistItem::isTicked).size

            // Shared means more than one share entry. A list whose userId is "-1" counts as owned
            // whatever its owner is.
            val listData = ListUIData(
                list.name ?: "",
                itemsCount,
                list.shares.size > 1,
                if (list.userId == "-1") true else personManager.personId == list.owner?.userId,
                list.owner?.name ?: ""
            )

            listInfoMap[listId] = listData

        }
        // Clear and putAll happen under the map's own lock, so code that also synchronizes on
        // slMap never sees it half filled.
        synchronized(slMap) {
            //individual inserts  wasteful (and in theory depend on the order of the list)
            log("clear map with ${slMap.size} elements")
            slMap.clear()
            slMap.putAll(listInfoMap)
            postAvailableListInfo()
            log("Loaded lists (${slMap.size}): ${slMap.map { it.key to it.value.name }}")
        }
    }

    internal fun log(msg: String) {
        Tools.log("ShoppinglistViewModel", msg)
    }

    private fun postAvailableListInfo() {
        // The map instance itself is posted, not a copy, so observers see every later change to
        // slMap.
        _availableLists.postValue(slMap)
    }


    private fun setPerson(person: Person) {
        val status = shoppinglistRepository.sdkListSettings(person)
        when (status) {
            ShoppinglistRepository.SyncStatus.Paused -> {
                viewModelScope.launch {
                    loadPickAndSet()
                }
            }

            ShoppinglistRepository.SyncStatus.Active -> {
                viewModelScope.launch {
                    val lists = shoppinglistRepository.getCurrentUserLists()
                    if (lists.isNotEmpty()) {
                        loadPickAndSet()
                    } else {
                        // With sync active but no lists yet, wait 3000 ms. A default list is
                        // created only if slMap is still empty by then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (slMap.keys.isEmpty()) {
                                viewModelScope.launch {
                                    loadPickAndSetForPerson()
                                }
                            }
                        }, 3000)
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Choose the list to be marked as active
     * Either the first of the list, or a new empty one
     * @return The list id
     */
    internal fun pickAListFromMap(): String {
        // An empty map creates and adds a default list, which becomes active asynchronously.
        // Otherwise the first key is taken, and HashMap key order is unspecified, not insertion
        // order.
        return if (slMap.keys.isEmpty()) {
            val newList = Shoppinglist.fromName(context.getString(R.string.default_shoppinglist_name))
            log("pickAList created default list = ${newList.id}")
            createShoppingList(newList)
            newList.id
        } else {
            log("pickAList = ${slMap.keys.first()}")
            slMap.keys.first()
        }
    }


    /**
     * Load the lists info, pick the active list and fetch the offers missing on the other lists
     */
    internal suspend fun loadPickAndSet() = with(Dispatchers.IO) {
        log("loadPickAndSet")
        loadListsInfo()
        //are we restoring old SL?
        val targetList = if (_activeShoppinglistId.isNotEmpty() && slMap[_activeShoppinglistId] != null) {
            _activeShoppinglistId
        } else {
            pickAListFromMap()
        }
        // join() ensures _activeShoppinglistId already holds the chosen list before otherIds is
        // computed from it.
        setActiveShoppinglist(targetList).join()
        if (getShoppinglistCount() <= 1) return@with
        // getAndSet(true) lets only the first call per ViewModel go past this point. Later reloads
        // never prefetch offers for the other lists again.
        if (offersOnOtherListsLoaded.getAndSet(true)) return@with
        log("checking offers on not active lists...")
        val otherIds = slMap.keys.filter { it != _activeShoppinglistId }
        val offerIds = arrayListOf<String>()

        otherIds.forEach { id ->
            val items = shoppinglistRepository.getItems(id)
            // Offers that are already cached or known to have failed are not requested again.
            val sdkOfferIds = items.filter { it.offerId != null }.map { it.offerId }
            if (sdkOfferIds.isNotEmpty()) {
                offerIds.addAll(sdkOfferIds.filter { !offerCache.isCachedOrFailed(it) })
            }
        }

        if (offerIds.isNotEmpty()) {
            fetchAndCacheMissingOffers(offerIds)
        }
    }

    override fun onCleared() {
        sgnBus.unregister(this)
        // removeObserver must also run on the main thread, and it needs the same observer instance
        // registered in init.
        Handler(Looper.getMainLooper()).post {
            personManager.person.removeObserver(personObserver)
        }
    }

    fun setWindowMode(windowMode: WindowMode) {
        _windowMode.value = windowMode
    }

    fun switchCheckmarkPosition() {
        // A missing value is treated as Left.
        val newPosition = (_checkmarkPosition.value ?: CheckmarkPosition.Left).switch()
        _checkmarkPosition.postValue(newPosition)
        // Persisted off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            personManager.appSettings.setCheckboxOnTheRight(newPosition == CheckmarkPosition.Right)
        }
    }

    fun setPendingInvitation(invite: InvitationData) {
        _pendingInvitation.value = invite
    }

    fun setActiveShoppinglist(activeId: String): Job {
        return viewModelScope.launch {
            // An id the repository doesn't know changes nothing, and it is not stored as last
            // used.
            val list = shoppinglistRepository.getList(activeId) ?: return@launch
            _activeShoppinglistId = list.id
            _activeShoppinglist.postValue(list)
            // Must run after _activeShoppinglistId is assigned, because
            // refreshActiveShoppinglistItems reads the id to pick which items to load.
            refreshActiveShoppinglistItems()
            //only IDs of lists that were found are stored
            personManager.lastUsedShoppinglist = list.id
            log("active SL = ${list.id}")
        }
    }

    fun setSelectedOffer(selectedOffer: Offer) {
        _selectedOffer.value = selectedOffer
    }

    fun setOfferAttachedToItem(offerWasAttached: Boolean) {
        _offerAttachedToItem.value = offerWasAttached
    }

    @Subscribe
    fun onEvent(e: ShoppinglistEvent) {
        // Bus events are handled inside viewModelScope, so the work stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            handleShoppinglistEvent(e)
        }
    }

    private suspend fun deliverGetShareTokenResponse(
        response: ForceSyncResponse,
        response1: (GetShareTokenResponse) -> Unit
    ) {
        when (response) {
            is ForceSyncResponse.Failure -> {
                // Responses are always delivered on the main thread.
                withContext(Dispatchers.Main) {
                    deliverGetShareTokenFailure(response1, response)
                }
            }

            is ForceSyncResponse.Success -> {
                withContext(Dispatchers.Main) {
                    deliverGetShareTokenSuccess(response1, response)
                }
            }
        }
    }

    /**
     * Migrates the local lists to the user, syncs the current list and delivers its share token
     * @param person the user the local lists are migrated to
     * @param shoppinglist current sl
     * @param function lambda to deliver the result
     */
    internal suspend fun syncAnonSLAndDeliverToken(
        person: Person,
        shoppinglist: Shoppinglist,
        function: (GetShareTokenResponse) -> Unit
    ) {
        // Local lists are migrated to the person before the forced sync, and regular syncing
        // restarts only after the token has been delivered.
        shoppinglistRepository.migrateLocalLists(person)
        val response =
            forcePutSyncAndGetShareToken(
                v2NetworkRequest,
                context,
                _activeShoppinglistId,
                person.id,
                shoppinglist
            )
        deliverGetShareTokenResponse(response, function)
        shoppinglistRepository.startSyncLocalLists()
    }

    fun getActiveShoppinglistShareToken(
        wait: () -> Unit,
        response: (GetShareTokenResponse) -> Unit
    ) {
        // With no active list loaded, returns without calling wait or response.
        val shoppinglist = getActiveShoppinglist().value ?: return
        val shareToken = shoppinglist.shareToken
        if (shareToken != null) {
            //case 1 - we have token already
            response(GetShareTokenResponse.Success(shareToken))
        } else {
            //When no token we try to sync
            //case 2 - user is valid and we sync shoppinglists are enabled
            if (personManager.hasAValidUser && personManager.syncShoppinglists) {
                // wait is called before any asynchronous work in cases 2 to 4, so the caller can
                // show progress until response arrives.
                wait()
                viewModelScope.launch(Dispatchers.IO) {

                    val syncResponse =
                        forceSyncAndGetShareToken(
                            v2NetworkRequest,
                            context,
                            _activeShoppinglistId,
                            personManager.personId
                        )
                    deliverGetShareTokenResponse(syncResponse, response)
                }
            } else if (personManager.hasAValidAnonUser) {
                //case 3 - valid but anonymous user
                wait()
                personManager.person.value?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        syncAnonSLAndDeliverToken(it, shoppinglist, response)
                    }
                }

            } else {
                //case 4 - invalid user
                wait()
                personManager.createAnonymousUser({ person ->
                    viewModelScope.launch(Dispatchers.IO) {
                        getActiveShoppinglistShareTokenSync(
                            person,
                            shoppinglist,
                            response
                        )
                    }
                }, { apiError: APIError ->
                    val errMsg = apiError.serverResponse.message ?: context.resources.getString(
                        R.string.error_please_try_later
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        getActiveShoppinglistShareTokenFailure(response, errMsg)
                    }
                })
            }
        }
    }

    //******************************************************************
    //*********************** BEGIN Invite****************************
    //******************************************************************

    /**
     * Here we make the actual network request
     */
    internal fun sendAcceptInvite(
        person: Person,
        shareToken: String,
        function: (AcceptInviteResponse) -> Unit
    ) {
        appNetwork.addToRequestQueue(
            acceptShoppinglistInvite(
                shareToken,
                { shoppinglist ->
                    //set the user id of the returned list to the current user
                    shoppinglist.userId = person.id
                    viewModelScope.launch(Dispatchers.IO) {
                        acceptInviteAndAddList(
                            shoppinglist,
                            person,
                            function
                        )
                    }
                },
                { error: VolleyError ->
                    if (error is com.zentetia.android.ibex.network.APIError &&
                        error.knownErrorName == com.zentetia.android.ibex.network.APIError.ErrorName.DuplicateContent
                    ) {
                        viewModelScope.launch(Dispatchers.IO) {
                            acceptInviteByShareToken(shareToken, function, error)
                        }
                    } else {
                        function(AcceptInviteResponse.Failure(error.message))
                    }
                })
        )
    }

    /**
     * Used when we have invite + user is anon
     * @param person the Anon user with invite credentials
     * @param shareToken The invite
     * @param function lambda to be used to deliver the user result (success/failed)
     */
    internal suspend fun syncAnonSLAndSendAccept(
        person: Person,
        shareToken: String,
        function: (AcceptInviteResponse) -> Unit
    ) {
        // Migration and sync start before the accept request, so the lists already belong to this
        // person when the invite is accepted.
        shoppinglistRepository.migrateLocalLists(person)
        shoppinglistRepository.startSyncLocalLists()
        sendAcceptInvite(person, shareToken, function)
    }

    /**
     * Called when using an invite
     */
    fun acceptInvite(shareToken: String?, response: (AcceptInviteResponse) -> Unit): Job {
        return viewModelScope.launch {
            AcceptInviteWork(
                shareToken,
                this@ShoppinglistViewModel,
                response
            ).perform()
        }
    }

    /**
     * Check if share token belongs to any current user list
     * @param shareToken - the one contained in the invite
     * @return if valid, then the shared list (already synced)
     */
    internal suspend fun checkShareToken(shareToken: String?) =
        shoppinglistRepository.getCurrentUserLists().find { list ->
            list.shareToken == shareToken
        }


    /**
     * We create a new share token on the server side
     * and notify the user with the result.
     */
    fun resetShareTokenForActiveShoppinglist(response: (ResetTokenResponse) -> Unit) {
        // if user resets the token, we also don't show Onboard anymore
        dismissOnboard()

        appNetwork.addToRequestQueue(
            resetShareToken(
                _activeShoppinglistId,
                { shoppinglist ->
                    viewModelScope.launch { resetShareTokenForActiveShoppinglist(shoppinglist) }
                    // we need to update the ui data
                    val listUIData = slMap[shoppinglist.id]
                    listUIData?.let {
                        slMap[shoppinglist.id] = it.copy(isShared = false)
                    }
                    postAvailableListInfo()
                    _activeShoppinglist.postValue(shoppinglist)
                    response.invoke(ResetTokenResponse.Success)
                },
                { error: VolleyError -> response.invoke(ResetTokenResponse.Failure(error.message)) })
        )
    }


    fun dismissOnboard() {
        // Dismissal is keyed by the active list id at call time, and the whole set is persisted
        // off the main thread.
        onboardDismissedList.add(_activeShoppinglistId)

        viewModelScope.launch(Dispatchers.IO) {
            personManager.appSettings.saveSLOnboardDismissed(onboardDismissedList)
        }
    }

    //******************************************************************
    //*********************** END Invite****************************
    //******************************************************************

    fun activeListContainsOffer(id: String): Int {
        // Returns the count of the first item with that offer, or 0 when there is none or the
        // items are not loaded.
        return getActiveShoppinglistItems().value?.firstOrNull { shoppinglistItem ->
            shoppinglistItem.offerId == id
        }?.count ?: 0
    }

    /**
     * The map gets a placeholder entry right away. The list is then stored and made active.
     */
    fun createShoppingList(shoppinglist: Shoppinglist) {
        //update locally for fast UI feedback
        slMap[shoppinglist.id] = ListUIData(shoppinglist.name ?: "")
        postAvailableListInfo()
        //async DB update + sync (done when adding the list)
        viewModelScope.launch {
            shoppinglistRepository.addList(shoppinglist)
            setActiveShoppinglist(shoppinglist.id).join()
        }
    }

    /**
     * remove the active shoppinglist
     */
    fun deleteActiveShoppingList() {
        deleteList(_activeShoppinglistId)
    }

    private fun deleteListFromMap(listToDeleteId: String) {
        slMap.remove(listToDeleteId)
        postAvailableListInfo()
    }

    /**
     * Remove an arbitrary shoppinglist
     * @param listToDeleteId Id
     */
    fun deleteList(listToDeleteId: String?) {
        if (listToDeleteId != null) {
            // The list is removed from the map before pickAListFromMap runs, so it cannot be
            // picked again. If it was the last list, a default list gets created.
            deleteListFromMap(listToDeleteId)
            viewModelScope.launch {
                shoppinglistRepository.deleteList(listToDeleteId)
            }
            if (listToDeleteId == _activeShoppinglistId) {
                //deleting the active list, so we pick another one to be set as active
                setActiveShoppinglist(pickAListFromMap())
            }
        }
    }

    /**
     * Items whose offer is cached get it attached, known-failed ids are skipped, and unknown ids
     * are fetched. Fetched offers only go into the cache, so they attach on the next refresh.
     */
    internal suspend fun refreshActiveShoppinglistItems() {
        val items = shoppinglistRepository.getItems(_activeShoppinglistId)
        val missingOfferIds = arrayListOf<String>()
        items.forEach {
            val offerId = it.offerId ?: return@forEach
            when (val result = offerCache.getCachedOffer(offerId)) {
                is OfferCacheResult.CachedOffer -> {
                    it.offer = result.offer
                }
                OfferCacheResult.OfferFailed -> {}
                OfferCacheResult.OfferNotFound -> missingOfferIds.add(offerId)
            }
        }
        if (missingOfferIds.isNotEmpty()) {
            fetchAndCacheMissingOffers(missingOfferIds)
        } else {
            log("No missing offers!")
        }
        _activeShoppinglistItems.postValue(items)
    }

    /**
     * Ask the server about offers not contained in the DB.
     * Result is saved in the offer DB and can be QUERIED later.
     * @param offerIds - List of offer IDs
     */
    private suspend fun fetchAndCacheMissingOffers(offerIds: MutableList<String>) {
        log("${offerIds.size} missing offers. Fetching....")
        when (val response = fetchMissingOffers(offerIds)) {
            is MissingOfferRequestResponse.Success -> {
                response.offers.forEach { offer: Offer ->
                    offerCache.insertOffer(offer)
                    offerIds.remove(offer.id)
                }
                //The ones still in the list are not on the server
                if (offerIds.isNotEmpty()) {
                    offerCache.addFailedOfferIds(offerIds)
                }
            }
            MissingOfferRequestResponse.OffersNotFound -> {
                //will be dismissed the next time we read them from cache
                offerCache.addFailedOfferIds(offerIds)
            }
            else -> {
                //We do nothing, means our API call failed
            }
        }
    }

    /**
     * From the network request call, we get a callback (if all goes well),
     * so we need to suspend until that happens
     * @param offerIds
     * @return MissingOfferRequestResponse
     */
    private suspend fun fetchMissingOffers(offerIds: List<String>) =
        suspendCoroutine<MissingOfferRequestResponse> { cont ->
            v2NetworkRequest.fetchShoppinglistOffers(
                offerIds,
                cont::resumeWithOffers,
                cont::resumeWithFoundFlag
            )
        }

    fun editShoppinglistItems(items: List<ShoppinglistItem>) {
        viewModelScope.launch {
            if (shoppinglistRepository.editItems(items)) {
                refreshActiveShoppinglistItems()
            }
        }
    }

    /**
     * Add a shoppinglist Item. Asynchronous behavior.
     * Changes may take time to show because we access the DB and then sync.
     * Saves offers to internal DB and then sends request to network
     */
    fun addItemToShoppinglist(item: ShoppinglistItem) {
        // Counter changes apply only when the list is already in slMap.
        slMap[item.shoppinglistId]?.itemCount?.let { cnt ->
            slMap[item.shoppinglistId]?.itemCount = cnt + 1
        }
        postAvailableListInfo()
        item.offer?.let {
            // The offer is cached before the DB write so the refresh that follows can attach it.
            OfferCache.insertOffer(it)
        }
        viewModelScope.launch {
            val needsRefresh = shoppinglistRepository.addItem(item)
            //We must update if the item was added AND the LIST was the active one
            if (needsRefresh && item.shoppinglistId == _activeShoppinglistId) {
                refreshActiveShoppinglistItems()
            }
        }
    }

    /**
     * offers in the shopping lists are detailed.
     * This function takes the offer, sets it as shoppinglist item and adds to the shoppinglist
     * offer does not need to be cached offer
     * @param listId
     * @param offerToAttach
     */
    fun addItemToShoppinglist(listId: String, offerToAttach: Offer) {
        val newItem = ShoppinglistItem().apply {
            shoppinglistId = listId
            offer = offerToAttach
        }
        addItemToShoppinglist(newItem)
    }

    /**
     * Add a shoppinglist Item to the active shoppinglist.
     * Changes may take time to show because we access the DB and then sync.
     */
    fun addItemToActiveShoppinglist(description: String, comment: String, quantity: Int) {
        val list = _activeShoppinglist.value

        // An empty description, or no active list, adds nothing.
        if (description.isEmpty() || list == null) {
            return
        }

        val newShoppinglistItem = ShoppinglistItem(list, description).apply {
            count = quantity
            if (comment.isNotEmpty()) {
                this.comment = comment
            }
        }
        addItemToShoppinglist(newShoppinglistItem)
    }


    /**
     * Change list name
     *
     */
    fun renameActiveShoppinglist(newName: String) {
        // Updates the map entry and the live Shoppinglist object in place, then reposts it.
        slMap[_activeShoppinglistId]?.name = newName
        postAvailableListInfo()
        _activeShoppinglist.value?.let {
            it.name = newName
            _activeShoppinglist.postValue(it)

            viewModelScope.launch {
                shoppinglistRepository.renameList(it)
            }
        }
    }

    /**
     * Delete ALL items
     *
     */
    fun deleteAllItemsFromActiveShoppinglist(delete: Boolean) {
        slMap[_activeShoppinglistId]?.itemCount = 0
        postAvailableListInfo()
        val list = _activeShoppinglist.value
        if (delete && list != null) {
            // Clearing runs only once items are loaded, and the UI gets an empty list after the
            // repository call.
            _activeShoppinglistItems.value?.let {
                viewModelScope.launch {
                    shoppinglistRepository.clearList(list)
                    _activeShoppinglistItems.postValue(ArrayList(0))
                }
            }
        }
    }

    fun deleteTicketedItems() {
        val items = _activeShoppinglistItems.value ?: return
        //only pass unticked items to the adapter
        _activeShoppinglistItems.postValue(items.filter { item -> !item.isTicked })
        // The filtered items are shown even when no active list is set, and then nothing is
        // deleted.
        val activeList = _activeShoppinglist.value ?: return
        viewModelScope.launch {
            shoppinglistRepository.deleteItemsTicked(activeList)
        }
    }

    /**
     * This one deletes items with expired offers ONLY!!
     * More specialized than {@link deleteTicketedItems()}
     */
    fun deleteItemsWithExpiredOffers() {
        val currentItems = _activeShoppinglistItems.value ?: return
        // The UI gets the filtered list first, while the deletion still receives the full
        // unfiltered list.
        _activeShoppinglistItems.postValue(currentItems.filter { item -> !item.hasAnExpiredOffer() })
        viewModelScope.launch {
            deleteItemsWithExpiredOffers(currentItems)
        }
    }

    /**
     * Edits an item of the active shoppinglist and posts the list to the adapter
     * @param baseQuantity - amount to buy
     */
    fun updateShoppinglistItem(
        itemId: String, newText: String?,
        comment: String, baseQuantity: Int,
        offerId: String?
    ) {
        //This function can be called only if the list of items is already populated
        val allItems = _activeShoppinglistItems.value ?: return
        //Find the item into the list with the correct ID
        allItems.find { it.id == itemId }?.apply {

            description = newText
            count = baseQuantity
            // An empty comment is stored as null.
            this.comment = comment.ifEmpty { null }
            this.offerId = offerId

            //offer from shoppinglist item is detailed and has to be set
            if (offerId == null) {
                offer = null
            } else {
                // An offer that is not cached leaves the item's current offer in place.
                offerCache.getCachedOffer(offerId).getOfferOrNull()?.let { offer = it }
            }

            //send UI update and DB+Network edit
            editItem(this, allItems)
        }
    }


    /**
     * Set the quantity of the item with the given offer, or delete the item when the quantity is 0
     * @param newCount - how many new times the offer can be bought
     */
    fun updateQuantityOnItemOrDelete(offerId: String, newCount: Int) {
        val allItems = _activeShoppinglistItems.value ?: return
        allItems.find { it.offerId == offerId }?.apply {
            // The return inside apply is a non-local return from updateQuantityOnItemOrDelete, so
            // a count of 0 deletes the item and skips editItem entirely.
            if (newCount == 0) {
                deleteShoppinglistItem(id)
                return
            }
            count = newCount
            editItem(this, allItems)
        }
    }


    /**
     * Send UI update and DB+Network call
     */
    private fun editItem(newItem: ShoppinglistItem, list: List<ShoppinglistItem>) {
        // Items were already changed in place. The list is reposted only when the repository
        // reports the edit succeeded.
        viewModelScope.launch {
            if (shoppinglistRepository.editItem(newItem)) {
                _activeShoppinglistItems.postValue(list)
            }
        }
    }

    /**
     * Tick or untick items.
     * Flow: 1- invert tick and send UI update
     *       2- send network and db update
     *
     * @param itemId
     */
    fun toggleShoppinglistItem(itemId: String) {
        //This function can be called only if the list of items is already populated
        val allItems = _activeShoppinglistItems.value ?: return
        val item = allItems.find { it.id == itemId } ?: return
        // The tick is flipped in place before the DB and network update.
        item.setTick(!item.isTicked)

        //Ticking decrements the count of items left, unticking increments it
        slMap[_activeShoppinglistId]?.itemCount?.let {
            // Example: 5 items left, ticking one gives 4 and unticking gives 6.
            slMap[_activeShoppinglistId]?.itemCount = if (item.isTicked) it - 1 else it + 1
        }
        postAvailableListInfo()
        editItem(item, allItems)
    }

    fun deleteShoppinglistItem(itemId: String) {
        val allItems = _activeShoppinglistItems.value ?: return
        val item = allItems.find { it.id == itemId } ?: return

        // The item's offer is dropped from the offer cache together with the item.
        item.offerId?.let { offerCache.deleteOfferFromDb(it) }
        slMap[item.shoppinglistId]?.itemCount?.let { cnt ->
            slMap[item.shoppinglistId]?.itemCount = cnt - 1
        }
        postAvailableListInfo()
        viewModelScope.launch {
            val needsRefresh = shoppinglistRepository.deleteItem(item)
            if (needsRefresh) {
                // The UI drops the item only when the repository reports it needs a refresh.
                _activeShoppinglistItems.postValue(allItems.filter { it.id != item.id })
            }
        }
    }

    sealed class GetShareTokenResponse {
        //sync request was executed successfully
        data class Success(val shareToken: String) : GetShareTokenResponse()
        data class Failure(val message: String) : GetShareTokenResponse()
    }

    sealed class ResetTokenResponse {
        //reset request was executed successfully
        object Success : ResetTokenResponse()
        data class Failure(val message: String?) : ResetTokenResponse()
    }
}
