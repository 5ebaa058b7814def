/*
 * Empty abstract base type that declares no fields and no methods.
 */
package com.zentetia.android.ibex.bus;

public abstract class BusEvent {
}
