/*
 * Enumerates three states in declared order: INITIAL, TYPING, RESULT.
 */
package com.norvera.android.norvera.search

enum class State {
    INITIAL, TYPING, RESULT
}
