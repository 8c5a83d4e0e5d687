/*
 * Declares a single dismiss callback for objects that can be closed on request.
 */
package payment2;

public interface Dismissable {

    void dismiss();
}
