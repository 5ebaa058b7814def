/*
 * Builds a carousel of selectable quantities from 1 through 999 and keeps the current choice in
 * selectedQuantity, which starts at 1. Clicking an item stores its number and requests a rebuild,
 * so only the clicked model comes out selected.
 */
package com.zentetia.android.ibex.widgets.quantitycarousel;

import com.zentetia.android.ibex.QuantityItemLayoutBindingModel_;
import com.zentetia.android.ibex.controllers.BaseEpoxyController;

public class QuantityCarouselController extends BaseEpoxyController {

    private static final int MAX = 1000;

    private int selectedQuantity = 1;

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    /**
     * This only stores the value; the list does not refresh until a model build is requested.
     */
    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    @Override
    protected void buildModels() {
        for (int i = 1; i < MAX; i++) {

            new QuantityItemLayoutBindingModel_()
                    .id(i)
                    .number(i)
                    .selected(selectedQuantity == i)
                    .clickListener((model, holder, view, position) -> {
                        setSelectedQuantity(model.number());
                        requestModelBuild();
                    }).addTo(this);

        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
