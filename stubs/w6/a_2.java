// Stand-in for the Zendesk messaging SDK (absent here): collection helpers.
package w6;

import java.util.Collection;

public final class a_2 {
    /** Whether the collection is null or empty. */
    public static boolean c(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
