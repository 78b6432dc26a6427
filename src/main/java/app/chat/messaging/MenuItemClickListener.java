package app.chat.messaging;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import obravik.smartteeam.gdt.com.livechat.R;

/**
 * Maps the chosen item of a message's menu to its MessageAction and tells the listener, with the
 * message the menu was opened for.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MessageActionListener listener;
    public final String message;

    public MenuItemClickListener(MessageActionListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MessageAction action;
        if (item.getItemId() == R.id.zui_message_copy) {
            action = MessageAction.COPY;
        } else if (item.getItemId() == R.id.zui_message_retry) {
            action = MessageAction.RETRY;
        } else if (item.getItemId() == R.id.zui_message_delete) {
            action = MessageAction.DELETE;
        } else {
            return false;
        }
        listener.onMessageAction(action, message);
        return true;
    }
}
