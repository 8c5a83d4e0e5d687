package app.login2

import account2.BaseUserInfo
import android.content.Context
import app.account.util.AccountUtils
import app.payment.OrderHelper
import app.prefs.DeviceUtils
import app.support.CommonUtils
import app.auth.AppInfoHelper
import callback.ResultCallback
import com.pelnemex.account.base.R
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.isTrue
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import events.AccountLoginEvents.AccountLoginResult
import facebook.core.SdkContext
import guard.ExceptionGuard
import java.util.Locale
import model.SecurityEngine
import org.json.JSONObject
import prediction.EventLogger
import prediction.EventPredictor
import prediction.FeatureExtractor
import scheduling.DispatchTask
import scheduling.EventDispatcher
import transport.EncodedEvent
import transport.ProductQuery

class TaskRunnable(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
    @JvmField val task: Int
) :
    Runnable {

    /**
     * Arguments are reordered so that third is uniquePath and fourth is predictor, as branch 1
     * casts them.
     */
    constructor(
        treeJson: JSONObject,
        buttonText: String,
        predictor: EventPredictor,
        uniquePath: String
    ) : this(
        treeJson,
        buttonText,
        uniquePath,
        predictor,
        1
    )


    override fun run() {
        // task decides the types of first to fourth. The casts sit outside each try, so a mismatch
        // throws out of run().
        when (this.task) {
            0 -> {
                first as BaseUserInfo
                second as String
                third as String
                fourth as Context
                try {
                    // createdAt 与 updatedAt 相同时认定为首次登录
                    if (first.createdAt == first.updatedAt) {
                        //统计用户注册成功
                        AccountUtils.logRegisterSuccess(second)
                    }
                    // With no callback set, invoke yields null, and isTrue(true) decides whether
                    // login proceeds.
                    val resultBlock =
                        OrderHelper.callback?.invoke(
                            first,
                            second
                        ).isTrue(true)
                    if (resultBlock) {
                        //登录成功
                        val isMainlandDistribution = DeviceUtils.isMainlandDistribution()
                        // Mainland builds need a phone number and other builds an email. When it
                        // is missing, the unbind event is posted instead of completing login.
                        val bindUnique =
                            if (isMainlandDistribution) first.telephone.isNullOrEmpty() else first.email.isNullOrEmpty()

                        if (bindUnique) {
                            LiveEventBus.get().with(
                                "account_primary_account_unbind",
                                AccountLoginResult::class.java
                            ).postValue(
                                AccountLoginResult(first, second)
                            )
                        } else {
                            CommonUtils.onLoginSuccess(
                                AccountLoginResult(first, second)
                            )
                        }
                        // Success is logged on both paths above.
                        AccountUtils.logLoginSuccess(third, second)
                    } else {
                        // 10004/-999 marks a login blocked by the callback. 10002/-998 below
                        // covers any exception in this branch, including failures from the
                        // callback or the success handlers.
                        AccountUtils.logLoginFailure(
                            third,
                            second,
                            "app_error",
                            "10004",
                            "app intercept result and block invoke error",
                            "-999"
                        )
                        ToastUtil.showSafe(fourth, R.string.account_login_fail)
                    }
                } catch (e: Exception) {
                    Logger.e(e, "$third parseResponse")
                    AccountUtils.logLoginFailure(
                        third,
                        second,
                        "api_error",
                        "10002",
                        "parse user data error",
                        "-998"
                    )
                    ToastUtil.showSafe(fourth, R.string.account_login_fail)
                }
            }

            1 -> {
                first as JSONObject
                second as String
                third as String
                fourth as EventPredictor
                // This branch is skipped while ExceptionGuard has EventPredictor disabled.
                if (!ExceptionGuard.isDisabled(EventPredictor::class.java)) {
                    try {
                        // The inner catch drops ordinary exceptions, so only Errors reach the
                        // outer catch and ExceptionGuard.
                        try {
                            val appId = AppInfoHelper.getAppId(SdkContext.applicationContext())
                            val appIdLower = appId.lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extract(appIdLower, first)
                            val osId = FeatureExtractor.buildKey(second, fourth.sourceId, appIdLower)
                            // Without features, nothing is predicted or logged.
                            if (features != null) {
                                val predicted = SecurityEngine.runModel(
                                    SecurityEngine.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf<String?>(
                                        osId
                                    )
                                )
                                if (predicted != null) {
                                    // One input was passed, so index 0 is its label. The label
                                    // 'other' is logged but not fed back to the updater.
                                    val denseEvent = predicted[0]
                                    EventLogger.log(third, denseEvent)
                                    if (denseEvent != "other") {
                                        EventPredictor.Updater.update(denseEvent, second, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(EventPredictor::class.java, e)
                    }
                }
            }

            else -> {
                first as EventDispatcher
                second as ProductQuery
                third as ResultCallback
                fourth as EncodedEvent
                try {
                    // An unregistered backend name reports an IllegalArgumentException to the
                    // callback and schedules nothing.
                    val backend = first.backends.get(second.backendName)
                    if (backend == null) {
                        val errorMsg =
                            String.format("Transport backend '%s' is not registered", second.backendName)
                        EventDispatcher.logger.warning(errorMsg)
                        third.onResult(IllegalArgumentException(errorMsg))
                    } else {
                        // Encoding runs on the calling thread, and only sending goes to the
                        // executor.
                        val encoded = backend.encode(fourth)
                        first.executor.execute(
                            DispatchTask(
                                first, second, encoded
                            )
                        )
                        // null here means scheduled, not delivered. It may be reported before
                        // DispatchTask runs.
                        third.onResult(null)
                    }
                } catch (throwable: Exception) {
                    // Exceptions from encoding or scheduling go to the callback instead of
                    // escaping run().
                    EventDispatcher.logger.warning("Error scheduling event " + throwable.message)
                    third.onResult(throwable)
                }
            }
        }
    }
}
