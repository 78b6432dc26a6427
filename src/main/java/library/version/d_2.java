package library.version;

/** A library's version, as the library version components provide it. */
public abstract class d_2 {
    /** The library's name. */
    public abstract String a();

    /** The library's version. */
    public abstract String b();
}
