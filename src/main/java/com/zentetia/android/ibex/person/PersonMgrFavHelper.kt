/*
 * Keeps the signed-in person's favorite businesses in memory and syncs them with the server and
 * the Settings cache. An id-keyed map answers isFavorited lookups, while a LiveData list publishes
 * the full list to observers. Subscribe and unsubscribe change the map at once and then send the
 * change to the server. The list the server returns replaces both the map and the LiveData through
 * setFavorites. Each server callback first checks isSamePerson against the id captured when the
 * call began, so a reply that arrives after a different person has signed in is dropped.
 */
package com.zentetia.android.ibex.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.FavoriteBusinessAPI
import com.zentetia.android.ibex.utils.data.Settings
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonMgrFavHelper(
        private val appSettings: Settings,
        private val apiService: APIService,
) {
    /**
     * Written from IO-dispatcher coroutines and from callers' threads, hence the synchronized
     * wrapper.
     */
    private val favoritesBusinessTable = Collections.synchronizedMap(HashMap<String, Business>())
    private val _favoriteBusinesses = MutableLiveData<List<Business>>()
    val favoriteBusinessesList: LiveData<List<Business>> get() = _favoriteBusinesses

    /**
     * Replaces the whole table. With duplicate ids, the last entry wins in the map, but the posted
     * list keeps them all. postValue lets this run off the main thread.
     */
    fun setFavorites(list: List<Business>) {
        favoritesBusinessTable.clear()
        list.forEach { favoritesBusinessTable[it.id] = it }
        _favoriteBusinesses.postValue(list)
    }

    /**
     * Writes the current LiveData list to Settings on the IO dispatcher. Returns null without
     * writing if no list has been posted yet.
     */
    suspend fun saveFavoriteBusinessesCache(): Unit? = withContext(Dispatchers.IO) {
        _favoriteBusinesses.value?.let {
            appSettings.saveFavoriteBusinesses(it)
        }
    }

    /**
     * Resets only the in-memory map and the LiveData to empty. Settings is not written here.
     */
    fun clearFavoriteBusinessesCache() {
        setFavorites(emptyList<Business>())
    }

    fun isFavorited(businessId: String): Boolean {
        return favoritesBusinessTable.containsKey(businessId)
    }

    fun subscribe(
            businessId: String,
            initialPersonId: String,
            isSamePerson: (String) -> Boolean,
            log: (String) -> Unit
    ) {
        // Placeholder holding only the id, so isFavorited turns true before the server answers.
        favoritesBusinessTable[businessId] = Business(id = businessId)
        updateFavoritesRequest(
                favorites = listOf(businessId),
                unfavorites = null,
                initialPersonId,
                isSamePerson,
                log
        )
    }

    fun unsubscribe(
            businessId: String,
            initialPersonId: String,
            isSamePerson: (String) -> Boolean,
            log: (String) -> Unit
    ) {
        // Removed at once, so isFavorited is false before the server responds. A later server list
        // can still contain the id and restore it.
        favoritesBusinessTable.remove(businessId)
        updateFavoritesRequest(
                favorites = null,
                unfavorites = listOf(businessId),
                initialPersonId,
                isSamePerson,
                log
        )
    }

    fun updateFavoritesRequest(
            favorites: List<String>?,
            unfavorites: List<String>?,
            initialPersonId: String,
            isSamePerson: (String) -> Boolean,
            log: (String) -> Unit
    ) {
        // Runs on a new IO scope that no caller owns, so the request outlives whoever started it.
        CoroutineScope(Dispatchers.IO).launch {
            FavoriteBusinessAPI.updateFavoritesBusinesses(
                apiService,
                favorites,
                unfavorites,
                { favoritesFromServer ->
                    // Drop the response if another person signed in meanwhile
                    if (isSamePerson(initialPersonId)) {
                        setFavorites(favoritesFromServer)
                    }
                },
                {
                    log("Unable to update favorites")
                }
            )
        }
    }

    fun refreshFavoritesFromServer(
            scope: CoroutineScope,
            initialPersonId: String,
            hasAValidUser: Boolean,
            isSamePerson: (String) -> Boolean,
            log: (String) -> Unit
    ) {
        scope.launch {
            FavoriteBusinessAPI.getFavoritesBusinesses(
                    apiService,
                    { businessListFromServer ->
                        if (isSamePerson(initialPersonId)) {
                            // On success for the same person, the favorites are replaced first and
                            // then persisted to Settings.
                            setFavorites(businessListFromServer)
                            scope.launch {
                                saveFavoriteBusinessesCache()
                            }
                        }
                    },
                    {
                        log("Unable to get favorites from server")

                        // On failure the favorites are cleared if there is no valid user or
                        // another person is now signed in.
                        if (!hasAValidUser || !isSamePerson(initialPersonId)) {
                            clearFavoriteBusinessesCache()
                        }
                    }
            )
        }
    }
}
