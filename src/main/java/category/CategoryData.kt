/*
 * Holds one category's drawable id, displayed title and description.
 */
package category

data class CategoryData(@JvmField val imageResId: Int, @JvmField val title: String, val desc: String)
