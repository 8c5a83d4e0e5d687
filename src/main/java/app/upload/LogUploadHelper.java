/*
 * Collects JSON log records, uploads them in one POST and keeps unsent ones for a later round.
 * buildQueue merges stored records with new items into a queue of at most ten, postQueue sends it
 * and returns the reply text, and persistQueue stores the queue again after a failed upload;
 * LogUploadTask calls them in that order. buildQueue clears the stored log once read, so
 * persistQueue is what keeps records across a failure.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.a.c;
import cn.com.chinatelecom.account.api.d.a_2;
import cn.com.chinatelecom.account.api.e.g_2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.utils.AppHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogUploadHelper extends a_2 {
    /**
     * Takes every passed item; the other handled mode, -1, keeps only items whose "rt" is nonzero.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Returns the reply body on HTTP 200, or "" when no entry is valid JSON, the status differs,
     * or any step throws.
     */
    public static String postQueue(Context context, ConcurrentLinkedQueue<String> queue) {
        JSONArray sendArray = new JSONArray();
        // Read before any element is added, so contentStr starts as "[]" and keeps that text if
        // the encoding below throws.
        String contentStr = sendArray.toString();
        if (!queue.isEmpty()) {
            for (String rd : queue) {
                try {
                    // Entries that are not JSON objects are skipped, so length can be below the
                    // queue size.
                    sendArray.put(new JSONObject(rd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        int length = sendArray.length();
        String responseStr = "";
        if (length > 0) {
            String aesEncrypt = sendArray.toString();
            if (!TextUtils.isEmpty(aesEncrypt)) {
                try {
                    contentStr = URLEncoder.encode(Helper.guulam(context, aesEncrypt), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A malformed URL from g_2.c() throws inside the try below, and the method returns "".
            String sUrl = g_2.c();
            InputStream in = null;
            BufferedReader reader = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(sUrl);
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestProperty("accept", "*/*");
                urlConnection.setRequestMethod("POST");
                // Triggers POST.
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);

                // A connect or read timeout lands in the catch below, leaving the result empty.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                // Post 请求不能使用缓存
                urlConnection.setUseCaches(false);
                urlConnection.addRequestProperty("Accept-Charset", "UTF-8");

                if (!TextUtils.isEmpty(contentStr)) {
                    // 获取URLConnection对象对应的输出流
                    DataOutputStream postOut = new DataOutputStream(new BufferedOutputStream(urlConnection.getOutputStream()));
                    try {
                        postOut.write(contentStr.getBytes("UTF-8"));
                        // 刷新对应的输出流对象
                        postOut.flush();
                    } finally {
                        // 关闭输出流
                        postOut.close();
                    }
                } else {
                    urlConnection.connect();
                }
                // 请求结果
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // 读取响应
                    in = urlConnection.getInputStream();
                    StringBuilder responseBuilder = new StringBuilder();
                    reader = new BufferedReader(new InputStreamReader(in));
                    String str;
                    while ((str = reader.readLine()) != null) {
                        // Every line, the last included, gets a trailing newline.
                        responseBuilder.append(str).append("\n");
                    }
                    responseStr = responseBuilder.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                try {
                    if (null != reader) {
                        reader.close();
                    }
                    if (null != in) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != urlConnection) {
                    urlConnection.disconnect();
                }
            }
        }
        return responseStr;
    }

    /**
     * Being static synchronized, calls run one at a time, so one build reads and clears the stored
     * log before another starts.
     */
    public static synchronized ConcurrentLinkedQueue<String> buildQueue(Context context, List items, int mode) {
        ConcurrentLinkedQueue<String> modeList = new ConcurrentLinkedQueue<>();
        String strLog = AppHelper.readOnlineLog(context);
        if (!TextUtils.isEmpty(strLog)) {
            // 解码本地存储的日志
            byte[] temp = c.a(strLog);
            String responseStr = new String(Helper.dneulret(temp));
            try {
                JSONArray responseArray = new JSONArray(responseStr);
                int rerportCount = responseArray.length();
                // The i <= 10 bound reads up to eleven records (indices 0 to 10); the trim at the
                // end cuts the queue back to ten.
                for (int i = 0; i < rerportCount && i <= 10; i++) {
                    JSONObject responseObj = responseArray.getJSONObject(i);
                    if (null != responseObj) {
                        modeList.add(responseObj.toString());
                    }
                }
                //Clear first
                AppHelper.writeOnlineLog(context, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An item is queued only if it parses and has a nonzero "rt"; items without "rt" are
        // dropped.
        if (mode == -1) {
            for (Object object: items) {
                String responseStr = (String) object;
                try {
                    JSONObject responseObj = new JSONObject(responseStr);
                    int responseCode = responseObj.getInt("rt");
                    if (responseCode != 0) {
                        modeList.add(responseStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (mode == MODE_DEFAULT) {
            modeList.addAll(items);
        }

        // 超过10个删除开始的
        while (modeList.size() > 10) {
            modeList.poll();
        }

        return modeList;
    }

    public static void persistQueue(Context context, ConcurrentLinkedQueue<String> queue, int mode) {
        JSONArray sendArray = new JSONArray();
        int i = 0;
        String errlog = "";
        if (!queue.isEmpty()) {
            for (String rd : queue) {
                try {
                    JSONObject jo = new JSONObject(rd);
                    // 跳过的日志不计数
                    if (mode == -1 && jo.getInt("rt") == 0) {
                        continue;
                    }
                    sendArray.put(jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Records that fail to parse still count toward the limit, since only the continue
                // path bypasses this increment.
                i++;
                // Stops once i reaches 11, so at most eleven counted records are kept.
                if (i > 10) break;
            }
        }

        if (sendArray.length() > 0) {
            try {
                // If Helper.eneulret throws, errlog becomes null and nothing is written; an empty
                // array leaves errlog "" and also skips the write.
                errlog = Helper.eneulret(sendArray.toString());
            } catch (Exception e) {
                errlog = null;
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(errlog)) {
            AppHelper.writeOnlineLog(context, errlog);
        }
    }
}
