// Stand-in for the Belvedere media picker (absent here): a media intent. k: it can run; n: the permission that it still needs, or null;
// type: 1 gallery, 2 camera, -1 none.
package k8;

import android.content.Intent;

public final class r_2 {
    public final int requestId;
    public final Intent intent;
    public final String n;
    public final boolean k;
    public final int type;

    public r_2(int requestId, Intent intent, String permission, boolean available, int type) {
        this.requestId = requestId;
        this.intent = intent;
        this.n = permission;
        this.k = available;
        this.type = type;
    }
}
