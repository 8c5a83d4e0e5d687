/*
 * Timer task that, when fired, reports a timeout failure with code 1023 and Chinese timeout
 * messages for its session through PhoneResultHandler, including the time elapsed since
 * startUptime.
 */
package app.support;

import android.os.SystemClock;

import java.util.TimerTask;

import auth2.PhoneResultHandler;

import common2.AuthUtils;

public final class TimeoutTask extends TimerTask {
	public final long startUptime;
	public final long timeoutMillis;
	public final long extraMillis;
	public final int subCode;
	public final String sessionTag;

	public TimeoutTask(int subCode,long startUptime, long timeoutMillis, long extraMillis, String sessionTag) {
		this.sessionTag = sessionTag;
		this.subCode = subCode;
		this.startUptime = startUptime;
		this.timeoutMillis = timeoutMillis;
		this.extraMillis = extraMillis;
	}

	@Override
	public void run() {
		// Uses uptimeMillis, so startUptime must come from the same clock; time spent in deep
		// sleep is not counted.
		long elapsed = SystemClock.uptimeMillis() - startUptime;
		PhoneResultHandler.getInstance().reportFailure(
				1023,
				sessionTag,
				AuthUtils.buildResult(1023, "超时", "超时"),
				subCode,
				"1023",
				"定时器超时",
				elapsed,
				timeoutMillis,
				extraMillis,
				false
		);
	}
}
