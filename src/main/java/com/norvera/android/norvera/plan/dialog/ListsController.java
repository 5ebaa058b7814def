/*
 * Turns a batch of shopping lists into one selectable, swipe-deletable row each. The caller
 * supplies the lists, a map from list id to item count and the active list id. Taps and delete
 * actions on the rows are passed back through PlanCallbacks.
 */
package com.norvera.android.norvera.plan.dialog;

import com.airbnb.epoxy.Typed3EpoxyController;
import com.norvera.android.sdk.model.Shoppinglist;

import java.util.HashMap;
import java.util.List;

public class ListsController extends Typed3EpoxyController<List<Shoppinglist>, HashMap<String, String>, String> {

    private PlanCallbacks callbacks;

    ListsController(PlanCallbacks callbacks) {
        this.callbacks = callbacks;
        setDebugLoggingEnabled(false);
    }

    @Override
    protected void buildModels(List<Shoppinglist> data, HashMap<String, String> data2, String data3) {
        // Swipe-to-delete is turned on only when more than one list exists. For example, with a
        // single list every row gets false, so the last list cannot be swiped away.
        boolean allowDelete = data.size() > 1;

        for (Shoppinglist list : data) {
            ListModel_ model = new ListModel_();
            model.id(list.getId());
            model.listId(list.getId());
            model.name(list.getName());
            // If the map has no entry for this id, the count is null.
            model.count(data2.get(list.getId()));
            // Compares the list id with the active id; a null active id leaves every row
            // unselected.
            model.isSelected(list.getId().equals(data3));
            model.isSwipeEnabled(allowDelete);
            model.clickListener((model1, parentView, clickedView, position) -> {
                // While the swipe layout is open, a tap closes it instead of opening the list, so
                // a tap meant to dismiss the delete action does not switch lists.
                if (parentView.binding.itemSwipeLayout.isClosed()) {
                    callbacks.openList(model1.listId);
                } else {
                    parentView.binding.itemSwipeLayout.close(true);
                }
            });
            model.deleteListener((model1, parentView, clickedView, position) -> {
                callbacks.deleteList(model1.listId);
            });
            model.addTo(this);
        }
    }

    public interface PlanCallbacks {
        void openList(String listId);
        void deleteList(String id);
    }

    @Override
    protected void onExceptionSwallowed(RuntimeException exception) {
        super.onExceptionSwallowed(exception);
    }
}
