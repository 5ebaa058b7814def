/*
 * Chainable setters for the shopping-list share onboarding row: a share click listener, a dismiss
 * click listener and a key id.
 */
package com.zentetia.android.ibex;

import android.view.View;

public interface ShoppinglistShareOnboardLayoutBindingModelBuilder {
    ShoppinglistShareOnboardLayoutBindingModelBuilder shareListener(View.OnClickListener
            shareListener);
    ShoppinglistShareOnboardLayoutBindingModelBuilder dismissListener(View.OnClickListener
            dismissListener);
    ShoppinglistShareOnboardLayoutBindingModelBuilder id(CharSequence key);
}
