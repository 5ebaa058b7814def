package com.zentetia.android.ibex;

import com.airbnb.epoxy.EpoxyModel;

/** A builder interface for the dealerfront empty sublist binding model. */
public interface DealerfrontEmptySublistBindingModelBuilder {
    /** @param id The ID for the model. **/
    DealerfrontEmptySublistBindingModelBuilder id(CharSequence id);

    /**
     * @param spanSizeOverride A callback used to create span sizes for the model for different span
     *     counts. More info in {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}
     */
    DealerfrontEmptySublistBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
