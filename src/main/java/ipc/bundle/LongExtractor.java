/*
 * Reads the long stored under "leb_ipc_value", or 0L when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class LongExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getLong("leb_ipc_value");
    }
}
