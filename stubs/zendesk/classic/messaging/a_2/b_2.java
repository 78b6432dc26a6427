// Stand-in for the Zendesk messaging SDK (absent here): a message item of the conversation.
package zendesk.classic.messaging.a_2;

public final class b_2 {
}
