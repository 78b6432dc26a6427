// Stand-in for the Belvedere media picker's helpers (absent here): file names.
package k4;

import android.net.Uri;

public final class r_2 {
    /** The file extension of a url's last path segment, lower case; "" when it has none. */
    public static String s(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.US);
    }
}
