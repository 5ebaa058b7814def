/*
 * Empty final class with no members and no behavior.
 */
package com.zentetia.android.ibex.utils;

public final /* synthetic */ class TextUtils$$ExternalSyntheticApiModelOutline0 {
}
