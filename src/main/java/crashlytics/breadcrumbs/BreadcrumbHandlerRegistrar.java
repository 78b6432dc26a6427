package crashlytics.breadcrumbs;

import android.util.Log;

import crashlytics.breadcrumbs.BreadcrumbHandler;
import crashlytics.breadcrumbs.BreadcrumbSource;

public final class BreadcrumbHandlerRegistrar implements BreadcrumbSource {

    private static final String TAG = "FirebaseCrashlytics";

    /**
     * The handler is ignored. At debug level, it only logs that no handler was registered.
     */
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Could not register handler for breadcrumbs events.", null);
        }
    }
}
