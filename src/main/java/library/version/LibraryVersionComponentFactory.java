package library.version;

import android.content.Context;

import s8.e_2;
import s8.w_2;

/**
 * A simple factory that creates {@link LibraryVersion} using static name and
 * extracted version (based on Context).
 */
public final class LibraryVersionComponentFactory implements e_2
{
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor contextExtractor;

    @Override
    public final Object a(w_2 container)
    {
        // The version is read from the container's Context on every call. A null result makes the
        // constructor throw.
        return new LibraryVersionValue(libraryName, contextExtractor.extractVersion(container.a(Context.class)));
    }

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionExtractor contextExtractor)
    {
        this.libraryName = libraryName;
        this.contextExtractor = contextExtractor;
    }
}
