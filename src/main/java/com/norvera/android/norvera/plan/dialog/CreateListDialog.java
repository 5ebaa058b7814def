/*
 * Builds an alert dialog asking for a new shopping-list name; the OK button, or Done or Enter on
 * the keyboard, creates the list through the activity-scoped ShoppinglistViewModel. createSL
 * stores the new list's id and sets resultCode to RESULT_OK, and onDismiss sends both to the
 * target fragment through onActivityResult. Cancelling, or entering an empty name, reports
 * RESULT_CANCELED with a null id. When state is saved, the dialog dismisses itself rather than
 * being restored.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.utils.KeyboardUtils;

public class CreateListDialog extends HelperDialogFragment {

    private EditText name;
    /**
     * Stays canceled unless createSL actually creates a list.
     */
    private int resultCode = Activity.RESULT_CANCELED;
    private String listId;
    private ShoppinglistViewModel shoppinglistViewModel;

    public static CreateListDialog newInstance(Fragment target, int requestCode) {
        CreateListDialog dialog = new CreateListDialog();
        // The target is optional; with none, onDismiss reports nothing.
        if (target != null) dialog.setTargetFragment(target, requestCode);
        return dialog;
    }

    @Override
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);

        builder.setTitle(R.string.add_new_shopping_list);
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> createSL());
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            KeyboardUtils.setKeyboardVisible(name, false);
            dismiss();
        });
        builder.setCancelable(true);
        builder.setView(R.layout.text_input_layout);

        AlertDialog d = builder.create();
        // The view given to setView is only inflated once the dialog is shown, so findViewById
        // would find nothing before show().
        d.show();

        name = d.findViewById(R.id.text);
        if (name != null) {
            name.setHint(R.string.name_of_new_shopping_list);
            name.setOnEditorActionListener((v, actionId, arg2) -> {
                // Accepts Done or Enter key-down; the dialog is dismissed here because no button
                // press closes it in this path.
                if (actionId == EditorInfo.IME_ACTION_DONE || (arg2 != null && arg2.getKeyCode() == KeyEvent.KEYCODE_ENTER && arg2.getAction() == KeyEvent.ACTION_DOWN)) {
                    createSL();
                    requireDialog().dismiss();
                    return true;
                }
                return false;
            });
            name.requestFocus();
        }

        d.setCanceledOnTouchOutside(true);
        return d;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (name != null) {
            name.requestFocus();
            KeyboardUtils.setKeyboardVisible(name, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Clearing the target first means the dismissal below sends no result, so a recreated
        // screen gets neither a result nor a restored dialog.
        setTargetFragment(null, -1);
        dismissAllowingStateLoss();
    }

    private void createSL() {
        if (name != null) {
            // Trimmed, so a name of only spaces creates nothing and leaves the result canceled.
            String title = name.getText().toString().trim();
            if (title.length() > 0) {
                Shoppinglist sl = Shoppinglist.fromName(title);
                sl.setType("shopping_list");
                shoppinglistViewModel.createShoppingList(sl);
                listId = sl.getId();
                resultCode = Activity.RESULT_OK;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra("shoppinglist", listId);
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, i);
        }
        super.onDismiss(dialog);
    }
}
