/*
 * Declares one boolean-returning onBackPressed method for classes to implement.
 */
package com.zentetia.android.ibex.ui.fragment.helper;

public interface OnBackPressed {
  boolean onBackPressed();
}
