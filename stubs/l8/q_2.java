// Stand-in for the Zendesk messaging SDK (absent here): what the messaging UI's events go to.
package l8;

public interface q_2 {
    void onEvent(zendesk.classic.messaging.b_2 event);
}
