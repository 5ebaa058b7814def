/*
 * Makes the search field's cursor visible again just before any edit, so it reappears after being
 * hidden.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SearchCursorWatcher(private val searchText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // This runs for every text change, including ones set from code.
        searchText.isCursorVisible = true
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
