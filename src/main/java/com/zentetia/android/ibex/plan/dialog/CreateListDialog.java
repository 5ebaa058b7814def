/*
 * Asks the user for a name and creates a new shopping list through the activity-scoped
 * ShoppinglistViewModel. Either the OK button or the keyboard's Done/Enter action calls createSL.
 * createSL trims the input, builds a Shoppinglist and records its id and name. onDismiss then
 * posts those two values to the parent fragment manager under the request key given to
 * newInstance.
 */
package com.zentetia.android.ibex.plan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.plan.ShoppinglistViewModel;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.utils.KeyboardUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateListDialog extends Hilt_CreateListDialog {

    private EditText name;

    private String listId;
    private String listName;

    private ShoppinglistViewModel shoppinglistViewModel;
    /**
     * Key under which onDismiss posts its result; it stays empty unless the dialog is built
     * through newInstance.
     */
    private String requestKey = "";

    public static CreateListDialog newInstance(String requestKey) {
        CreateListDialog fragment = new CreateListDialog();
        fragment.requestKey = requestKey;

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view model is scoped to the activity, so the list created here lands in the same
        // model the rest of the screen uses.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);

        AlertDialog.Builder b = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);
        b.setTitle(R.string.add_new_shopping_list);
        // AlertDialog closes itself after a button click, which in turn triggers onDismiss and
        // posts the result.
        b.setPositiveButton(R.string.ok, (dialog, id) -> createSL());
        b.setNegativeButton(R.string.cancel, (dialog, id) -> {
            // The keyboard is hidden before dismissing so it does not stay up over the screen
            // underneath.
            KeyboardUtils.setKeyboardVisible(name, false);
            CreateListDialog.this.dismiss();
        });
        b.setCancelable(true);
        b.setView(R.layout.text_input_layout);

        AlertDialog d = b.create();
        // The dialog is shown first so the layout passed to setView is inflated; before this,
        // findViewById would return null.
        d.show();
        name = d.findViewById(R.id.text);
        if (name != null) {
            name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            name.setHint(R.string.name_of_new_shopping_list);
            name.setOnEditorActionListener((v, actionId, event) -> {
                // Handles both the IME Done action and a hardware Enter press; only the key-down
                // half of Enter counts, so one press creates the list once. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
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
        // Focus and the keyboard are requested again on every resume, so returning to the dialog
        // reopens the keyboard.
        if (name != null) {
            name.requestFocus();
            KeyboardUtils.setKeyboardVisible(name, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Whenever state is saved, for example on rotation, the dialog drops its target and closes
        // instead of being restored.
        setTargetFragment(null, -1);
        dismissAllowingStateLoss();
    }

    private void createSL() {
        if (name != null) {
            // Input is trimmed and blank input is ignored, e.g. "  Milk " becomes "Milk" while "
            // " creates nothing and leaves listId and listName null.
            String s = name.getText().toString().trim();
            if (s.length() > 0) {
                final Shoppinglist sl = Shoppinglist.fromName(s);
                sl.setType("shopping_list");

                shoppinglistViewModel.createShoppingList(sl);
                // These fields are only read in onDismiss, which reports the most recently created
                // list.
                listId = sl.getId();
                listName = s;
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The result is posted on every dismissal, including cancel; in that case both "id" and
        // "shoppinglist" are null.
        Bundle extras = new Bundle();
        extras.putString("id", listId);
        extras.putString("shoppinglist", listName);
        getParentFragmentManager().setFragmentResult(requestKey, extras);
        super.onDismiss(dialog);
    }
}
