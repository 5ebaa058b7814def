/*
 * Shows a dialog for renaming the active shopping list through the activity-scoped
 * ShoppinglistViewModel. onCreate observes the active list and fills the text field with its name,
 * with the cursor placed at the end. onCreateDialog shows the alert before it looks up that field.
 * Both the OK button and the keyboard's done or Enter action go through renameSL, which ignores
 * blank input. The keyboard opens on resume and closes on dismiss.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.utils.KeyboardUtils;

public class RenameListDialog extends HelperDialogFragment {

    private EditText editText;
    private ShoppinglistViewModel shoppinglistViewModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        shoppinglistViewModel.getActiveShoppinglist().observe(this, shoppinglist -> {
            // The observer can fire before onCreateDialog has found the field, and the null check
            // skips prefilling in that case.
            if (editText != null) {
                editText.setText(shoppinglist.getName());
                editText.setSelection(shoppinglist.getName().length());
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
        b.setTitle(R.string.rename_list);

        b.setPositiveButton(R.string.ok, (dialog, which) -> renameSL());

        b.setNeutralButton(R.string.cancel, null);
        b.setCancelable(true);
        b.setView(R.layout.text_input_layout);

        final AlertDialog alert = b.create();
        // The alert is shown first because the view given by layout id is only inflated then;
        // before that, findViewById would find no field.
        alert.show();

        editText = alert.findViewById(R.id.text);
        if (editText != null) {
            editText.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                // A done action from the soft keyboard, or a hardware Enter key-down, both rename.
                // Checking for ACTION_DOWN stops one Enter press from renaming twice.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    renameSL();
                    // The editor action does not close the dialog by itself, unlike the OK button,
                    // so it is dismissed here.
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    handled = true;
                }
                return handled;
            });
        }

        alert.setCanceledOnTouchOutside(true);

        return alert;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editText != null) {
            editText.requestFocus();
            KeyboardUtils.setKeyboardVisible(editText, true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        KeyboardUtils.setKeyboardVisible(editText, false);
        super.onDismiss(dialog);
    }

    private void renameSL() {
        if (editText == null) {
            return;
        }
        // Trimming means "  Groceries " is saved as "Groceries", and input that is only whitespace
        // becomes empty and is ignored.
        String name = editText.getText().toString().trim();
        if (name.length() > 0) {
            shoppinglistViewModel.renameActiveShoppinglist(name);
        }
    }


}
