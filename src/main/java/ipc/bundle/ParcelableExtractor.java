/*
 * Reads the Parcelable stored under "leb_ipc_value", or null when it is absent.
 */
package ipc.bundle;

import android.os.Bundle;

public final class ParcelableExtractor implements BundleExtractor
{
    @Override
    public final Object extract(Bundle bundle)
    {
        return bundle.getParcelable("leb_ipc_value");
    }
}
