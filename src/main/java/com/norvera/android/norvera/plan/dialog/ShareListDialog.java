/*
 * Builds a dialog for the shares of the active shopping list, in a mode chosen by the "action"
 * argument. Mode 0 asks for an email address and adds a new share, and mode 1 shows the Share
 * passed as "share" and offers to delete it. Both modes act through the activity-scoped
 * ShoppinglistViewModel. The email field comes from the same layout in both modes but is visible
 * only when inviting. onResume focuses that field and opens the keyboard only while the field is
 * visible.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.utils.Validator;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;
import com.norvera.android.norvera.utils.LocaleUtils;
import com.norvera.android.utils.KeyboardUtils;

public class ShareListDialog extends HelperDialogFragment {

    public static final String TAG = ShareListDialog.class.getSimpleName();

    private ShoppinglistViewModel shoppinglistViewModel;
    /**
     * A default of 0 means the dialog opens in invite mode when no arguments are given.
     */
    private int requestedAction = 0;
    private Share share;
    private EditText email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "action" key yields 0, which is invite mode.
            requestedAction = getArguments().getInt("action");
            share = getArguments().getParcelable("share");
        }
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle);

        String title = "";
        switch (requestedAction) {
            case 0:
                // invite
                title = getString(R.string.invite_planner);
                b.setPositiveButton(R.string.invite, (dialog, which) -> {
                    // The field is read at click time, after onCreateDialog has looked it up.
                    String trim = email.getText().toString().trim();
                    // An invalid address adds nothing; the dialog still closes.
                    if (Validator.isEmailValid(trim)) {
                        // The trimmed address goes into the new Share and is also set as its name.
                        share = new Share(trim, "rw", LocaleUtils.getShareAcceptUrl());
                        share.setName(trim);
                        shoppinglistViewModel.addShareToActiveShoppinglist(share);
                    }
                });
                break;
            case 1:
                // The message shows the share's name and email on separate lines.
                b.setMessage(share.getName() + "\n" + share.getEmail());
                b.setNegativeButton(R.string.delete, (dialog, which) -> shoppinglistViewModel.deleteShareFromActiveShoppinglist(share));
                break;
        }

        b.setTitle(title);
        b.setNeutralButton(R.string.cancel, null);
        b.setCancelable(true);
        b.setView(R.layout.shoppinglist_share_edit);

        final AlertDialog alert = b.create();
        alert.show();

        // This lookup works only after show, because the layout is inflated then. Any action value
        // other than 0 or 1 adds no button besides cancel.
        email = alert.findViewById(R.id.etShoppinglistShareEditEmail);
        if (email != null) {
            // The field is hidden in every mode except invite.
            email.setVisibility(requestedAction == 0 ? View.VISIBLE : View.GONE);
        }

        alert.setCanceledOnTouchOutside(true);

        return alert;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps the keyboard closed in delete mode, where there is nothing to
        // type.
        if (email != null && email.getVisibility() == View.VISIBLE) {
            email.requestFocus();
            KeyboardUtils.setKeyboardVisible(email, true);
        }
    }

}
