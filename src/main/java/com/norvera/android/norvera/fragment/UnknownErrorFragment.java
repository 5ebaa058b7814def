/*
 * Shows a fixed error layout with a retry control and reports a tap through a SharedViewModel
 * scoped to the hosting activity, so any component using that activity's SharedViewModel can react
 * and retry. The view model is fetched in onCreate, before onCreateView wires up the click
 * listener that uses it.
 */
package com.norvera.android.norvera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.SharedViewModel;
import com.norvera.android.norvera.databinding.FragmentUnknownErrorBinding;

public class UnknownErrorFragment extends Fragment {

    private SharedViewModel sharedViewModel;

    public static UnknownErrorFragment newInstance() {
        return new UnknownErrorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_unknown_error, container, false);
        FragmentUnknownErrorBinding binding = FragmentUnknownErrorBinding.bind(layout);
        // The tap only sets the retry flag; retrying is left to observers of the shared view
        // model.
        binding.unknownRetry.setOnClickListener(v -> sharedViewModel.setRetry(true));
        return layout;
    }
}
