/*
 * Shows search history and typeahead suggestions for the search box, driven by the activity-wide
 * SearchViewModel. Empty input shows the recent searches from the view model. Each non-empty input
 * searches the local query store in the background for entries starting with it and, 250 ms later,
 * asks the network for typeahead suggestions. Both paths turn strings into Typeahead items, push
 * them into SearchListController and request a rebuild. Selections go back to the view model, and
 * deletions go to a background task.
 */
package com.norvera.android.norvera.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Typeahead;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.database.EtaRoomDb;
import com.norvera.android.norvera.database.search.SearchCommonTasks;
import com.norvera.android.norvera.database.search.SearchQueryDao;
import com.norvera.android.norvera.databinding.SearchListFragmentBinding;
import com.norvera.android.norvera.fragment.HelperFragment;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.Suggestion;
import com.norvera.android.norvera.network.requests.TypeaheadSuggestionsRequest;
import com.norvera.android.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchListFragment extends HelperFragment implements SearchListController.SearchQueryCallbacks {

    public static final String TAG = SearchListFragment.class.getSimpleName();
    private SearchListFragmentBinding layoutBinding;
    private SearchListController controller;
    private SearchQueryDao queryDao;
    private SearchViewModel searchViewModel;
    /**
     * Turns stored query strings into history entries, with all-uppercase text changed to camel
     * case. A null or empty list clears the history section instead, and the list is rebuilt
     * either way. It is also called directly when the input is cleared.
     */
    private Observer<List<String>> allQueryObserver = allQueries -> {
        if (allQueries != null && allQueries.size() > 0) {
            List<SearchListData> queries = new ArrayList<>();
            for (String q : allQueries) {
                Typeahead t = new Typeahead(q);
                t.setSubject(TextUtils.toCamelCaseIfAllUppercase(t.getSubject(), " "));
                queries.add(new SearchListData(true, t));
            }
            controller.setRecent(queries);
        } else {
            controller.clearRecent();
        }
        controller.requestModelBuild();
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_list_fragment, container, false);
        layoutBinding = SearchListFragmentBinding.bind(view);
        // Attaches the controller made in onCreate, so the same controller and its data are reused
        // when the view is recreated.
        layoutBinding.searchHistoryList.setController(controller);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter first stops the longer-lived controller from holding on to the
        // destroyed view's list.
        layoutBinding.searchHistoryList.setAdapter(null);
        layoutBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EtaRoomDb db = EtaRoomDb.getDatabase(getContext());
        queryDao = db.searchQueryDao();
        controller = new SearchListController(this, requireContext());
        Context context = requireContext();
        // Scoped to the activity, so input, recent searches and selection are shared with anything
        // else in that activity using SearchViewModel.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        searchViewModel.getRecentSearches().observe(this, allQueryObserver);
        searchViewModel.isTyping().observe(this, isTyping -> {
            controller.setTyping(isTyping);
        });
        // The handler and runnable live on this observer across calls, so a later empty input can
        // remove the network lookup posted for earlier text.
        searchViewModel.getInput().observe(this, new Observer<String>() {
            Handler handler = new Handler();
            Runnable runnable;

            @Override
            public void onChanged(@Nullable String text) {
                controller.clearRecent();
                controller.requestModelBuild();
                if (text.isEmpty()) {
                    handler.removeCallbacks(runnable);
                    allQueryObserver.onChanged(searchViewModel.getRecentSearches().getValue());
                } else {
                    // Local prefix lookup; its result replaces the history section when the task
                    // finishes.
                    new GetFilteredSuggestionAsyncTask(queryDao, controller, text).execute();
                    // The network lookup is scheduled only while the controller holds at most 10
                    // suggestions at this moment.
                    if (controller.getSuggestionCount() <= 10) {
                        runnable = () -> {
                            TjekNetwork network = TjekNetwork.getInstance(context);
                            String tag = TAG;
                            // Cancels any request still queued under this fragment's TAG, so only
                            // the latest fired lookup stays in flight.
                            network.cancelPendingRequests(tag);
                            APIRequest<List<Suggestion>> request = TypeaheadSuggestionsRequest.getSearchSuggestion(
                                    text,
                                    context,
                                    new TypeaheadRequestListener(controller, searchViewModel, text),
                                    null);
                            TjekNetwork.getInstance(context)
                                    .addToRequestQueue(request, tag);
                        };
                        // Runs the lookup 250 ms later; a runnable posted for earlier text can
                        // still fire, but its response is then dropped by the listener's input
                        // check.
                        handler.postDelayed(runnable, 250);
                    }

                }
            }
        });

    }

    @Override
    public void suggestionSelected(String suggestion) {
        searchViewModel.setSelected(suggestion);
    }

    @Override
    public void deleteSearch(String suggestion) {
        // The delete runs on the app executor, off the main thread; this method changes nothing in
        // the controller itself.
        App.getInstance().getExecutor().execute(SearchCommonTasks.DeleteSearch(suggestion));
    }

    /**
     * Holding the controller weakly means a finished task does not keep it alive; if it has been
     * collected, the result is simply dropped.
     */
    private static class GetFilteredSuggestionAsyncTask extends AsyncTask<Void, Void, List<String>> {
        private SearchQueryDao mAsyncTaskDao;
        private WeakReference<SearchListController> controllerReference;
        private String start;

        GetFilteredSuggestionAsyncTask(SearchQueryDao dao, SearchListController controller, String start) {
            mAsyncTaskDao = dao;
            controllerReference = new WeakReference<>(controller);
            this.start = start;
        }

        protected List<String> doInBackground(Void... params) {
            List<String> queries;
            try {
                queries = mAsyncTaskDao.getStartingWith(start);
            } catch (RuntimeException e) {
                queries = new ArrayList<>();
            }
            return queries;
        }

        @Override
        protected void onPostExecute(List<String> allQueries) {
            super.onPostExecute(allQueries);
            SearchListController controller = controllerReference.get();
            if (controller != null) {
                List<SearchListData> queries = new ArrayList<>();
                for (String q : allQueries) {
                    Typeahead t = new Typeahead(q);
                    // Offset and length mark where the typed prefix sits in the entry: start "mil"
                    // in "milk" gives offset 0 and length 3. indexOf is case-sensitive and gives
                    // -1 if the prefix does not occur exactly as typed.
                    t.setOffset(q.indexOf(start));
                    t.setLength(start.length());
                    t.setSubject(TextUtils.toCamelCaseIfAllUppercase(t.getSubject(), " "));
                    queries.add(new SearchListData(true, t));
                }
                controller.setRecent(queries);
                controller.requestModelBuild();
            }
        }
    }

    private static class TypeaheadRequestListener implements Response.Listener<List<Suggestion>> {
        private WeakReference<SearchListController> controllerReference;
        private String start;
        private SearchViewModel searchViewModel;

        public TypeaheadRequestListener(SearchListController controller, SearchViewModel viewModel, String start) {
            this.controllerReference = new WeakReference<>(controller);
            this.start = start;
            this.searchViewModel = viewModel;
        }

        @Override
        public void onResponse(List<Suggestion> list) {
            String currentQuery = this.searchViewModel.getInput().getValue();
            // Drops the response if the input has changed since this request was made, so late
            // replies never show suggestions for old text.
            if (!start.equals(currentQuery))
                return;
            if (list.isEmpty())
                return;

            SearchListController  controller = controllerReference.get();
            // Network suggestions are appended only while the controller still holds at most 10
            // suggestions.
            if (controller != null && controller.getSuggestionCount() <= 10) {
                List<SearchListData> queries = new ArrayList<>();
                for (Suggestion s : list) {
                    String subject = s.getTitle();
                    Typeahead t = new Typeahead(subject);
                    t.setOffset(subject.indexOf(start));
                    t.setLength(start.length());
                    t.setSubject(TextUtils.toCamelCaseIfAllUppercase(t.getSubject(), " "));
                    // false marks these as network suggestions, while the local and history
                    // entries use true.
                    queries.add(new SearchListData(false, t));
                }
                controller.addNetworkSuggestion(queries);
                controller.requestModelBuild();
            }
        }
    }
}
