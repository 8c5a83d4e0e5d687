// Stand-in for the China Unicom one-key login SDK (com.unikuwei.mianmi), which no registry
// serves: the callback that receives a request's result as a JSON string.
package com.unikuwei.mianmi.account.shield;

public interface ResultListener {
    void onResult(String result);
}
