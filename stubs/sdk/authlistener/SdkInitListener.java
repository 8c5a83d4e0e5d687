// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

public interface SdkInitListener {
    /** 1022 when the SDK is set up; result is the SDK's JSON answer. */
    void onInit(int code, String result);
}
