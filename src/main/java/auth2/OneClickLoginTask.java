/*
 * Runs one one-click login attempt on a worker, choosing the login routine by carrier name and
 * turning any thrown exception into a 1014 report. It records the run start in the shared
 * AppConstants.runStartMillis. A separate uptime reading, t1, is the uptimeMillis passed to the
 * routine and to any report.
 */
package auth2;

import android.os.SystemClock;

import common2.AuthUtils;
import config.AppConstants;

public final class OneClickLoginTask implements Runnable{

	public final LoginAuthManager manager;

	public final boolean quitOnFinish;

	public final String carrier;

	public final long startMillis;

	public final long timeoutMillis;

	@Override
	public final void run() {
		AppConstants.runStartMillis = SystemClock.uptimeMillis();
		long t1 = SystemClock.uptimeMillis();
		try{
			// "CTCC" and "CUCC" pick their own routines; any other name, including an unknown one,
			// goes to loginCmcc with that name. A null carrier throws NullPointerException here,
			// which the catch below reports as 1014.
			switch(carrier){
			case "CTCC":
				LoginAuthManager.loginCtcc(manager, quitOnFinish, t1, startMillis, timeoutMillis);
				break;
			case "CUCC":
				LoginAuthManager.loginCucc(manager, quitOnFinish, t1, startMillis, timeoutMillis);
				break;
			default:
				LoginAuthManager.loginCmcc(manager, carrier, quitOnFinish, t1, startMillis, timeoutMillis);
			}
		} catch(Exception ex){
			// Sets the shared exceptionFlag so that other code can see this run failed.
			AppConstants.exceptionFlag.getAndSet(true);
			ex.printStackTrace();
			manager.reportResult(1014, carrier, AuthUtils.buildResult(1014, ex.getClass().getSimpleName(),
							new StringBuilder("startOpenLoginAuth--Exception_e=").append(ex.toString()).toString()),
					"1014", ex.getClass().getSimpleName(),
					t1, startMillis, timeoutMillis);
		}
	}

	public OneClickLoginTask(LoginAuthManager manager, boolean quitOnFinish, String carrier, long startMillis,
			long timeoutMillis) {
		this.manager = manager;
		this.quitOnFinish = quitOnFinish;
		this.carrier = carrier;
		this.startMillis = startMillis;
		this.timeoutMillis = timeoutMillis;
	}
}
