/*
 * Forwards each content change notification, delivered on the given handler, to the callback with
 * its selfChange flag.
 */
package app.ui.input

import android.database.ContentObserver
import android.os.Handler
import app.functional.Function1
import photo.picker.MediaChangeAction

class ContentChangeObserver(
        callback: MediaChangeAction,
        handler: Handler,
) : ContentObserver(handler) {

    val callback: Function1<Boolean, Unit> = callback

    override fun onChange(selfChange: Boolean) {
        callback(selfChange)
    }
}
