/*
 * Ignores any error from the save flow and emits nothing.
 */
package app.wechat

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class SaveImageErrorHandler {
    suspend fun onError(collector: FlowCollector<Uri?>, e: Throwable) {}
}
