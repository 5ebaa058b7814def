/*
 * One menu entry: label and icon resources, the action it triggers, and a text color defaulting to
 * R.color.text. The entry is enabled unless isEnabled is false.
 */
package com.zentetia.android.ibex.plan

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garneLor.garneLor.R

data class ShoppinglistMenuItem(
    @StringRes val textRes: Int,
    @DrawableRes val drawableRes: Int,
    val action: ShoppinglistMenuItemAction,
    @ColorRes val color: Int = R.color.text,
    val isEnabled: Boolean = true,
)
