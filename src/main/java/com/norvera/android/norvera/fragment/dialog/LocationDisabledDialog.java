/*
 * Tells the user that location services are off. On devices with a GPS sensor it offers a Settings
 * button that opens the system location-source settings; the Cancel button only dismisses.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment;
import com.norvera.android.utils.DeviceUtils;

public class LocationDisabledDialog extends HelperDialogFragment {

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

		builder.setTitle(R.string.location_services_disabled);
		builder.setMessage(R.string.location_enable_desc);
		builder.setCancelable(false);

		if (DeviceUtils.hasGPSSensor(requireContext())) {
			builder.setPositiveButton(R.string.settings, (dialog, which) -> {
				dialog.dismiss();
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// NO_HISTORY keeps the settings activity off the back stack once the user leaves
				// it, and NEW_DOCUMENT opens it as a separate document entry in recents.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				startActivity(intent);
			});
		}

		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

		builder.setCancelable(true);
		return builder.create();
	}

}
