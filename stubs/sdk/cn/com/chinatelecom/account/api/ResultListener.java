// Stand-in for the China Telecom one-key login SDK (cn.com.chinatelecom.account.api), which no
// registry serves: the callback that receives a request's result as a JSON string.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
