// Stand-in for the Belvedere media picker (absent here): the picker UI of an activity. i0: the picker while it is open;
// k0: its permission step; k(): its context.
package zendesk.belvedere;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public final class d_2 {
    public n_2 i0;
    public final r_2 k0 = new r_2();
    final AppCompatActivity activity;

    d_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Context k() {
        return activity;
    }
}
