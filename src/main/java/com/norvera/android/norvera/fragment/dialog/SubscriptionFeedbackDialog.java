/*
 * Shows a dialog confirming a subscription change: a generic success message, or, for one
 * business, a subscribed or unsubscribed title and message coloured by the outcome. The business
 * id and name travel through the fragment arguments. onCreate reads them back, and onCreateView
 * uses them to choose which text to build. The close button dismisses the dialog.
 */
package com.norvera.android.norvera.fragment.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.databinding.SubscriptionFeedbackDialogLayoutBinding;
import com.norvera.android.norvera.fragment.HelperDialogFragment;
import com.norvera.android.norvera.network.FavoriteBusinessesManager;
import com.norvera.android.utils.ColorUtils;

public class SubscriptionFeedbackDialog extends HelperDialogFragment {

    public static final String TAG = SubscriptionFeedbackDialog.class.getSimpleName();

    /**
     * Stays true when there are no arguments; onCreate makes it false as soon as either the id or
     * the name is non-null.
     */
    private boolean isGenericFeedback = true;
    private String id;
    private String name;

    public static SubscriptionFeedbackDialog newInstance(String businessId, String businessName) {
        Bundle b = new Bundle();
        // Stored under "title" and read back into name in onCreate, so the two keys must stay in
        // step.
        b.putString("title", businessName);
        b.putString("id", businessId);
        SubscriptionFeedbackDialog f = new SubscriptionFeedbackDialog();
        f.setArguments(b);
        return f;
    }

    public static SubscriptionFeedbackDialog newInstance() {
        // With both values null, onCreate picks the generic success text.
        return newInstance(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            name = getArguments().getString("title");
            isGenericFeedback = id == null && name == null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to full width while its height follows the content.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SubscriptionFeedbackDialogLayoutBinding b = SubscriptionFeedbackDialogLayoutBinding
            .inflate(inflater, container, false);

        if (isGenericFeedback) {
            b.title.setText(R.string.success);
            b.message.setText(R.string.notified_desc);
        } else {
            // Reads the favourite state when the view is built, so the colour and wording follow
            // whichever way the subscription now stands.
            boolean subscribed = FavoriteBusinessesManager.INSTANCE.isFavorited(id);

            int colorRes = subscribed ? R.color.subscription_changed_subscribed : R.color.subscription_changed_unsubscribed;
            int titleRes = subscribed ? R.string.subscribed_to_dealer_styled : R.string.unsubscribed_from_dealer_styled;
            int messageRes = subscribed ? R.string.subscribed_to_dealer_styled_desc : R.string.unsubscribed_from_dealer_styled_desc;

            // The colour resource is resolved to an int and turned into a string. The styled title
            // takes it as its first format argument and the name as its second, and the result is
            // parsed as HTML.
            String dealerNameColor = ColorUtils.toRGBString(ContextCompat.getColor(requireContext(), colorRes));
            b.title.setText(Html.fromHtml(getString(titleRes, dealerNameColor, name)));
            b.message.setText(getString(messageRes, name));
        }

        b.closeBtn.setOnClickListener(view -> dismiss());

        return b.getRoot();
    }
}
