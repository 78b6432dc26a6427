// Stand-in for Material's snackbar, written from its callers: the project's snackbar.ui code uses
// members that Material keeps private, so Material is not used.
// The bar's content: its message, its action and the interpolator of their fades.
package com.google.android.material.snackbar;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import snackbar.ui.ContentViewCallback;

public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    public final TextView messageView;
    public final Button actionView;
    public final TimeInterpolator contentInterpolator = new DecelerateInterpolator();

    /**
     * Builds its views in code with a fixed colour and padding, whereas Material inflates them
     * from its layout and theme.
     */
    public SnackbarContentLayout(Context context) {
        super(context);
        setBackgroundColor(0xFF323232);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        actionView = new Button(context);
        actionView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView);
    }
}
