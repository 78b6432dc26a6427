// Stand-in for the Belvedere media picker (absent here): the intents for the gallery; c is its context.
package k8;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class t_2 {
    public final Context c;

    t_2(Context context) {
        this.c = context;
    }

    /** A request for openable content of the type, limited to the whitelist's types when it has any. */
    public static Intent a(String type, boolean allowMultiple, List<String> whitelist) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        if (!whitelist.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, whitelist.toArray(new String[0]));
        }
        return intent;
    }
}
