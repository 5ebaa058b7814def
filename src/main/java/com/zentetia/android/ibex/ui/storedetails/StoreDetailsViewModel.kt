/*
 * Loads one store's details, catalogs and offers for a details screen and exposes them as
 * LiveData, together with error, subscription, close-request and orientation state. At
 * construction it reads the input. A full store goes straight to fetchData, while a store id first
 * goes through fetchStore, which calls fetchData on success or raises the error flag on failure.
 * fetchData runs the catalog and offer requests at the same time on the IO dispatcher and posts
 * nothing until both have finished. retry clears the error and repeats the same path, and
 * catalogHeaderClick toggles the favorite for the loaded store.
 */
package com.zentetia.android.ibex.ui.storedetails

import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.getDeviceOrientation
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.Store
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StoreDetailsViewModel(
  val personManager: PersonManager,
  private val input: StoreDetailVMInput,
  private val v2NetworkRequest: V2NetworkRequest
) : ViewModel() {

  private val _store = MutableLiveData<Store>()
  val store: LiveData<Store> get() = _store

  private val _error = MutableLiveData(false)
  val error: LiveData<Boolean> get() = _error

  private val _offers = MutableLiveData<List<Offer>>(listOf())
  val offers: LiveData<List<Offer>> get() = _offers

  private val _catalogs = MutableLiveData<List<Catalog>>(listOf())
  val catalogs: LiveData<List<Catalog>> get() = _catalogs

  /**
   * Only set to true, when a load returns no catalogs; nothing here resets it to false.
   */
  private val _noCatalogs = MutableLiveData(false)
  val noCatalogs: LiveData<Boolean> get() = _noCatalogs

  private val _closeView = SingleLiveEvent<CloseStoreView>()
  val closeView: LiveData<CloseStoreView> get() = _closeView

  private val _showSubscribeDialogFeedback = SingleLiveEvent<Boolean>()
  val showSubscribeDialogFeedback: LiveData<Boolean> get() = _showSubscribeDialogFeedback

  private val _isSubscribed = MutableLiveData<Boolean>()
  val isSubscribed: LiveData<Boolean> get() = _isSubscribed

    private val _deviceOrientation = MutableLiveData(DeviceOrientation.Portrait)
    val deviceOrientation: LiveData<DeviceOrientation> get() = _deviceOrientation

  init {
    val storeDetailInput = input.storeDetailInput
    if (storeDetailInput is StoreDetailInput.OpenStore) {
      val store = storeDetailInput.store
      fetchData(store)
      val dealerId = store.dealerId
      // Subscription state is known at once here, from the dealer id already in the input, before
      // any fetch completes.
      _isSubscribed.value = personManager.isFavorited(dealerId)
    } else if (storeDetailInput is StoreDetailInput.OpenStoreFromId) {
      fetchStore(storeDetailInput.storeId)
    }
  }

  private fun fetchStore(storeId: String) {
    v2NetworkRequest.getStoreFromId(
      storeId,
      { it ->
        fetchData(it)
        // On the id path, subscription state appears only after the store lookup succeeds; if the
        // lookup fails, isSubscribed stays unset.
        _isSubscribed.value = personManager.isFavorited(it.dealerId)
      },
      {
        _error.postValue(true)
      }
    )
  }

  private fun fetchData(store: Store) {
    viewModelScope.launch(Dispatchers.IO) {
      // supervisorScope stops a failure in one async from cancelling the other, and each await is
      // caught so that a failure gives an empty list.
      supervisorScope {
        val catalogCall = async { fetchCatalogs(store.id) }
        val offersCall = async { fetchOffers(store.id) }

        val catalogs: List<Catalog> = try {
          catalogCall.await()
        } catch (exception: Exception) {
          emptyList()
        }

        val offers: List<Offer> = try {
          offersCall.await()
        } catch (exception: Exception) {
          emptyList()
        }

        // The store is posted even when both lists come back empty.
        _store.postValue(store)
        // With zero catalogs, noCatalogs becomes true and catalogs keeps its previous value, which
        // is initially an empty list.
        if (catalogs.isNotEmpty()) {
          _catalogs.postValue(catalogs)
        } else {
          _noCatalogs.postValue(true)
        }

        // An empty offer list leaves the earlier offers in place, and no flag is raised for it.
        if (offers.isNotEmpty()) {
          _offers.postValue(offers)
        }
      }
    }
  }

  /**
   * Turns the callback request into a suspend call; the error callback resumes with an empty list,
   * so a failed request looks the same as a store with no catalogs.
   */
  private suspend fun fetchCatalogs(storeId: String) = suspendCoroutine<List<Catalog>> { continuation ->
    v2NetworkRequest.getCatalogListForStoreId(storeId, {
      continuation.resume(it)
    }, {
      continuation.resume(emptyList())
    })
  }

  private suspend fun fetchOffers(storeId: String) = suspendCoroutine<List<Offer>> { continuation ->
    v2NetworkRequest.getOfferListForStoreId(storeId, {
      continuation.resume(it)
    }, {
      continuation.resume(emptyList())
    })
  }

  fun close() {
    _closeView.postValue(CloseStoreView)
  }

  fun catalogHeaderClick() {
    // Stays null until fetchData posts the store; in that case the toggle is skipped but the
    // feedback event still fires.
    val store = _store.value
    if (store != null) {
      val dealerId = store.dealerId
      // Becomes true only for a Favorited result; any other result sets it to false.
      _isSubscribed.value = personManager.toggleFavorite(dealerId) == PersonManager.ToggleFavoriteResult.Favorited
    }
    _showSubscribeDialogFeedback.value = true
  }

    fun updateDeviceConfiguration(configuration: Configuration) {
        _deviceOrientation.postValue(configuration.getDeviceOrientation())
    }

    fun retry() {
    // On the OpenStore path nothing sets the error again, so only a failed id lookup can raise it.
    _error.postValue(false)
    val storeDetailInput = input.storeDetailInput
    if (storeDetailInput is StoreDetailInput.OpenStore) {
      fetchData(storeDetailInput.store)
    } else if (storeDetailInput is StoreDetailInput.OpenStoreFromId) {
      fetchStore(storeDetailInput.storeId)
    }
  }

}
