/*
 * Static helpers that wrap Firebase LibraryVersionComponent to publish a library's version, either
 * as a fixed string or as one computed from a Context. VersionExtractor is adapted, through a
 * method reference, into the function that fromContext expects.
 */
package library.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionComponents
{

    public static Component<?> libraryComponent(String name, String versionInfo)
    {
        return LibraryVersionComponent.create(name, versionInfo);
    }

    public static Component<?> contextAwareComponent(String name, VersionExtractor<Context> versionExtractor)
    {
        return LibraryVersionComponent.fromContext(name, versionExtractor::extractVersion);
    }

    public interface VersionExtractor<T>
    {

        String extractVersion(Context context);
    }
}
