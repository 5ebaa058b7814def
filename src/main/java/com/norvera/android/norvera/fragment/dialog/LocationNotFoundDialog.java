/*
 * Shows a fixed dialog saying no location is available, with a single OK button that only
 * dismisses it.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment;

public class LocationNotFoundDialog extends HelperDialogFragment {

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);

		builder.setTitle(R.string.location_error);
		builder.setMessage(R.string.location_not_available);

		builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// Lets the back key cancel the dialog as well.
		builder.setCancelable(true);
		Dialog dialog = builder.create();
		return dialog;
	}

}
