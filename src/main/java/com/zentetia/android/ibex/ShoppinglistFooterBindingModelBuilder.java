/*
 * Chainable setters for a shopping-list footer row's click listener, remove-button visibility and
 * key id.
 */
package com.zentetia.android.ibex;

import android.view.View;

public interface ShoppinglistFooterBindingModelBuilder {
    ShoppinglistFooterBindingModelBuilder clickListener(View.OnClickListener clickListener);
    ShoppinglistFooterBindingModelBuilder showRemoveButton(boolean showRemoveButton);
    ShoppinglistFooterBindingModelBuilder id(CharSequence key);
}
