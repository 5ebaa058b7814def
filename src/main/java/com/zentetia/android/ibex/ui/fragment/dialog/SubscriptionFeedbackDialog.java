/*
 * Shows a full-width dialog with a subscribe or unsubscribe result for a given name, or a generic
 * success message when neither an id nor a name is given. newInstance packs id, name and the
 * subscribe flag into the fragment arguments. onCreate reads them back into fields, and
 * onCreateView picks the title and message from those fields, so onCreate must run first. The
 * close button dismisses the dialog.
 */
package com.zentetia.android.ibex.ui.fragment.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.SubscriptionFeedbackDialogLayoutBinding;
import com.zentetia.android.ibex.person.PersonManager;
import com.norvera.android.utils.ColorUtils;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SubscriptionFeedbackDialog extends Hilt_SubscriptionFeedbackDialog {

  public static final String TAG = "SubscriptionFeedbackDialog";
  @Inject PersonManager personManager;
  private String id;
  private String name;
  private boolean isGenericFeedback = true;
  private boolean subscribe;

  /**
   * putBoolean unboxes subscribe, so a null Boolean throws NullPointerException. The name is
   * stored under the "title" key.
   */
  public static SubscriptionFeedbackDialog newInstance(
      String id, String name, Boolean subscribe) {
    Bundle b = new Bundle();
    b.putString("title", name);
    b.putString("id", id);
    b.putBoolean("action", subscribe);
    SubscriptionFeedbackDialog d = new SubscriptionFeedbackDialog();
    d.setArguments(b);
    return d;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      id = getArguments().getString("id");
      name = getArguments().getString("title");
      subscribe = getArguments().getBoolean("action");
      // Generic text is used only when both are null; an id without a name, or the reverse, still
      // selects the subscription texts. Without arguments, the field keeps its default of true.
      isGenericFeedback = id == null && name == null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // This runs in onStart because the dialog's window exists by then; the width fills the parent
    // and the height wraps the content.
    requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    SubscriptionFeedbackDialogLayoutBinding binding =
        SubscriptionFeedbackDialogLayoutBinding.inflate(inflater, parent, false);
    if (isGenericFeedback) {
      binding.title.setText(R.string.success);
      binding.message.setText(R.string.notified_desc);
    } else {
      int colorRes;
      int stringRes;
      int subtitleRes;
      if (subscribe) {
        colorRes = R.color.subscription_changed_subscribed;
        stringRes = R.string.subscribed_to_dealer_styled;
        subtitleRes = R.string.subscribed_to_dealer_styled_desc;
      } else {
        colorRes = R.color.subscription_changed_unsubscribed;
        stringRes = R.string.unsubscribed_from_dealer_styled;
        subtitleRes = R.string.unsubscribed_from_dealer_styled_desc;
      }
      // The resolved color is turned into an RGB string, which fills the styled string together
      // with the name. Parsing the result as HTML lets that markup color the title.
      String colorString = ColorUtils.toRGBString(ContextCompat.getColor(requireContext(), colorRes));
      Spanned desc = Html.fromHtml(getString(stringRes, colorString, name));
      binding.title.setText(desc);
      binding.message.setText(getString(subtitleRes, name));
    }
    binding.closeBtn.setOnClickListener(button -> dismiss());
    return binding.getRoot();
  }
}
