/*
 * Builds PersonManager and the two helpers it needs. Every piece takes an APIService, so passing
 * one instance to all of them shares a single service. The helpers from provideFavoriteHelper and
 * provideSavedSearchesHelper must exist before providePersonManager is called.
 */
package com.zentetia.android.ibex.di

import com.zentetia.android.ibex.database.search.OfferAgentDao
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.notification.DeviceUpdater
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.person.PersonMgrFavHelper
import com.zentetia.android.ibex.person.PersonMgrSavedSearchHelper
import com.zentetia.android.ibex.utils.data.SessionSettings
import com.zentetia.android.ibex.utils.data.Settings

object PersonModule {

    fun providePersonManager(
        sessionSettings: SessionSettings,
        settings: Settings,
        favoriteHelper: PersonMgrFavHelper,
        savedSearchHelper: PersonMgrSavedSearchHelper,
        deviceUpdater: DeviceUpdater,
        apiService: APIService
    ): PersonManager {
        // Named arguments map the settings parameter onto appSettings and keep it apart from
        // sessionSettings.
        return PersonManager(
            sessionSettings = sessionSettings,
            appSettings = settings,
            favoriteHelper = favoriteHelper,
            savedSearchHelper = savedSearchHelper,
            deviceUpdater = deviceUpdater,
            apiService = apiService
        )
    }

    /**
     * Favorites are backed by Settings, while saved searches below are backed by OfferAgentDao;
     * both also use the API.
     */
    fun provideFavoriteHelper(settings: Settings, apiService: APIService) =
        PersonMgrFavHelper(settings,apiService)

    fun provideSavedSearchesHelper(offerAgentDao: OfferAgentDao, apiService: APIService) =
        PersonMgrSavedSearchHelper(offerAgentDao,apiService)

}
