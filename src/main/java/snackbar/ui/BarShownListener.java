package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls bar.onViewShown() when the animation ends. Unlike BarShowAnimatorListener, it changes no content
 * alpha.
 */
public final class BarShownListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public BarShownListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.onViewShown();
    }
}
