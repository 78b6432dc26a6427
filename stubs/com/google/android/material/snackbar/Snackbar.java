// Stand-in for Material's snackbar, written from its callers: the project's snackbar.ui code uses
// members that Material keeps private, so Material is not used.
// make puts a bar with a text in the nearest content frame above a view; show shows it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class Snackbar extends BaseTransientBottomBar {
    public static final int LENGTH_SHORT = -1;

    private Snackbar(ViewGroup parent, SnackbarContentLayout content, long duration) {
        super(parent, content, duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View at = view; at != null; ) {
            if (at instanceof ViewGroup) {
                parent = (ViewGroup) at;
                if (at.getId() == android.R.id.content) break;
            }
            ViewParent up = at.getParent();
            at = up instanceof View ? (View) up : null;
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.messageView.setText(text);
        // LENGTH_INDEFINITE (-2) gets 2750 ms here, while Material never dismisses such a bar on a
        // timer.
        return new Snackbar(parent, content, duration > 0 ? duration : duration == LENGTH_SHORT ? 1500 : 2750);
    }
}
