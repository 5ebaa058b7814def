/*
 * Delegates straight to loadPickAndSet; nothing here uses a person.
 */
package com.zentetia.android.ibex.plan

suspend fun ShoppinglistViewModel.loadPickAndSetForPerson() {
    loadPickAndSet()
}
