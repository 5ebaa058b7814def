/*
 * Holds the state behind an incito publication screen: parsed offers keyed by id, the selected
 * offer id, and the start of each section view still open. getOfferFromMap returns nothing until
 * setOffers has stored a map. Adding an offer fetches the full offer over the network and falls
 * back to a free-text list item on error, posting either result on the event bus. Each section
 * view opens with sectionDidAppear and is tracked when sectionDidDisappear or
 * flushRemainingSectionEvents closes it.
 */
package com.zentetia.android.ibex.ui.incito

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.volley.Response
import com.zentetia.android.ibex.bus.AddOfferEvent
import com.zentetia.android.ibex.controllers.ControllerViewModel
import com.zentetia.android.ibex.model.toLegacy
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.network.incito.IncitoRequest
import com.zentetia.android.ibex.network.models.Offer
import com.zentetia.android.ibex.tracking.IncitoSectionViewedEvent
import com.zentetia.android.ibex.tracking.ScreenName
import com.norvera.android.sdk.model.ShoppinglistItem

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class IncitoViewModel(val network: AppNetwork, val sgnBus: EventBus): ControllerViewModel() {

    private val _offers: MutableLiveData<Map<String, IncitoOffer>> = MutableLiveData()
    val offers: LiveData<Map<String, IncitoOffer>> get() = _offers

    private val _selectedOffer: MutableLiveData<String> = MutableLiveData()
    val selectedOffer: LiveData<String> get() = _selectedOffer

    /**
     * Holds one entry per visible section. Single reads and writes are atomic here, but iterating
     * still needs the explicit lock taken in flushRemainingSectionEvents.
     */
    private var visibleSectionStartTimes: MutableMap<String, IncitoSectionViewedEvent> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Parses the incito JSON into a map of offers keyed by id.
     */
    fun setOffers(incitoJson: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            _offers.value = parseIncitoJson(incitoJson)
        }
    }

    fun setSelectedOffer(selectedOffer: String) {
        _selectedOffer.value = selectedOffer
    }

    fun getOfferFromMap(id: String, publicationId: String): IncitoOffer? {
        // Returns null before offers are parsed or for an unknown id; only the copy gets the new
        // publicationId.
        return offers.value?.get(id)?.copy(publicationId = publicationId)
    }

    fun addIncitoOfferToShoppingList(incitoOffer: IncitoOffer, dealerName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val viewId = incitoOffer.viewId
            val publicationId = incitoOffer.publicationId
            val request = IncitoRequest.getOfferFromIncito(viewId, publicationId, Response.Listener<Offer> {
                analytics.trackOfferToList(ScreenName.IncitoPub.screenName, it.id)
                sgnBus.post(AddOfferEvent.Offer(it.toLegacy()))
            }, Response.ErrorListener {
                // Builds a plain list item when the offer fetch fails, e.g. dealer "Shop" and
                // description "Milk 1L" give the comment "[Shop] Milk 1L"; a null dealerName
                // prints as "[null]".
                val listItem = ShoppinglistItem()
                listItem.description = incitoOffer.title
                val amendedDesc = String.format(Locale.US, "[%s] %s", dealerName, incitoOffer.description)
                listItem.comment = amendedDesc
                sgnBus.post(AddOfferEvent.IncitoOffer(listItem))
            })
            network.addToRequestQueue(request)
        }
    }

    fun sectionDidAppear(id: String, index: Int, publicationId: String) {
        val key = uniqueSectionId(id, index)
        // Only the first appearance is recorded, so repeated calls keep the original start time.
        if (visibleSectionStartTimes[key] == null)
            visibleSectionStartTimes[key] = IncitoSectionViewedEvent(publicationId, id, index, System.currentTimeMillis())
    }

    fun sectionDidDisappear(id: String, index: Int) {
        val key = uniqueSectionId(id, index)
        val event = visibleSectionStartTimes[key]
        event?.let {
            // Removing first means a second disappear call finds no entry and tracks nothing.
            visibleSectionStartTimes.remove(key)
            it.setMosAndTrack(System.currentTimeMillis(), analytics)
        }
    }

    fun flushRemainingSectionEvents() {
        synchronized(visibleSectionStartTimes) {
            // flush any sections that were viewed
            visibleSectionStartTimes.values.forEach { it.setMosAndTrack(System.currentTimeMillis(), analytics) }
        }
        // clear visibleSectionStartTimes to ensure they aren't double counted if tracked again
        visibleSectionStartTimes.clear()
    }

    /**
     * For id "s1" at index 3 the key is "s1-3".
     */
    private fun uniqueSectionId(id: String, index: Int): String = "$id-$index"

}
