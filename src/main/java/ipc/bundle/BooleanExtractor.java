/*
 * Reads the boolean stored under "leb_ipc_value", or false when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class BooleanExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getBoolean("leb_ipc_value");
    }
}
