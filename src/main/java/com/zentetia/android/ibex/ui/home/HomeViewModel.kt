/*
 * Drives a home screen that loads category groups and then, for the selected category, fetches
 * pages of dealer fronts (plus popular offers and a conversion-survey business for the All
 * category) in background coroutines, publishing results through LiveData and single-shot events.
 * Construction calls fetchCategories, whose success callback restores the saved category and
 * starts getDataForSelectedCategory. Paging state (offset, more-to-load flag, radius flag,
 * in-radius ids) is shared by every fetch and reset by resetData before reloads. When the location
 * radius is below 700000, in-radius dealers are loaded first, then handleDealersData switches to
 * the unfiltered list and drops dealers already shown. conversionSurveyAnswered records the user's
 * answer and sets the next survey pause.
 */
package com.zentetia.android.ibex.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentetia.android.ibex.DeepLink
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.controllers.ControllerViewModel
import com.zentetia.android.ibex.database.catalog.BusinessForConversionSurvey
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao
import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.Business
import com.zentetia.android.ibex.network.models.CategoryGroup
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.GetCategoryGroupApi
import com.zentetia.android.ibex.network.retrofit.PublicationConversionSurveyAPI
import com.zentetia.android.ibex.network.v2.DealerfrontRequestResult
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.dealerfront.DealerFront
import com.zentetia.android.ibex.network.v2.dealerfrontRequest
import com.zentetia.android.ibex.network.v2.dealerfrontSubscriptionRequest
import com.zentetia.android.ibex.tracking.PublicationConversionSurveyAction
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.model.Offer
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class HomeViewModel constructor(
    val appLocationManager: AppLocationManager,
    private val conversionSurveyDao: ConversionSurveyDao,
    private val appSettings: Settings,
    private val v2NetworkRequest: V2NetworkRequest,
    val apiService: APIService
) : ControllerViewModel() {

    /**
     * Paging offset read by fetchDealers and fetchSubscriptions at call time, replaced by
     * newOffset after each paged Success, and set back to 0 by resetData and
     * fetchFirstBatchOfUnfilteredDealerfronts.
     */
    private var dealerFrontOffset = 0
    /**
     * Held so getDataForSelectedCategory can skip starting a Dealer request while the previous one
     * is still active.
     */
    private var dealersCall2: Deferred<DealerfrontRequestResult>? = null
    private var subscriptionCall: Deferred<DealerfrontRequestResult>? = null
    private val _deepLinkEvent: SingleLiveEvent<DeepLink> = SingleLiveEvent()
    private val _conversionSurveyBusiness = MutableLiveData<Business?>()

    val deepLinkEvent: LiveData<DeepLink>
        get() = _deepLinkEvent
    val conversionSurveyBusiness: LiveData<Business?>
        get() = _conversionSurveyBusiness
    val noContent = SingleLiveEvent<Boolean>()
    val content = SingleLiveEvent<Boolean>()
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<ErrorType>()

    private val _offerList = MutableLiveData<List<Offer>>()
    val offerList: LiveData<List<Offer>>
        get() = _offerList

    private val _inRadiusDealers = MutableLiveData<List<DealerFront>>()
    val inRadiusDealers: LiveData<List<DealerFront>>
        get() = _inRadiusDealers
    /**
     * Ids of dealers already published as in-radius, used to drop duplicates from the unfiltered
     * list; synchronized because handleDealersData runs on IO coroutines.
     */
    private val inRadiusDealerIds =
        Collections.synchronizedList(mutableListOf<String>())

    private val _allDealers = MutableLiveData<List<DealerFront>>()
    val allDealers: LiveData<List<DealerFront>>
        get() = _allDealers

    /**
     * False while an All load is in flight, so overlapping All requests return at once instead of
     * fetching twice.
     */
    private var callAllDone = AtomicBoolean(true)

    private var _hasMoreDealerfrontToLoad = true
    val hasMoreDealerfrontToLoad: Boolean
        get() = _hasMoreDealerfrontToLoad

    /**
     * True enables the two-phase load: an in-radius pass first, then the unfiltered pass.
     */
    private var separateDealersBasedOnRadius = appLocationManager.radius < 700000

    private val _categories = SingleLiveEvent<Pair<List<CategoryGroup>, CategoryAction>>()
    val categories: LiveData<Pair<List<CategoryGroup>, CategoryAction>>
        get() = _categories

    /**
     * Volatile because fetchDealers reads it from IO coroutines. The setter tracks and persists
     * only real changes, so assigning the current value again is silent.
     */
    @Volatile
    var currentCategory: CategoryAction = CategoryAction.All
        set(value) {
            if (field != value) {
                analytics.trackCategorySelected(ScreenName.Discover.screenName, value.id)
                appSettings.setLastSelectedCategory(value.id)
            }
            field = value
        }

    /**
     * Only categories are requested here; data loading follows from fetchCategories' success
     * callback.
     */
    init {
        fetchCategories()
    }

    /**
     * Only the first page (offset 0) shows the loading indicator; later pages load without it.
     */
    private fun postLoading() {
        if (dealerFrontOffset == 0){
            loading.postValue(true)
        }
    }

    /**
     * With true, the category list is reloaded and data follows from its callback; with false,
     * data for the current category is fetched straight away.
     */
    fun reset(fetchCategories: Boolean) {
        resetData()
        if (fetchCategories) {
            fetchCategories()
        } else {
            getDataForSelectedCategory()
        }
    }

    fun reInit() {
        resetData()
        fetchCategories()
    }

    /**
     * The radius flag is re-read so a changed radius applies, and in-radius ids are cleared so
     * earlier dealers are not filtered out of the new list.
     */
    private fun resetData() {
        dealerFrontOffset = 0
        _hasMoreDealerfrontToLoad = true
        separateDealersBasedOnRadius = appLocationManager.radius < 700000
        inRadiusDealerIds.clear()
    }

    fun getDataForSelectedCategory() {
        postLoading()
        when (currentCategory) {
            CategoryAction.All -> {
                viewModelScope.launch(Dispatchers.IO) {
                    supervisorScope {
                        // Returning here leaves callAllDone false, since the running load will set
                        // it back to true when it finishes.
                        if (callAllDone.get().not()) {
                            return@supervisorScope
                        }
                        callAllDone.set(false)
                        // All three requests start together inside supervisorScope so one failure
                        // does not cancel the others; each await falls back to an empty list,
                        // NoResult or null.
                        val popularOffersDeferred = async { fetchOffers() }
                        val dealersDeferred = async { fetchDealers() }
                        val conversionSurveyDeferred = async { conversionSurvey() }
                        val popularOffers = try {
                            popularOffersDeferred.await()
                        } catch (e: Exception) {
                            emptyList<Offer>()
                        }
                        val dealersResult = try {
                            dealersDeferred.await()
                        } catch (e: Exception) {
                            DealerfrontRequestResult.NoResult
                        }
                        val survey = try {
                            conversionSurveyDeferred.await()
                        } catch (e: Exception) {
                            null
                        }
                        _offerList.postValue(popularOffers)
                        // Recording lastSurveyAt as now keeps this business out of the
                        // conversionSurvey candidates for the next 15 days.
                        survey?.let {
                            _conversionSurveyBusiness.postValue(it)
                            analytics.trackPublicationConversionSurvey(
                                it.id,
                                PublicationConversionSurveyAction.Showed
                            )
                            conversionSurveyDao.insert(
                                BusinessForConversionSurvey(
                                    businessId = it.id,
                                    lastSurveyAt = System.currentTimeMillis()
                                )
                            )
                        }
                        // callAllDone is set back to true only after dealers are handled, so a new
                        // All load cannot start mid-update.
                        handleDealersData(dealersResult)
                        callAllDone.set(true)
                    }
                }
            }
            is CategoryAction.Dealer -> {
                viewModelScope.launch(Dispatchers.IO) {
                    supervisorScope {
                        // Same overlap guard as the All branch, keyed on the stored Deferred
                        // rather than a flag.
                        if (dealersCall2?.isActive == true) {
                            return@supervisorScope
                        }
                        dealersCall2 = async { fetchDealers() }
                        dealersCall2?.let { request ->
                            val result = try {
                                request.await()
                            } catch (e: Exception) {
                                DealerfrontRequestResult.NoResult
                            }
                            handleDealersData(result)
                        }
                    }
                }
            }
            // Mirrors the Dealer branch, with its own Deferred and the subscription request.
            CategoryAction.Subscription -> {
                viewModelScope.launch(Dispatchers.IO) {
                    supervisorScope {
                        if (subscriptionCall?.isActive == true) {
                            return@supervisorScope
                        }
                        subscriptionCall = async { fetchSubscriptions() }
                        subscriptionCall?.let { request ->
                            val result = try {
                                request.await()
                            } catch (e: Exception) {
                                DealerfrontRequestResult.NoResult
                            }
                            handleDealersData(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the callback request as a suspend call; offset and radius flag are read when the
     * request is built.
     */
    private suspend fun fetchSubscriptions(): DealerfrontRequestResult {
        return suspendCoroutine { c ->
            v2NetworkRequest.dealerfrontSubscriptionRequest(
                appSettings,
                offset = dealerFrontOffset,
                withRadius = separateDealersBasedOnRadius,
            ) {
                c.resume(it)
            }
        }
    }

    /**
     * The first callback resumes with an empty list, so that path yields no offers instead of
     * throwing.
     */
    private suspend fun fetchOffers(): List<Offer> {
        return suspendCoroutine { c ->
            v2NetworkRequest.getPopularDealList({
                c.resume(emptyList())
            }) {
                c.resume(it)
            }
        }
    }

    /**
     * The All category sends an empty category filter; any other category sends its cat value.
     */
    private suspend fun fetchDealers(): DealerfrontRequestResult {
        return suspendCoroutine { c ->
            v2NetworkRequest.dealerfrontRequest(
                appSettings,
                offset = dealerFrontOffset,
                categoryIds = if (currentCategory is CategoryAction.All) "" else currentCategory.cat,
                withRadius = separateDealersBasedOnRadius,
            ) {
                c.resume(it)
            }
        }
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            GetCategoryGroupApi.getBusinessCategoryGroupsForHome(apiService, appLocationManager, appSettings,
                { result ->
                    appSettings.getLastSelectedCategory().takeIf { it.isNotEmpty() }?.let {
                        currentCategory = if (it == CategoryAction.All.id) {
                            CategoryAction.All
                        } else if (it == CategoryAction.Subscription.id) {
                            CategoryAction.Subscription
                        } else {
                            result.find { group -> group.id == it }.let { categoryGroup ->
                                if (categoryGroup != null) {
                                    CategoryAction.Dealer(categoryGroup.id, categoryGroup.categoryIds)
                                } else { CategoryAction.All }
                            }
                        }
                    }
                    // Categories are published with the resolved selection before the data load
                    // starts, so the UI can mark the chosen category.
                    _categories.postValue(Pair(result, currentCategory))
                    getDataForSelectedCategory()
                },
                { error.postValue(it) }
            )
        }
    }

    private fun handleDealersData(result: DealerfrontRequestResult) {
        if (result is DealerfrontRequestResult.Success) {
            // Once all in-radius dealers are loaded, continue with the unfiltered list
            if (separateDealersBasedOnRadius && !result.moreToLoad) {
                _inRadiusDealers.postValue(result.results)
                inRadiusDealerIds.addAll(result.results.map { it.dealer.id })
                // Returning here skips the offset update, because the unfiltered pass restarts
                // from 0.
                fetchFirstBatchOfUnfilteredDealerfronts()
                return
            }
            // Example: an in-radius Success with moreToLoad true and newOffset 20 stores offset
            // 20, so the next page request starts at 20.
            _hasMoreDealerfrontToLoad = result.moreToLoad
            dealerFrontOffset = result.newOffset
            if (result.results.isNotEmpty()) {
                if (separateDealersBasedOnRadius) {
                    _inRadiusDealers.postValue(result.results)
                    inRadiusDealerIds.addAll(result.results.map { it.dealer.id })
                } else {
                    // Example: with in-radius ids {a, b}, an unfiltered page [a, c] is posted as
                    // [c].
                    _allDealers.postValue(result.results.filter { inRadiusDealerIds.contains(it.dealer.id).not() })
                }
            }
            // Posted for every Success, including an empty page.
            content.postValue(true)
        } else if (result is DealerfrontRequestResult.Error) {
            error.postValue(result.error)
        } else if (result == DealerfrontRequestResult.NoResult) {
            if (separateDealersBasedOnRadius) {
                fetchFirstBatchOfUnfilteredDealerfronts()
            } else {
                noContent.postValue(true)
            }
        }
    }

    /**
     * The radius flag is cleared before fetching so the request is sent without radius and its
     * result takes the unfiltered branch, which ends the switch after one step. Subscription uses
     * the subscription request; every other category uses fetchDealers.
     */
    private fun fetchFirstBatchOfUnfilteredDealerfronts() {
        separateDealersBasedOnRadius = false
        _hasMoreDealerfrontToLoad = true
        dealerFrontOffset = 0
        viewModelScope.launch(Dispatchers.IO) {
            handleDealersData(when (currentCategory) {
                CategoryAction.Subscription -> fetchSubscriptions()
                else -> fetchDealers()
            })
        }
    }



    fun setDeepLinkEvent(event: DeepLink) {
        _deepLinkEvent.postValue(event)
    }

    /**
     * The current survey business is cleared first. The debug path requests the debug business and
     * substitutes a fake one when the callback returns null.
     */
    private suspend fun conversionSurvey(): Business? {
        return suspendCoroutine { c ->
            _conversionSurveyBusiness.postValue(null)
            if (ConversionSurveyHelper.showConversionSurveyForDebug(appSettings)) {
                viewModelScope.launch(Dispatchers.IO) {
                    PublicationConversionSurveyAPI.getBusinessForConversionSurvey(apiService,
                        ConversionSurveyHelper.conversionSurveyBusinessForDebug()!!,
                        {
                            c.resume(it ?: ConversionSurveyHelper.getFakeBusiness())
                        },
                        null
                    )
                }
            } else {
                val now = System.currentTimeMillis()
                // Surveys are shown only when enabled and the pause time has passed.
                val showSurvey = appSettings.isPublicationConversionSurveyEnabled() && now >= appSettings.publicationConversionSurveyPausedUntil()
                if (showSurvey) {
                    val oneDay = TimeUnit.DAYS.toMillis(1)
                    val nineDay = TimeUnit.DAYS.toMillis(9)
                    val twoDay = TimeUnit.DAYS.toMillis(2)
                    val fifteenDay = TimeUnit.DAYS.toMillis(15)
                    // Keeps publications first read more than one day (plus 1 ms) and under nine
                    // days ago, with validFrom more than two days in the past. Example: read three
                    // days ago and valid from five days ago is kept; read twelve hours ago is
                    // dropped.
                    val candidates = conversionSurveyDao.getPublicationsForSurvey().filter {
                        val timeElaps = now - it.firstReadAt
                        timeElaps in (oneDay + 1) until nineDay &&
                                it.validFrom < now && now - it.validFrom > twoDay
                    }
                    if (candidates.isNotEmpty()) {
                        // Each business is checked once; it stays if it has no survey record or
                        // was last surveyed more than 15 days ago.
                        val candidateBusinessIds = candidates.map { it.businessId }.distinct().filter { businessId ->
                            conversionSurveyDao.getBusinessForSurvey(businessId)?.let { bus ->
                                    now - bus.lastSurveyAt > fifteenDay
                            } ?: true
                        }
                        if (candidateBusinessIds.isNotEmpty()) {
                            viewModelScope.launch(Dispatchers.IO) {
                                // Resumes with whatever business the callback gives, which may be
                                // null.
                                PublicationConversionSurveyAPI.getBusinessForConversionSurvey(apiService, candidateBusinessIds,
                                    { c.resume(it) },
                                    null
                                )
                            }
                        } else {
                            c.resume(null)
                        }

                    } else {
                        c.resume(null)
                    }
                } else {
                    c.resume(null)
                }
            }
        }
    }

    /**
     * A dismissal increments the consecutive-dismiss count and any other answer resets it to 0.
     * From the fourth consecutive dismissal on, surveys pause for 30 days, otherwise for 7.
     * Example: a stored count of 3 plus a dismissal gives 4 and a 30-day pause; a Yes gives 0 and
     * a 7-day pause.
     */
    fun conversionSurveyAnswered(answer: ConversionSurveyAnswer) {
        _conversionSurveyBusiness.postValue(null)
        val dimissCount = if (answer is ConversionSurveyAnswer.Dismiss) {
            appSettings.publicationSurveyConsecutiveDismiss() + 1
        } else {
            0
        }
        val until = if (answer is ConversionSurveyAnswer.Dismiss && dimissCount >= 4) {
            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
        } else {
            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
        }
        appSettings.pausePublicationConversionSurveyUntil(until)
        appSettings.publicationSurveySetConsecutiveDismiss(dimissCount)
        // Each answer type maps to exactly one analytics action for the same business id.
        analytics.trackPublicationConversionSurvey(
            answer.businessId,
            when (answer) {
                is ConversionSurveyAnswer.Yes -> PublicationConversionSurveyAction.Visit
                is ConversionSurveyAnswer.No -> PublicationConversionSurveyAction.NotVisit
                is ConversionSurveyAnswer.Dismiss -> PublicationConversionSurveyAction.Dismiss
            }
        )
    }

}
