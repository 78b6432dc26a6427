package snackbar.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BarWindowInsetsListener implements OnApplyWindowInsetsListener {

    public final com.google.android.material.snackbar.BaseTransientBottomBar bar;

    public BarWindowInsetsListener(com.google.android.material.snackbar.BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Copies the bottom, left and right system window insets onto the bar, then calls g(). The same insets object is returned.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        bar.m = insets.getSystemWindowInsetBottom();
        bar.n = insets.getSystemWindowInsetLeft();
        bar.o = insets.getSystemWindowInsetRight();
        bar.g();
        return insets;
    }
}
