/*
 * Bundles the options list, selection listener and callback for a response-options view. The
 * constructor takes a raw List and a ResponseOptionsHandler and stores the handler as the
 * listener.
 */
package app.chat.messaging;

import java.util.List;

import zendesk.classic.messaging.j_2.h_2;

public final class ResponseOptionsState {

    public final List<h_2> options;
    public final ResponseOptionsListener listener;
    public final ResponseOptionsCallback callback;

    public ResponseOptionsState(List options, ResponseOptionsHandler listener, ResponseOptionsCallback callback) {
        this.options = options;
        this.listener = listener;
        this.callback = callback;
    }
}
