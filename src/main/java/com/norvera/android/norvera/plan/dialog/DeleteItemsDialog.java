/*
 * Asks for confirmation before removing all items from the active shopping list, reporting through
 * the activity-scoped ShoppinglistViewModel. Remove deletes the items and sets close-list-editor
 * to true; Cancel sets it to false. Dismissing with back or an outside touch calls neither
 * handler.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;

public class DeleteItemsDialog extends HelperDialogFragment {

    private ShoppinglistViewModel shoppinglistViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, which runs before onCreateDialog, so both button handlers can use
        // it.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);

        builder.setTitle(R.string.remove_all_items_question);

        builder.setPositiveButton(R.string.remove, (dialogInterface, i) -> {
            shoppinglistViewModel.deleteAllItemsFromActiveShoppinglist(true);
            shoppinglistViewModel.setCloseListEditor(true);
        });
        builder.setNeutralButton(R.string.cancel, (dialogInterface, i) -> shoppinglistViewModel.setCloseListEditor(false));

        builder.setCancelable(true);

        AlertDialog d = builder.create();
        d.setCanceledOnTouchOutside(true);

        return d;
    }
}
