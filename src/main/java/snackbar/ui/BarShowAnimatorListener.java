package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarShowAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public BarShowAnimatorListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.e();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentViewCallback contentViewCallback = bar.j;
        // The fade starts c_3 - a ms after the animation starts and lasts a ms, so it ends at c_3.
        // For example, c_3=250 and a=180 give a 70 ms delay.
        int fadeOutDelay = bar.c_3 - bar.a;
        int fadeOutDuration = bar.a;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentViewCallback;
        // Alpha is set to 0 first so the fade always starts fully transparent. startDelay is
        // passed as the duration.
        contentLayout.k.setAlpha(0.0f);
        long startDelay = fadeOutDuration;
        contentLayout.k.animate().alpha(1.0f).setDuration(startDelay).setInterpolator(contentLayout.m).setStartDelay(fadeOutDelay).start();
        // 0 is View.VISIBLE, so l is faded only when it is visible.
        if (contentLayout.l.getVisibility() == 0) {
            contentLayout.l.setAlpha(0.0f);
            contentLayout.l.animate().alpha(1.0f).setDuration(startDelay).setInterpolator(contentLayout.m).setStartDelay(fadeOutDelay).start();
        }
    }
}
