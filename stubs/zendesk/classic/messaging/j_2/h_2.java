// Stand-in for the Zendesk messaging SDK (absent here): a response option; b is its text.
package zendesk.classic.messaging.j_2;

public final class h_2 {
    public final String b;

    public h_2(String text) {
        this.b = text;
    }
}
