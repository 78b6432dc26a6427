/*
 * On a click, wraps the stored message item and the value a6.d_2.k gives for config.a in a new
 * b_2.f_2 event and hands it to eventBus.onEvent. The fields are fixed at construction.
 */
package app.chat.messaging;

import android.view.View;

public final class EventClickListener implements View.OnClickListener {
    public final l8.q_2 eventBus;
    public final zendesk.classic.messaging.c config;
    public final zendesk.classic.messaging.a_2.b_2 messageItem;

    public EventClickListener(l8.q_2 eventBus, zendesk.classic.messaging.c config, zendesk.classic.messaging.a_2.b_2 messageItem) {
        this.eventBus = eventBus;
        this.config = config;
        this.messageItem = messageItem;
    }

    @Override
    public void onClick(View v) {
        this.eventBus.onEvent(new zendesk.classic.messaging.b_2.f_2(this.messageItem, a6.d_2.k(this.config.a)));
    }
}
