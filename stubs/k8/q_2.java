// Stand-in for the Belvedere media picker (absent here): its logger.
package k8;

import android.util.Log;

public final class q_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String message) {
        Log.e("Belvedere", message);
    }
}
