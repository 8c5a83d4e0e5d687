package category

data class CategoryData(val imageResId: Int, val title: String, val desc: String)
