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
        // The dismiss action is advertised here and handled in performAccessibilityAction().
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Dismiss calls bar.dismiss() and reports the action as handled. Every other action goes to the
        // default delegate.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            bar.dismiss();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
