/*
 * Renames the active shopping list held by the activity-scoped ShoppinglistViewModel. onCreate
 * observes the active list and copies its name into the text field once onCreateDialog has created
 * that field. Either the OK button or the keyboard's Done/Enter action sends the trimmed,
 * non-blank text to renameActiveShoppinglist. The keyboard is shown on resume and hidden on
 * dismiss.
 */
package com.zentetia.android.ibex.plan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.plan.ShoppinglistViewModel;
import com.norvera.android.utils.KeyboardUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RenameListDialog extends Hilt_RenameListDialog {
    private EditText editText;

    private ShoppinglistViewModel shoppinglistViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        shoppinglistViewModel.getActiveShoppinglist().observe(this, v -> {
            // The field only exists after onCreateDialog assigns it; each later emission
            // overwrites whatever the user typed.
            if (editText != null) {
                editText.setText(v.getName());
                // Puts the cursor at the end of the name, e.g. "Groceries" puts it at index 9.
                editText.setSelection(v.getName().length());
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
        b.setTitle(R.string.rename_list);
        b.setPositiveButton(R.string.ok, (dialog, id) -> renameSL());
        // A null listener still closes the dialog, since AlertDialog dismisses after any button
        // click.
        b.setNeutralButton(R.string.cancel, null);
        b.setCancelable(true);
        b.setView(R.layout.text_input_layout);

        AlertDialog d = b.create();
        // The dialog is shown first so the layout passed to setView is inflated and findViewById
        // can find the field.
        d.show();
        editText = d.findViewById(R.id.text);
        if (editText != null) {
            editText.setOnEditorActionListener((v, actionId, event) -> {
                // Handles both the IME Done action and the key-down half of a hardware Enter
                // press. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    renameSL();
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    return true;
                }
                return false;
            });
        }
        d.setCanceledOnTouchOutside(true);

        return d;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editText != null) {
            editText.requestFocus();
            KeyboardUtils.setKeyboardVisible(editText, true);
        }
    }

    private void renameSL() {
        if (editText != null) {
            String s = editText.getText().toString().trim();
            // Blank or whitespace-only input leaves the list name unchanged.
            if (s.length() > 0) {
                shoppinglistViewModel.renameActiveShoppinglist(s);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        // Runs on every way the dialog closes, so the keyboard never outlives it.
        KeyboardUtils.setKeyboardVisible(editText, false);
        super.onDismiss(dialog);
    }
}
