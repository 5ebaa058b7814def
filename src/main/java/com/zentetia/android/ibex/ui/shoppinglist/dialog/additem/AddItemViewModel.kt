/*
 * Holds the state of the add-item dialog: whether the extra fields are shown (saved in Settings),
 * whether the add button is active, the add and dismiss events, and a typeahead suggestion list.
 * Suggestions come from the local suggestion DAO and from a network typeahead call. Each source
 * posts into its own LiveData, and a MediatorLiveData recombines both lists whenever either one
 * changes. A chosen entry is written back to the DAO with a usage frequency.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestion
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.TypeaheadSuggestionsAPI
import com.zentetia.android.ibex.utils.data.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddItemViewModel(
        val suggestionDao: ShoppinglistSuggestionDao,
        private val settings: Settings,
        private val appLocationManager: AppLocationManager,
        private val apiService: APIService
) :
        ViewModel() {

    /**
     * Gone is only the starting value; init replaces it with the value saved in settings.
     */
    private val _extraFieldsVisibility = MutableLiveData<ExtraFieldsVisibility>(ExtraFieldsVisibility.Gone)
    val extraFieldsVisibility: LiveData<ExtraFieldsVisibility>
        get() = _extraFieldsVisibility


    private val _addBtnState = MutableLiveData<AddButtonState>(AddButtonState.Inactive)
    val addBtnState: LiveData<AddButtonState>
        get() = _addBtnState

    private val _addItem = SingleLiveEvent<Boolean>()
    val addItem: LiveData<Boolean> = _addItem

    /**
     * The view observes this; it is filled only by postSuggestions, which runs from the two
     * sources added in init.
     */
    private val _suggestions = MediatorLiveData<List<String>>()
    val suggestions: LiveData<List<String>>
        get() = _suggestions

    private val _localSuggestions = MutableLiveData<List<String>>(emptyList())

    private val localSuggestions: LiveData<List<String>>
        get() = _localSuggestions

    private val _networkSuggestions = MutableLiveData<List<String>>(emptyList())

    private val networkSuggestions: LiveData<List<String>>
        get() = _networkSuggestions

    private val _dismiss = SingleLiveEvent<Boolean>()
    val dismiss: LiveData<Boolean>
        get() = _dismiss


    private fun postSuggestions() {
        // This reads the current values of both sources, not just the one that changed, so every
        // update rebuilds the whole merged list.
        _suggestions.postValue(combineSuggestionsData(localSuggestions, networkSuggestions))
    }

    // Local entries come first; duplicates are dropped and at most 10 are kept.
    private fun combineSuggestionsData(
            local: LiveData<List<String>>,
            network: LiveData<List<String>>,
    ): List<String> {
        // A source without a value counts as empty.
        val localData = local.value ?: emptyList()
        val networkData = network.value ?: emptyList()
        val newData = mutableListOf<String>()
        newData.addAll(localData)
        newData.addAll(networkData)
        // Example: local [milk, eggs] and network [eggs, bread] give [milk, eggs, bread]; distinct
        // keeps the first occurrence, so local order wins.
        val combinedData = newData.distinct().take(10)
        return combinedData
    }

    init {
        _extraFieldsVisibility.value =
                if (settings.isAddItemViewExpanded()) ExtraFieldsVisibility.Visible
                else ExtraFieldsVisibility.Gone
        // Both sources start as empty lists, so an empty combined list is posted once the mediator
        // gets an active observer.
        _suggestions.addSource(localSuggestions) { postSuggestions() }
        _suggestions.addSource(networkSuggestions) { postSuggestions() }

        // This preloads the most frequent local entries, so suggestions appear before the user
        // types.
        getLocalSuggestions()
    }

    fun moreOnClick() {
        val newValue =
                if (_extraFieldsVisibility.value == ExtraFieldsVisibility.Visible) ExtraFieldsVisibility.Gone
                else ExtraFieldsVisibility.Visible

        _extraFieldsVisibility.value = newValue
        // The choice is saved so that init opens the next dialog in the same state.
        settings.setAddItemViewStatus(newValue == ExtraFieldsVisibility.Visible)

    }

    fun addOnClick() {
        // The button turns inactive right after an add request; activateAddBtn turns it back on.
        _addItem.value = true
        _addBtnState.value = AddButtonState.Inactive
    }

    fun getLocalSuggestions() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread.
            _localSuggestions.postValue(suggestionDao.getMostFrequent())
        }
    }

    /**
     * Blank text restores the most frequent local entries and clears the network list. Other text
     * asks for local prefix matches and network results at the same time, and each reply replaces
     * only its own list when it arrives. A network error or blank titles leave an empty or
     * shortened network part.
     */
    suspend fun getSuggestions(searchText: String) {

        if (searchText.isBlank()) {
            getLocalSuggestions()
            _networkSuggestions.postValue(emptyList())
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                _localSuggestions.postValue(suggestionDao.getStartingWith(searchText))
            }
            TypeaheadSuggestionsAPI.getShoppinglistSuggestion(apiService,
                    query = searchText,
                    settings = settings,
                    manager = appLocationManager,
                    listener = {
                        _networkSuggestions.postValue(it.map { it.title }.filter { it.isNotBlank() })
                    },
                    errorListener = {
                        _networkSuggestions.postValue(emptyList())
                    })
        }
    }

    fun dismissDialog() {
        _dismiss.value = true
    }

    fun insertOrUpdateSuggestionToLocalDB(suggestion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val existingSuggestion = suggestionDao.findSuggestion(suggestion)
            val freq: Int
            val additem: ShoppinglistSuggestion
            if (existingSuggestion != null) {
                // Example: an entry stored with frequency 3 is saved as 4, while a new entry
                // starts at 1; both cases go through insert.
                freq = existingSuggestion.frequency + 1
                existingSuggestion.frequency = freq
                additem = existingSuggestion
            } else {
                freq = 1
                additem = ShoppinglistSuggestion(suggestion, frequency = freq)
            }

            suggestionDao.insert(additem)
        }
    }

    fun activateAddBtn(activate: Boolean) {
        val value = if (activate) AddButtonState.Active else AddButtonState.Inactive
        // postValue lets callers on any thread use this; the value is set later on the main
        // thread.
        _addBtnState.postValue(value)
    }
}
