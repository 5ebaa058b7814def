/*
 * Mirrors a CheckmarkPosition, so calling switch twice gives back the starting value.
 */
package com.zentetia.android.ibex.plan

fun CheckmarkPosition.switch(): CheckmarkPosition = when(this) {
    CheckmarkPosition.Left -> CheckmarkPosition.Right
    CheckmarkPosition.Right -> CheckmarkPosition.Left
}
