/*
 * Shows a confirmation dialog that either deletes the active shopping list or removes the
 * logged-in user's share from it, chosen by an "isOwner" argument read in onCreate. Both view
 * models come from the activity scope, so the dialog acts on the same active list and person state
 * as the screen that opened it. The buttons report back through setCloseListEditor: true after the
 * positive action, false on cancel.
 */
package com.norvera.android.norvera.plan.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Share;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.norvera.PersonViewModel;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.ShoppinglistViewModel;

public class DeleteListDialog extends HelperDialogFragment {
    
    /**
     * Defaults to true, so a dialog created without arguments offers to delete the list rather
     * than to unfollow it.
     */
    private boolean isOwner = true;
    
    private ShoppinglistViewModel shoppinglistViewModel;
    private PersonViewModel personViewModel;

    public DeleteListDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isOwner = getArguments().getBoolean("isOwner");
        }
        
        // Activity scope is what lets this dialog see the active shopping list chosen by the
        // hosting screen.
        shoppinglistViewModel = new ViewModelProvider(requireActivity()).get(ShoppinglistViewModel.class);
        personViewModel = new ViewModelProvider(requireActivity()).get(PersonViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);

        if(isOwner) {
            builder.setTitle(R.string.delete_the_list_question);
            builder.setMessage(R.string.delete_the_list_desc);
        } else {
            builder.setTitle(R.string.remove_yourself_from_list_question);
            builder.setMessage(R.string.remove_yourself_from_list_desc);
        }

        builder.setPositiveButton(isOwner ? R.string.delete : R.string.unfollow , (dialog, which) -> {
            if(isOwner){
                shoppinglistViewModel.deleteActiveShoppingList();
            } else {
                // When the user is not logged in, nothing is removed, but the editor is still told
                // to close below.
                if (personViewModel.isLoggedIn()) {
                    // remove own email from shopping list
                    final String email = personViewModel.getEmail();
                    final Shoppinglist myShoppinglist = shoppinglistViewModel.getActiveShoppinglist().getValue();
                    if(myShoppinglist != null) {
                        // Shares are looked up by lowercased email, so the key matches regardless
                        // of how the stored email is cased.
                        final Share toRemove = myShoppinglist.getShares().get(email.toLowerCase());
                        myShoppinglist.removeShare(toRemove);
                        shoppinglistViewModel.updateShoppinglistProperties(myShoppinglist, true);
                    }
                }
            }

            // Runs after both branches, including when no list or no login was found.
            shoppinglistViewModel.setCloseListEditor(true);
        });
        builder.setNeutralButton(R.string.cancel, (dialog, which) -> shoppinglistViewModel.setCloseListEditor(false));

        // Back press and outside touch dismiss the dialog without calling setCloseListEditor at
        // all.
        builder.setCancelable(true);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        
        return dialog;
    }

}
