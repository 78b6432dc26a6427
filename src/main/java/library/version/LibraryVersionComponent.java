package library.version;

import android.content.Context;

import library.version.AbstractLibraryVersion;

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
        LibraryVersion fixedVersion = new LibraryVersion(libraryName, libraryVersion);
        Component.Builder<AbstractLibraryVersion> builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        builder.factory(container -> fixedVersion);
        return builder.build();
    }

    /**
     * The version is read later from a Context. Dependency.required(Context.class) declares the Context the
     * factory fetches from the container.
     */
    public static Component<?> fromVersionProvider(String libraryName, VersionProvider<Context> provider) {
        Component.Builder<AbstractLibraryVersion> builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponentFactory( libraryName,  provider));
        return builder.build();
    }

}
