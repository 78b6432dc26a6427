package app.chat.messaging;

/**
 * Keeps only the given listener; message is not stored.
 */
public final class MenuItemClickListener implements androidx.appcompat.widget.v0_2.a_2 {

    public final MessageActionListener listener;

    public MenuItemClickListener(MessageActionListener listener, String message) {
        this.listener = listener;
    }


}
