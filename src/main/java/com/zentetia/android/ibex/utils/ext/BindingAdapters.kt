/*
 * Binding adapters that pass non-null branding to a DealerLabel and integer values to a TextView.
 */
package com.zentetia.android.ibex.utils.ext

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zentetia.android.ibex.widgets.DealerLabel
import com.norvera.android.sdk.model.Branding

@BindingAdapter("dealer")
fun setDealer(dealerLabel: DealerLabel, branding: Branding?) {
    branding?.run { dealerLabel.setDealer(this, 255) }
}

@BindingAdapter("android:text")
fun TextView.setText(integer: Int?) {
    integer?.run {
        // Null leaves the text as is; non-zero goes to setText(Int), which reads it as a string
        // resource id.
        if (this == 0) {
            this@setText.text = ""
        } else {
            this@setText.setText(this)
        }
    }
}
