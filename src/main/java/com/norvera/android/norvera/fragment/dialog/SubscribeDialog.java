/*
 * Shows the user's favorite businesses followed by recommended ones to subscribe to. The
 * dialog_mode argument chooses between an alert dialog with a Done button and a plain embedded
 * view. Each onResume rebuilds mDisplayList, a mixed list of Title headers, SubscriptionWrapper
 * rows and a Loader marker, which SubscriptionAdapter renders. Recommendations come from a
 * /v2/dealers/suggest request, whose listener stores the results and rebuilds the list again.
 * Dismissing passes the favorites to FavoriteBusinessesManager, telling it whether Done was
 * pressed.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Dealer;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.Response;
import com.norvera.android.sdk.network.impl.JsonArrayRequest;
import com.norvera.android.norvera.adapters.SubscriptionAdapter;
import com.norvera.android.norvera.adapters.SubscriptionWrapper;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.model.Mapping;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.norvera.network.requests.Business;
import com.norvera.android.norvera.tracking.SgnEventFactory;
import com.norvera.android.norvera.utils.ReqUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SubscribeDialog extends HelperDialogFragment {

    public static final String TAG = SubscribeDialog.class.getSimpleName();

    private ListView mList;
    /**
     * Shared with the SubscriptionAdapter created in getContentView, so it is changed in place and
     * the adapter is notified rather than replaced.
     */
    private List<Object> mDisplayList = new ArrayList<>();

    private Request<?> mRequestRecommended;
    private List<Business> businessesList;
    private List<SubscriptionWrapper> mRecommendedSubscriptions = new ArrayList<>();
    /**
     * Set only by the Done button, just before dismiss passes it to updateFavorites.
     */
    private boolean updateConfirmed = false;

    public static SubscribeDialog newInstance(boolean dialog) {
        SubscribeDialog frag = new SubscribeDialog();
        Bundle args = new Bundle();
        args.putBoolean("dialog_mode", dialog);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing dialog_mode flag means embedded mode.
            setShowsDialog(getArguments().getBoolean("dialog_mode", false));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In dialog mode the content comes from onCreateDialog, which puts the same content view
        // into the AlertDialog.
        if (getShowsDialog()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return getContentView(inflater);
        }
    }

    private View getContentView(LayoutInflater inflater) {
        // Inflated without a parent. Each call also replaces mList and gives it a fresh adapter
        // over the same mDisplayList.
        View view = inflater.inflate(R.layout.list_container, null);
        mList = view.findViewById(R.id.lvListContainer);
        mList.setCacheColorHint(Color.TRANSPARENT);
        mList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        SubscriptionAdapter adapter = new SubscriptionAdapter(getActivity(), mDisplayList);
        mList.setAdapter(adapter);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the Base Dialog
        if (!getShowsDialog()) {
            return super.onCreateDialog(savedInstanceState);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle);
        builder.setView(this.getContentView(requireActivity().getLayoutInflater()));
        builder.setPositiveButton(R.string.done, (dialog, which) -> {
            updateConfirmed = true;
            this.dismiss();
        });
        return builder.create();
    }

    /**
     * Every dismiss reaches updateFavorites; updateConfirmed is true only when the Done button
     * triggered it.
     */
    @Override
    public void dismiss() {
        FavoriteBusinessesManager.INSTANCE.updateFavorites(updateConfirmed);
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();

        SgnEventFactory.analyticsEventScreenOpened("business-favorites").track();
    }

    private void updateView() {
        sortDisplayItems();
    }

    private void sortDisplayItems() {

        // getString and the adapter need an attached fragment, and this method is also reached
        // from the network listener, which can run late.
        if (!isAdded()) {
            return;
        }

        mDisplayList.clear();

        // Sort all known subscriptions
        List<Business> subscribedBusinesses = FavoriteBusinessesManager.INSTANCE.getFavoriteBusinessesList().getValue();

        if (subscribedBusinesses != null && !subscribedBusinesses.isEmpty()) {
            List<SubscriptionWrapper> subscriptions = new ArrayList<>();
            for (Business b : subscribedBusinesses) {
                SubscriptionWrapper w = new SubscriptionWrapper(b);
                w.setSubscribed(true);
                subscriptions.add(w);
            }
            mDisplayList.add(new Title(getString(R.string.your_subscriptions), null));
            mDisplayList.addAll(subscriptions);
        }

        Title recommendedTitle = new Title(getString(R.string.recommended_for_you), null);
        // With no favorites, the recommended header carries a hint subtitle instead of a favorites
        // section.
        if (subscribedBusinesses == null || subscribedBusinesses.isEmpty()) {
            recommendedTitle.subtitle = getString(R.string.just_tap_the_bell);
        }

        mDisplayList.add(recommendedTitle);

        // Once ReqUtils reports the request finished, unsubscribed recommendations are appended.
        // count reaches 16 before the check stops the loop, so at most 16 such rows appear.
        // Otherwise a request is started and a Loader row stands in.
        if (ReqUtils.isFinished(mRequestRecommended)) {
            buildRecommendedSubscriptions();
            int count = 0;
            for (SubscriptionWrapper s : mRecommendedSubscriptions) {
                if (count > 15) {
                    break;
                }
                if (!s.getSubscribed()) {
                    count++;
                    mDisplayList.add(s);
                }
            }
        } else {
            // Asks for 15 plus the number of favorites, because favorited suggestions are skipped
            // in the loop above. With 3 favorites the limit is 18, and getRecommended caps it at
            // 100.
            getRecommended(subscribedBusinesses != null ? 15 + subscribedBusinesses.size() : 15);
            mDisplayList.add(new Loader());
        }

        ((SubscriptionAdapter) mList.getAdapter()).notifyDataSetChanged();

    }

    @SuppressWarnings("unchecked")
    private void getRecommended(int limit) {
        if (ReqUtils.isFinished(mRequestRecommended)) {
            return;
        }
        // On error the array is null and businessesList keeps its previous value, but the view is
        // rebuilt anyway.
        Response.Listener<JSONArray> l = (array, error) -> {

            if (array != null) {
                businessesList = Mapping.toV4(Dealer.fromJSON(array));
            }
            updateView();
        };

        JsonArrayRequest jsonRequest = new JsonArrayRequest("/v2/dealers/suggest", l);
        jsonRequest.setLimit(Math.min(limit, 100));
        mRequestRecommended = jsonRequest;
        NorveRa.getInstance().add(mRequestRecommended);
    }

    private void buildRecommendedSubscriptions() {
        mRecommendedSubscriptions.clear();
        if (businessesList != null) {
            for (Business b : businessesList) {
                SubscriptionWrapper w = new SubscriptionWrapper(b);
                // Each suggestion is marked subscribed if it is already a favorite, and the
                // display loop filters those out.
                w.setSubscribed(FavoriteBusinessesManager.INSTANCE.isFavorited(b.getId()));
                mRecommendedSubscriptions.add(w);
            }
        }
    }


    /**
     * Placeholder row added to mDisplayList while the recommendations load.
     */
    public class Loader {
    }

    public class Title {
        public CharSequence title;
        public CharSequence subtitle;

        public Title(String title, CharSequence subtitle) {
            // Headers are stored upper-cased; the subtitle is kept as given.
            this.title = title.toUpperCase();
            this.subtitle = subtitle;
        }
    }

    public class Empty {
        public String message;
    }

    public class Footer {
        public CharSequence text;
    }

}
