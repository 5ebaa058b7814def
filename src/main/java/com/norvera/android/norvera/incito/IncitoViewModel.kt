/*
 * Holds the parsed offers map and the selected offer id as LiveData. setOffers parses the JSON
 * inside viewModelScope, then publishes the map. getOfferFromMap reads the current map directly,
 * so it returns null until that publish has happened.
 */
package com.norvera.android.norvera.incito

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IncitoViewModel : ViewModel() {
    private val _offers = MutableLiveData<Map<String, IncitoOffer>>()
    private val _selectedOffer = MutableLiveData<String>()

    val offers: LiveData<Map<String, IncitoOffer>> = _offers
    val selectedOffer: LiveData<String> = _selectedOffer

    fun setOffers(incitoJson: String) {
        viewModelScope.launch {
            val offersMap = parseIncitoJson(incitoJson)
            _offers.value = offersMap
        }
    }

    fun setSelectedOffer(selectedOffer: String) {
        _selectedOffer.value = selectedOffer
    }

    fun getOfferFromMap(id: String, publicationId: String): IncitoOffer? {
        // Returns a copy with publicationId replaced, so the stored offer is left unchanged.
        // Returns null when there is no map yet or the id is missing.
        return _offers.value?.get(id)?.copy(publicationId = publicationId)
    }
}
