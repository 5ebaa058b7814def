/*
 * Declares an empty class with no properties, methods or explicit constructor.
 */
package com.zentetia.android.ibex.network.models

class EstimatedIPLocationExternalSyntheticBackport0
