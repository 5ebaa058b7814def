/*
 * Holds the signed-in person as observable state and keeps the SDK user, favourites and stored
 * credentials in step with it. At creation it restores a saved token and cached profile from
 * SecureSettings, then fetches the current person from the network. Every change of person
 * (restore, login, signup, update, logout, bus events) goes through setPerson. The companion keeps
 * a copy of the person id that code without the view model can read. It also posts the bus events
 * that this view model handles.
 */
package com.norvera.android.norvera

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.volley.Response
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.bus.SgnBus
import com.norvera.android.sdk.shoppinglists.SyncInterval
import com.norvera.android.norvera.bus.AnonymousUserCreated
import com.norvera.android.norvera.bus.AuthTokenInvalidEvent
import com.norvera.android.norvera.database.EtaDb
import com.norvera.android.norvera.model.Mapping
import com.norvera.android.norvera.network.FavoriteBusinessesManager
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.TokenManager
import com.norvera.android.norvera.network.requests.AuthRequest
import com.norvera.android.norvera.network.requests.Person

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

/**
 * Must be subscribed on SgnBus while alive, since anonymous-user and invalid-token events only
 * reach it through its onEvent handlers.
 */
class PersonViewModel(application: Application) : AndroidViewModel(application) {

    private val tag = PersonViewModel::class.java.simpleName
    private val tjekNetwork: TjekNetwork = TjekNetwork.getInstance(application)
    private val secureSettings: SecureSettings = SecureSettings(application)

    private val _person = MutableLiveData<Person>()
    val person: LiveData<Person> = _person

    /**
     * The cached profile is published at once without a favourites refresh. The network reply then
     * replaces it with the default refresh. Bus registration happens whether or not a token was
     * stored.
     */
    init {
        val xToken = secureSettings.xToken
        if (xToken.isNotEmpty()) {
            TokenManager.setXToken(xToken)
            setPerson(secureSettings.userData, false)
            tjekNetwork.addToRequestQueue(
                AuthRequest.getMe(
                    Response.Listener { person ->
                        setPerson(person)
                    }, null)
            )
        }
        SgnBus.getInstance().register(this)
    }

    override fun onCleared() {
        // Balances the register call in init so the bus stops delivering events to a cleared view
        // model.
        SgnBus.getInstance().unregister(this)
    }

    /**
     * The token comes from TokenManager rather than the person, so it is saved even when no person
     * has been set. The profile is skipped while the LiveData is still empty.
     */
    fun savePersonDataOnStorage() {
        viewModelScope.launch {
            Log.d(tag, "Saving person's data....")
            secureSettings.saveXToken(TokenManager.getXToken())
            _person.value?.also {
                secureSettings.saveUserData(it)
            }
            // Update cache of the favorite ids
            FavoriteBusinessesManager.saveFavoriteBusinessesCache()
        }
    }

    /**
     * The companion id is updated before the SDK and LiveData. Favourites are refreshed from the
     * server only when asked and the id is non-empty.
     */
    private fun setPerson(person: Person, refreshFavorites: Boolean = true) {
        setPersonId(person.id)
        sdkListSettings(person)

        if (refreshFavorites && person.idIsNotEmpty()) {
            FavoriteBusinessesManager.refreshFavoritesFromServer()
        }
        _person.value = person
    }

    /**
     * Clears the favourites cache before resetting the person. The notification table is deleted
     * on the app executor, off the calling thread.
     */
    fun logout() {
        FavoriteBusinessesManager.cleanFavoriteBusinessesCache()
        setPerson(Person())

        // Delete all the notifications for the user logged in.
        App.getInstance().executor.execute {
            EtaDb.getInstance().deleteAllNotifications()
        }
    }

    fun login(person: Person) {
        setPerson(person)
    }

    /**
     * The given person is published first without a favourites refresh. If the name is non-blank
     * and differs, such as "Ana" against "", an update request is queued and its reply replaces
     * the person again.
     */
    fun signup(person: Person, name: String) {
        if (name.isNotBlank() && person.name != name) {
            tjekNetwork.addToRequestQueue(AuthRequest.updateMe(
                    name,
                    null,
                    null,
                    null,
                    Response.Listener { person ->
                        setPerson(person, false)
                    }
            )
            )
        }
        setPerson(person, false)
    }

    /**
     * False both when no person is set yet (null compared to false) and when the person is
     * anonymous.
     */
    fun isLoggedIn(): Boolean {
        return _person.value?.isAnonymous() == false
    }

    fun getEmail() = _person.value?.email ?: ""

    fun getName() = _person.value?.name?: ""

    fun getPersonId() = _person.value?.id ?: ""

    fun updatePersonInfo(person: Person) {
        setPerson(person)
    }

    /**
     * Anonymous users get a paused sync interval. Others get MEDIUM and a restarted sync loop so
     * the new interval takes effect.
     */
    private fun sdkListSettings(person: Person) {
        NorveRa.getInstance().setUser(Mapping.toLegacy(person))
        if (person.isAnonymous()) {
            NorveRa.getInstance().syncManager.setSyncInterval(SyncInterval.PAUSED)
        } else {
            NorveRa.getInstance().syncManager.setSyncInterval(SyncInterval.MEDIUM)
            NorveRa.getInstance().syncManager.restartSyncLoop()
        }
    }

    @Subscribe
    fun onEvent(e: AnonymousUserCreated) {
        setPerson(Person(e.userId), false)
    }

    /**
     * Logs out first so that the save that follows persists the reset person rather than the old
     * one.
     */
    @Subscribe
    fun onEvent(e: AuthTokenInvalidEvent) {
        logout()
        savePersonDataOnStorage()
    }

    companion object {
        /**
         * Guarded by lock because it is set and read from any thread, independent of the LiveData.
         */
        private var personId = ""
        private val lock = Any()

        fun setPersonId(value: String) {
            synchronized(lock) { personId = value }
        }

        fun getPersonId(): String = synchronized(lock) { personId }

        /**
         * Stores the id before posting, so a read through getPersonId sees it even before
         * subscribers run.
         */
        fun notifyAnonUserCreated(personId: String) {
            setPersonId(personId)
            SgnBus.getInstance().post(AnonymousUserCreated(personId))
        }

        fun notifyAuthTokenInvalid() {
            SgnBus.getInstance().post(AuthTokenInvalidEvent())
        }
    }
}
