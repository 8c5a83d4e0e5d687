/*
 * Holds extra library versions in a shared set, which VersionInfoProvider locks while reading.
 */
package library.version;

import java.util.HashSet;

public final class VersionRegistry
{
    public static volatile VersionRegistry instance = null;
    public final HashSet<LibraryVersion> libraries = new HashSet<>();
}
