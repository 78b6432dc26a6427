package library.version;

/** A library's version, as the library version components provide it. */
public abstract class AbstractLibraryVersion {
    /** The library's name. */
    public abstract String getLibraryName();

    /** The library's version. */
    public abstract String getVersion();
}
