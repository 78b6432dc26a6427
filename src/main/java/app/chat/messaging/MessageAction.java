/*
 * The three actions a message's menu can request: copy, retry, delete.
 */
package app.chat.messaging;

public enum MessageAction {
    COPY,RETRY, DELETE
}
