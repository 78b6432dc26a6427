package snackbar.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import i0.n0_2;
import i0.q_2;

public final class BarWindowInsetsListener implements q_2 {

    public final com.google.android.material.snackbar.BaseTransientBottomBar bar;

    public BarWindowInsetsListener(com.google.android.material.snackbar.BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Copies a(), b() and c() onto the bar, then calls g(). The same insets object is returned.
     */
    @Override
    public final n0_2 a(View v, n0_2 insets) {
        bar.m = insets.a();
        bar.n = insets.b();
        bar.o = insets.c();
        bar.g();
        return insets;
    }
}
