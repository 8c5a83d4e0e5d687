/*
 * Handles the callback of a token request to the mobile SDK and decides whether login continues or
 * ends with an error report. A success code with a non-empty token is handed on to
 * LoginAuthManager.requestAuthToken, while other outcomes are sent to manager.reportResult with a
 * result code of 1003, 1007 or 1014. Each report uses the carrier and timing values captured in
 * the constructor. After a report, the auth activity is closed when quitOnFinish is set and the
 * manager has an authHelper.
 */
package auth2;

import com.cmic.gen.sdk.auth.GenTokenListener;

import org.json.JSONObject;

import app.account.util.AccountUtils;
import common2.AuthUtils;
import app.support.PreferenceUtils;

public final class CmccTokenListener implements GenTokenListener{

	public final LoginAuthManager manager;

	public final String carrier;

	public final boolean quitOnFinish;

	public final long uptimeMillis;

	public final long startMillis;

	public final long timeoutMillis;

	@Override
	public final void onGetTokenComplete(int i, JSONObject jsonObject) {
		try{
			if(jsonObject != null){
				if(jsonObject.has("resultCode")){
					int resultCode = jsonObject.optInt("resultCode");
					// A 103000 code with no "token" key skips this branch and reaches the 1003
					// report below, unless that code is also checked there.
					if(jsonObject.has("token") && resultCode == 103000){ 
						String token = jsonObject.optString("token");
						if(AuthUtils.isNotEmpty(token)){
							// The "cmccSwitch" preference defaults to 1; a stored 1 yields carrier
							// code "1", and any other value yields "5".
							String carrier1 = PreferenceUtils.getInt(manager.context, "cmccSwitch", 1) == 1 ? "1" : "5";
							LoginAuthManager.requestAuthToken(manager, carrier, carrier1, token, quitOnFinish, uptimeMillis, startMillis, timeoutMillis);
							// Return here so that no failure report follows a token that was
							// handed on.
							return;
						} else {
							// A success code with an empty token is still a failure and is
							// reported as 1003.
							manager.reportResult(1003, this.carrier, AuthUtils.buildResult(resultCode,
											AccountUtils.getResultDescription(jsonObject),
											"loginAuth()" + jsonObject.toString()),
									"" + resultCode, AccountUtils.getResultDescription(jsonObject),
									uptimeMillis, startMillis, timeoutMillis);
							if (quitOnFinish && manager.authHelper != null) { manager.authHelper.quitAuthActivity(); }
						}
					} else if (resultCode == 102101 || resultCode == 102102 || resultCode == 102103 || resultCode == 200025
							|| resultCode == 102507) {
						manager.reportResult(1007, this.carrier, AuthUtils.buildResult(resultCode,
										AccountUtils.getResultDescription(jsonObject),
										"loginAuth()" + jsonObject.toString()),
								"" + resultCode, AccountUtils.getResultDescription(jsonObject),
								uptimeMillis, startMillis, timeoutMillis);
						if (quitOnFinish && manager.authHelper != null) { manager.authHelper.quitAuthActivity(); }
					} else if (resultCode != 200020) {
						manager.reportResult(1003, this.carrier, AuthUtils.buildResult(resultCode,
										AccountUtils.getResultDescription(jsonObject),
										"loginAuth()" + jsonObject.toString()),
								"" + resultCode, AccountUtils.getResultDescription(jsonObject),
								uptimeMillis, startMillis, timeoutMillis);
						if (quitOnFinish && manager.authHelper != null) { manager.authHelper.quitAuthActivity(); }
					}
				} else{
					manager.reportResult(1003, this.carrier, AuthUtils.buildResult(1003,
									AccountUtils.getResultDescription(jsonObject),
									"loginAuth()" + jsonObject.toString()),
							"1003", AccountUtils.getResultDescription(jsonObject),
							uptimeMillis, startMillis, timeoutMillis);
					if(this.quitOnFinish && manager.authHelper != null){ manager.authHelper.quitAuthActivity(); }
				}
			} else {
				String string1 = "SDK获取token失败";
				manager.reportResult(1003, this.carrier, AuthUtils.buildResult(1003, string1, string1),
						"1003", string1,
						uptimeMillis, startMillis, timeoutMillis);
				if(quitOnFinish && manager.authHelper != null){ manager.authHelper.quitAuthActivity(); }
			}
		} catch (Exception ex){
			ex.printStackTrace();
			ex.toString();
			manager.reportResult(1014, this.carrier, AuthUtils.buildResult(1014, ex.getClass().getSimpleName(),
							new StringBuilder("mCMCCLoginMethod--Exception_e=").append(ex.toString()).toString()),
					"1014", ex.getClass().getSimpleName(),
					uptimeMillis, startMillis, timeoutMillis);
			if (quitOnFinish && manager.authHelper != null) { manager.authHelper.quitAuthActivity(); }
		}
	}

	public CmccTokenListener(LoginAuthManager manager, String carrier, boolean quitOnFinish,
			long uptimeMillis, long startMillis, long timeoutMillis){
		this.manager = manager;
		this.carrier = carrier;
		this.quitOnFinish = quitOnFinish;
		this.uptimeMillis = uptimeMillis;
		this.startMillis = startMillis;
		this.timeoutMillis = timeoutMillis;
	}

}
