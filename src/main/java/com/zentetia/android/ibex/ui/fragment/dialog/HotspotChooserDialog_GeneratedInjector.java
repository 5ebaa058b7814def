/*
 * Declares a single method that takes a HotspotChooserDialog instance for injection.
 */
package com.zentetia.android.ibex.ui.fragment.dialog;

public interface HotspotChooserDialog_GeneratedInjector {
  void injectHotspotChooserDialog(HotspotChooserDialog hotspotChooserDialog);
}
