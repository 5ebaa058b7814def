package com.zentetia.android.ibex.ui.search.filters

/**
 * Moves the map camera and resizes the map of the given [FiltersFragment].
 */
private class MapCameraResizeAction(private val fragment: FiltersFragment) : () -> Unit {

  /**
   * Holds a reference to the fragment, so every call acts on that same fragment.
   */
  override fun invoke() {
    fragment.mapOpMoveCameraAndResize()
  }

}
