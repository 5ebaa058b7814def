/*
 * Picks a message for a failed profile save from the edited field and the API error's known name,
 * then shows it in a cancelable alert. Each field type recognizes only a few error names. Any
 * other name, or any other field type, keeps the generic "try later" text.
 */
package com.zentetia.android.ibex.profile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.network.retrofit.APIError

/**
 * For example, ErrorType.Email with EmailAlreadyExists shows the second email text, while
 * ErrorType.Name with InvalidEmail falls through to the generic message.
 */
fun showErrorMessage(context: Context, type: ErrorType, e: APIError) {
    // Default text; a branch below replaces it only when the error name matches a case for that
    // field.
    var msg = context.getString(R.string.error_please_try_later)
    when (type) {
        ErrorType.Name -> {
            when (e.knownErrorName) {
                APIError.ErrorName.InvalidInput -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_name)
                }
                else -> {
                    // Keep the generic message.
                }
            }
        }
        // InvalidEmail and InvalidInput share one email text; only EmailAlreadyExists gets a
        // distinct one.
        ErrorType.Email -> {
            when (e.knownErrorName) {
                APIError.ErrorName.InvalidEmail -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_email)
                }
                APIError.ErrorName.InvalidInput -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_email)
                }
                APIError.ErrorName.EmailAlreadyExists -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_email_2)
                }
                else -> {
                    // Keep the generic message.
                }
            }
        }
        // Any other error here keeps the generic message.
        ErrorType.Password -> {
            // InvalidPassword and InvalidInput both map to the same password text.
            when (e.knownErrorName) {
                APIError.ErrorName.InvalidPassword -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_password)
                }
                APIError.ErrorName.InvalidInput -> {
                    msg = context.getString(R.string.unable_to_save_changes_desc_password)
                }
                else -> {
                    // Keep the generic message.
                }
            }
        }
        else -> {
            // Keep the generic message.
        }
    }
    val alertDialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogStyle)

    // The positive button has a null listener, so pressing it only dismisses the dialog, which
    // AlertDialog does after any button press.
    alertDialogBuilder
        .setTitle(context.getString(R.string.unable_to_save_changes))
        .setMessage(msg)
        .setPositiveButton(R.string.cancel, null)
        .setCancelable(true)

    val alertDialog: AlertDialog = alertDialogBuilder.create()
    // Together with setCancelable(true), both the back action and a tap outside close the dialog.
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.show()
}
