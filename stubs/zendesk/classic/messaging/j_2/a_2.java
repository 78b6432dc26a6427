// Stand-in for the Zendesk messaging SDK (absent here): an action that a message offers.
package zendesk.classic.messaging.j_2;

public final class a_2 {
}
