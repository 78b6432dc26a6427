/*
 * On a click, wraps the stored action and the value a6.d_2.k gives for config.a in a new b_2.a_2
 * event and passes it to eventBus.onEvent. All three fields are fixed at construction.
 */
package app.chat.messaging;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final l8.q_2 eventBus;
    public final zendesk.classic.messaging.c config;
    public final zendesk.classic.messaging.j_2.a_2 action;

    public ActionClickListener(l8.q_2 eventBus, zendesk.classic.messaging.c config, zendesk.classic.messaging.j_2.a_2 action) {
        this.eventBus = eventBus;
        this.config = config;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        this.eventBus.onEvent(new zendesk.classic.messaging.b_2.a_2(this.action, a6.d_2.k(this.config.a)));
    }
}
