/*
 * Drives a bar's hide animation. When it starts, the message view and a visible action view fade
 * from full to zero alpha over the bar's fade-out duration, and when it ends the bar is told its
 * view is hidden. The bar's content callback must be a SnackbarContentLayout, or the cast throws.
 */
package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarHideAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public BarHideAnimatorListener(BaseTransientBottomBar bar, int classId /* unused */) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The fades run on their own view animators, so this end callback does not wait for them
        // to finish.
        bar.onViewHidden();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ContentViewCallback contentViewCallback = bar.contentViewCallback;
        // The fade to 0 lasts the bar's fade-out duration and has no delay.
        int fadeOutDuration = bar.animationFadeOutDuration;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentViewCallback;
        contentLayout.messageView.setAlpha(1.0f);
        contentLayout.messageView.animate().alpha(0.0f).setDuration(fadeOutDuration).setInterpolator(contentLayout.contentInterpolator).setStartDelay(0).start();
        // The action is faded only while visible, so a hidden action keeps its alpha.
        if (contentLayout.actionView.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(1.0f);
            contentLayout.actionView.animate().alpha(0.0f).setDuration(fadeOutDuration).setInterpolator(contentLayout.contentInterpolator).setStartDelay(0).start();
        }
    }
}
