/*
 * Declares injectMapFragment, the single method for injecting a MapFragment's dependencies.
 */
package com.zentetia.android.ibex.location;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
