/*
 * Shows and hides the connection-lost view. show runs a fade TransitionSet and, when it ends, adds
 * the view's height to the recycler's top padding. hide runs an AnimatorSet that slides the view
 * up by its height while pulling the padding back, then marks it GONE and restores margin and
 * bottom padding. connectionState records which step is running, so calls that arrive
 * mid-animation are skipped or deferred.
 */
package app.chat.messaging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.concurrent.atomic.AtomicReference;

import obravik.smartteeam.gdt.com.livechat.R;

import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingView;

/*Responsible for displaying and positioning the connection lost view within the MessagingView.*/
public final class ConnectionLostView {

    public final ViewGroup container;
    public final View view;
    public final AtomicReference<l8.h_2> connectionStatus;

    public final TextView labelView;
    public final Button retryButton;
    /**
     * State codes used by show and hide: 4 is hidden (the start value and the value after hide
     * ends), 1 is the show transition running, 2 is shown, 3 is the hide animation running.
     */
    public int connectionState = 4;
    /**
     * Set by the owner. A press on the retry button is forwarded to it, and ignored while it is
     * null.
     */
    public View.OnClickListener retryListener;
    public final TransitionSet transition;
    public final AnimatorSet animatorSet;

    public ConnectionLostView(
            final ViewGroup container,
            final RecyclerView recyclerView,
            final InputBox inputBox,
            final View connectionLostView
            ) {

        this.container = container;
        this.view = connectionLostView;
        this.connectionStatus = new AtomicReference<>(l8.h_2.DISCONNECTED);

        labelView = view.findViewById(R.id.zui_lost_connection_label);
        retryButton = view.findViewById(R.id.zui_lost_connection_button);
        view.findViewById(R.id.zui_lost_connection_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null)
                    retryListener.onClick(v);
            }
        });

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new Fade());
        transitionSet.setInterpolator(new DecelerateInterpolator());
        transitionSet.setDuration(MessagingView.L);
        transitionSet.addListener(new TransitionListenerAdapter() {
            // Captured when the listener is created, so later top-padding changes do not alter the
            // bottom-padding sum.
            final int initialPaddingTop = recyclerView.getPaddingTop();

            @Override
            public void onTransitionStart(Transition transition) {
                connectionState = 1;
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Top padding grows by the view's height. Bottom padding becomes the larger of the
                // input box height and the space left under the content: with a 1000px list, a
                // 600px scroll range and 0 initial top padding that space is 400, which beats a
                // 120px input box.
                recyclerView.setPadding(
                        recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop() + connectionLostView.getHeight(),
                        recyclerView.getPaddingRight(),
                        Math.max(inputBox.getHeight(), recyclerView.getHeight() - recyclerView.computeVerticalScrollRange() - initialPaddingTop)
                );
                connectionState = 2;
            }
        });
        this.transition = transitionSet;

        final ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) connectionLostView.getLayoutParams();
        animatorSet = new AnimatorSet();

        // Start and end values are read once here, from the padding, margin and view height
        // present when the object is built.
        ValueAnimator vaPadding = ValueAnimator.ofInt(recyclerView.getPaddingTop(), recyclerView.getPaddingTop() - connectionLostView.getHeight());
        vaPadding.addUpdateListener(new PaddingUpdateListener(recyclerView, vaPadding));
        vaPadding.setDuration(MessagingView.L);

        int topMargin = containerLayoutParams.topMargin;
        int newTopMargin = topMargin - connectionLostView.getHeight();

        ValueAnimator marginAnimator = ValueAnimator.ofInt(topMargin, newTopMargin);
        marginAnimator.addUpdateListener(new MarginUpdateListener(containerLayoutParams, connectionLostView));
        marginAnimator.setDuration(MessagingView.L);
        animatorSet.playTogether(vaPadding, marginAnimator);

        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            final private int initialTopMargin;

            final private int initialPaddingBottom;

            {
                // Values from before hiding, taken at construction, which onAnimationEnd puts
                // back.
                initialTopMargin = containerLayoutParams.topMargin;
                initialPaddingBottom = recyclerView.getPaddingBottom();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The top margin returns to its start value in the same step that makes the view
                // GONE, so the next show starts from the original position. Bottom padding becomes
                // its start value plus the input box height.
                containerLayoutParams.topMargin = initialTopMargin;
                connectionLostView.setLayoutParams(containerLayoutParams);
                connectionLostView.setVisibility(View.GONE);
                recyclerView.setPadding(
                        recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop(),
                        recyclerView.getPaddingRight(),
                        initialPaddingBottom + inputBox.getHeight()
                );
                connectionState = 4;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                connectionState = 3;
            }
        });
    }

    /**
     * connectionState 2, or any value other than 1, 3 and 4, starts the hide animation. States 3
     * and 4 return at once since the view is already hiding or hidden. State 1 defers the hide
     * until the show transition ends.
     */
    public void hide() {
        int state = connectionState - 1;
        if (state != 0) {
            if (state != 2 && state != 3) {
                animatorSet.start();
            }
            return;
        }
        // the show transition is still running: hide once it has ended
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                // hide runs again with whatever state the show's end left, then this one-off
                // listener removes itself.
                hide();
                ConnectionLostView.this.transition.removeListener(this);
            }
        });
    }

    public void show() {
        int state = connectionState - 1;
        // Only states 1 and 2 skip the show. While hiding (3) or hidden (4), the fade begins and
        // the view becomes VISIBLE.
        if (state != 0 && state != 1) {
            TransitionManager.beginDelayedTransition(container, transition);
            view.setVisibility(View.VISIBLE);
        }
    }

}
