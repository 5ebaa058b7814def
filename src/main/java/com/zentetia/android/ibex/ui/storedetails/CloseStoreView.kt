/*
 * A singleton with no members; its only information is its identity.
 */
package com.zentetia.android.ibex.ui.storedetails

object CloseStoreView
