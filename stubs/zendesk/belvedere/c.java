// Stand-in for the Belvedere media picker (absent here): a the picker UI of an activity; a_2 a picker request.
package zendesk.belvedere;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class c {
    private static final WeakHashMap<AppCompatActivity, d_2> uis = new WeakHashMap<>();

    public static synchronized d_2 a(AppCompatActivity activity) {
        d_2 ui = uis.get(activity);
        if (ui == null) {
            ui = new d_2(activity);
            uis.put(activity, ui);
        }
        return ui;
    }

    /** a: the context; b: the media intents; c: the selected attachments; e: the host's views that
     * stay touchable; g: whether the picker opens in full screen. */
    public static final class a_2 {
        public final Context a;
        public final ArrayList<k8.r_2> b = new ArrayList<>();
        public List<Object> c = new ArrayList<>();
        public List<Integer> e = new ArrayList<>();
        public boolean g;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
