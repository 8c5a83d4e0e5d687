/*
 * Reads the float stored under "leb_ipc_value", or 0.0f when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class FloatExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getFloat("leb_ipc_value");
    }
}
