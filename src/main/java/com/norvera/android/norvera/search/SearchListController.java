/*
 * Builds the Epoxy list shown under the search box: a header, a fixed nearby-stores row while
 * typing, and one row for each entry in the recent and suggestion list. Callers fill that list
 * through setRecent, addNetworkSuggestion and clearRecent, and switch modes with setTyping. Of
 * these methods, only setTyping calls requestModelBuild; buildModels then reads the current mode
 * and list. Row clicks and swipe-deletes are reported back as text through SearchQueryCallbacks.
 */
package com.norvera.android.norvera.search;

import android.content.Context;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.BaseEpoxyController;
import com.norvera.android.norvera.SearchListHeaderBindingModel_;
import com.norvera.android.norvera.search.models.SearchModel_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SearchListController extends BaseEpoxyController {

    SearchListHeaderBindingModel_ header;
    private Context ctx;
    private SearchQueryCallbacks callbacks;
    private boolean isTyping;
    /**
     * Wrapped with synchronizedList; buildModels locks on it while iterating, which that wrapper
     * requires.
     */
    private List<SearchListData> recent = Collections.synchronizedList(new ArrayList<SearchListData>());
    private SearchModel_ suggestedStoreModel;

    SearchListController(SearchQueryCallbacks callbacks, Context context) {
        this.callbacks = callbacks;
        this.ctx = context;
        SearchModel_ searchModel = new SearchModel_();
        // The store row gets a random id once, at construction; the same instance is reused in
        // every build, so its id stays the same for the controller's lifetime.
        searchModel.id_3(new Random().nextLong());
        searchModel.text(ctx.getString(R.string.nearby_stores));
        searchModel.iconResource(R.string.fa_store);
        searchModel.isSwipeEnabled(false);
        // Choosing the store row reports the fixed text "__stores__" rather than the row's visible
        // label.
        searchModel.clickListener(view -> callbacks.suggestionSelected("__stores__"));
        suggestedStoreModel = searchModel;
    }

    void setRecent(List<SearchListData> recent) {
        // Wraps the caller's list instead of copying it, so later edits to that list show up here;
        // no rebuild is requested.
        this.recent = Collections.synchronizedList(recent);
    }

    void addNetworkSuggestion(List<SearchListData> suggestions) {
        // Example: with 8 entries and suggestions A, B, A, C, A is added (9) and B is added (10),
        // and the loop stops. Duplicates are skipped using contains, which relies on
        // SearchListData.equals. If the list already holds 10 or more entries, one new suggestion
        // is still added before the loop stops.
        for (int i = 0; i < suggestions.size(); i++) {
            if (!recent.contains(suggestions.get(i))) {
                recent.add(suggestions.get(i));
                if (recent.size() >= 10) {
                    break;
                }
            }
        }
    }

    void clearRecent() {
        recent.clear();
    }

    synchronized void setTyping(boolean isTyping) {
        if (isTyping != this.isTyping) {
            this.isTyping = isTyping;
            requestModelBuild();
        }
    }

    @Override
    protected void buildModels() {
        boolean showHeader;
        String title = isTyping ? ctx.getString(R.string.suggestions) : ctx.getString(R.string.recent);

        header.text(title);

        // In typing mode the header always shows; otherwise it shows only when there is at least
        // one entry.
        if (!isTyping) {
            showHeader = recent != null && !recent.isEmpty();
        } else {
            showHeader = true;
        }

        header.addIf(showHeader, this);

        // With isTyping false, addIf leaves the prebuilt store row out of this build.
        suggestedStoreModel.addIf(isTyping, this);

        if (recent != null) {
            synchronized (recent) {
                for (SearchListData item : recent) {
                    // Row ids come from the typeahead's hashCode, so a row keeps its identity
                    // across builds.
                    new SearchModel_()
                            .id_3(item.typeahead.hashCode())
                            .text(item.typeahead.getHtml())
                            .iconResource(item.isFromDatabase ? R.string.fa_history : R.string.fa_lightbulb)
                            .isSwipeEnabled(!isTyping)
                            .clickListener((model_, holder, view, i) -> {
                                // Clicking a row that is swiped open closes it instead of
                                // selecting it.
                                if (!holder.binding.itemSwipeLayout.isClosed()) {
                                    holder.binding.itemSwipeLayout.close(true);
                                } else {
                                    // Both callbacks receive the row's text converted to a String.
                                    callbacks.suggestionSelected(model_.text.toString());
                                }
                            }).deleteListener((model_, holder, view, i) -> callbacks.deleteSearch(model_.text.toString()))
                            .addTo(this);
                }
            }
        }
    }

    int getSuggestionCount() {
        // Counts all entries in the list, network suggestions included.
        return recent.size();
    }

    @Override
    public boolean isEmpty() {
        // Checks only the entry list; the header and the store row do not count.
        return recent.isEmpty();
    }

    public interface SearchQueryCallbacks {
        void suggestionSelected(String text);

        void deleteSearch(String text);
    }
}
