/*
 * Qualifier that routes Ints through ColorAdapter; runtime retention lets Moshi see it through
 * reflection.
 */
package com.norvera.android.norvera.model

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HexColor
