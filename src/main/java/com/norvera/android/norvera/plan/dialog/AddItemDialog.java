/*
 * Shows a dialog for typing a new shopping-list entry, with an expandable section for a comment
 * and a quantity carousel, and adds each entry to the active list through the activity-scoped
 * ShoppinglistViewModel. Suggestions come from two sources that feed the same
 * PlanningSuggestionController: local DAO queries run on AsyncTasks (most frequent when the text
 * is empty, prefix matches otherwise), and a typeahead network request that the text watcher
 * debounces by 250 ms. The controller calls back into suggestionSelected and
 * animationOnSuggestionEnd. Items already on the list are passed to the DAO queries and filtered
 * out of network results. Whether the section is expanded is read from settings in onCreate and
 * written back in onPause.
 */
package com.norvera.android.norvera.plan.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.garneLor.garneLor.R;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.database.EtaRoomDb;
import com.norvera.android.norvera.database.shoppinglist.CommonTasks;
import com.norvera.android.norvera.database.shoppinglist.ShoppinglistSuggestionDao;
import com.norvera.android.norvera.databinding.AddItemToSlLayoutBinding;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.network.APIRequest;
import com.norvera.android.norvera.network.TjekNetwork;
import com.norvera.android.norvera.network.requests.Suggestion;
import com.norvera.android.norvera.network.requests.TypeaheadSuggestionsRequest;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.norvera.typefaces.FontAwesome;
import com.norvera.android.norvera.widgets.quantitycarousel.QuantityCarouselController;
import com.norvera.android.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddItemDialog extends HelperDialogFragment implements PlanningSuggestionController.SuggestionCallbacks, TextView.OnEditorActionListener {

    public static final String TAG = AddItemDialog.class.getSimpleName();

    private AddItemToSlLayoutBinding layoutBinding;
    private LinearLayoutManager quantityLayoutManager;
    private QuantityCarouselController carouselController;
    /**
     * First visible carousel position, saved when the extra fields collapse and restored when they
     * expand again.
     */
    private int quantityCarouselScrollPosition;
    private boolean extraFieldsVisible;
    /**
     * Titles passed to both DAO queries and used to drop matching typeahead results; it grows by
     * one with each added item.
     */
    private List<String> shoppingListItems = new ArrayList<>(0);
    private PlanningSuggestionController controller;
    private ShoppinglistViewModel shoppinglistViewModel;
    private ShoppinglistSuggestionDao suggestionDao;
    private Context context;

    public static AddItemDialog newInstance() {
        return new AddItemDialog();
    }

    /**
     * Appends rather than replaces; it must be called before onCreate for the first getSuggestion
     * query to see these items.
     */
    public void setShoppingListItems(List<String> items) {
        shoppingListItems.addAll(items);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int id = textView.getId();
        // This branch is taken when the action is not NEXT, there is a key event, and that event
        // is not an Enter key-down. An Enter key-up sends focus back to the text field and is
        // consumed; any other event is passed on. NEXT, a null event (for example Done from the
        // soft keyboard) and Enter key-down fall through to the else branch.
        if (actionId != EditorInfo.IME_ACTION_NEXT && keyEvent != null && (keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                layoutBinding.text.requestFocus();
                return true;
            } else {
                return false;
            }
        } else {
            // With the extra fields hidden, or when the action came from the comment field, the
            // entry is added. From the main field with the fields shown, empty text consumes the
            // action so focus stays put, while non-empty text returns false so the default NEXT
            // handling moves focus on to the comment field.
            if (!extraFieldsVisible || id == R.id.addItem_comment) {
                addItem(layoutBinding.text.getText().toString());
                return true;
            } else {
                if (layoutBinding.text.getText().length() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the instance is shared with the other dialogs and screens of
        // that activity.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        suggestionDao = EtaRoomDb.getDatabase(getContext()).shoppinglistSuggestionDao();
        extraFieldsVisible = App.getInstance().getSettings().isAddItemViewExpanded();
        controller = new PlanningSuggestionController(this);

        // Runs before any view exists; its result only reaches the controller, so the controller
        // has to be created first.
        getSuggestion();

        carouselController = new QuantityCarouselController();
        // Kept for the debounced typeahead runnable, which runs later, off this call.
        context = requireContext();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_item_to_sl_layout, container);
        layoutBinding = AddItemToSlLayoutBinding.bind(root);

        Window window = requireDialog().getWindow();
        if (window != null) {
            // Window.requestFeature has to be called before the window's content is set, so it is
            // done here rather than in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        layoutBinding.text.setHint(R.string.new_item_w_dots);
        layoutBinding.text.requestFocus();
        layoutBinding.text.setOnEditorActionListener(this);
        layoutBinding.text.addTextChangedListener(textWatcher);

        layoutBinding.addItemLayout.setOnClickListener(view -> dismiss());

        // Applies the expanded state loaded in onCreate before the toggle can change it.
        extraFieldViewSetup();
        // toggle view for comments and carousel
        layoutBinding.addItemMore.setOnClickListener(view -> {
            extraFieldsVisible = !extraFieldsVisible;
            extraFieldViewSetup();
            if (extraFieldsVisible) {
                if (layoutBinding.text.getText().length() > 0) {
                    layoutBinding.addItemComment.requestFocus();
                }
                // The carousel is rebuilt on expand and restored to the saved position; on
                // collapse the position is saved first and then the carousel is cleared.
                layoutBinding.quantityCarousel.setControllerAndBuildModels(carouselController);
                quantityLayoutManager.scrollToPosition(quantityCarouselScrollPosition);
            } else {
                layoutBinding.text.requestFocus();
                quantityCarouselScrollPosition = quantityLayoutManager.findFirstVisibleItemPosition();
                layoutBinding.quantityCarousel.clear();
            }
        });

        layoutBinding.addItemComment.setOnEditorActionListener(this);
        layoutBinding.addItemGo.setOnClickListener(view -> {
            if (layoutBinding.text.getText().length() > 0) {
                addItem(layoutBinding.text.getText().toString());
                layoutBinding.text.requestFocus();
            }
        });

        // Matches the initial text; afterTextChanged keeps the arrow in sync from here on.
        layoutBinding.addItemArrow.setEnabled(layoutBinding.text.getText().length() > 0);

        LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutBinding.suggestionRV.setLayoutManager(suggestionLayoutManager);
        layoutBinding.suggestionRV.setItemSpacingDp(5);
        layoutBinding.suggestionRV.setController(controller);

        quantityLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutBinding.quantityCarousel.setLayoutManager(quantityLayoutManager);
        // The carousel's own padding is subtracted so its items line up with the other extra
        // fields; a 16 px margin and 4 px padding give 12 px on each side.
        int padding = (int) (getResources().getDimension(R.dimen.add_item_extra_fields_margin) - getResources().getDimension(R.dimen.quantity_carousel_padding));
        layoutBinding.quantityCarousel.setPadding(padding, 0, padding, 0);
        layoutBinding.quantityCarousel.setControllerAndBuildModels(carouselController);
        quantityCarouselScrollPosition = quantityLayoutManager.findFirstVisibleItemPosition();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Nulling the binding is what lets TypeaheadRequestListener ignore responses that arrive
        // after the view is gone.
        layoutBinding.quantityCarousel.setAdapter(null);
        layoutBinding = null;
        super.onDestroyView();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // Phones, or a missing context, get a full-width dialog; tablets keep the default
            // width.
            if (getContext() == null || !DeviceUtils.isTablet(getContext())) {
                final WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the expanded state so the next dialog opens the same way.
        App.getInstance().getSettings().setAddItemViewStatus(extraFieldsVisible);
    }

    @SuppressLint("SetTextI18n")
    private void extraFieldViewSetup() {
        // The controller is told whether the extra fields are open before the layout changes.
        controller.setAnimateDown(extraFieldsVisible);
        if (extraFieldsVisible) {
            layoutBinding.addItemMoreText.setText(R.string.fa_minus);
            layoutBinding.addItemMoreText.setTypeface(FontAwesome.getTypeface());
            ViewGroup.LayoutParams lp = layoutBinding.addItemExtra.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutBinding.addItemExtra.setLayoutParams(lp);
        } else {
            // Height 0 hides the extra fields while leaving them in the layout, and WRAP_CONTENT
            // shows them again.
            layoutBinding.addItemMoreText.setText("123");
            ViewGroup.LayoutParams lp = layoutBinding.addItemExtra.getLayoutParams();
            lp.height = 0;
            layoutBinding.addItemExtra.setLayoutParams(lp);
        }
    }

    /**
     * Null or empty text is ignored. The comment is sent only when typed (otherwise "") with the
     * carousel's quantity. The entry is then recorded for suggestions, added to the exclusion
     * list, and the fields are cleared.
     */
    private void addItem(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        text = text.trim();

        shoppinglistViewModel.addItemToActiveShoppinglist(
                text,
                layoutBinding.addItemComment.getText().length() > 0 ?
                        layoutBinding.addItemComment.getText().toString() :
                        "",
                carouselController.getSelectedQuantity()
        );

        insertOrUpdateSuggestion(text);
        shoppingListItems.add(text);

        // Clearing the text fires the text watcher, which reloads the most frequent suggestions.
        layoutBinding.text.setText("");
        layoutBinding.addItemComment.setText("");
        // Quantity resets to 1 and the carousel scrolls back to the start, but only when it was
        // changed, so no rebuild happens otherwise.
        if (carouselController.getSelectedQuantity() != 1) {
            carouselController.setSelectedQuantity(1);
            carouselController.requestModelBuild();
            layoutBinding.quantityCarousel.scrollToPosition(0);
        }
    }

    @Override
    public void suggestionSelected(String suggestion) {
        // The watcher is detached so setting the text here starts neither a prefix query nor a
        // typeahead request; it is attached again at the end.
        layoutBinding.text.removeTextChangedListener(textWatcher);
        // When expanded, the suggestion fills the field with a trailing space, the cursor goes to
        // the end, and the list shrinks to that one suggestion so a comment or quantity can be
        // added. When collapsed, it is added straight away.
        if (extraFieldsVisible) {
            layoutBinding.text.setText(String.format("%s ", suggestion));
            layoutBinding.text.setSelection(layoutBinding.text.getText().length());
            List<String> list = new ArrayList<>(1);
            list.add(suggestion);
            controller.setList(list);
            controller.requestModelBuild();
        } else {
            addItem(suggestion);
        }
        layoutBinding.text.addTextChangedListener(textWatcher);
    }

    @Override
    public void animationOnSuggestionEnd() {
        // Runs after the controller's animation. Empty text scrolls to the start and reloads the
        // most frequent items. Expanded text re-runs the prefix query and calls afterTextChanged
        // by hand, since the watcher was detached when suggestionSelected set the text.
        if (layoutBinding.text.getText().length() == 0) {
            layoutBinding.suggestionRV.scrollToPosition(0);
            getSuggestion();
        } else if (extraFieldsVisible){
            getFilteredSuggestions(layoutBinding.text.getText().toString());
            textWatcher.afterTextChanged(layoutBinding.text.getText());
        }
    }

    private void getFilteredSuggestions(String start) {
        // An empty prefix falls back to the most frequent suggestions.
        if (start.isEmpty()) {
            getSuggestion();
        } else {
            new GetFilteredSuggestionAsyncTask(suggestionDao, controller, start).execute(shoppingListItems.toArray(new String[0]));
        }
    }

    private void insertOrUpdateSuggestion(String item) {
        // Runs on the app executor so the database write stays off the main thread.
        App.getInstance().getExecutor().execute(CommonTasks.InsertOrUpdateSuggestion(item));
    }

    private void getSuggestion() {
        new GetSuggestionAsyncTask(suggestionDao, controller).execute(shoppingListItems.toArray(new String[0]));
    }

    /**
     * Each change removes any pending typeahead runnable and runs the local prefix query at once.
     * afterTextChanged posts a network request 250 ms later, only for non-empty text and while the
     * controller holds at most 10 suggestions. Typing "mi" then "mil" within 250 ms removes the
     * "mi" runnable, so only "mil" is sent.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // new Handler() binds to the looper of the thread creating the fragment, which is where
        // the posted runnables run.
        Handler handler = new Handler();
        Runnable runnable;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // NOP
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            // If a user continues typing, don't perform API request
            handler.removeCallbacks(runnable);
            getFilteredSuggestions(charSequence.toString());
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            layoutBinding.addItemArrow.setEnabled(editable.length() > 0);
            if (editable.length() > 0 && controller.getSuggestionCount() <= 10) {
                runnable = () -> {
                    // Pending requests tagged with TAG are cancelled before the new one is queued,
                    // so only the latest query stays in flight.
                    TjekNetwork.getInstance(context).cancelPendingRequests(TAG);
                    APIRequest<List<Suggestion>> request = TypeaheadSuggestionsRequest.getShoppinglistSuggestion(
                        editable.toString(),
                        context,
                        new TypeaheadRequestListener(controller, editable.toString()),
                        null
                    );
                    TjekNetwork.getInstance(context).addToRequestQueue(request, TAG);
                };
                handler.postDelayed(runnable, 250);
            }
        }
    };

    /**
     * Non-static so it can read layoutBinding and shoppingListItems; the controller is held only
     * through a weak reference.
     */
    private class TypeaheadRequestListener implements Response.Listener<List<Suggestion>> {
        private WeakReference<PlanningSuggestionController> controllerReference;
        private String query;

        TypeaheadRequestListener(PlanningSuggestionController controller, String query) {
            controllerReference = new WeakReference<>(controller);
            this.query = query;
        }

        @Override
        public void onResponse(List<Suggestion> result) {
            // Drops stale responses: the view was destroyed, or the text changed since this query
            // was sent.
            if (layoutBinding == null || !layoutBinding.text.getText().toString().equals(query)) return;

            if (result.isEmpty()) return;

            PlanningSuggestionController c = controllerReference.get();
            // Titles already on the list are skipped, and the rest are appended only while the
            // controller holds at most 10 suggestions.
            if (c != null && c.getSuggestionCount() <= 10) {
                List<String> list = new ArrayList<>(result.size());
                for (Suggestion s : result) {
                    if (!shoppingListItems.contains(s.getTitle())) {
                        list.add(s.getTitle());
                    }
                }
                c.addToList(list);
                c.requestModelBuild();
            }
        }
    }

    /**
     * Static, with only a weak controller reference, so a running task does not hold on to the
     * dialog. A DAO failure is logged and yields an empty list, which still replaces the
     * controller's list.
     */
    private static class GetFilteredSuggestionAsyncTask extends AsyncTask<String, Void, List<String>> {
        private ShoppinglistSuggestionDao mAsyncTaskDao;
        private WeakReference<PlanningSuggestionController> controllerReference;
        private String start;

        GetFilteredSuggestionAsyncTask(ShoppinglistSuggestionDao dao, PlanningSuggestionController controller, String start) {
            mAsyncTaskDao = dao;
            controllerReference = new WeakReference<>(controller);
            this.start = start;
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            List<String> s;
            try {
                // strings are the list items passed to execute; start is the typed prefix.
                s = mAsyncTaskDao.getStartingWith(strings, start);
            } catch (RuntimeException e) {
                SgnLog.e(TAG, e.toString());
                s = new ArrayList<>();
            }
            return s;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            PlanningSuggestionController c = controllerReference.get();
            if (c != null) {
                c.setList(strings);
                c.requestModelBuild();
            }
        }
    }

    /**
     * Same pattern as the filtered task, but it loads the most frequent suggestions and is used
     * when the text is empty.
     */
    private static class GetSuggestionAsyncTask extends AsyncTask<String, Void, List<String>> {

        private ShoppinglistSuggestionDao mAsyncTaskDao;
        private WeakReference<PlanningSuggestionController> controllerReference;

        GetSuggestionAsyncTask(ShoppinglistSuggestionDao dao, PlanningSuggestionController controller) {
            mAsyncTaskDao = dao;
            controllerReference = new WeakReference<>(controller);
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            List<String> s;
            try {
                s = mAsyncTaskDao.getMostFrequent(strings);
            } catch (RuntimeException e) {
                SgnLog.e(TAG, e.toString());
                s = new ArrayList<>();
            }
            return s;
        }

        @Override
        protected void onPostExecute(List<String> suggestion) {
            super.onPostExecute(suggestion);
            PlanningSuggestionController c = controllerReference.get();
            if (c != null) {
                c.setList(suggestion);
                c.requestModelBuild();
            }
        }
    }
}
