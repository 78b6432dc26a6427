package snackbar.ui;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class BarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BaseTransientBottomBar bar;

    public BarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS. It is advertised here and handled in
        // performAccessibilityAction().
        info.addAction(1048576);
        info.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Dismiss calls bar.a() and reports the action as handled. Every other action goes to the
        // default delegate.
        if (action == 1048576) {
            bar.a();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
