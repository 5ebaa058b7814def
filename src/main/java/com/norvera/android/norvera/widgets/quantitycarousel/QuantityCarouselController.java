/*
 * Builds a carousel of numbered items from 1 to 999 and marks the one equal to the selected
 * quantity, which starts at 1. Clicking an item stores its number and requests a rebuild, so the
 * mark moves to that item.
 */
package com.norvera.android.norvera.widgets.quantitycarousel;

import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.QuantityItemLayoutBindingModel_;

public class QuantityCarouselController extends BaseEpoxyController {

    private static int MAX = 1000;
    private int selectedQuantity = 1;

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    @Override
    protected void buildModels() {
        // The strict bound makes the last item 999, not MAX.
        for (int i = 1; i < MAX; i++) {
            QuantityItemLayoutBindingModel_ model = new QuantityItemLayoutBindingModel_();
            model.id_3(i);
            model.number(i);
            model.selected(selectedQuantity == i);
            model.clickListener((model1, holder, clickedView, position) -> {
                // Reads the number from the clicked model rather than from the loop variable.
                setSelectedQuantity(model1.number());
                requestModelBuild();
            });
            model.addTo(this);
        }
    }

    @Override
    public boolean isEmpty() {
        // Items are always added, so the carousel is never reported empty.
        return false;
    }
}
