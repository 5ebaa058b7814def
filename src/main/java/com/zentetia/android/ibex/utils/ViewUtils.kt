/*
 * Extension helpers for Android views: sizing a popup list to its widest row, exposing an
 * EditText's text as a Flow, showing or hiding the soft keyboard through InputMethodManager, and
 * removing every item decoration from a RecyclerView. The functions share no state and can be
 * called in any order.
 */
package com.zentetia.android.ibex.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * Measures each adapter row with no size limit and sets the popup width to the largest measured
 * width; an empty adapter gives a width of 0.
 */
fun ListPopupWindow.setWidthBasedOnContent(context: Context, adapter: ListAdapter) {
    val layout = FrameLayout(context)
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    var view: View? = null
    var viewType = 0
    var maxWidth = 0
    for (i in 0 until adapter.getCount()) {
        val positionType = adapter.getItemViewType(i)
        // A row view is reused as convertView only while consecutive items share a view type; on a
        // type change null is passed so the adapter builds a fresh view of the right kind.
        if (positionType != viewType) {
            viewType = positionType
            view = null
        }
        view = adapter.getView(i, view, layout)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        val viewWidth = view.measuredWidth
        if (viewWidth > maxWidth) {
            maxWidth = viewWidth
        }
    }
    width = maxWidth
}

// Emits the current text on collection, then every subsequent change.
fun EditText.textChanges(): Flow<CharSequence> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trySend never suspends, so it can be called from the synchronous watcher callback on
            // the UI thread.
            trySend(s)
        }
    }

    this@textChanges.addTextChangedListener(textWatcher)

    // Keeps the flow open until the collector cancels, then detaches the watcher so the EditText
    // stops calling into a closed channel.
    awaitClose { this@textChanges.removeTextChangedListener(textWatcher) }
}.onStart { emit(text) }

fun EditText.requestFocusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun RecyclerView.clearDecorations() {
    if (itemDecorationCount > 0) {
        // Removing from the highest index down keeps the remaining indices valid as the count
        // shrinks.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
    }
}
