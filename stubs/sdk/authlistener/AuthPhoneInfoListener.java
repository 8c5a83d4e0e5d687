// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

public interface AuthPhoneInfoListener {
    /** 1022 when a number was prefetched; result is the SDK's JSON answer. */
    void onPhoneInfo(int code, String result);
}
