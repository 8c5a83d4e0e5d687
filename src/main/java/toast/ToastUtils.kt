/*
 * Shows toasts from any thread. On the context's main-looper thread the Toast appears at once; any
 * other thread posts a ToastRunnable to a Handler on the main looper. A null context does nothing.
 * showToastById resolves a string resource and always uses the short duration.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

object ToastUtils {
    /**
     * The handler receives no messages; it exists only to run posted runnables on the main thread.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {}
    }

    @JvmStatic
    fun showToastById(context: Context?, messageId: Int) {
        if (context != null) {
            val message = context.getString(messageId)
            showToast(context, message, false)
        }
    }

    fun showToast(context: Context?, message: String, longDuration: Boolean) {
        if (context == null) return
        // The current thread is compared by id with the thread that owns the context's main
        // looper.
        val threadId = Thread.currentThread().id
        if (threadId == context.mainLooper.thread.id) {
            Toast.makeText(context, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
                .show()
        } else {
            // Toasts must be shown from the main thread
            mainHandler.post(ToastRunnable(context, message, longDuration))
        }
    }
}
