/*
 * Binds a RelativeLayout-rooted subscription item, exposing its image, info label, name text and
 * tick text, and the root itself as subscriptionModel. The static bind method checks the image,
 * image frame, info label, name and tick in that order. A missing one stops binding with a
 * NullPointerException that names the resource. The private constructor only stores what bind has
 * already found.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.widgets.DealerfrontInfoLabel;

public final class DiscoveryDealerfrontSubsLayoutBinding {
  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final DealerfrontInfoLabel subscriptionInfo;

  @NonNull
  public final RelativeLayout subscriptionModel;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionTick;

  private DiscoveryDealerfrontSubsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subscriptionImage, @NonNull FrameLayout subscriptionImageFrame,
      @NonNull DealerfrontInfoLabel subscriptionInfo, @NonNull RelativeLayout subscriptionModel,
      @NonNull TextView subscriptionName, @NonNull TextView subscriptionTick) {
    this.subscriptionImage = subscriptionImage;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionModel = subscriptionModel;
    this.subscriptionName = subscriptionName;
    this.subscriptionTick = subscriptionTick;
  }

  @NonNull
  public static DiscoveryDealerfrontSubsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscription_image;
      ImageView subscriptionImage = rootView.findViewById(id);
      if (subscriptionImage == null) {
        break missingId;
      }

      id = R.id.subscription_image_frame;
      FrameLayout subscriptionImageFrame = rootView.findViewById(id);
      if (subscriptionImageFrame == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      DealerfrontInfoLabel subscriptionInfo = rootView.findViewById(id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      // The root is used directly as subscriptionModel, so it needs no missing-ID check, but a
      // root of any other class makes this cast throw ClassCastException.
      RelativeLayout subscriptionModel = (RelativeLayout) rootView;

      id = R.id.subscription_name;
      TextView subscriptionName = rootView.findViewById(id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_tick;
      TextView subscriptionTick = rootView.findViewById(id);
      if (subscriptionTick == null) {
        break missingId;
      }

      return new DiscoveryDealerfrontSubsLayoutBinding((RelativeLayout) rootView, subscriptionImage,
          subscriptionImageFrame, subscriptionInfo, subscriptionModel, subscriptionName,
          subscriptionTick);
    }
    // Reached only through a break, with id left on the failed lookup. For instance, a missing
    // subscription_name ends here reporting that name, and the tick is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
