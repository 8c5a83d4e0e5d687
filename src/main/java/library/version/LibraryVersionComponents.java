package library.version;

import android.content.Context;

import s8.b_2;
import s8.l_2;

public final class LibraryVersionComponents
{

    public static b_2<?> libraryComponent(String name, String versionInfo)
    {
        LibraryVersionValue value = new LibraryVersionValue(name, versionInfo);
        b_2.a_2 builder = b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.e = new s8.a_2(value);
        return builder.b();
    }

    /**
     * Unlike libraryComponent, this one declares Context.class as a dependency, so the factory can
     * read a Context when the version is built.
     */
    public static b_2<?> contextAwareComponent(String name, VersionExtractor<Context> versionExtractor)
    {
        b_2.a_2 builder = b_2.a(LibraryVersion.class);
        builder.d = 1;
        builder.a(new l_2(1, 0, Context.class));
        builder.e = new LibraryVersionComponentFactory(name, versionExtractor);
        return builder.b();
    }

    public interface VersionExtractor<T>
    {

        String extractVersion(Context context);
    }
}
