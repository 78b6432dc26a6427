package crashlytics.breadcrumbs;

/** A source of breadcrumb events. */
public interface BreadcrumbSource {
    /** Registers what the source reports its breadcrumb events to. */
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
