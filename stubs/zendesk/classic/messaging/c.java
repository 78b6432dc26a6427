// Stand-in for the Zendesk messaging SDK (absent here): the messaging configuration; a is its date provider.
package zendesk.classic.messaging;

public final class c {
    public final a6.d_2 a;

    public c(a6.d_2 dateProvider) {
        this.a = dateProvider;
    }
}
