/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zentetia.android.ibex.deeplink

public final class `ClipboardChecker$$ExternalSyntheticApiModelOutline0` {
}
