package library.version;

import android.content.Context;

import z4.e_2;
import z4.r_2;

public final class LibraryVersionComponentFactory implements e_2 {

    public final String libraryName;
    public final LibraryVersionComponent.VersionProvider versionProvider;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponent.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object d(r_2 container) {
        // A new value is built on each call from the container's Context. A null version from the
        // provider throws NullPointerException.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, versionProvider.versionFor(container.a(Context.class)));
        return libraryVersion;
    }
}
