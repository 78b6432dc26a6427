// Stand-in for the Zendesk messaging SDK (absent here): the messaging view; L is its animation duration in ms.
package zendesk.classic.messaging.ui;

public final class MessagingView {
    public static final int L = 300;
}
