package com.zentetia.android.ibex.plan

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentetia.android.ibex.model.toLegacy
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.getOfferOrNull
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.database.SgnDatabase
import com.norvera.android.sdk.model.Share
import com.norvera.android.sdk.model.Shoppinglist
import com.norvera.android.sdk.model.ShoppinglistItem
import com.norvera.android.sdk.model.User
import com.norvera.android.sdk.shoppinglists.ListManager
import com.norvera.android.sdk.shoppinglists.SyncInterval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the SDK list manager and database; the suspend functions run their calls on the IO
 * dispatcher, and the SDK's IllegalArgumentException is recorded to Crashlytics instead of being
 * rethrown.
 */
class ShoppinglistRepository(
    private var sdk: NorveRa,
    private var personManager: PersonManager,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    private val sdkListManager: ListManager = sdk.listManager
    internal val sdkDb: SgnDatabase = SgnDatabase.getInstance(sdk)

    suspend fun clearDb(personId: String) = withContext(Dispatchers.IO) {
        sdkListManager.clear(personId)
    }

    suspend fun clearDbForLocalUser() = withContext(Dispatchers.IO) {
        // id of the local (not synced) user
        sdkListManager.clear("-1")
    }

    //region lists
    suspend fun getCurrentUserLists(): List<Shoppinglist> = withContext(Dispatchers.IO) {
        sdkListManager.lists
    }

    suspend fun getList(listId: String): Shoppinglist? = withContext(Dispatchers.IO) {
        sdkListManager.getList(listId)
    }

    suspend fun addList(shoppinglist: Shoppinglist) = withContext(Dispatchers.IO) {
        sdkListManager.addList(shoppinglist)
    }

    suspend fun deleteList(listId: String) = withContext(Dispatchers.IO) {
        // An unknown id gives no list, so deleting it does nothing.
        try {
            // first fetch the list by its id
            val listToDelete: Shoppinglist? = sdkListManager.getList(listId)

            // delete it
            listToDelete?.let {
                sdkListManager.deleteList(it)
            }
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
        }
    }

    //endregion

    //region items
    suspend fun getItems(shoppinglistId: String): List<ShoppinglistItem> = withContext(Dispatchers.IO) {
        sdkListManager.getItems(shoppinglistId)
    }

    /**
     * Returns false only on IllegalArgumentException; any other exception still propagates.
     */
    suspend fun editItems(items: List<ShoppinglistItem>): Boolean = withContext(Dispatchers.IO) {
        try {
            sdkListManager.editItems(items)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
            false
        }
    }

    suspend fun editItem(item: ShoppinglistItem): Boolean = withContext(Dispatchers.IO) {
        try {
            sdkListManager.editItem(item)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
            false
        }
    }

    /**
     * Adds an item to the shopping list.
     * @return true if the item was successfully added otherwise false
     */
    suspend fun addItem(item: ShoppinglistItem): Boolean = withContext(Dispatchers.IO) {
        // Read before the add, so the new item is not among these.
        val items = getItems(item.shoppinglistId)
        // True when an existing item has the same offer id; when the new item has no offer id, any
        // existing item makes it true, and an empty list makes it false.
        val constainsOfferId = items.any { item.offerId?.equals(it.offerId) ?: true }
        val added = try {
            // A rejected item counts as not added, and no reordering follows.
            sdkListManager.addItem(item)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
            false
        }

        if (!added) {
            return@withContext false
        }

        // did this retailer already exist? could be another item
        val originalRetailerId = item.offer?.dealerId
            ?: // no retailer, no need to sort
            return@withContext true

        // Skip regrouping when this offer is already on the list, or when the item has no offer id
        // and the list is not empty.
        if (constainsOfferId) {
            return@withContext true
        }

        // get the list again, now with the new item
        val list = getItems(item.shoppinglistId)

        // get the item from the list, so we get valid info and not a copy from the SDK
        val inList = list.firstOrNull { it.id == item.id } ?: return@withContext true

        // check if this item matches a retailer already in the list
        val potentialMatch = list.firstOrNull { it.id != item.id && it.offerId?.let { offerId -> OfferCache.getCachedOffer(offerId).getOfferOrNull() }?.dealerId == originalRetailerId }
            ?: // no, stop, this is a new retailer, do not merge
            return@withContext true

        // yes, this retailer already exists

        // find next item and detach it before the previous ids change
        val nextItem = list.firstOrNull{ it.previousId == inList.id }

        // next item of inListItem loses its predecessor
        if (nextItem != null) {
            nextItem.previousId = "00000000-0000-0000-0000-000000000000"
        }

        // inListItem goes after potential match
        inList.previousId = potentialMatch.previousId

        // potential match goes on top of inListItem
        potentialMatch.previousId = inList.id

        // inList took potentialMatch's old predecessor before potentialMatch was pointed at
        // inList; swapping those two steps would make inList its own predecessor. Only these
        // changed items are sent, with nextItem added just when one was found.
        val listToTransfer = mutableListOf(inList, potentialMatch)
        if (nextItem != null) {
            listToTransfer.add(nextItem)
        }

        // update in db/server via SDK
        try {
            // A failed reorder is only logged: the item is already added, so the call still
            // returns true.
            sdkListManager.editItems(listToTransfer)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
        }

        return@withContext true
    }

    suspend fun editList(shoppinglist: Shoppinglist) = withContext(Dispatchers.IO) {
        try {
            sdkListManager.editList(shoppinglist)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
        }
    }

    suspend fun renameList(shoppinglist: Shoppinglist) = withContext(Dispatchers.IO) {
        editList(shoppinglist)
    }

    suspend fun clearList(shoppinglist: Shoppinglist) = withContext(Dispatchers.IO) {
        try {
            sdkListManager.deleteItemsAll(shoppinglist)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
        }
    }

    suspend fun deleteItemsTicked(shoppinglist: Shoppinglist) = withContext(Dispatchers.IO) {
        try {
            sdkListManager.deleteItemsTicked(shoppinglist)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
        }
    }

    suspend fun deleteItem(item: ShoppinglistItem): Boolean = withContext(Dispatchers.IO) {
        try {
            sdkListManager.deleteItem(item)
        } catch (e: IllegalArgumentException) {
            logSdkException(e)
            false
        }
    }

    private fun logSdkException(e: Exception) {
        firebaseCrashlytics.recordException(e)
    }

    //endregion

    //region import list
    suspend fun addAcceptedList(
        user: Person,
        list: Shoppinglist,
        items: List<ShoppinglistItem>
    ) = withContext(Dispatchers.IO) {
        // we accept a list, so set its state and add it locally
        list.state = 2
        // The list and its items get the same state and the same mapped owner.
        sdkDb.insertList(list, user.toLegacy(true))

        // insert items
        items.forEach {
            it.state = 2
        }
        // take ownership of items to new local user
        sdkDb.insertItems(items, user.toLegacy(true))
    }
    //endregion

    //region sync
    suspend fun migrateLocalLists(syncedUser: Person) = withContext(Dispatchers.IO) {
        // use a new object to refer to the local user
        val localUser = User()
        // get local unsynced shopping lists
        val localLists = sdkDb.getLists(localUser)

        // change local state of individual shopping lists to apply new user
        val lists = ArrayList<Shoppinglist>()
        // Lists, items and shares are re-owned in memory first and only written after the local
        // user's shares are deleted.
        localLists.forEach {
            it.userId = syncedUser.id
            it.state = 0
            lists.add(it)
        }

        val items = ArrayList<ShoppinglistItem>()
        val shares = ArrayList<Share>()

        // for each list take ownership of local user's items and shares
        lists.forEach { list ->
            sdkDb.getItems(list, localUser).forEach {
                it.userId = syncedUser.id
                it.state = 0
                items.add(it)
            }

            sdkDb.getShares(list, localUser, false).forEach {
                it.appUserId = syncedUser.id
                it.state = 0

                // take ownership of this share
                if (it.isAccessOwner) {
                    it.email = syncedUser.email
                    it.name = syncedUser.name
                    it.userId = syncedUser.id
                }

                shares.add(it)
            }
        }

        // now delete shares for local user
        localLists.forEach {
            // Shares are cleared by list id and local user id; the re-owned copies are inserted
            // below under the synced user.
            sdkDb.deleteShares(it.id, localUser.id)
        }

        // now add lists, items and shares to db
        sdkDb.insertLists(lists, syncedUser.toLegacy(true))
        sdkDb.insertItems(items, syncedUser.toLegacy(true))
        shares.forEach {
            sdkDb.insertShare(it, syncedUser.toLegacy(true))
        }
    }

    fun startSyncLocalLists() {
        // The flag must be set first: sdkListSettings reads it both when mapping the user and when
        // choosing between resume and pause. A missing person falls back to an empty Person.
        personManager.syncShoppinglists = true

        // set the new syncing user & kick off periodic syncing again
        sdkListSettings(personManager.person.value ?: Person())

        // sync immediately again after migration of local lists
        setSdkToFastSyncSpeed()
    }
    //endregion

    //region sdk settings
    fun setSdkToMediumSyncSpeed() {
        sdk.syncManager.syncInterval = SyncInterval.MEDIUM
    }

    fun setSdkToFastSyncSpeed() {
        sdk.syncManager.syncInterval = SyncInterval.FAST
    }

    fun pauseSdkSync(): SyncStatus {
        sdk.syncManager.syncInterval = SyncInterval.PAUSED
        return SyncStatus.Paused
    }

    /**
     * The interval is set before the loop restarts, so the new loop runs at medium speed;
     * startSyncLocalLists then raises it to fast.
     */
    fun resumeSdkSync(): SyncStatus {
        setSdkToMediumSyncSpeed()
        sdk.syncManager.restartSyncLoop()
        return SyncStatus.Active
    }

    fun sdkListSettings(user: Person): SyncStatus {
        // The same sync flag goes into the user mapping and picks the returned status.
        sdk.user = user.toLegacy(personManager.syncShoppinglists)
        Tools.log("ShoppinglistRepository", "sdk user = ${sdk.user.id}")

        return if (personManager.syncShoppinglists)
            resumeSdkSync() else pauseSdkSync()
    }
    //endregion

    enum class SyncStatus {
        Active, Paused
    }
}
