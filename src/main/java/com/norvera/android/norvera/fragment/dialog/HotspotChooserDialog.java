/*
 * Asks the user to choose one of several publication hotspots by their offers. The chosen hotspot
 * goes back to the target fragment as a RESULT_OK onActivityResult call, carried under the
 * hotspots extra. The hotspots travel as arguments, are read back in onCreate, and each row index
 * maps directly into mHotspots. With exactly one hotspot, onResume skips the choice, dispatches it
 * and dismisses.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationHotspot;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.utils.OfferFormatter;

import java.util.ArrayList;
import java.util.List;

public class HotspotChooserDialog extends HelperDialogFragment {

    public static final String TAG = HotspotChooserDialog.class.getSimpleName();

    static final String ARG_HOTSPOTS = "hotspots";

    List<PagedPublicationHotspot> mHotspots;

    public static HotspotChooserDialog newInstance(List<PagedPublicationHotspot> data) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes that type.
        args.putParcelableArrayList(ARG_HOTSPOTS, new ArrayList<>(data));
        HotspotChooserDialog frag = new HotspotChooserDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHotspots = getArguments().getParcelableArrayList(ARG_HOTSPOTS);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1);

        for (PagedPublicationHotspot hotspot : mHotspots) {
            // Each hotspot's offer is cast to Offer. A row reads as "Heading (price)", with the
            // price formatted by OfferFormatter.
            Offer offer = (Offer) hotspot.getOffer();
            OfferFormatter of = new OfferFormatter(getContext(), offer);
            adapter.add(String.format("%s (%s)", offer.getHeading(), of.getPrice()));
        }

        builder.setTitle(R.string.please_choose_offer);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Row positions match mHotspots because the rows were added in the same order in
                // the loop above.
                dispatchItem(mHotspots.get(item));
            }
        });
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        // if there's only one hotspot, then just dispatch it directly, and close the dialog
        if (mHotspots.size() == 1) {
            dispatchItem(mHotspots.get(0));
            dismiss();
        }
        super.onResume();
    }

    private void dispatchItem(PagedPublicationHotspot item) {
        // Without a target fragment the selection is dropped. The result carries the request code
        // returned by getTargetRequestCode.
        if (getTargetFragment() != null) {
            Intent data = new Intent().putExtra(ARG_HOTSPOTS, item);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
    }

}
