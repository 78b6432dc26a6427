package library.version;

import android.content.Context;

import library.version.d_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponent {
    public interface VersionProvider<T> {
        String versionFor(Context context);
    }

    /**
     * Name and version are fixed and null-checked at once, then wrapped in a factory that returns them.
     */
    public static Component<?> fromNameAndVersion(String libraryName, String libraryVersion) {
        LibraryVersion libraryVersion2 = new LibraryVersion(libraryName, libraryVersion);
        Component.Builder<d_2> builder = Component.intoSetBuilder(d_2.class);
        builder.factory(container -> libraryVersion2);
        return builder.build();
    }

    /**
     * The version is read later from a Context. Dependency.required(Context.class) declares the Context the
     * factory fetches from the container.
     */
    public static Component<?> fromVersionProvider(String libraryName, VersionProvider<Context> provider) {
        Component.Builder<d_2> builder = Component.intoSetBuilder(d_2.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponentFactory( libraryName,  provider));
        return builder.build();
    }

}
