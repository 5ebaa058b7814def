/*
 * Binds an already inflated empty-state layout to typed references. bind looks up four required
 * children of a ConstraintLayout root (an animation view, a guideline and two text views) and
 * returns an immutable holder for them. Lookups run in field order and stop at the first missing
 * child, whose resource name is put into a NullPointerException, so a caller never receives a
 * holder with a null field. SearchListFragmentBindingImpl calls bind on its included view.
 */
package com.zentetia.android.ibex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneLor.garneLor.R;

public final class SearchInitialEmptyStateLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Guideline guide;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private SearchInitialEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull Guideline guide,
            @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.guide = guide;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static SearchInitialEmptyStateLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, R.id.guide);
            if (guide == null) {
                break missingId;
            }

            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast is unchecked: a root that is not a ConstraintLayout throws
            // ClassCastException here, even when all four children were found.
            return new SearchInitialEmptyStateLayoutBinding((ConstraintLayout) rootView,
                    animationView, guide, primaryText, secondaryText);
        }
        // This line is reached only through a break, so id holds the first lookup that failed. For
        // example, if the animation view exists but the guideline does not, the message names the
        // guideline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
