/*
 * Backs an onboarding screen where the user picks favorite businesses from a recommended list and
 * from search results. Both lists are LiveData of FavoriteOnboard wrappers filled from
 * V2NetworkRequest callbacks. selectedList is shared state: each later load consults it, so items
 * the user already picked come back marked as selected. Toggling a checkbox updates selectedList
 * and the counter, flips isSelected on the matching item in whichever list holds it, and reposts
 * that list. subscribeToSelected sends the chosen business ids to PersonManager and then fires a
 * one-shot event.
 */
package com.zentetia.android.ibex.ui.onboard.viewmodel

import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.ui.onboard.data.FavoriteOnboard

class FavoritesViewModel @ViewModelInject constructor(
    private val personManager: PersonManager,
    private val v2NetworkRequest: V2NetworkRequest) : ViewModel() {

    /**
     * The items' isSelected flags are changed in place, so observers only see a change after the
     * list is posted again.
     */
    private val _recommended = MutableLiveData<List<FavoriteOnboard>>()
    private val _searchResult = MutableLiveData<List<FavoriteOnboard>>()

    val recommended : LiveData<List<FavoriteOnboard>>
        get() = _recommended

    val searchResult : LiveData<List<FavoriteOnboard>>
        get() = _searchResult

    /**
     * Read by combineSelectedAndResults and subscribeToSelected; changed only through
     * saveSelectedList.
     */
    val selectedList: MutableList<FavoriteOnboard> = ArrayList()
    val selectedFavoriteCounter = ObservableField<Int>(0)

    private val _closeSearchEvent = SingleLiveEvent<Boolean>()
    val closeSearchEvent :LiveData<Boolean>
        get() = _closeSearchEvent


    private val _subscribeToSelected = SingleLiveEvent<Boolean>()
    val subscribeToSelected :LiveData<Boolean>
        get() = _subscribeToSelected

    init {
        fetchRecommended()
    }

    fun saveSelectedList(selection: FavoriteOnboard,
                         checked: Boolean) {
        when(checked) {
            // An item already present is not added again, so checking it twice keeps one entry and
            // the counter counts it once.
            true -> if (selectedList.contains(selection).not()){ selectedList.add(selection)}
            false -> selectedList.remove(selection)
        }
        selectedFavoriteCounter.set(selectedList.size)

        // Items are matched by business id, so a toggle coming from either list also updates the
        // same business in the other list.
        searchResult.value?.firstOrNull { it.business.id == selection.business.id }?.apply {
            isSelected = checked
            // Posting the same list instance again makes observers redraw after the flag change.
            _searchResult.postValue(_searchResult.value)
        }

        recommended.value?.firstOrNull { it.business.id == selection.business.id }?.apply {
            isSelected = checked
            _recommended.postValue(_recommended.value)
        }
    }

    fun closingSearch() {
        _closeSearchEvent.postValue(true)
    }

    fun cleanSearchResult() {
        _searchResult.postValue(listOf())
    }

    private fun fetchRecommended() {
        v2NetworkRequest.getSubscriptionSuggestions(25) {
            _recommended.postValue(it.mapBusinessListToFavour())
        }
    }

    fun reFetchRecommended() {
        // The shown list is emptied while the new request is pending.
        _recommended.postValue(listOf())
        v2NetworkRequest.getSubscriptionSuggestions(25) {
            _recommended.postValue(combineSelectedAndResults(it.mapBusinessListToFavour()))
        }
    }

    fun subscribeToSelected() {
        // Nothing is sent and no event fires when no business is selected.
        if (selectedList.isNotEmpty()) {
            val selectedIds = ArrayList<String>(selectedList.size)
            selectedList.forEach {
                selectedIds.add(it.business.id)
            }
            personManager.updateFavorites(selectedIds,null)

            _subscribeToSelected.postValue(true)
        }
    }

    fun fetchSearchResult(input: String) {
        v2NetworkRequest.getDealerSearchResults(input,
            {
            _searchResult.postValue(combineSelectedAndResults(it.mapBusinessListToFavour()))
          },
            personManager.appSettings)
    }

    private fun List<Business>.mapBusinessListToFavour() :List<FavoriteOnboard> {
        val selectedList = ArrayList<FavoriteOnboard>(this.size)
        this.forEach {
            selectedList.add(FavoriteOnboard(it))

        }
        return selectedList
    }

    /**
     * Marks every item whose business id matches a selected one and leaves the other flags as they
     * were. For example, selected {a} and results [a, b] gives a marked selected and b unchanged,
     * in the original order.
     */
    private fun combineSelectedAndResults(list: List<FavoriteOnboard>) : List<FavoriteOnboard> {
        val combinedList = ArrayList<FavoriteOnboard>()

        if (selectedList.isNotEmpty()) {
            selectedList.forEach { selected ->
                list.find { item ->
                    item.business.id == selected.business.id
                }?.apply {
                    isSelected = true
                }

            }
        }
        combinedList.addAll(list)
        return combinedList
    }
}
