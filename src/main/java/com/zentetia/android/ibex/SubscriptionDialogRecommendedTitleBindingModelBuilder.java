/*
 * Chained id setter for a recommended-title row builder.
 */
package com.zentetia.android.ibex;

public interface SubscriptionDialogRecommendedTitleBindingModelBuilder {
  SubscriptionDialogRecommendedTitleBindingModelBuilder id(CharSequence key);
}
