// Stand-in for the Zendesk messaging SDK (absent here): its logger.
package u6;

import android.util.Log;

public final class a_2 {
    /** Logs a warning. */
    public static void a(String message) {
        Log.w("Zendesk", message);
    }
}
