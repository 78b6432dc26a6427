package crashlytics.breadcrumbs;

import android.util.Log;

import crashlytics.breadcrumbs.a_2;
import crashlytics.breadcrumbs.b_2;

public final class BreadcrumbHandlerRegistrar implements b_2 {

    private static final String TAG = "FirebaseCrashlytics";

    /**
     * The event is ignored. At debug level, it only logs that no handler was registered.
     */
    @Override
    public final void a(a_2 breadcrumbEvent) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Could not register handler for breadcrumbs events.", null);
        }
    }
}
