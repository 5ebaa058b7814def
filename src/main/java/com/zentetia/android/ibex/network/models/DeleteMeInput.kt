package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Input of delete_me: the id of the signed-in person and the password that confirms the deletion.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DeleteMeInput(
    val id: String,
    val password: String
)
