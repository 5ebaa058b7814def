package com.zentetia.android.ibex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.controllers.BaseEpoxyController;
import com.zentetia.android.ibex.databinding.BaseRvLayoutBinding;
import com.zentetia.android.ibex.ui.fragment.HelperFragment;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.requests.LoaderRequest;

import java.util.List;

/**
 * Base of the list screens that show one Epoxy controller in a pull-to-refresh list (layout
 * base_rv_layout). Subclasses create the controller in onCreate, start their requests with
 * DataListener instances and say through allListenersAreDone when every answer is in; the loader
 * is then hidden, the models are built, and the empty or error state fragment is shown in place
 * of the list when the controller has nothing to show or the requests failed.
 */
public abstract class BaseEpoxyRVFragment<C extends EpoxyController> extends HelperFragment {

    protected C controller;

    protected EpoxyRecyclerView epoxyRecyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shown in the empty container when the finished requests left the controller empty. Set by
     * setEmptyStateFragment, which runs in onCreate.
     */
    protected Fragment emptyStateFragment;
    /**
     * Shown in the empty container when errorsInRequests reports failed requests. Set by
     * setErrorStateFragment, which runs in onCreate.
     */
    protected Fragment errorStateFragment;

    private BaseRvLayoutBinding binding;

    /**
     * Listener of the SDK loader requests of a list screen. It is done once its request completed,
     * with data or with errors; when all listeners of the screen are done the screen is updated.
     * Results arrive on the main thread.
     */
    public abstract class DataListener<T> implements LoaderRequest.Listener<T> {

        private boolean done = false;

        public synchronized boolean isDone() {
            return done;
        }

        @Override
        public void onRequestComplete(T result, List<NorveRaError> errors) {
            synchronized (this) {
                done = true;
            }
            v2Response(result, errors);
            if (allListenersAreDone()) {
                hideLoader();
            }
        }

        /**
         * Intermediate results are ignored and do not mark the listener done.
         */
        @Override
        public void onRequestIntermediate(T result, List<NorveRaError> errors) {
        }

        public abstract void v2Response(T result, List<NorveRaError> errors);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyStateFragment();
        setErrorStateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_rv_layout, container, false);
        binding = BaseRvLayoutBinding.bind(root);
        epoxyRecyclerView = binding.epoxyRecyclerView;
        swipeRefreshLayout = binding.refreshLayout;

        setupToolbar(inflater, binding.rootView);

        // The controller was made in the subclass's onCreate; the layout manager reads its span
        // size lookup.
        epoxyRecyclerView.setLayoutManager(setLayoutManagerAndSpanCount());
        epoxyRecyclerView.setController(controller);

        swipeRefreshLayout.setOnRefreshListener(this::reset);

        // Answers that came in before the view existed are shown now.
        if (allListenersAreDone()) {
            hideLoader();
        } else {
            showLoader();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Adds the plain toolbar (layout basic_toolbar) on top of the list and returns it, for
     * setupToolbarWithNavController.
     */
    protected View addNormalToolbar(LayoutInflater inflater) {
        LinearLayout rootView = binding.rootView;
        View toolbar = inflater.inflate(R.layout.basic_toolbar, rootView, false);
        rootView.addView(toolbar, 0);
        return toolbar;
    }

    /**
     * Starts loading the content again. Subclasses call super first and then send their requests.
     */
    protected void fetchData() {
        if (binding != null) {
            showLoader();
        }
    }

    /**
     * Hides the loader and shows what the requests brought: the list, or the error or empty state.
     * Does nothing before the view exists; onCreateView catches up.
     */
    protected void hideLoader() {
        if (binding == null) {
            return;
        }
        binding.loader.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        controller.requestModelBuild();

        Fragment stateFragment = null;
        if (errorsInRequests()) {
            stateFragment = errorStateFragment;
        } else if (controller instanceof BaseEpoxyController && ((BaseEpoxyController) controller).isEmpty()) {
            stateFragment = emptyStateFragment;
        }
        if (stateFragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.empty, stateFragment).commitAllowingStateLoss();
            binding.empty.setVisibility(View.VISIBLE);
            epoxyRecyclerView.setVisibility(View.GONE);
        } else {
            binding.empty.setVisibility(View.GONE);
            epoxyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoader() {
        binding.empty.setVisibility(View.GONE);
        epoxyRecyclerView.setVisibility(View.VISIBLE);
        // A pull to refresh shows its own spinner.
        binding.loader.setVisibility(swipeRefreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds the screen's toolbar to the top of rootView.
     */
    protected void setupToolbar(LayoutInflater inflater, LinearLayout rootView) {
    }

    /**
     * Sets emptyStateFragment. Without one an empty result shows the empty list.
     */
    protected void setEmptyStateFragment() {
    }

    /**
     * Sets errorStateFragment. Without one failed requests show the list as it is.
     */
    protected void setErrorStateFragment() {
    }

    protected boolean errorsInRequests() {
        return false;
    }

    protected abstract boolean allListenersAreDone();

    protected abstract RecyclerView.LayoutManager setLayoutManagerAndSpanCount();
}
