/*
 * Shows the settings screen with three rows. One row navigates to the licenses screen. The other
 * two open a confirmation dialog before clearing stored data, either the shopping list suggestions
 * or the search history. A dialog hands its delete task to the app's executor only when the reset
 * button is pressed; cancel, the back key or a tap outside closes it with nothing removed.
 */
package com.norvera.android.norvera.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.App;
import com.norvera.android.norvera.database.search.SearchCommonTasks;
import com.norvera.android.norvera.database.shoppinglist.CommonTasks;
import com.norvera.android.norvera.databinding.SettingsLayoutBinding;
import com.norvera.android.norvera.fragment.HelperFragment;

public class SettingsFragment extends HelperFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.settings_layout, container, false);
        // The binding stays local because it is only used here to attach listeners.
        SettingsLayoutBinding settingsLayoutBinding = SettingsLayoutBinding.bind(v);

        setupToolbarWithNavController(v);

        settingsLayoutBinding.settingsLicense.setOnClickListener(this::license);
        settingsLayoutBinding.settingsSearchHistory.setOnClickListener(this::clearHistory);
        settingsLayoutBinding.settingsSuggestionHistory.setOnClickListener(this::clearSuggestions);

        return v;
    }

    private void clearSuggestions(View view) {
        // The dialog uses the app's alert dialog style, and its title and message strings are
        // resolved each time the row is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.reset_shoppinglist_suggestion));
        builder.setMessage(getString(R.string.reset_shoppinglist_suggestions_desc));
        builder.setPositiveButton(R.string.reset, (dialog, which) -> {
            // A new delete task is created for each confirmation and run by the executor instead
            // of inside the click callback.
            App.getInstance().getExecutor().execute(CommonTasks.DeleteAllSuggestions());
        });
        // A null listener still closes the dialog, so cancel just dismisses it.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCancelable(true);
        Dialog d = builder.create();
        // A tap outside the dialog cancels it the same way as the cancel button.
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    private void clearHistory(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.reset_search_history_question));
        builder.setMessage(getString(R.string.reset_search_history_desc));
        // Follows the same flow as clearSuggestions, but runs the search history delete task.
        builder.setPositiveButton(R.string.reset, (dialog, which) -> {
            App.getInstance().getExecutor().execute(SearchCommonTasks.DeleteAllSearches());
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCancelable(true);
        Dialog d = builder.create();
        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    private void license(View view) {
        // Finds the nav controller from this fragment rather than from the clicked view, which is
        // unused here.
        NavHostFragment.findNavController(this).navigate(SettingsFragmentDirections.actionSettingsFragmentToLicenseFragment());
    }

}
