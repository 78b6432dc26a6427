// Stand-in for the Belvedere media picker (absent here): its session for the app; c is its request store, d its intent
// provider, b the attachment that a url names.
package k8;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class a_2 {
    private static a_2 session;
    public final k4.h_2 c = new k4.h_2();
    public final t_2 d;
    private final Context context;

    private a_2(Context context) {
        this.context = context;
        this.d = new t_2(context);
    }

    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (session == null || session.context != app) {
            session = new a_2(app);
        }
        return session;
    }

    /** The stored attachment that the url's file name names; null when there is none. */
    public s_2 b(String url) {
        File dir = v.b(context, "media");
        String name = Uri.parse(url).getLastPathSegment();
        File file = dir == null || name == null ? null : new File(dir, name);
        Uri uri = file != null && file.isFile() ? v.d(context, file) : null;
        if (uri == null) {
            return null;
        }
        return new s_2(file, uri, uri, name, w6.b_2.b(k4.r_2.s(url)), file.length(), -1, -1);
    }
}
