package app.chat.messaging;

import zendesk.classic.messaging.ChatService;
import zendesk.classic.messaging.j_2.h_2;

/**
 * Sends the chosen option's text to the chat as the visitor's answer. A set of options is
 * answered once: later selections are ignored.
 */
public final class ResponseOptionsHandler implements ResponseOptionsListener {
    private final ChatService.Conversation conversation;
    private boolean answered;

    public ResponseOptionsHandler(ChatService.Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onResponseOptionSelected(h_2 option) {
        if (!answered) {
            answered = conversation.sendFromVisitor(option.b);
        }
    }
}
