/*
 * Builds a LibraryVersion each time the component container calls create(). It fetches the Context
 * from the container, passes it to the stored provider, and uses the result as the version.
 */
package library.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory<AbstractLibraryVersion> {

    public final String libraryName;
    public final LibraryVersionComponent.VersionProvider versionProvider;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponent.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final AbstractLibraryVersion create(ComponentContainer container) {
        // A null name, or a null version returned by the provider, makes the LibraryVersion
        // constructor throw.
        return new LibraryVersion(libraryName, versionProvider.versionFor(container.get(Context.class)));
    }
}
