/*
 * Holds a library name and a version as an immutable pair, both null-checked in the constructor so
 * the getters, equals, hashCode and toString never meet a null field. Equality compares the two
 * strings against any AbstractLibraryVersion, and hashCode mixes the same two fields.
 */
package library.version;

import library.version.AbstractLibraryVersion;

import javax.annotation.Nonnull;

public final class LibraryVersion extends AbstractLibraryVersion {

    public final String libraryName;
    public final String version;

    /**
     * The name is checked before the version, so passing both as null throws with the name
     * message.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object != this) {
            // Any AbstractLibraryVersion with an equal getLibraryName() and getVersion() counts as
            // equal, not just a LibraryVersion.
            if (object instanceof AbstractLibraryVersion) {
                AbstractLibraryVersion other = ((AbstractLibraryVersion)object);
                if (!libraryName.equals(other.getLibraryName()) || !version.equals(other.getVersion())) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The name's hash is XORed with one constant and multiplied by another, then XORed with
        // the version's hash; the int multiplication wraps on overflow.
        return (version.hashCode() ^ (libraryName.hashCode() ^ 0xF4243) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(libraryName);
        builder.append(", version=");
        builder.append(version);
        builder.append("}");
        return builder.toString();
    }
}
