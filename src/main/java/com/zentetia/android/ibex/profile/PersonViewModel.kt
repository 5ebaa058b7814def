/*
 * Holds the current person and runs account changes, pairing each PersonManager call with the
 * matching ShoppinglistRepository cleanup or migration. Logout and login launch their database
 * clears in viewModelScope without waiting for them and then switch the person right away, while
 * signup waits for local lists to be migrated before signing up.
 */
package com.zentetia.android.ibex.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.plan.ShoppinglistRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonViewModel(
        val shoppinglistRepository: ShoppinglistRepository,
        val personManager: PersonManager)
    : ViewModel()
{
    var person: LiveData<Person> = personManager.person
        private set

    fun logout() {
        // The id is read before personManager.logout() is called, so the launched clear is given
        // the id held before logout.
        val id = personManager.personId
        viewModelScope.launch {
            personManager.clearSavedSearches()
            shoppinglistRepository.clearDb(id)
        }
        personManager.logout()
    }

    fun login(person: Person) {
        if(personManager.hasAValidAnonUser) {
            // The anonymous id is captured before personManager.login() runs, for the same reason
            // as in logout.
            val id = personManager.personId

            //Drop the anonymous user's data once a real account logs in.
            viewModelScope.launch {
                shoppinglistRepository.clearDb(id)
            }
        }
        viewModelScope.launch {
            //Local-user data is always deleted on login
            shoppinglistRepository.clearDbForLocalUser()
        }
        personManager.login(person)
    }

    //When lists aren't synced yet, the local lists are migrated before the signup is sent
    fun signup(person: Person, name: String) : Job = viewModelScope.launch {
        if(!personManager.syncShoppinglists) {
            // join() suspends the outer coroutine until this IO migration ends, so signup starts
            // only after the local lists are moved.
            val job = viewModelScope.launch(Dispatchers.IO) {
                shoppinglistRepository.migrateLocalLists(person)
            }
            job.join()
        }
        personManager.signup(person, name)
    }
    fun updatePersonInfo(person: Person) {
        personManager.updatePersonInfo(person)
    }
}
