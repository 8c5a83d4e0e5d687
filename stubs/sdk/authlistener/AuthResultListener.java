// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

public interface AuthResultListener {
    /** 1000 with the token when the user signed in on the auth page, 1011 when cancelled. */
    void onLoginResult(int code, String result);
}
