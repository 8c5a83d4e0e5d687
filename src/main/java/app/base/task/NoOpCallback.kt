package app.base.task

/** Callback that does nothing. */
object NoOpCallback : () -> Unit {
    /**
     * One shared instance, used where a non-null callback must do nothing.
     */
    override fun invoke() {}
}
