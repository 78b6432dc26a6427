package snackbar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Forwards the end of the animation to bar.onViewHidden(); the classId argument is never stored.
 */
public final class BarDismissListener extends AnimatorListenerAdapter {

    public final com.google.android.material.snackbar.BaseTransientBottomBar bar;

    public BarDismissListener(com.google.android.material.snackbar.BaseTransientBottomBar bar, int classId /* unused */) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        bar.onViewHidden();
    }
}
