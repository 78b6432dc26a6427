// Stand-in for the Belvedere media picker (absent here): the answer to a permission request, which ends the picker
// request with the intents that can then run.
package zendesk.belvedere;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

public final class p_2 implements ActivityResultCallback<Map<String, Boolean>> {
    private final Context context;
    private final List<k8.r_2> intents;
    private final b_2 callback;

    public p_2(r_2 permissions, Context context, List<k8.r_2> intents, b_2 callback) {
        this.context = context;
        this.intents = intents;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        callback.b(r_2.c(context, intents));
    }
}
