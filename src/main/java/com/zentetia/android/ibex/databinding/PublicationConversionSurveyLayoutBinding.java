/*
 * Binds a yes/no survey layout rooted in a ConstraintLayout. Three Space views, a dismiss
 * container, a question TextView and two Material buttons are found by ID, while surveyLayout
 * refers to the root itself rather than to a child. bind runs the lookups in a fixed order and
 * jumps to the error path at the first null. Otherwise it passes the root twice to the private
 * constructor, once as rootView and once as surveyLayout, so getRoot and surveyLayout return the
 * same object.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garneLor.garneLor.R;
import com.google.android.material.button.MaterialButton;

public final class PublicationConversionSurveyLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space end;

  @NonNull
  public final Space middle;

  @NonNull
  public final Space start;

  @NonNull
  public final FrameLayout surveyDismiss;

  @NonNull
  public final ConstraintLayout surveyLayout;

  @NonNull
  public final MaterialButton surveyNo;

  @NonNull
  public final TextView surveyQuestion;

  @NonNull
  public final MaterialButton surveyYes;

  private PublicationConversionSurveyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space end, @NonNull Space middle, @NonNull Space start,
      @NonNull FrameLayout surveyDismiss, @NonNull ConstraintLayout surveyLayout,
      @NonNull MaterialButton surveyNo, @NonNull TextView surveyQuestion,
      @NonNull MaterialButton surveyYes) {
    this.rootView = rootView;
    this.end = end;
    this.middle = middle;
    this.start = start;
    this.surveyDismiss = surveyDismiss;
    this.surveyLayout = surveyLayout;
    this.surveyNo = surveyNo;
    this.surveyQuestion = surveyQuestion;
    this.surveyYes = surveyYes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicationConversionSurveyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end;
      Space end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.middle;
      Space middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.start;
      Space start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.survey_dismiss;
      FrameLayout surveyDismiss = ViewBindings.findChildViewById(rootView, id);
      if (surveyDismiss == null) {
        break missingId;
      }

      // The survey layout is the root view itself
      ConstraintLayout surveyLayout = (ConstraintLayout) rootView;

      // surveyLayout needs no lookup, so id still holds R.id.survey_dismiss until this assignment.
      // No break can happen in between, so the error path never reports that ID for surveyLayout.
      id = R.id.survey_no;
      MaterialButton surveyNo = ViewBindings.findChildViewById(rootView, id);
      if (surveyNo == null) {
        break missingId;
      }

      id = R.id.survey_question;
      TextView surveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestion == null) {
        break missingId;
      }

      id = R.id.survey_yes;
      MaterialButton surveyYes = ViewBindings.findChildViewById(rootView, id);
      if (surveyYes == null) {
        break missingId;
      }

      // The root was already cast above for surveyLayout, so a root that is not a ConstraintLayout
      // throws ClassCastException before survey_no is looked up, not here.
      return new PublicationConversionSurveyLayoutBinding((ConstraintLayout) rootView, end, middle,
          start, surveyDismiss, surveyLayout, surveyNo, surveyQuestion, surveyYes);
    }
    // Example: if survey_yes is missing, six lookups succeed, id is R.id.survey_yes when the break
    // runs, and the message ends in id/survey_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
