package androidx.core.view.inputmethod

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import async.PendingResult
import async.PendingResults
import async.SuccessHandler
import async.TaskContinuation
import bridge.AnalyticsBridge
import com.google.android.material.search.SearchView
import com.melvovan.picwish.module.main.ui.chat.ChatActivity
import components.ComponentProvider
import components.LazyComponent
import delivery.QueuedReport
import events.AnalyticsEventLogger
import events.HandlerRegistry
import events.TimedEventReceiver
import features.FeatureChecker
import host.ResultAction
import host.ResultFragment
import insets.KeyboardHeightHelper
import loading.CombinedLoadContinuation
import logging.CrashLogger
import options.OptionListFragment
import picker.IndexPicker
import proxy.AnalyticsListener
import proxy.AnalyticsProxy
import records.ReportRecord
import settings.RemoteSettings
import storage.ReportStore
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several listener interfaces; [a] selects the behaviour of
 * [onSuccess] and [b] is the object each callback works on.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : InputConnectionCompat.OnCommitContentListener, FeatureChecker.Callback, OnApplyWindowInsetsListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, LazyComponent.Handler<AnalyticsBridge>,
    TaskContinuation<QueuedReport, Boolean>, SuccessHandler<Any?, Any?>, ActivityResultCallback<ActivityResult>,
    KeyboardHeightHelper.Listener, IndexPicker.OnIndexSelectedListener {

    override fun onAvailable(provider: ComponentProvider<AnalyticsBridge>) {
        // b must hold the type matching the callback in use, or the cast throws
        // ClassCastException.
        val proxy = b as AnalyticsProxy
        val logger = CrashLogger.instance
        logger.debug("AnalyticsConnector now available.")
        val bridge = provider.get()
        val eventLogger = AnalyticsEventLogger(bridge)
        val listener = AnalyticsListener()
        // Tries the "clx" origin first and falls back to "crash". A null handle means neither
        // registration succeeded.
        var handle = bridge.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = bridge.registerListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val registry = HandlerRegistry()
            val receiver = TimedEventReceiver(eventLogger, TimeUnit.MILLISECONDS)
            // Copying pendingHandlers and publishing registry and receiver under proxy's lock
            // means other code locking proxy sees all of them or none.
            synchronized(proxy) {
                for (handler in proxy.pendingHandlers) {
                    registry.register(handler)
                }
                // Listener and proxy share the same registry and receiver instances.
                listener.handlerRegistry = registry
                listener.eventReceiver = receiver
                proxy.handlerRegistry = registry
                proxy.eventReceiver = receiver
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun onIndexSelected(index: Int) {
        val fragment = b as OptionListFragment
        val adapter = fragment.adapter
        // With a null adapter nothing happens. Otherwise every row is rebound, so the old
        // selection redraws too.
        adapter?.selectedPosition = index
        adapter?.notifyDataSetChanged()
    }

    override fun onSuccess(result: Any?): PendingResult<Any?> {
        // The incoming result is ignored. Only a chooses the branch, and b must match it.
        when (a) {
            6 -> {
                val settings = b as RemoteSettings
                val first = settings.primaryStore.load()
                val second = settings.secondaryStore.load()
                // Continues on settings.executor only after both loads finish.
                return PendingResults.whenAll(first, second)
                    .continueWith(settings.executor, CombinedLoadContinuation(settings, first, second)) as PendingResult<Any?>
            }
            else -> {
                val response = b as com.google.firebase.remoteconfig.internal.a_2.a_3
                // Every a other than 6 returns an already-completed result wrapping b.
                return PendingResults.completed(response) as PendingResult<Any?>
            }
        }
    }

    override fun onChecked(enabled: Boolean) {
        val path = b as String
        // Nothing is written when disabled. Any exception while building or writing the record is
        // swallowed.
        if (enabled) {
            try {
                val record = ReportRecord(path)
                // The record is stored only when both category and details are present.
                if (record.category != null && record.details != null) {
                    ReportStore.write(record.fileName, record.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onComplete(task: PendingResult<QueuedReport>): Boolean {
        val success: Boolean
        if (task.succeeded()) {
            val report = task.result()
            val logger = CrashLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId())
            val file = report.file()
            // A failed delete is only logged; the result is still true.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.path)
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.path, null)
            }
            success = true
        } else {
            // Returns false only when enqueueing failed; the task's error is logged.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.error())
            success = false
        }
        return success
    }

    override fun onHeightChanged(bottomMargin: Int) {
        val activity = b as ChatActivity
        val inputLayout: View = activity.binding.inputLayout
        // The parent must be a LinearLayout, or the cast throws. Reassigning layoutParams makes
        // the new margin take effect.
        val params = inputLayout.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = bottomMargin
        inputLayout.layoutParams = params
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = b as ResultFragment
        fragment.perform(ResultAction(fragment))
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = b as com.google.android.material.textfield.m_2
        val editText = delegate.h
        if (editText != null) {
            // Only when inputType is 0: on when exploration is off, hidden from accessibility when
            // it is on.
            if (editText.inputType == 0) {
                ViewCompat.setImportantForAccessibility(
                    delegate.d,
                    if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                )
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        SearchView.a(b as SearchView, compat)
        // Returns the same insets, so they are not consumed and still reach child views.
        return compat
    }

    override fun onCommitContent(compat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        // b must be a View; the returned boolean comes directly from the delegate call.
        return InputConnectionCompat.a(b as View, compat, i, bundle)
    }
}
