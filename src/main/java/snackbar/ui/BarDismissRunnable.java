package snackbar.ui;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Runs bar.onViewHidden(), so that call can go wherever a Runnable is accepted.
 */
public final class BarDismissRunnable implements Runnable {

    public final BaseTransientBottomBar bar;

    public BarDismissRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        bar.onViewHidden();
    }
}
