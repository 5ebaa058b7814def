/*
 * Parcelable pause choices carried in a fragment-result bundle; Cancel is the fallback when none
 * is found.
 */
package com.zentetia.android.ibex.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PauseOption : Parcelable {
    object Day : PauseOption()
    object Week : PauseOption()
    object Month : PauseOption()
    object Cancel : PauseOption()
}
