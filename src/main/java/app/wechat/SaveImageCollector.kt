/*
 * Calls the image provider once and emits its Uri, even null, to the given collector.
 */
package app.wechat

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class SaveImageCollector(
    private val imageProvider: () -> Uri?,
) {
    suspend fun collect(collector: FlowCollector<Uri?>) {
        val imageUri = imageProvider()
        collector.emit(imageUri)
    }
}
