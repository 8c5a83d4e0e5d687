/*
 * Builds a space-separated "name/version" string. It combines a fixed set of libraries, formatted
 * once at construction, with whatever the shared VersionRegistry holds when getVersionInfo is
 * called.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class VersionInfoProvider implements VersionInfo
{
    public final String versionInfo;
    public final VersionRegistry registry;

    public VersionInfoProvider(Set<LibraryVersion> versionInfos, VersionRegistry registry)
    {
        this.versionInfo = formatVersions(versionInfos);
        this.registry = registry;
    }

    /** Joins the entries as "name/version", separated by spaces. */
    public static String formatVersions(Set<LibraryVersion> versions)
    {
        StringBuilder libraries = new StringBuilder();
        LibraryVersion lv;
        // The update clause appends each entry after the body has run, so every entry except the
        // first gets a leading space. For example, {a 1, b 2} gives "a/1 b/2", and an empty set
        // gives "".
        for(Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); libraries.append(lv.getLibraryName()).append('/').append(lv.getVersion()))
        {
            lv = iterator.next();
            if(libraries.length() > 0)
                libraries.append(' ');
        }

        return libraries.toString();
    }

    @Override
    public final String getVersionInfo()
    {
        Set<LibraryVersion> registered;
        // The registry set is read while holding its own lock.
        synchronized (registry.libraries) {
            registered = Collections.unmodifiableSet(registry.libraries);
        }
        // When the registry is empty, only the fixed string is returned, with no trailing space.
        if(registered.isEmpty())
            return versionInfo;
        Set<LibraryVersion> current;
        synchronized (registry.libraries) {
            // A copy is formatted, so the loop never iterates the live set outside the lock.
            current = new LinkedHashSet<LibraryVersion>(registry.libraries);
        }
        // If the fixed set was empty, the result starts with a single space.
        return (new StringBuilder()).append(versionInfo).append(' ').append(formatVersions(current)).toString();
    }
}
