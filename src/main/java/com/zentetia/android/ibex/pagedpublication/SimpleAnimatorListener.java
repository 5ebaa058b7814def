/*
 * Implements both the Animator and the view Animation listener interfaces with empty bodies, so
 * subclasses override only the callbacks they need, as the overlay does with end and cancel.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.animation.Animator;
import android.view.animation.Animation;

public class SimpleAnimatorListener implements Animator.AnimatorListener, Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
