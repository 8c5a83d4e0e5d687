/*
 * Defines how a received Bundle is turned into one value, which may throw.
 */
package ipc.bundle;

import android.os.Bundle;

public interface BundleExtractor
{
    /**
     * 通过bundle解析参数
     * */
    Object extract(Bundle bundle) throws Exception;
}
