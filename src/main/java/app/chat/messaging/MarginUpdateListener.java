package app.chat.messaging;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Applies the animated value to the banner's top margin. */
public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.MarginLayoutParams layoutParams;
    private final View view;

    public MarginUpdateListener(ViewGroup.MarginLayoutParams layoutParams, View view) {
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layoutParams.topMargin = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }
}
