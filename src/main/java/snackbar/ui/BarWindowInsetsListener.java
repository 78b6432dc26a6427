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
     * Copies the bottom, left and right system window insets onto the bar, then calls updateMargins(). The same insets object is returned.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        bar.extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        bar.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        bar.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        bar.updateMargins();
        return insets;
    }
}
