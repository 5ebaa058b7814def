/*
 * Holds shared onboarding state and turns button taps into LiveData values. Each tap method posts
 * asynchronously. locationButtons is a plain MutableLiveData, so a newly attached observer still
 * receives the last action. moveToFavorites uses SingleLiveEvent instead.
 */
package com.zentetia.android.ibex.ui.onboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentetia.android.ibex.SingleLiveEvent
import com.zentetia.android.ibex.tracking.OnboardingActionType

class OnBoardViewModel : ViewModel() {

    /**
     * Mutable and filled by callers; nothing here reads it.
     */
    val onboardActions = mutableListOf<OnboardingActionType>()
    var progressScreenName = ""

    val showPrivacy: MutableLiveData<Int> = MutableLiveData()
    private val _locationButtons = MutableLiveData<LocationButtonsAction>()
    private val _moveToFavorites = SingleLiveEvent<Boolean>()

    val locationButtons :LiveData<LocationButtonsAction>
        get() = _locationButtons

    val moveToFavorites :LiveData<Boolean>
        get() = _moveToFavorites

    fun showPrivacyPolicy() {
        // The value is always 1; observers react to the post itself.
        showPrivacy.postValue(1)
    }

    fun locationRejectBtn() {
        _locationButtons.postValue(LocationButtonsAction.Reject)
    }

    fun locationAcceptBtn() {
        _locationButtons.postValue(LocationButtonsAction.Accept)
    }

    fun moveToFavoriteSelection() {
        _moveToFavorites.postValue(true)
    }

}
