/*
 * Declares one method that performs member injection on a PhotoViewFragment.
 */
package com.zentetia.android.ibex.ui;

public interface PhotoViewFragment_GeneratedInjector {
  void injectPhotoViewFragment(PhotoViewFragment photoViewFragment);
}
