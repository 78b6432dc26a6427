package app.chat.messaging;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/** Applies the animated value to the list's top padding. */
public final class PaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final RecyclerView recyclerView;
    private final ValueAnimator animator;

    public PaddingUpdateListener(RecyclerView recyclerView, ValueAnimator animator) {
        this.recyclerView = recyclerView;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), (Integer) animator.getAnimatedValue(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }
}
