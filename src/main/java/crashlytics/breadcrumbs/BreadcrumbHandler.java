package crashlytics.breadcrumbs;

/** What a breadcrumb source is handed to report its breadcrumb events to. */
public interface BreadcrumbHandler {
}
