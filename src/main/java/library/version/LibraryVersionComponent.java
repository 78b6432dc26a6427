package library.version;

import android.content.Context;

import library.version.d_2;

import z4.b_2;
import z4.l;

public final class LibraryVersionComponent {
    public interface VersionProvider<T> {
        String versionFor(Context context);
    }

    /**
     * Name and version are fixed and null-checked at once, then wrapped in b5.a_2 as the factory.
     */
    public static b_2<?> fromNameAndVersion(String libraryName, String libraryVersion) {
        LibraryVersion libraryVersion2 = new LibraryVersion(libraryName, libraryVersion);
        b_2.a_2 builder  = b_2.a(d_2.class);
        builder.e = 1;
        builder.f = new b5.a_2(0, libraryVersion2);
        return builder.b();
    }

    /**
     * The version is read later from a Context. l.a(Context.class) declares the Context the
     * factory fetches from the container.
     */
    public static b_2<?> fromVersionProvider(String libraryName, VersionProvider<Context> provider) {
        b_2.a_2 builder = b_2.a(d_2.class);
        builder.e = 1;
        builder.a(l.a(Context.class));
        builder.f = new LibraryVersionComponentFactory( libraryName,  provider);
        return builder.b();
    }

}
