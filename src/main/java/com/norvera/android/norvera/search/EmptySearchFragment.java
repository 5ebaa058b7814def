/*
 * Shows the empty-results screen for a search: newInstance stores the query in the fragment's
 * arguments, onCreate reads it back, and onCreateView formats it into the no-results message.
 */
package com.norvera.android.norvera.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.SearchEmptyStateLayoutBinding;
import com.norvera.android.norvera.utils.TextUtils;

public class EmptySearchFragment extends Fragment {

    /**
     * Query text read from the arguments in onCreate; it is the empty string when the fragment has
     * no arguments bundle.
     */
    private String query;

    public static EmptySearchFragment newInstance(String query) {
        EmptySearchFragment fragment = new EmptySearchFragment();
        Bundle args = new Bundle();
        // Keeping the query in the arguments bundle rather than only in a field lets the framework
        // hand it back when it recreates the fragment.
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = getArguments() != null ? getArguments().getString("query") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        SearchEmptyStateLayoutBinding binding = SearchEmptyStateLayoutBinding.inflate(inflater, container, false);
        // The query fills the resource's format argument, and the result goes through
        // TextUtils.fromHtml so markup in the resource shows as styled text.
        String htmlString = getString(R.string.no_results_for_search, query);
        binding.primaryText.setText(TextUtils.fromHtml(htmlString));
        return binding.getRoot();

    }
}
