/*
 * Lets the user pick a shopping list for an offer, a hotspot or a shopping-list item, and
 * announces the choice as an AddOfferEvent on SgnBus. Each factory method stores one payload under
 * its own key, plus a request code. onCreate reads all three keys, leaving the absent ones null,
 * and the request code later selects which payload is used. Picking an existing list calls
 * addOfferToShoppinglist directly. The new-list button opens CreateListDialog with this fragment
 * as argument, and that dialog's result comes back through onActivityResult with the new list's
 * id.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.api.Endpoints;
import com.norvera.android.sdk.bus.SgnBus;
import com.norvera.android.sdk.model.Hotspot;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.ShoppinglistItem;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;
import com.norvera.android.norvera.bus.AddOfferEvent;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.plan.dialog.CreateListDialog;

import java.util.ArrayList;
import java.util.List;

public class AddToListDialog extends HelperDialogFragment {

    public static final String TAG = AddToListDialog.class.getSimpleName();

    /**
     * Copied from the arguments; it is one of the three codes set by the newInstance overloads and
     * is the switch key in addOfferToShoppinglist.
     */
    private int requestCode;
    /**
     * Holds the lists in the same order as the adapter rows, so a tapped row index maps straight
     * to its Shoppinglist.
     */
    private List<Shoppinglist> mDisplayLists;
    private Offer mOffer;
    private Hotspot mHotspot;
    private ShoppinglistItem mIncitoOffer;


    public static AddToListDialog newInstance(Offer data) {
        Bundle args = new Bundle();
        args.putParcelable("offer", data);
        int requestCode = 1234533;
        args.putInt("activityRequestCode", requestCode);
        AddToListDialog frag = new AddToListDialog();
        frag.setArguments(args);
        return frag;
    }

    public static AddToListDialog newInstance(Hotspot data) {
        Bundle args = new Bundle();
        args.putParcelable("hotspots", data);
        int requestCode = 1234534;
        args.putInt("activityRequestCode", requestCode);
        AddToListDialog frag = new AddToListDialog();
        frag.setArguments(args);
        return frag;
    }

    public static AddToListDialog newInstance(ShoppinglistItem data) {
        Bundle args = new Bundle();
        args.putParcelable("shoppingListItem", data);
        int requestCode = 1234535;
        args.putInt("activityRequestCode", requestCode);
        AddToListDialog frag = new AddToListDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOffer = getArguments().getParcelable("offer");
            mIncitoOffer = getArguments().getParcelable("shoppingListItem");
            mHotspot = getArguments().getParcelable("hotspots");
            requestCode = getArguments().getInt("activityRequestCode");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);
        NorveRa sg = NorveRa.getInstance();

        List<Shoppinglist> lists = sg.getListManager().getLists();
        mDisplayLists = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1);
        for (Shoppinglist l : lists) {
            adapter.add(l.getName());
            mDisplayLists.add(l);
        }

        builder.setTitle(R.string.choose_a_list);
        builder.setAdapter(adapter, (dialog1, item) -> {
            Shoppinglist selectedList = mDisplayLists.get(item);
            // The requestCode field decides the branch; the two payload fields that were not
            // supplied are null and are ignored there.
            addOfferToShoppinglist(mOffer, mHotspot, mIncitoOffer, requestCode, selectedList.getId());
        });
        builder.setPositiveButton(R.string.new_shopping_list, (dialog, which) -> {
            HelperDialogFragment dialog1 = CreateListDialog.newInstance(this, requestCode);
            // When getFragmentManager returns null, no new-list dialog is shown and the click does
            // nothing.
            if (getFragmentManager() != null) {
                dialog1.show(getFragmentManager(), "HelperDialogFragment");
            }
        });
        builder.setCancelable(true);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results add anything. The requestCode parameter shadows the field, so the
        // code delivered with the result chooses the branch, not the one from the arguments.
        // Without a shoppinglist extra, listId stays null and the event is still posted with a
        // null id.
        if (Activity.RESULT_OK == resultCode) {
            String listId = null;
            if (data != null && data.hasExtra("shoppinglist")) {
                listId = data.getStringExtra("shoppinglist");
            }
            addOfferToShoppinglist(mOffer, mHotspot, mIncitoOffer, requestCode, listId);
        }
    }

    /**
     * Branches on the request code. 1234533 posts the stored Offer and 1234535 posts the
     * ShoppinglistItem. 1234534 first fetches the hotspot's offer by id and posts it only once the
     * JSON arrives. Any other code does nothing.
     */
    private void addOfferToShoppinglist(Offer offer, Hotspot hotspot, ShoppinglistItem incitoOffers, int requestCode, String listId) {
        switch (requestCode) {
            case 1234533:
                AddOfferEvent event = new AddOfferEvent(offer);
                event.setShoppinglistId(listId);
                SgnBus.getInstance().post(event);
                break;
            case 1234534:
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Endpoints.offerId(hotspot.getOffer().getId()), (object, error) -> {
                    // A failed request gives a null object, so no event is posted and the error is
                    // dropped.
                    if (object != null) {
                        Offer offer1 = Offer.fromJSON(object);
                        AddOfferEvent event1 = new AddOfferEvent(offer1);
                        event1.setShoppinglistId(listId);
                        SgnBus.getInstance().post(event1);
                    }
                });
                NorveRa.getInstance().add(jsonObjectRequest);
                break;
            case 1234535:
                AddOfferEvent addOfferEvent = new AddOfferEvent(incitoOffers);
                addOfferEvent.setShoppinglistId(listId);
                SgnBus.getInstance().post(addOfferEvent);
                break;
        }
    }

    @Override
    public void onResume() {
        // mDisplayLists is filled in onCreateDialog. With zero lists there is nothing to pick, so
        // the dialog shows a toast saying so and closes. The null check skips the case where
        // onCreateDialog has not filled it.
        if (mDisplayLists != null && mDisplayLists.size() == 0) {
            Toast.makeText(getActivity(), R.string.you_havent_any_list, Toast.LENGTH_SHORT).show();
            dismiss();
        }
        super.onResume();
    }

}
