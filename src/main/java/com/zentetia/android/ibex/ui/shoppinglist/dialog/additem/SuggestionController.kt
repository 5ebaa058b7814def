/*
 * Builds a list of tappable suggestion rows and reports taps to the `callbacks` lambda given at
 * construction. Tapping a row's background sends BackgroundClicked. Tapping the row itself slides
 * and fades it out, sends SuggestionSelected when the animation starts, and sends
 * AnimationSuggestionEnd when it ends. At the end, the suggestion is also removed from `list` and
 * models are rebuilt. `list` is shared between `setList`, `buildModels` and the animation end
 * handler.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.zentetia.android.ibex.controllers.BaseEpoxyController
import java.util.Collections

class SuggestionController(private val callbacks: (SuggestionCallbacks) -> Unit) : BaseEpoxyController() {

    private var list: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var animateDown = false

    /**
     * A null argument keeps the current list. Otherwise the given list itself is wrapped, not
     * copied, so later removals act on it.
     */
    fun setList(list: List<String>?) {
        list?.let{
            this.list = Collections.synchronizedList(it)
        }
    }

    fun setAnimateDown(animateDown: Boolean) {
        this.animateDown = animateDown
    }

    override fun isEmpty(): Boolean = list.isEmpty()

    override fun buildModels() {
        // A synchronized list only guards single calls, so iterating it needs a lock on the list
        // itself.
        synchronized(list) {
            for (suggestion in list) {
                PlanningSuggestionModel_()
                    .id(suggestion)
                    .suggestion(suggestion)
                    .bgClickListener { _ ->
                        callbacks(SuggestionCallbacks.BackgroundClicked)
                    }
                    .clickListener { model, _, items, _ ->
                        val xAnimator = ObjectAnimator.ofFloat(items, "translationY", if (animateDown) 50f else -150f)
                        xAnimator.duration = 250
                        val alpha = ObjectAnimator.ofFloat(items, "alpha", 1f, 0f)
                        alpha.duration = 250
                        val set = AnimatorSet()
                        set.play(xAnimator).with(alpha)
                        set.addListener(object : AnimationListener() {
                            override fun onAnimationStart(animation: Animator) {
                                callbacks(SuggestionCallbacks.SuggestionSelected(model.suggestion()))
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Reads the `list` field at the moment the animation ends and
                                // removes the first equal entry. The rebuild then drops that row.
                                list.remove(model.suggestion())
                                requestModelBuild()
                                callbacks(SuggestionCallbacks.AnimationSuggestionEnd)
                            }
                        })
                        set.start()
                    }
                    .addTo(this@SuggestionController)
            }
        }
    }

    // Ignores repeat and cancel events; subclasses handle start and end.
    private abstract class AnimationListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }
}
