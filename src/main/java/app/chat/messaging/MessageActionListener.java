package app.chat.messaging;

/** Told which action the visitor chose from a message's menu. */
public interface MessageActionListener {
    void onMessageAction(MessageAction action, String message);
}
