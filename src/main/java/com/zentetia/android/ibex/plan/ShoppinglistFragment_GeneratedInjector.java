/*
 * Hilt entry point installed in FragmentComponent that declares the method Hilt uses to inject the
 * fields of ShoppinglistFragment.
 */
package com.zentetia.android.ibex.plan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShoppinglistFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShoppinglistFragment_GeneratedInjector {
  void injectShoppinglistFragment(ShoppinglistFragment shoppinglistFragment);
}
