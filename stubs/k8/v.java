// Stand-in for the Belvedere media picker (absent here): its storage, a folder in the app's cache shared through the
// manifest's FileProvider.
package k8;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public final class v {
    /** The cache folder, made when missing; null when it can't be made. */
    public static File b(Context context, String folder) {
        File dir = new File(context.getCacheDir(), folder);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** A new file in the folder; null when it can't be made. */
    public static File a(File dir, String name, String suffix) {
        File file = new File(dir, name + suffix);
        try {
            return file.exists() || file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The file's content uri; null when the FileProvider does not share it. */
    public static Uri d(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".belvedere.attachments", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The uri's name, MIME type and size, as its provider tells them. */
    public static s_2 e(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        long size = -1;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            }
        }
        return new s_2(null, uri, uri, name, context.getContentResolver().getType(uri), size, -1, -1);
    }
}
