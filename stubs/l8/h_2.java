// Stand-in for the Zendesk messaging SDK (absent here): a chat's connection state.
package l8;

public enum h_2 {
    CONNECTED, DISCONNECTED
}
