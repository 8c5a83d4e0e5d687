package app.loading

/**
 * Loading surface that can be cancelled or refreshed and whose loading flag can be read and set.
 */
interface ActionSheet {
    fun cancel()

    fun refresh()

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    interface CancelListener {
        fun onCancel()
    }
}
