// Stand-in for the Zendesk messaging SDK (absent here): MIME types.
package w6;

import java.net.URLConnection;

public final class b_2 {
    /** The MIME type of a file extension; application/octet-stream when it is not known. */
    public static String b(String extension) {
        String type = URLConnection.guessContentTypeFromName("file." + extension);
        return type != null ? type : "application/octet-stream";
    }
}
