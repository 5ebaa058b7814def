/*
 * Holds the main screen's navigation and overlay state as LiveData that the activity observes, and
 * turns bottom navigation taps into section changes. Each setter posts to a private mutable
 * holder, and only read-only LiveData views are exposed, so observers cannot write state back.
 * Tapping a new tab posts the section and also switches the shopping list sync speed through the
 * repository, while tapping the current tab only posts to reSelectedSection. Every update uses
 * postValue, so it may come from any thread, and several posts made before the main thread runs
 * deliver only the last value.
 */
package com.zentetia.android.ibex

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneLor.garneLor.R
import com.google.android.material.navigation.NavigationBarView
import com.zentetia.android.ibex.controllers.ControllerViewModel
import com.zentetia.android.ibex.person.PersonManager
import com.zentetia.android.ibex.plan.ShoppinglistRepository
import com.zentetia.android.ibex.widgets.onboardoverlay.HighlightedView

class MainActivityViewModel(private val personManager: PersonManager, private val shoppinglistRepository: ShoppinglistRepository) :
    ControllerViewModel() {

    // Onboard related live-data
    private val _showOnboardOverlay = MutableLiveData(false)
    private val _onboardHighlightedViews = MutableLiveData<List<HighlightedView>>()

    // Additional functionality related live-data
    private val _showReviewRequest = SingleLiveEvent<Boolean>()
    private val _resetSearchSection = SingleLiveEvent<Boolean>()
    /**
     * Starts as Visible, so the bar shows before anyone calls setBottomNavigationVisibility.
     */
    private val _bottomNavigationState = MutableLiveData(BottomNavigationVisibility.Visible)

    // Navigation related live-data
    private val _selectedSection = MutableLiveData(SelectedSection.Discover)
    /**
     * Has no initial value, so observers receive nothing until a tab is tapped while it is already
     * selected.
     */
    private val _reSelectedSection = MutableLiveData<SelectedSection>()
    private val _activateSearchFromHome = MutableLiveData<Boolean>()

    // Onboard related public live-data
    val showOnboardOverlay: LiveData<Boolean> get() = _showOnboardOverlay
    val onboardHighlightedView: LiveData<List<HighlightedView>> get() = _onboardHighlightedViews

    // Additional functionality related public live-data
    val showReviewRequest: LiveData<Boolean> get() = _showReviewRequest
    val resetSearchSection: LiveData<Boolean> get() = _resetSearchSection
    val bottomNavigationState: LiveData<BottomNavigationVisibility> get() = _bottomNavigationState

    // Navigation related public live-data
    val selectedSection: LiveData<SelectedSection> get() = _selectedSection
    val reSelectedSection: LiveData<SelectedSection> get() = _reSelectedSection
    val activateSearchFromHome: LiveData<Boolean> get() = _activateSearchFromHome

    fun activateSearchFromHome(activate: Boolean) {
        _activateSearchFromHome.postValue(activate)
    }

    /**
     * Returning true tells NavigationBarView to show the tapped item as selected; an id other than
     * the three tabs matches no branch and still returns true.
     */
    val navigationSelectedListener = NavigationBarView.OnItemSelectedListener { item: MenuItem ->
        when (item.itemId) {
            R.id.discover -> {
                selectSection(SelectedSection.Discover)
                shoppinglistRepository.setSdkToMediumSyncSpeed()
            }
            // Plan is the only tab that switches the repository to fast sync; Discover and Search
            // both set it back to medium.
            R.id.plan -> {
                selectSection(SelectedSection.Plan)
                shoppinglistRepository.setSdkToFastSyncSpeed()
            }
            R.id.search -> {
                selectSection(SelectedSection.Search)
                shoppinglistRepository.setSdkToMediumSyncSpeed()
            }
        }
        true
    }

    /**
     * Runs instead of the selected listener when the current tab is tapped again, so neither the
     * section nor the sync speed changes here; an unknown id posts nothing.
     */
    val navigationReselectedListener = NavigationBarView.OnItemReselectedListener { item: MenuItem ->
        when (item.itemId) {
            R.id.discover -> {
                _reSelectedSection.postValue(SelectedSection.Discover)
            }
            R.id.plan -> {
                _reSelectedSection.postValue(SelectedSection.Plan)
            }
            R.id.search -> {
                _reSelectedSection.postValue(SelectedSection.Search)
            }
        }
    }

    /**
     * Public so code outside the menu can switch sections, but unlike the item listener it leaves
     * the sync speed unchanged.
     */
    fun selectSection(activeSection: SelectedSection) {
        _selectedSection.postValue(activeSection)
    }

    fun setBottomNavigationVisibility(visibility: BottomNavigationVisibility) {
        _bottomNavigationState.postValue(visibility)
    }

    fun resetSearchSection() {
        _resetSearchSection.postValue(true)
    }

    fun setShowReviewRequest(showRequest: Boolean) {
        _showReviewRequest.postValue(showRequest)
    }

    fun onboardOverlayPressed() {
        _showOnboardOverlay.postValue(false)
    }
}
