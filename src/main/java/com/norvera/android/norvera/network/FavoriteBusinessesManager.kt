/*
 * Keeps the user's favorite businesses in memory, as LiveData for observers and as a map keyed by
 * id for lookups, and keeps them in step with the server through a request queue. On first use it
 * restores the list from saved settings. After that, each server response for the same person
 * replaces the whole list. Changes can go out one business at a time or be queued and sent
 * together by updateFavorites. Before any update is sent, an anonymous person is created if there
 * is no person id.
 */
package com.norvera.android.norvera.network

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.norvera.android.norvera.App
import com.norvera.android.norvera.PersonViewModel
import com.norvera.android.norvera.network.requests.AuthRequest
import com.norvera.android.norvera.network.requests.Business
import com.norvera.android.norvera.network.requests.FavoritesBusinesses
import com.norvera.android.norvera.network.requests.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

object FavoriteBusinessesManager {

    /**
     * Lazy, so the network instance is fetched from the app context only when the first request is
     * queued.
     */
    private val tjekNetwork: TjekNetwork by lazy {
        val context = App.getContext()
        TjekNetwork.getInstance(context)
    }

    /**
     * Synchronized lists, so callers on different threads can queue ids safely; duplicates are
     * kept, so an id added twice is sent twice.
     */
    private val wishToAdd: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val wishToRemove: MutableList<String> = Collections.synchronizedList(mutableListOf())

    // Storing favorites in map for quicker lookup
    private val businessTable: MutableMap<String, Business> = Collections.synchronizedMap(hashMapOf() )

    private val _favoriteBusinesses = MutableLiveData<List<Business>>()
    val favoriteBusinessesList: LiveData<List<Business>> = _favoriteBusinesses

    init {
        // Restore favorites from cache
        setFavorites( App.getInstance().settings.readSavedFavoriteBusinesses() )
    }

    private fun setFavorites(list: List<Business>) {
        // LiveData.setValue has to run on the main thread, so every caller of setFavorites must be
        // on it too.
        _favoriteBusinesses.value = list
        businessTable.clear()
        list.forEach { businessTable[it.id] = it }
    }

    fun refreshFavoritesFromServer() {
        val personId = PersonViewModel.personId
        val f = FavoritesBusinesses.getFavoritesBusinesses(
            Response.Listener<List<Business>> { list ->
                // Validate that we are still on the same user
                if ( personId == PersonViewModel.personId ) {
                    // This replaces the full set, so a local subscribe that the server list does
                    // not include is dropped from the map.
                    setFavorites( list )
                    // Runs the settings write off the main thread; it saves whatever value the
                    // LiveData holds at that moment.
                    GlobalScope.launch { saveFavoriteBusinessesCache() }
                }
            },
            Response.ErrorListener { e ->
                if ( PersonViewModel.personId.isEmpty() || personId != PersonViewModel.personId ) {
                    // Clear the cached favorites
                    cleanFavoriteBusinessesCache()
                }
                Log.d("FavoriteManager", "Unable to get favorites from server")
            }
        )
        tjekNetwork.addToRequestQueue<List<Business>>(f)
    }

    /**
     * Checks the map, so it shows local subscribe or unsubscribe at once, before the server
     * confirms.
     */
    fun isFavorited(businessId: String) : Boolean { return businessTable.containsKey(businessId) }


    // QUEUING (for batch processing)

    fun add(businessId: String) = wishToAdd.add(businessId)
    /**
     * Queues only into the removal list and does not take the id out of wishToAdd, so the same id
     * can end up in both lists.
     */
    fun remove(businessId: String) = wishToRemove.add(businessId)
    /**
     * Counts only queued additions; a batch that holds only removals returns false.
     */
    fun wantToSubscribe() = !wishToAdd.isEmpty()

    /**
     * Update favorites with updateFavorites call
     * Sends the queued additions and removals in a single request, then clears the queues
     */
    fun updateFavorites(send: Boolean) {
        // With send false, the queued changes are dropped and nothing goes to the server.
        if ( send )  makeUpdateRequest( ArrayList(wishToAdd), ArrayList(wishToRemove) )
        // Copies are sent because the queues are cleared right after
        wishToAdd.clear()
        wishToRemove.clear()
    }

    // STAND-ALONE

    @JvmOverloads
    fun subscribe(businessId: String, business: Business = Business(businessId)) {
        // Changes only the lookup map; favoriteBusinessesList stays the same until the server's
        // response arrives.
        businessTable[businessId] = business
        makeUpdateRequest(listOf(businessId), null)
    }

    fun unsubscribe(businessId: String) {
        businessTable.remove(businessId)
        makeUpdateRequest(null, listOf(businessId))
    }

    fun toggle(businessId: String) {
        if ( isFavorited(businessId) )  unsubscribe(businessId)
        else  subscribe(businessId)
    }

    // CORE REQUEST

    private fun makeUpdateRequest(favorites: List<String>?, unfavorites: List<String>?) {
        // An empty person id means there is no user yet.
        if (PersonViewModel.personId.isEmpty()) {
            // We need an user to store favorites
            Log.d("FavoriteManager", "create anonymous user.....")
            val f = AuthRequest.createMeAnonymously(
                Response.Listener<Person> { person ->
                    // Notify view model of the new anonymous user
                    PersonViewModel.notifyAnonUserCreated(person.id)
                    // Runs only after the anonymous user is created, so the update carries the new
                    // id; if creation fails, nothing is sent.
                    sendUpdateRequest(favorites, unfavorites)
                },
                Response.ErrorListener { e ->
                    Log.d("FavoriteManager", "Unable to create an anonymous user")
                }
            )
            tjekNetwork.addToRequestQueue<Person>(f)
        } else {
            // We have a person
            sendUpdateRequest(favorites, unfavorites)
        }
    }

    private fun sendUpdateRequest(favorites: List<String>?, unfavorites: List<String>?) {
        // Captured when the request is built, so a response that arrives after the user changed is
        // ignored.
        val personId = PersonViewModel.personId
        val f = FavoritesBusinesses.updateFavoritesBusinesses(
            favorites, unfavorites,
            Response.Listener<List<Business>> { list ->
                // Validate that we are still on the same user
                if (personId == PersonViewModel.personId) {
                    setFavorites(list)
                }
            },
            Response.ErrorListener { e ->
                Log.d("FavoriteManager", "Unable to update favorites")
            })
        tjekNetwork.addToRequestQueue(f)
    }

    // PERSIST

    suspend fun saveFavoriteBusinessesCache() = withContext(Dispatchers.IO) {
            // Skips the save when no list has been set yet.
            _favoriteBusinesses.value?.let { App.getInstance().settings.saveFavoriteBusinesses(it) }
        }

    /**
     * Clears only the in-memory map and the LiveData; this call does not touch the saved settings.
     */
    fun cleanFavoriteBusinessesCache() { setFavorites(emptyList()) }
}
