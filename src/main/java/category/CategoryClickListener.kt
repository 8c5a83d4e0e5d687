package category

import android.view.View

/**
 * Hands the clicked category to the adapter's listener.
 */
class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val categoryData: CategoryData
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener(categoryData)
    }
}
