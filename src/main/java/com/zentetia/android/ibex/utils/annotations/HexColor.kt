/*
 * Moshi qualifier marking Int values that are encoded as hex color strings.
 */
package com.zentetia.android.ibex.utils.annotations

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@JsonQualifier
annotation class HexColor
