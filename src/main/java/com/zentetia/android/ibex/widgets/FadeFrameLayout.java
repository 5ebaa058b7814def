/*
 * Frame layout that fades between a minimum alpha (0.3 by default) and a maximum alpha (1.0).
 * fadeIn brightens it and schedules this object, as a Runnable, to call fadeOut after the display
 * duration. Each further fadeIn restarts that timer. Changing a bound passes the current alpha
 * through NumberUtils.clamp against the new bounds.
 */
package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.norvera.android.utils.NumberUtils;

public class FadeFrameLayout extends FrameLayout implements Runnable {
	
	/**
	 * Both durations are in milliseconds, the units of Handler.postDelayed and
	 * ViewPropertyAnimator.setDuration.
	 */
	private int mDisplayDuration = 2000;
	private int mAnimationDuration = 275;
	
	private float mMinAlpha = .3f;
	private float mMaxAlpha = 1.0f;
	
	private boolean mDisplaying = false;
	
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	private final Handler mHandler = new Handler();
	
	public FadeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		setAlpha(mMinAlpha);
	}
	
	public float getMinAlpha() {
		return mMinAlpha;
	}
	
	public void setMinAlpha(float minAlpha) {
		mMinAlpha = minAlpha;
		calibrateAlpha();
	}
	
	public float getMaxAlpha() {
		return mMaxAlpha;
	}
	
	public void setMaxAlpha(float maxAlpha) {
		mMaxAlpha = maxAlpha;
		calibrateAlpha();
	}
	
	private void calibrateAlpha() {
		float a = NumberUtils.clamp(mMinAlpha, getAlpha(), mMaxAlpha);
		setAlpha(a);
	}
	
	public int getAnimationDuration() {
		return mAnimationDuration;
	}
	
	public void setAnimationDuration(int animationDuration) {
		mAnimationDuration = animationDuration;
	}
	
	public void setDisplayDuration(int displayDuration) {
		mDisplayDuration = displayDuration;
	}
	
	public int getDisplayDuration() {
		return mDisplayDuration;
	}
	
	public void fadeIn() {
		// Removing before posting restarts the countdown, so repeated calls keep the view bright.
		mHandler.removeCallbacks(this);
		mHandler.postDelayed(this, mDisplayDuration);

		// While already displayed, only the timer is reset.
		if (mDisplaying) {
			return;
		}
		mDisplaying = true;
		animate(mMaxAlpha, mAnimationDuration);

	}
	
	public void fadeOut() {
		// Cancels a pending automatic fade-out before fading out now.
		mHandler.removeCallbacks(this);
		
		if (!mDisplaying) {
			return;
		}
		mDisplaying = false;
		animate(mMinAlpha, mAnimationDuration);
		
	}
	
	private void animate(float alpha, int duration) {

		Animation a = getAnimation();
		if (isRunning(a)) {
			// When a view Animation is running, the duration is scaled by its progress: 275 ms at
			// progress 0.4 gives 110 ms.
			duration = (int) (duration * getProgress(a));
		}

		animate()
			.alpha(alpha).setInterpolator(new LinearInterpolator())
			.setDuration(duration).start();
		
	}

	@Override
	public void run() {
		// Called by the handler once the display duration has passed without another fadeIn.
		fadeOut();
	}
	
	public static float getProgress(Animation anim) {
		// Elapsed time since the animation's start minus its offset, divided by its duration. For
		// example, 100 ms into a 250 ms animation gives 0.4.
		long time = AnimationUtils.currentAnimationTimeMillis() - (anim.getStartTime() - anim.getStartOffset());
		return (float) time / (float) anim.getDuration();
	}
	
	public static boolean isRunning(Animation a) {
		return (a != null && a.hasStarted() && !a.hasEnded());
	}
	
}
