package crashlytics.breadcrumbs;

/** A source of breadcrumb events. */
public interface b_2 {
    /** Registers what the source reports its breadcrumb events to. */
    void a(a_2 handler);
}
