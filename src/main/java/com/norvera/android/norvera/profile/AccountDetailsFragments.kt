/*
 * Shows an alert for a failed account change, picking the message from the field being edited and
 * the API error name. Any error that is not an APIError, and any error name not matched for that
 * field, keeps the generic try-later text.
 */
package com.norvera.android.norvera.profile

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.android.volley.VolleyError
import com.garneLor.garneLor.R
import com.norvera.android.norvera.network.APIError

internal fun showErrorMessage(context: Context, type: ErrorType, error: VolleyError) {
    var message = context.getString(R.string.error_please_try_later)

    if (error is APIError) {
        when (type) {
            ErrorType.Name -> {
                when {
                    // For a name change only InvalidInput swaps in the name-specific text.
                    error.knownErrorName === APIError.ErrorName.InvalidInput -> {
                        message = context.getString(R.string.unable_to_save_changes_desc_name)
                    }
                }
            }
            ErrorType.Email -> {
                // For an email change InvalidInput and InvalidEmail share one text, while
                // EmailAlreadyExists gets a second text; e.g. a duplicate address shows the second
                // one.
                message = when {
                    error.knownErrorName === APIError.ErrorName.InvalidInput ||
                        error.knownErrorName === APIError.ErrorName.InvalidEmail -> {
                        context.getString(R.string.unable_to_save_changes_desc_email)
                    }
                    error.knownErrorName === APIError.ErrorName.EmailAlreadyExists -> {
                        context.getString(R.string.unable_to_save_changes_desc_email_2)
                    }
                    else -> {
                        message
                    }
                }
            }
            ErrorType.Password -> {
                when {
                    // For a password change either InvalidInput or InvalidPassword gives the
                    // password text.
                    error.knownErrorName === APIError.ErrorName.InvalidInput ||
                        error.knownErrorName === APIError.ErrorName.InvalidPassword -> {
                        message = context.getString(R.string.unable_to_save_changes_desc_password)
                    }
                }
            }
        }
    }
    val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
    builder.setTitle(context.getString(R.string.unable_to_save_changes))
    builder.setMessage(message)
    // The lone button has no listener, so pressing it just dismisses the dialog; back and outside
    // taps also dismiss it.
    builder.setPositiveButton(R.string.cancel, null)
    builder.setCancelable(true)
    val alertDialog: Dialog = builder.create()
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
}
