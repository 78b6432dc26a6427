package snackbar.ui;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import j0.f_2;

public final class BarAccessibilityDelegate extends i0.a_2 {

    public final BaseTransientBottomBar bar;

    public BarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void d(View host, f_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS. It is advertised here and handled in
        // g().
        info.a(1048576);
        info.a.setDismissable(true);
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // Dismiss calls bar.a() and reports the action as handled. Every other action goes to the
        // default delegate.
        if (action == 1048576) {
            bar.a();
            return true;
        }
        return super.g(host, action, args);
    }
}
