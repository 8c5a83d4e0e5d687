/*
 * Reads the int stored under "leb_ipc_value", or 0 when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class IntExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getInt("leb_ipc_value");
    }
}
