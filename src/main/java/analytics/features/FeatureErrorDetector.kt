/*
 * When enabled, walks a throwable's stack trace and matches each frame's class name against
 * package prefixes to find the features involved. Each matched feature is written to private
 * shared preferences and collected into a set. The set is uploaded as a JSON array, but only when
 * SdkSettings reports enabled and at least one feature matched. The prefix table lives in
 * FeatureChecker.featureMapping and is filled under a lock on FeatureChecker the first time a
 * frame is checked.
 */
package analytics.features

import android.content.Context
import androidx.annotation.RestrictTo
import app.auth.FeatureChecker
import facebook.core.SdkContext
import facebook.core.SdkSettings
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object FeatureErrorDetector {
    @JvmField
    var enabled = false

    @JvmStatic
    fun recordErrorFeatures(e: Throwable?) {
        if (!enabled) {
            return
        }
        if (null == e) {
            return
        }
        // A set, so a feature seen in many frames is recorded only once in the upload.
        val errorFeatures = HashSet<String>()
        for (stackTraceElement in e.stackTrace) {
            val className = stackTraceElement.className
            // fill the feature to package prefix table on first use
            val featureMapping = synchronized(FeatureChecker) {
                val mapping = FeatureChecker.featureMapping
                // The empty check runs inside the lock, so two threads reaching the first frame
                // together cannot both fill the table; later frames find it filled and skip this
                // block.
                if (mapping.isEmpty()) {
                    mapping[FeatureChecker.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                    mapping[FeatureChecker.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    mapping[FeatureChecker.Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                    mapping[FeatureChecker.Feature.ErrorReport] =
                        arrayOf("com.facebook.internal.instrument.errorreport.")
                    mapping[FeatureChecker.Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                    mapping[FeatureChecker.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    mapping[FeatureChecker.Feature.SuggestedEvents] =
                        arrayOf("com.facebook.appevents.suggestedevents.")
                    mapping[FeatureChecker.Feature.RestrictiveDataFiltering] =
                        arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    mapping[FeatureChecker.Feature.IntelligentIntegrity] =
                        arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    mapping[FeatureChecker.Feature.EventDeactivation] =
                        arrayOf("com.facebook.appevents.eventdeactivation.")
                    mapping[FeatureChecker.Feature.OnDeviceEventProcessing] =
                        arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    mapping[FeatureChecker.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    mapping[FeatureChecker.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                }
                mapping
            }
            // find the feature whose package prefix matches the class name
            var feature = FeatureChecker.Feature.Unknown
            // If prefixes overlapped, the map's iteration order would pick the feature, because
            // the labelled break leaves both loops on the first match.
            search@ for ((key, prefixes) in featureMapping) {
                for (prefix in prefixes) {
                    // The match is case-sensitive.
                    if (className.startsWith(prefix, false)) {
                        feature = key
                        break@search
                    }
                }
            }
            // Frames from classes that match no prefix stay Unknown and are ignored.
            if (feature != FeatureChecker.Feature.Unknown) {
                // The key is "FBSDKFeature" plus the feature name, and apply writes
                // asynchronously. The same key is rewritten for each matching frame.
                SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE).edit()
                    .putString("FBSDKFeature$feature", "15.1.0").apply()
                errorFeatures.add(feature.toString())
            }
        }

        // report error features if error occurs
        if (!SdkSettings.isEnabled() || errorFeatures.isEmpty()) {
            return
        }
        FeatureUploader(JSONArray(errorFeatures)).upload()
    }
}
