/*
 * Chained setters for a dialog footer row's id and click listener.
 */
package com.zentetia.android.ibex;

import android.view.View;

public interface SubscriptionDialogFooterBindingModelBuilder {
  SubscriptionDialogFooterBindingModelBuilder id(CharSequence key);

  SubscriptionDialogFooterBindingModelBuilder clickListener(View.OnClickListener clickListener);
}
