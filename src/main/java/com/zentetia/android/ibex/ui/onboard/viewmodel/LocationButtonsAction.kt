/*
 * Which location button the user tapped, as posted by OnBoardViewModel.
 */
package com.zentetia.android.ibex.ui.onboard.viewmodel

enum class LocationButtonsAction {
    Accept,
    Reject
}
