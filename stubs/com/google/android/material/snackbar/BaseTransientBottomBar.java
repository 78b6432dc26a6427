// Stand-in for Material's snackbar, written from its callers: the project's snackbar.ui code uses
// members that Material keeps private, so Material is not used.
// The bar: its fade-in, fade-out and slide durations, its content, and the extra bottom, left and
// right margins that window insets give. It slides in and out, or fades where it
// has no height to slide by; the project's snackbar.ui listeners end each animation.
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import snackbar.ui.BarAccessibilityDelegate;
import snackbar.ui.BarDismissListener;
import snackbar.ui.BarDismissRunnable;
import snackbar.ui.BarHideAnimatorListener;
import snackbar.ui.BarShowAnimatorListener;
import snackbar.ui.BarShownListener;
import snackbar.ui.ContentViewCallback;
import snackbar.ui.BarWindowInsetsListener;

public abstract class BaseTransientBottomBar {
    public int animationFadeInDuration = 150;
    public int animationFadeOutDuration = 75;
    public int animationSlideDuration = 250;
    public final ContentViewCallback contentViewCallback;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;
    final ViewGroup parent;
    final FrameLayout view;
    private final long duration;
    private boolean shown;

    BaseTransientBottomBar(ViewGroup parent, SnackbarContentLayout content, long duration) {
        this.parent = parent;
        this.contentViewCallback = content;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.addView(content);
        ViewCompat.setAccessibilityDelegate(view, new BarAccessibilityDelegate(this));
        ViewCompat.setOnApplyWindowInsetsListener(view, new BarWindowInsetsListener(this));
    }

    /**
     * Adds the bar to its parent at once; Material instead queues bars through its
     * SnackbarManager, which shows only one at a time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateMargins();
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                view.removeOnLayoutChangeListener(this);
                animate(true);
            }
        });
    }

    /** Dismisses the bar: at once while it is not shown yet, else with the hide animation. */
    public void dismiss() {
        if (view.getParent() == null) {
            return;
        }
        if (!shown) {
            view.post(new BarDismissRunnable(this));
            return;
        }
        shown = false;
        animate(false);
    }

    private void animate(boolean in) {
        int height = view.getHeight();
        ValueAnimator animator;
        // The choice between slide and fade depends on the view's height here, whereas Material
        // chooses by its animation mode.
        if (height > 0) {
            animator = in ? ValueAnimator.ofFloat(height, 0) : ValueAnimator.ofFloat(0, height);
            animator.addUpdateListener(update -> view.setTranslationY((Float) update.getAnimatedValue()));
            animator.setDuration(animationSlideDuration);
        } else {
            animator = in ? ValueAnimator.ofFloat(0, 1) : ValueAnimator.ofFloat(1, 0);
            animator.addUpdateListener(update -> view.setAlpha((Float) update.getAnimatedValue()));
            animator.setDuration(in ? animationFadeInDuration : animationFadeOutDuration);
        }
        Animator.AnimatorListener end = height > 0
                ? (in ? new BarShowAnimatorListener(this) : new BarHideAnimatorListener(this, 0))
                : (in ? new BarShownListener(this) : new BarDismissListener(this, 0));
        animator.addListener(end);
        animator.start();
    }

    /** Hidden: the bar leaves its parent. */
    public void onViewHidden() {
        shown = false;
        parent.removeView(view);
    }

    /** Shown: the bar dismisses itself after its duration. */
    public void onViewShown() {
        if (view.getParent() == null) {
            return;
        }
        shown = true;
        view.postDelayed(this::dismiss, duration);
    }

    /** Applies the extra margins. */
    public void updateMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.bottomMargin = extraBottomMarginWindowInset;
            params.leftMargin = extraLeftMarginWindowInset;
            params.rightMargin = extraRightMarginWindowInset;
            view.setLayoutParams(params);
        }
    }
}
