package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarShowAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public BarShowAnimatorListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.onViewShown();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ContentViewCallback contentViewCallback = bar.contentViewCallback;
        // The fade starts when only its own duration of the slide is left, so both end together.
        // For example, a 250 ms slide and a 180 ms fade give a 70 ms delay.
        int fadeInDelay = bar.animationSlideDuration - bar.animationFadeInDuration;
        int fadeInDuration = bar.animationFadeInDuration;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentViewCallback;
        // Alpha is set to 0 first so the fade always starts fully transparent.
        contentLayout.messageView.setAlpha(0.0f);
        contentLayout.messageView.animate().alpha(1.0f).setDuration(fadeInDuration).setInterpolator(contentLayout.contentInterpolator).setStartDelay(fadeInDelay).start();
        // The action is faded only when it is visible.
        if (contentLayout.actionView.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(0.0f);
            contentLayout.actionView.animate().alpha(1.0f).setDuration(fadeInDuration).setInterpolator(contentLayout.contentInterpolator).setStartDelay(fadeInDelay).start();
        }
    }
}
