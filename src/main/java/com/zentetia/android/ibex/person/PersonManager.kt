/*
 * Tracks the current person, whether anonymous or logged in, and keeps favorites, saved searches
 * and stored session data in step with that person. currentPerson is the shared state: every
 * assignment to it is also published through the person LiveData. Favorite and saved-search work
 * is handed to two helper objects along with the person id and isSamePerson, so they can check
 * whether that person is still current. On construction, init restores the stored token and cached
 * person, then asks the server for the person and refreshes both helpers. Login, signup and
 * profile updates persist the person in coroutines, while logout and an invalid auth token clear
 * caches and reset the person.
 */
package com.zentetia.android.ibex.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.model.SavedSearchNotificationStatus
import com.zentetia.android.ibex.network.APIRequestStatus
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.retrofit.APIError
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.AuthApi
import com.zentetia.android.ibex.notification.AppNotification
import com.zentetia.android.ibex.notification.DeviceUpdater
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.data.SessionSettings
import com.zentetia.android.ibex.utils.data.Settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonManager(
    private val sessionSettings: SessionSettings,
    val appSettings: Settings,
    internal val favoriteHelper: PersonMgrFavHelper,
    internal val savedSearchHelper: PersonMgrSavedSearchHelper,
    private val deviceUpdater: DeviceUpdater,
    val apiService: APIService
) {
    /**
     * Coroutines launched here run on the main dispatcher, and the scope is also handed to the
     * helpers for their own requests.
     */
    internal val scope = MainScope()

    /**
     * Starts with fromCache set to true, so the observers set up in init skip the device-token
     * update while only this placeholder is current.
     */
    internal var currentPerson = Person(fromCache = true)
        set(person) {
            field = person
            // postValue lets assignments come from any thread, but observers may see only the last
            // of several quick assignments.
            _person.postValue(person)
        }
    
    private val _person = MutableLiveData<Person>()
    val person: LiveData<Person>
        get() = _person

    val personId: String
        get() = currentPerson.id

    /**
     * An anonymous person with an id counts as a valid user, yet not as logged in.
     */
    val isLoggedIn: Boolean
        get() = hasAValidUser && !isAnonymous

    val isAnonymous: Boolean
        get() = currentPerson.isAnonymous

    val name: String
        get() = currentPerson.name.orEmpty()

    val email: String
        get() = currentPerson.email.orEmpty()

    val hasAValidUser: Boolean
        get() = currentPerson.id.isNotEmpty()

    val hasAValidAnonUser: Boolean
        get() = hasAValidUser && isAnonymous

    /**
     * Reads true whenever the person is logged in, whatever the stored flag says; the setter
     * writes only the stored flag.
     */
    var syncShoppinglists: Boolean
        get() = isLoggedIn || appSettings.shoppinglistAreSynced()
        set(sync) = appSettings.syncShoppinglist(sync)

    var lastUsedShoppinglist: String
        get() = appSettings.getLastUsedShoppingListId()
        set(value) {
            appSettings.setLastUsedShoppingListId(value)
        }

    val favoriteBusinessesList: LiveData<List<Business>>
    val savedSearchesList: LiveData<List<SavedSearch>>
    val updateRequestStatus: LiveData<APIRequestStatus>

    suspend fun syncToken() {
        val token = sessionSettings.readXToken()
        // An empty stored token leaves TokenManager.xToken unchanged.
        if (token.isNotEmpty()) TokenManager.xToken = token
    }

    /**
     * Passed to the helpers so a reply can be compared with the id that was current when its
     * request began.
     */
    fun isSamePerson(initialPersonId: String): Boolean = personId == initialPersonId

    fun createAnonymousUser(
        listener: ((Person) -> Unit)?,
        errorListener: ((APIError) -> Unit)? = null
    ) {
        log("create anonymous user.....")
        // A non-null person becomes currentPerson before the listener runs; a null person is only
        // logged, and neither listener is called.
        AuthApi.createMeAnonymously(
            apiService,
            success = { person ->
                log("Anon created")
                if (person != null) {
                    currentPerson = person
                    listener?.invoke(person)
                } else {
                    LogUtils.e("Person is null")
                }
            }, failure = { error ->
                log("Unable to create an anonymous user")
                errorListener?.invoke(error)
            }
        )
    }

    suspend fun savePersonDataOnStorage() {
        // Runs on the IO dispatcher and saves the token, then the person, then the favorites
        // cache.
        withContext(Dispatchers.IO) {
            sessionSettings.saveXToken(TokenManager.xToken)
            sessionSettings.saveUserData(currentPerson)
            favoriteHelper.saveFavoriteBusinessesCache()
        }
    }

    private fun clearCache() {
        // Goes through the property setter, so false is written to the stored settings flag.
        syncShoppinglists = false
        lastUsedShoppinglist = ""
        favoriteHelper.clearFavoriteBusinessesCache()
    }

    /*
     * Favorites
     */

    fun isFavorited(businessId: String): Boolean = favoriteHelper.isFavorited(businessId)

    fun updateFavorites(favorites: List<String>?, unfavorites: List<String>?) {
        // With no valid user, an anonymous user is created first and the request uses that new
        // person's id; on failure no request is sent.
        if (!hasAValidUser) createAnonymousUser({ person ->
            if (person != null) {
                favoriteHelper.updateFavoritesRequest(
                    favorites,
                    unfavorites,
                    person.id,
                    ::isSamePerson,
                    ::log
                )
            } else {
                LogUtils.e("Person is null")
            }
        }) else favoriteHelper.updateFavoritesRequest(
            favorites,
            unfavorites,
            personId,
            ::isSamePerson,
            ::log
        )
    }

    /**
     * With no valid user this returns Favorited at once, before the anonymous user exists; the
     * real toggle runs later in the callback, based on the favorite state at that time.
     */
    fun toggleFavorite(businessId: String): ToggleFavoriteResult = when {
        !hasAValidUser -> {
            createAnonymousUser({ internalToggleFavorite(businessId) })
            ToggleFavoriteResult.Favorited
        }
        else -> {
            internalToggleFavorite(businessId)
        }
    }

    /**
     * The returned result reflects the state before the toggle, while the helper call runs in a
     * launched coroutine.
     */
    private fun internalToggleFavorite(businessId: String): ToggleFavoriteResult =
        if (isFavorited(businessId)) {
            scope.launch {
                favoriteHelper.unsubscribe(businessId, personId, ::isSamePerson, ::log)
            }
            ToggleFavoriteResult.Unfavorited
        } else {
            scope.launch {
                favoriteHelper.subscribe(businessId, personId, ::isSamePerson, ::log)
            }
            ToggleFavoriteResult.Favorited
        }


    /*
     * Saved Searches
     */

    fun refreshSavedSearchesFromServer() {
        savedSearchHelper.refreshSavedSearchesFromServer(
            scope,
            personId,
            hasAValidUser,
            ::isSamePerson,
            ::log
        )
    }

    fun saveSearch(
        search: AdvancedSearch,
        notifications: Notifications
    ) {
        // Inside the callback, personId already reads the anonymous person, because
        // createAnonymousUser assigns currentPerson before calling the listener.
        if (!hasAValidUser) createAnonymousUser({
            savedSearchHelper.createAgent(
                scope,
                search,
                notifications,
                personId,
                ::isSamePerson,
                ::log
            )
        }) else savedSearchHelper.createAgent(
            scope,
            search,
            notifications,
            personId,
            ::isSamePerson,
            ::log
        )
    }

    /**
     * A null search throws a NullPointerException through the !! operator; deleteSearch treats a
     * null id the same way.
     */
    suspend fun updateSearch(
        search: SavedSearch?,
        withNotifications: Boolean = true
    ) = savedSearchHelper.updateSearch(search!!, withNotifications, personId, ::isSamePerson)

    suspend fun deleteSearch(searchId: String?) =
        savedSearchHelper.deleteSearch(searchId!!, personId, ::isSamePerson)

    suspend fun clearSavedSearches() =
        savedSearchHelper.clearSavedSearches()

    /*
     * Person Management
     */

    fun login(newPerson: Person) {
        // Assigned first, so the hasAValidUser value passed to both helpers reflects newPerson.
        currentPerson = newPerson
        favoriteHelper.refreshFavoritesFromServer(
            scope,
            newPerson.id,
            hasAValidUser,
            ::isSamePerson,
            ::log
        )
        savedSearchHelper.refreshSavedSearchesFromServer(
            scope,
            newPerson.id,
            hasAValidUser,
            ::isSamePerson,
            ::log
        )
        scope.launch {
            savePersonDataOnStorage()
        }
    }

    fun logout() {
        // Caches are cleared before the person is replaced by a default Person, then notifications
        // are cancelled and storage is overwritten in the background.
        clearCache()
        currentPerson = Person()
        AppNotification.cancelAllNotifications(appSettings.context)
        scope.launch {
            clearSavedSearches()
            savePersonDataOnStorage()
        }
    }

    fun signup(person: Person, name: String) {
        // A blank name is ignored; the name update's failure is ignored too, and on success the
        // server's person replaces currentPerson.
        if (!name.isBlank()) {
            // Push the new name to the server when it differs from the person's current one.
            if (person.name != name) AuthApi.updateMe(apiService,
                name,
                success = { currentPerson = it },
                failure = null)
        }
        currentPerson = person
        scope.launch {
            savePersonDataOnStorage()
        }
    }

    fun updatePersonInfo(updatedPerson: Person) {
        currentPerson = updatedPerson
        scope.launch {
            savePersonDataOnStorage()
        }
    }

    init {
        // These observeForever observers are never removed, so they live as long as this manager.
        favoriteBusinessesList = favoriteHelper.favoriteBusinessesList
        favoriteBusinessesList.observeForever {
            // The device token is updated only when there are favorites and the current person did
            // not come from the cache.
            if (it.isNotEmpty() && !currentPerson.fromCache)
                deviceUpdater.updateDeviceToken()
        }
        savedSearchesList = savedSearchHelper.savedSearchesList
        savedSearchesList.observeForever { list ->
            val activeAlerts = list.any { it.notificationStatus == SavedSearchNotificationStatus.Enabled }
            if (activeAlerts && !currentPerson.fromCache) deviceUpdater.updateDeviceToken()
        }
        updateRequestStatus = savedSearchHelper.updateRequestStatus

        scope.launch {
            // Settings are synced before the token is read, so the read sees stored data.
            sessionSettings.sync()
            val xToken = sessionSettings.readXToken()
            // With no stored token, favorites and saved searches are cleared and the current
            // person is rebuilt with false as the last constructor argument, without contacting
            // the server.
            if (xToken.isEmpty()) {
                favoriteHelper.clearFavoriteBusinessesCache()
                clearSavedSearches()
                currentPerson = Person(
                    currentPerson.id,
                    currentPerson.name,
                    currentPerson.email,
                    currentPerson.isAnonymous,
                    false
                )
                return@launch
            }

            // The token is set before getMe so that request carries it.
            TokenManager.xToken = xToken

            // The cached person and favorites are shown while the server request is in flight.
            currentPerson = sessionSettings.getUserData()
            favoriteHelper.setFavorites(appSettings.readSavedFavoriteBusinesses())

            AuthApi.getMe(
                service = apiService,
                success = { person ->
                    if (person != null) {
                        currentPerson = person
                        favoriteHelper.refreshFavoritesFromServer(scope, person.id, hasAValidUser, ::isSamePerson, ::log)
                        savedSearchHelper.refreshSavedSearchesFromServer(scope, person.id, hasAValidUser, ::isSamePerson, ::log)
                        scope.launch {
                            savePersonDataOnStorage()
                        }
                    } else {
                        LogUtils.e("Person is null")
                        // A successful reply with no person resets to a default Person.
                        currentPerson = Person()
                    }
                }
            ) {
                // On failure, the error body is logged and the cached person is rebuilt the same
                // way as in the no-token case.
                log(it.string())
                currentPerson = Person(
                    currentPerson.id,
                    currentPerson.name,
                    currentPerson.email,
                    currentPerson.isAnonymous,
                    false
                )
            }
        }

        // Any invalid-token signal logs the person out, clearing caches and stored data as logout
        // does.
        TokenManager.authTokenInvalid.observeForever {
            if (it) {
                log("Auth token invalid: logging out")
                logout()
            }
        }
    }

    internal fun log(message: String) = Tools.log("PersonRepo", message)

    /**
     * Tells the caller which way a toggle went, as judged before the server request.
     */
    enum class ToggleFavoriteResult {
        Favorited, Unfavorited
    }
}
