/*
 * Builds a generic alert with an optional title and message from its arguments, an OK button and,
 * when a negative listener is present, a Cancel button. Caller callbacks live in fields rather
 * than in the arguments Bundle, so they must be set on the instance that is shown.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment;

public class SimpleDialog extends HelperDialogFragment {

    private String title;
    private String message;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public static SimpleDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key leaves the title or message null, and onCreateDialog then leaves that
            // part out of the dialog.
            if (getArguments().containsKey("title")) {
                title = getArguments().getString("title");
            }
            if (getArguments().containsKey("message")) {
                message = getArguments().getString("message");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The dialog is dismissed before the caller's listener runs, so the listener cannot
            // keep it open.
            dialog.dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(dialog, which);
            }
        });

        if (negativeListener != null) {
            // This handler only forwards the click; closing is left to the AlertDialog's default
            // button behaviour.
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                negativeListener.onClick(dialog, which);
            });
        }

        builder.setCancelable(true);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setOnPositiveBtnClickListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

}
