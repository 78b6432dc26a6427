/*
 * Forwards a chosen option in two steps. First view.k is given a list holding only that option,
 * then state.listener.onResponseOptionSelected receives it.
 */
package app.chat.messaging;

import java.util.Collections;

import zendesk.classic.messaging.j_2.h_2;
import zendesk.classic.messaging.ui.ResponseOptionsView;

public final class ResponseOptionsSelectionListener implements ResponseOptionsListener {

    public final ResponseOptionsView view;
    public final ResponseOptionsState state;

    public ResponseOptionsSelectionListener(ResponseOptionsView view, ResponseOptionsState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onResponseOptionSelected(h_2 option) {
        view.k.submitList(Collections.singletonList(option));
        state.listener.onResponseOptionSelected(option);
    }
}
