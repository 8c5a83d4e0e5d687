/*
 * Reads the double stored under "leb_ipc_value", or 0.0 when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class DoubleExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getDouble("leb_ipc_value");
    }
}
