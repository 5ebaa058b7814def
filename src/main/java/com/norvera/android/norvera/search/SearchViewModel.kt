/*
 * Keeps search-screen state in LiveData for observers to read and records each searched query in a
 * Room table. The recent-search list comes straight from the DAO's LiveData, wired once at
 * construction. insert starts a coroutine in viewModelScope that, on the IO dispatcher, looks up
 * the query, raises its count or creates it with count 1, and writes it back. Every setter uses
 * postValue, so it may be called from any thread.
 */
package com.norvera.android.norvera.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvera.android.sdk.log.SgnLog
import com.norvera.android.norvera.App
import com.norvera.android.norvera.SingleLiveEvent
import com.norvera.android.norvera.database.EtaRoomDb
import com.norvera.android.norvera.database.search.SearchQuery
import com.norvera.android.norvera.model.AdvancedSearchQuery
import com.norvera.android.norvera.model.QuantityUnit
import com.norvera.android.norvera.network.requests.Business
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel (application: Application): AndroidViewModel(application){
    private val _unitDialogSelectedChoice = SingleLiveEvent<QuantityUnit?>()
    val unitDialogSelectedChoice: LiveData<QuantityUnit?> get() = _unitDialogSelectedChoice

    /**
     * Assigned only in init; updates come from the DAO's LiveData rather than from this class.
     */
    val recentSearches: LiveData<List<String>>

    private val _input = MutableLiveData<String>()
    val input: LiveData<String> get() = _input
    private val _selected = MutableLiveData<String>()
    val selected: LiveData<String> get() = _selected
    private val _isTyping = MutableLiveData<Boolean>()
    val isTyping: LiveData<Boolean> get() = _isTyping
    private val _selectedStores = SingleLiveEvent<List<Business>?>()
    val selectedStores: LiveData<List<Business>?> get() = _selectedStores
    private val _searchFilter = SingleLiveEvent<AdvancedSearchQuery>()
    val searchFilter: LiveData<AdvancedSearchQuery> get() = _searchFilter

    init {
        val dao = EtaRoomDb.getDatabase(application).searchQueryDao()
        recentSearches = dao.all
    }

    fun insert(query: String) {
        // The coroutine belongs to viewModelScope, so an unfinished write is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            insertOrUpdateSearch(query)
        }
    }

    private suspend fun insertOrUpdateSearch(q: String) {
        // Runs on Dispatchers.IO so the lookup and insert stay off the main thread.
        return withContext(Dispatchers.IO) {
            val dao = EtaRoomDb.getDatabase(App.getContext()).searchQueryDao()
            try {
                var sq = dao.findQuery(q)
                // For an existing row with count 3 the same object is bumped to 4; for an unknown
                // query a new SearchQuery(q, 1) is made. Either way the object goes to dao.insert.
                sq = sq?.apply { count++ } ?: SearchQuery(q, 1)
                dao.insert(sq)
            } catch (e: RuntimeException) {
                SgnLog.e("InsertOrUpdateSearch", e.toString())
            }
        }
    }

    /**
     * postValue delivers on the main thread later, and several quick posts may reach observers
     * only as the last value.
     */
    fun setIsTyping(typing: Boolean){
        _isTyping.postValue(typing)
    }
    fun setSelected(selected: String){
        _selected.postValue(selected)
    }

    fun setInput(input: String){
        _input.postValue(input)
    }
    fun setSelectedChoice(choice: QuantityUnit?) {
        _unitDialogSelectedChoice.postValue(choice)
    }
    fun setSelectedStores(businesses: List<Business>?){
        _selectedStores.postValue(businesses)
    }
    fun setSearchFilters(filters : AdvancedSearchQuery){
        _searchFilter.postValue(filters)
    }
}
