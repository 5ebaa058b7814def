/*
 * Binds a dealerfront item view, exposing its image, info label, name text and tick image, and the
 * root view itself as dealerfrontModel. The static bind method checks the image, image frame, info
 * label, name and tick in that order and throws on the first missing one, naming its resource.
 * Otherwise the private constructor stores the views it found.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.widgets.DealerfrontInfoLabel;

public final class DiscoveryDealerfrontLayoutBinding {
  @NonNull
  public final ImageView dealerfrontImage;

  @NonNull
  public final DealerfrontInfoLabel dealerfrontInfo;

  @NonNull
  public final View dealerfrontModel;

  @NonNull
  public final TextView dealerfrontName;

  @NonNull
  public final ImageView dealerfrontTick;

  private DiscoveryDealerfrontLayoutBinding(@NonNull View rootView,
      @NonNull ImageView dealerfrontImage, @NonNull FrameLayout dealerfrontImageFrame,
      @NonNull DealerfrontInfoLabel dealerfrontInfo, @NonNull View dealerfrontModel,
      @NonNull TextView dealerfrontName, @NonNull ImageView dealerfrontTick) {
    this.dealerfrontImage = dealerfrontImage;
    this.dealerfrontInfo = dealerfrontInfo;
    this.dealerfrontModel = dealerfrontModel;
    this.dealerfrontName = dealerfrontName;
    this.dealerfrontTick = dealerfrontTick;
  }

  @NonNull
  public static DiscoveryDealerfrontLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dealerfront_image;
      ImageView dealerfrontImage = rootView.findViewById(id);
      if (dealerfrontImage == null) {
        break missingId;
      }

      id = R.id.dealerfront_image_frame;
      FrameLayout dealerfrontImageFrame = rootView.findViewById(id);
      if (dealerfrontImageFrame == null) {
        break missingId;
      }

      id = R.id.dealerfront_info;
      DealerfrontInfoLabel dealerfrontInfo = rootView.findViewById(id);
      if (dealerfrontInfo == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so unlike the RelativeLayout-based item
      // bindings, any root class is accepted.
      View dealerfrontModel = rootView;

      id = R.id.dealerfront_name;
      TextView dealerfrontName = rootView.findViewById(id);
      if (dealerfrontName == null) {
        break missingId;
      }

      id = R.id.dealerfront_tick;
      ImageView dealerfrontTick = rootView.findViewById(id);
      if (dealerfrontTick == null) {
        break missingId;
      }

      return new DiscoveryDealerfrontLayoutBinding(rootView, dealerfrontImage,
          dealerfrontImageFrame, dealerfrontInfo, dealerfrontModel, dealerfrontName,
          dealerfrontTick);
    }
    // Only a break from the block above lands here, and id still holds the lookup that returned
    // null. For example, a missing dealerfront_info is reported even though dealerfront_image and
    // its frame were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
