/*
 * Holds a list of text suggestions and builds one row per suggestion. A tap on a row slides it up
 * or down and fades it out. When that animation starts, the host is told which suggestion was
 * chosen. When it ends, the suggestion is removed and the rows are rebuilt. The list is wrapped as
 * a synchronized list, and the model build holds its lock while it iterates.
 */
package com.norvera.android.norvera.plan.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.norvera.android.norvera.BaseEpoxyController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlanningSuggestionController extends BaseEpoxyController {

    private static long SUGGESTION_ANIMATION_DURATION = 250;

    private SuggestionCallbacks callbacks;
    private List<String> list = Collections.synchronizedList(new ArrayList<>());
    private boolean animateDown = false;

    PlanningSuggestionController(SuggestionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void setList(List<String> list) {
        // Wraps the given list instead of copying it, so the caller's list becomes the list that
        // this controller reads and changes.
        this.list = Collections.synchronizedList(list);
    }

    void setAnimateDown(boolean animateDown) {
        this.animateDown = animateDown;
    }

    /**
     * Appends only suggestions not already present and checks the size after each addition,
     * stopping once the list holds 10 or more. For example, with 8 stored and 5 new ones offered,
     * it adds 2 and returns.
     */
    void addToList(List<String> list) {
        for(int i = 0; i < list.size(); i++) {
            if(!this.list.contains(list.get(i))){
                this.list.add(list.get(i));
                if(this.list.size() >= 10) return;
            }
        }
    }

    @Override
    protected void buildModels() {
        if(list != null) {
            // Iterating a synchronized list needs a manual lock on the list itself, so a
            // concurrent addToList or remove cannot change it mid-loop.
            synchronized (list) {
                for (String l : list) {
                    PlanningSuggestionModel_ model = new PlanningSuggestionModel_();
                    model.id(l);
                    model.suggestion(l);
                    model.clickListener((modelView, parentView, clickedView, position) -> {
                        // When animateDown is set, the row moves 50px down; otherwise it moves
                        // 150px up. The fade runs over the same 250ms.
                        ObjectAnimator translate = ObjectAnimator.ofFloat(clickedView, "translationY", animateDown? 50:-150);
                        translate.setDuration(SUGGESTION_ANIMATION_DURATION);
                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(clickedView, "alpha", 1.0f, 0.0f);
                        valueAnimator.setDuration(SUGGESTION_ANIMATION_DURATION);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(translate)
                            .with(valueAnimator);
                        animatorSet.addListener(new AnimationListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                callbacks.suggestionSelected(modelView.suggestion);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (list != null) {
                                    // The list is changed only after the animation ends, so the
                                    // row stays in place while it animates; the rebuild then drops
                                    // it.
                                    list.remove(modelView.suggestion);
                                    requestModelBuild();
                                }
                                callbacks.animationOnSuggestionEnd();
                            }
                        });
                        animatorSet.start();
                    });

                    model.addTo(this);
                }
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    int getSuggestionCount() {
        return list.size();
    }

    public interface SuggestionCallbacks {
        void suggestionSelected(String suggestion);
        void animationOnSuggestionEnd();
    }

    /**
     * Gives no-op cancel and repeat handlers, so each click only has to define start and end.
     */
    private abstract static class AnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }
}
