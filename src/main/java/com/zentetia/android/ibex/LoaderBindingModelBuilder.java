package com.zentetia.android.ibex;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * A builder interface to specify parameter values for a model before it is built.
 */
public interface LoaderBindingModelBuilder {
  /**
   * Sets the model's id. See {@link EpoxyModel#id()}
   */
  LoaderBindingModelBuilder id(long id);

  /**
   * Sets the model's id. See {@link EpoxyModel#id()}
   */
  LoaderBindingModelBuilder id(CharSequence key);

  /**
   * Register a listener that will be called each time this model is bound to a view.
   */
  LoaderBindingModelBuilder onBind(
      OnModelBoundListener<LoaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Specifies an override for the grid span size for this model.
   * @see EpoxyModel#getSpanSize(int, int, int)
   */
  LoaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
