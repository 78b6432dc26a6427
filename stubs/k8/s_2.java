// Stand-in for the Belvedere media picker (absent here): a media result; l is its uri, o its MIME
// type, p its size in bytes. The file, original uri, name and image size that callers hand in are
// not read here.
package k8;

import android.net.Uri;

import java.io.File;

public final class s_2 {
    public final Uri l;
    public final String o;
    public final long p;

    public s_2(File file, Uri uri, Uri originalUri, String name, String mimeType, long size, long width, long height) {
        this.l = uri;
        this.o = mimeType;
        this.p = size;
    }
}
