/*
 * An immutable pair of library name and version that rejects null fields and compares equal to any
 * LibraryVersion with the same name and version.
 */
package library.version;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion
{
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version)
    {
        // Both fields are checked here, so equals, hashCode and toString can use them without null
        // checks.
        if(libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if(version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
            return true;
        // The check is against the LibraryVersion base type and reads through its getters, so a
        // different subclass carrying the same values also counts as equal.
        if(o instanceof LibraryVersion)
        {
            LibraryVersion lv = (LibraryVersion)o;
            return libraryName.equals(lv.getLibraryName()) && version.equals(lv.getVersion());
        } else
        {
            return false;
        }
    }

    @Override
    @Nonnull
    public final String getLibraryName()
    {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion()
    {
        return version;
    }

    @Override
    public final int hashCode()
    {
        // 0xf4243 is 1000003, so the name hash is XORed with that prime and multiplied by it
        // before the version hash is XORed in, and equal pairs hash alike.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("LibraryVersion{libraryName=")).append(libraryName).append(", version=").append(version).append("}").toString();
    }
}
