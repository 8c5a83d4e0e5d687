// Stand-in for a listener of the carriers' one-key login SDK (under the name the app's code gives it),
// a vendor AAR that no registry serves.
package authlistener;

public interface AuthActionListener {
    /** The user's action on the auth page: its kind, a code and a message. */
    void onAction(int type, int code, String message);
}
