// Stand-in for the Belvedere media picker (absent here): its store of request ids and of the
// files that pending camera requests write to (l, by request id).
package k4;

import android.util.SparseArray;

public final class h_2 {
    public final SparseArray<k8.s_2> l = new SparseArray<>();
    private int nextRequestId = 1600;

    /** A new request id. */
    public synchronized int j() {
        return nextRequestId++;
    }
}
