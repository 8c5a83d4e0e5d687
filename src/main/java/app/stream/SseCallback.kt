/*
 * Reads a streamed response line by line and routes each JSON line to a
 * MessageStreamApi.StreamListener. Each line must be one JSON object; its "e" field selects the
 * event: 0 sends the "d" string to onText, 1 and 2 decode "d" into an Answer for onResult or
 * onUpdate. A line without "e" is treated as an error carrying "status" and "message", which ends
 * the stream. The shared cancelled flag is checked before reading and after every readLine,
 * closing the response and returning without further listener calls.
 */
package app.stream

import android.util.Log
import app.chat.model.Answer
import app.network2.ApiException
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SseCallback(
    private val api: MessageStreamApi,
    private val listener: MessageStreamApi.StreamListener<Answer>,
    private val cancelled: AtomicBoolean,
) : Callback {
    /**
     * Network failures reach the listener directly as the IOException.
     */
    override fun onFailure(call: Call, e: IOException) {
        Log.d(api.tag, "requestSseStreamNew onFailure:$e")
        listener.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // With a null body no listener method is called.
        response.body?.charStream()?.let { it ->
            try {
                if (cancelled.get()) {
                    response.close()
                    return
                }
                val reader = BufferedReader(it)
                var line: String? = reader.readLine()
                if (cancelled.get()) {
                    response.close()
                    return
                }
                while (line != null) {
                    // A line that is not a JSON object throws here and ends in the catch below,
                    // reported through onError.
                    val jsResult = JsonParser.parseString(line).asJsonObject

                    val code = jsResult.get("e")?.asInt ?: -1
                    val d = jsResult.get("d")

                    // no event code: the line carries an error status and message
                    if (code == -1) {
                        // For example {"status":401,"message":"x"} becomes ApiException(200, 401,
                        // "x", response) and the loop stops.
                        val webState = jsResult.get("status").asInt
                        val msg = jsResult.get("message").asString
                        listener.onError(ApiException(200, webState, msg, response))
                        break
                    }
                    // Codes other than 0, 1 and 2 are skipped silently and reading continues.
                    when (code) {
                        0 -> {
                            listener.onText(d.asString)
                        }

                        1 -> {
                            val info = Gson().fromJson(d, Answer::class.java)
                            listener.onResult(info)
                        }

                        2 -> {
                            val info = Gson().fromJson(d, Answer::class.java)
                            listener.onUpdate(info)
                        }
                    }
                    line = reader.readLine()
                    if (cancelled.get()) {
                        response.close()
                        return
                    }
                }
            } catch (e: Exception) {
                Log.d(api.tag, "requestSseStreamNew catch:$e")
                e.printStackTrace()
                listener.onError(e)
            }
            // Reached after end of stream, an error line or a caught exception.
            response.close()
        }
    }
}
