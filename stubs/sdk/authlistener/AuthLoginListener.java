// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

public interface AuthLoginListener {
    /** 1000 when the auth page opened; result is the SDK's JSON answer. */
    void onOpenAuthPage(int code, String result);
}
