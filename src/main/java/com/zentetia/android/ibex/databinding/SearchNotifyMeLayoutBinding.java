/*
 * Binds the notify-me layout: bind takes a root view that is already inflated, finds six required
 * children by resource id, and wraps them with the root in an immutable holder whose public fields
 * give typed access. The root must be a ConstraintLayout and is stored twice, as the private
 * rootView and as the public notify field. Callers read these fields instead of looking views up
 * again.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class SearchNotifyMeLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ConstraintLayout notify;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final MaterialButton pauseAlerts;

  @NonNull
  public final TextView pauseAlertsDate;

  private SearchNotifyMeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView explanation, @NonNull ConstraintLayout notify,
      @NonNull SwitchCompat notifySwitch, @NonNull TextView notifyTitle,
      @NonNull MaterialButton pauseAlerts, @NonNull TextView pauseAlertsDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.explanation = explanation;
    this.notify = notify;
    this.notifySwitch = notifySwitch;
    this.notifyTitle = notifyTitle;
    this.pauseAlerts = pauseAlerts;
    this.pauseAlertsDate = pauseAlertsDate;
  }

  @NonNull
  public static SearchNotifyMeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break out of this labelled block leaves id holding
    // the first id not found, in the order written here; for example, if explanation and
    // pause_alerts are both absent, only explanation is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      // The root also serves as the notify view; this cast throws ClassCastException if the root
      // is not a ConstraintLayout, before any later child is checked.
      ConstraintLayout notify = (ConstraintLayout) rootView;

      id = R.id.notify_switch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
        break missingId;
      }

      id = R.id.pause_alerts;
      MaterialButton pauseAlerts = ViewBindings.findChildViewById(rootView, id);
      if (pauseAlerts == null) {
        break missingId;
      }

      id = R.id.pause_alerts_date;
      TextView pauseAlertsDate = ViewBindings.findChildViewById(rootView, id);
      if (pauseAlertsDate == null) {
        break missingId;
      }

      return new SearchNotifyMeLayoutBinding((ConstraintLayout) rootView, divider, explanation,
          notify, notifySwitch, notifyTitle, pauseAlerts, pauseAlertsDate);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
