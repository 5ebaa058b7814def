/*
 * Declares an empty final class in this package with no fields or methods.
 */
package com.zentetia.android.ibex.pagedpublication;

public final /* synthetic */ class PublicationFragment$$ExternalSyntheticApiModelOutline0 {
}
