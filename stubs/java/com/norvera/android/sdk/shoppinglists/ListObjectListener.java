// Stand-in for the outside SDK (com.norvera.android.sdk.shoppinglists): a request listener that reads a shopping list answer.
package com.norvera.android.sdk.shoppinglists;

import com.norvera.android.sdk.bus.ShoppinglistEvent;
import com.norvera.android.sdk.database.SgnDatabase;
import com.norvera.android.sdk.model.Shoppinglist;
import com.norvera.android.sdk.model.User;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Response;

import org.json.JSONObject;

/**
 * Turns the answer of a list request into a {@link Shoppinglist} for {@link #onSuccess}, or an
 * error for {@link #onError}. Given a database and a user, it first stores the answer's share token
 * on the user's local copy of the list, and records that list as edited in the event if one is
 * given; with nulls it only reads the answer.
 */
public abstract class ListObjectListener implements Response.Listener<JSONObject> {

    private final SgnDatabase mDb;
    private final User mUser;
    private final ShoppinglistEvent mEvent;

    public ListObjectListener(SgnDatabase db, User user, ShoppinglistEvent event) {
        mDb = db;
        mUser = user;
        mEvent = event;
    }

    @Override
    public void onComplete(JSONObject response, NorveRaError error) {
        if (response == null) {
            onError(error);
            return;
        }
        Shoppinglist serverList = Shoppinglist.fromJSON(response);
        if (serverList.getId() == null) {
            onError(new NorveRaError(NorveRaError.UNKNOWN, "Not a shopping list", response.toString()));
            return;
        }
        if (mDb != null && mUser != null) {
            synchronized (mDb) {
                Shoppinglist local = mDb.getList(serverList.getId(), mUser.getId());
                if (local != null) {
                    local.setShareToken(serverList.getShareToken());
                    mDb.insertList(local, mUser);
                    if (mEvent != null) {
                        mEvent.editedList(local);
                    }
                }
            }
        }
        onSuccess(serverList);
    }

    public abstract void onSuccess(Shoppinglist serverList);

    public abstract void onError(NorveRaError error);
}
