// Stand-in for the Belvedere media picker (absent here): a media result; l is its uri, o its MIME type, p its size in bytes.
package k8;

import android.net.Uri;

import java.io.File;

public final class s_2 {
    public final File file;
    public final Uri l;
    public final Uri originalUri;
    public final String name;
    public final String o;
    public final long p;
    public final long width;
    public final long height;

    public s_2(File file, Uri uri, Uri originalUri, String name, String mimeType, long size, long width, long height) {
        this.file = file;
        this.l = uri;
        this.originalUri = originalUri;
        this.name = name;
        this.o = mimeType;
        this.p = size;
        this.width = width;
        this.height = height;
    }
}
