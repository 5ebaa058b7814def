/*
 * The two sides, left or right, where a checkmark can be placed.
 */
package com.zentetia.android.ibex.plan

enum class CheckmarkPosition {
    Left, Right
}
