/*
 * A no-op () -> Unit singleton for callers that need a function but no action.
 */
package app.user

object UnitFunction : () -> Unit {
    override fun invoke() {
    }
}
