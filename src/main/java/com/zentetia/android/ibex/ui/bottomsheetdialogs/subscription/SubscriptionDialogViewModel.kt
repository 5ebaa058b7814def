/*
 * Holds the dialog's state: the working selection, server suggestions and search results. The
 * selection starts from the person's favorites and suggestions are fetched on creation. Both feed
 * a mediator that rebuilds `list`, with selected businesses first and then suggestions not already
 * selected. Search results are fetched on demand and marked against the selection. Each add or
 * remove updates both the selection and the id tracker, and saveChanges sends the tracker's
 * pending adds and removes to PersonManager.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.network.FavoriteBusinessesHelper
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.utils.data.Settings

class SubscriptionDialogViewModel(
    private val personManager: PersonManager,
    private val settings: Settings,
    private val v2NetworkRequest: V2NetworkRequest
) : ViewModel() {
    private val _recommended = MutableLiveData<List<Business>>()
    private val recommended: LiveData<List<Business>> = _recommended

    //selected = favoriteBusinessesList - removedFavorite + addedFavorite
    private val _selected = MutableLiveData<List<Business>>()
    private val selected: LiveData<List<Business>> = _selected

    private val _searchResult = MutableLiveData<List<SubscriptionDialogItemUI>>()
    val searchResult: LiveData<List<SubscriptionDialogItemUI>> = _searchResult

    private val _list = MediatorLiveData<List<SubscriptionDialogItemUI>>()
    val list: LiveData<List<SubscriptionDialogItemUI>> = _list

    private val _closeEvent = SingleLiveEvent<Boolean>()
    val closeEvent: LiveData<Boolean> = _closeEvent

    //tracks only the ids of added and removed businesses
    private val favoriteHelper = FavoriteBusinessesHelper()

    init {
        //initial value from the current favorites
        _selected.value = personManager.favoriteBusinessesList.value

        fetchRecommended()

        // Sources are attached after the initial selection is set. Once `list` is observed, the
        // mediator calls postList for each source holding a value.
        _list.addSource(selected) { postList() }
        _list.addSource(recommended) { postList() }
    }

    private fun postList() {
        // Both sources are read at the time of the call, so either update rebuilds the whole list.
        _list.postValue(combineData(selected, recommended))
    }

    val hasSelected: Boolean
        get() = selected.value?.isNotEmpty() ?: false

    private fun combineData(
        selected: LiveData<List<Business>>,
        recommended: LiveData<List<Business>>
    ): List<SubscriptionDialogItemUI> {
        val selectedList = selected.value
        val recommendedList = recommended.value

        val result = arrayListOf<SubscriptionDialogItemUI>()

        selectedList?.forEach {
            result.add(SubscriptionDialogItemUI(it, selected = true))
        }

        //to avoid duplicate
        val selectedIds: ArrayList<String>? = selectedList?.map { it.id }?.let { ArrayList(it) }

        recommendedList?.filter {
            selectedIds == null || !selectedIds.contains(it.id)
        }?.forEach {
            result.add(SubscriptionDialogItemUI(it, selected = false))
        }

        return result
    }

    private fun fetchRecommended() {
        v2NetworkRequest.getSubscriptionSuggestions {
            _recommended.postValue(it)
        }
    }

    fun fetchSearchResult(input: String) {
        //turn selected into array of id for checking if it is selected
        val selectedIds: ArrayList<String>? = _selected.value?.map { it.id }?.let { ArrayList(it) }

        v2NetworkRequest.getDealerSearchResults(input, { res ->
            _searchResult.postValue(res.map {
                // A business is marked unselected when it is absent from the snapshot or when
                // there is no selection.
                SubscriptionDialogItemUI(it, selectedIds?.contains(it.id) ?: false)
            })
        }, settings)
    }

    fun recommendedSelected(id: String) {
        // An id missing from the suggestions changes nothing, including the tracker.
        _recommended.value?.find {
            it.id == id
        }?.let {
            addBusinessToSelected(it)
        }
    }

    private fun addBusinessToSelected(business: Business) {
        // With no selection value, the list stays unchanged but the tracker still records the add.
        _selected.value?.toMutableList()?.let {
            it.add(business)
            _selected.postValue(it)
        }
        favoriteHelper.add(business.id)
    }

    fun toggleSearchResult(id: String, selected: Boolean) {
        // `selected` is the row's state at click: true removes the business, false adds the
        // matching search result.
        if (selected) {
            removeSelected(id)
        } else {
            _searchResult.value?.find { it.business.id == id }?.let {
                addBusinessToSelected(it.business)
            }
        }
        _searchResult.value?.let { searchResults ->
            searchResults.find { it.business.id == id }?.let {
                // The flag is flipped in place and the same list is reposted so observers redraw.
                // Example: an unselected row becomes selected.
                it.selected = !selected
            }
            _searchResult.postValue(searchResults)
        }
    }

    fun removeSelected(id: String) {
        // Every entry with this id is dropped, and the tracker records the removal either way.
        _selected.value?.filter {
            it.id != id
        }?.let {
            _selected.postValue(it)
        }
        favoriteHelper.remove(id)
    }

    fun closeBtn() {
        _closeEvent.postValue(true)
    }

    fun saveChanges() {
        // Only the tracked id changes are sent; the tracker is not cleared here.
        personManager.updateFavorites(favoriteHelper.wishToAdd, favoriteHelper.wishToRemove)

    }
}
