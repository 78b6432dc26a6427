package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarHideAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public BarHideAnimatorListener(BaseTransientBottomBar bar, int classId /* unused */) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentViewCallback contentViewCallback = bar.j;
        // The fade to 0 lasts bar.b ms and has no delay. startDelay holds that duration, whatever
        // its name says.
        int fadeOutDuration = bar.b;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentViewCallback;
        // Alpha is forced to 1 so the fade always covers the full range.
        contentLayout.k.setAlpha(1.0f);
        long startDelay = fadeOutDuration;
        contentLayout.k.animate().alpha(0.0f).setDuration(startDelay).setInterpolator(contentLayout.m).setStartDelay(0).start();
        // l is faded only while visible (0 is View.VISIBLE), so a hidden l keeps its alpha.
        if (contentLayout.l.getVisibility() == 0) {
            contentLayout.l.setAlpha(1.0f);
            contentLayout.l.animate().alpha(0.0f).setDuration(startDelay).setInterpolator(contentLayout.m).setStartDelay(0).start();
        }
    }
}
