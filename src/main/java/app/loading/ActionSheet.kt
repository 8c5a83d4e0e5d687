package app.loading

/**
 * Loading surface that can be shown or refreshed and whose loading flag can be read and set.
 */
interface ActionSheet {
    fun showLoading()

    fun refresh()

    fun isLoading(): Boolean

    fun setLoading(loading: Boolean)

    interface CancelListener {
        fun onCancel()
    }
}
