/*
 * Lists the chainable setters for the find-more card model: a view click listener and a string id.
 */
package com.zentetia.android.ibex;

import android.view.View;

public interface OnboardFindMoreCardBindingModelBuilder {
  OnboardFindMoreCardBindingModelBuilder clickListener(View.OnClickListener clickListener);

  OnboardFindMoreCardBindingModelBuilder id(CharSequence key);
}
