/*
 * Function object that does nothing when invoked, for use where a Function0 callback is required.
 */
package account.flow

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
