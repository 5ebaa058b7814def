/*
 * Binds an inflated screen made of seven text views and a toolbar, checking eight ids in order and
 * throwing a NullPointerException that names the first absent one. The toolbar view is wrapped by
 * its own binding before construction. The root must be a ConstraintLayout, and six of the text
 * views are held in public final fields for callers.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.BasicToolbarBinding;

public final class LicenseLayoutBinding {
  @NonNull
  public final TextView licenseAndroid;

  @NonNull
  public final TextView licenseEpoxy;

  @NonNull
  public final TextView licenseEventbus;

  @NonNull
  public final TextView licenseGlide;

  @NonNull
  public final TextView licenseLottie;

  @NonNull
  public final TextView licenseOkhttp;

  /**
   * Only bind calls this, after all eight lookups succeed, so each stored field is non-null.
   */
  private LicenseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView licenseAndroid,
      @NonNull TextView licenseApollo, @NonNull TextView licenseEpoxy,
      @NonNull TextView licenseEventbus, @NonNull TextView licenseGlide,
      @NonNull TextView licenseLottie, @NonNull TextView licenseOkhttp,
      @NonNull BasicToolbarBinding toolbar) {
    this.licenseAndroid = licenseAndroid;
    this.licenseEpoxy = licenseEpoxy;
    this.licenseEventbus = licenseEventbus;
    this.licenseGlide = licenseGlide;
    this.licenseLottie = licenseLottie;
    this.licenseOkhttp = licenseOkhttp;
  }

  @NonNull
  public static LicenseLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order. If both license_android and license_okhttp are absent,
      // license_android is reported because its lookup runs first.
      id = R.id.license_android;
      TextView licenseAndroid = rootView.findViewById(id);
      if (licenseAndroid == null) {
        break missingId;
      }

      id = R.id.license_apollo;
      TextView licenseApollo = rootView.findViewById(id);
      if (licenseApollo == null) {
        break missingId;
      }

      id = R.id.license_epoxy;
      TextView licenseEpoxy = rootView.findViewById(id);
      if (licenseEpoxy == null) {
        break missingId;
      }

      id = R.id.license_eventbus;
      TextView licenseEventbus = rootView.findViewById(id);
      if (licenseEventbus == null) {
        break missingId;
      }

      id = R.id.license_glide;
      TextView licenseGlide = rootView.findViewById(id);
      if (licenseGlide == null) {
        break missingId;
      }

      id = R.id.license_lottie;
      TextView licenseLottie = rootView.findViewById(id);
      if (licenseLottie == null) {
        break missingId;
      }

      id = R.id.license_okhttp;
      TextView licenseOkhttp = rootView.findViewById(id);
      if (licenseOkhttp == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View and only then bound as a nested layout, so a
      // missing toolbar is reported by this class rather than inside the nested binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BasicToolbarBinding binding_toolbar = BasicToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout. A root of another type throws a ClassCastException
      // here.
      return new LicenseLayoutBinding((ConstraintLayout) rootView, licenseAndroid, licenseApollo,
          licenseEpoxy, licenseEventbus, licenseGlide, licenseLottie, licenseOkhttp,
          binding_toolbar);
    }
    // This is reached only through a break, while id still holds the lookup that returned null.
    // getResourceName renders that id as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
