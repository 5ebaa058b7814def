/*
 * Maps each validity state to a color resource, with Unknown drawn transparent.
 */
package com.zentetia.android.ibex.utils

import com.garneLor.garneLor.R

enum class ValidityState(val colorRes: Int) {
    Active(R.color.state_active),
    ActiveRush(R.color.state_active_rush),
    Inactive(R.color.state_inactive),
    Expired(R.color.state_expired),
    Unknown(R.color.transparent)
}
