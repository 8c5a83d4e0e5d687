/*
 * Runs one upload round for log records: builds the queue, posts it, and on a reply whose "code"
 * is 0 clears the stored log and the queue; otherwise the queue is written back for the next
 * round. Any Throwable is caught and printed, so run never throws.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public final class LogUploadTask implements Runnable{
    public final Context context;
    public final List items;
    public final int mode;

    public LogUploadTask(Context context, ArrayList items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            ConcurrentLinkedQueue<String> queue = LogUploadHelper.buildQueue(context, items, mode);
            if (!queue.isEmpty()) {
                String responseStr = LogUploadHelper.postQueue(context, queue);
                JSONObject synclog = null;
                // Stays -1 when the reply is empty or unparsable; a non-200 status gives "" from
                // postQueue and so routes to persistQueue below.
                int code = -1;
                try {
                    if (!TextUtils.isEmpty(responseStr)) {
                        synclog = new JSONObject(responseStr);
                        code = synclog.getInt("code");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (synclog != null && code == 0) {
                    // 成功则将存储在本地里的日志清空
                    AppHelper.writeOnlineLog(context, "");
                    queue.clear();
                } else {
                    LogUploadHelper.persistQueue(context, queue, mode);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
