/*
 * A single stateless instance, so every reference denotes the same object.
 */
package com.zentetia.android.ibex.ui.offerdetails

object CloseOffer
