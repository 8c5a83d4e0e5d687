/*
 * Tracks how long the app runs and reports the previous run on the next start. startStatistics
 * reads the start time and run time cached in the ActionStatisticsLogic preferences and posts them
 * on a background pool. It then replaces the cache with the new start time and a zero run time. A
 * Timer then rewrites the run time periodically, so the values left when the process ends are the
 * ones the next start reports.
 */
package account.stats;

import android.content.Context;

import com.pelnemex.common.DeviceUtil;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.network.NetWorkUtil;
import com.pelnemex.support.data.PostData;

import app.network2.BaseApiRequest;

import app.utils.AppHelper;

import feedback2.ContextResponseMapper;
import feedback2.FeedbackContextBase;

import java.util.Timer;
import java.util.TimerTask;

import http.HttpClient;

import okhttp3.MediaType;

import http.builder.RequestBuilder;

public final class ActionStatistics {

    /**
     * Static state shared by startStatistics and its timer task. The task reads startTime, and
     * once started is true, later calls return at once.
     */
    static public Timer runTimer = null;
    static public boolean started = false;
    static public long startTime = 0;

    /**
     * Being synchronized stops two concurrent calls from both passing the started check.
     */
    static public synchronized void startStatistics(final Context context) {
        if (started) return;
        started = true;

        startTime = System.currentTimeMillis();

        long startTimeCache = 0;
        try {
            if (context != null) {
                startTimeCache = context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).getLong(
                        "StartTimeTempCache", 0L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long runTimeCache = 0;
        try {
            if (context != null) {
                runTimeCache = context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).getLong(
                        "RunTimeTempCache", 0L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The cached values are copied here before the cache is overwritten below, so the
        // background task reports the previous run even if it runs after those writes. A zero or
        // missing cache, as on a first run, gives the current start time with zero run time.
        final long[] cacheTimes = new long[2];
        cacheTimes[0] = startTimeCache <= 0 ? startTime : startTimeCache;
        cacheTimes[1] = runTimeCache <= 0 ? 0 : runTimeCache;

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // Without a network connection the report is skipped, but the cache is still
                // overwritten, so that run's figures are lost.
                if (!NetWorkUtil.isConnectNet(context)) {
                    return;
                }
                boolean status = DeviceUtil.isDevKeySignature(context);
                if (status) {
                    FeedbackContextBase feedbackContext = new FeedbackContextBase(context);
                    // Report the cached start time and run time of the previous session
                    try {
                        Context reportContext = feedbackContext.getContext();
                        long cachedStartTime = cacheTimes[0];
                        // The end time is start plus run time: a run that began at 1,000,000 ms
                        // and lasted 30,000 ms reports 1,000,000 to 1,030,000.
                        String reportData = PostData.getReportData(reportContext, cachedStartTime, cacheTimes[1] + cachedStartTime);
                        String url = AppHelper.getBaseUrl() + "/v2/client/collections";
                        String body = feedbackContext.buildBody(url, "POST", reportData);
                        HttpClient httpClient = HttpClient.INSTANCE;
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url = url;
                        requestBuilder.headers = feedbackContext.getHeaders();
                        requestBuilder.content = body;
                        requestBuilder.mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
                        ((Boolean) BaseApiRequest.ResponseParser.parse(requestBuilder.build().execute(), Boolean.class,
                                new ContextResponseMapper(feedbackContext))).booleanValue();
                    } catch (Exception ex) {
                        // Any failure in building, sending or parsing is printed and dropped, with
                        // no retry.
                        ex.printStackTrace();
                    }
                }
            }
        });

        try {
            if (context != null) {
                context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).edit().putLong(
                        "StartTimeTempCache", ActionStatistics.startTime).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (context != null) {
                // The reset means a run killed before the first timer tick reports zero run time,
                // not the previous run's value.
                context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).edit().putLong(
                        "RunTimeTempCache", 0).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Cancelling any referenced timer keeps a single task writing RunTimeTempCache.
        if (runTimer != null) {
            runTimer.cancel();
            runTimer = null;
        }
        runTimer = new Timer();
        // The first write comes after 5 seconds and then every 10 seconds, so the stored run time
        // can trail the real one by up to 10 seconds.
        runTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Run time is measured from startTime rather than added up, so each write holds
                // the total. A negative result, as from a clock change, is stored as zero.
                long runTime = System.currentTimeMillis() - startTime;
                runTime = (runTime <= 0) ? 0 : runTime;
                try {
                    if (context != null) {
                        context.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE).edit().putLong(
                                "RunTimeTempCache", runTime).apply();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 5000, 10000);
    }

}
