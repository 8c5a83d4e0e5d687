/*
 * Sets per-item offsets for a grid so that neighbouring items are spacing apart, with no outer
 * margin at the left, right or top edges.
 */
package app.gridspacing

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.support.CommonUtils

/**
 * 网格间距装饰器
 *
 * 为 RecyclerView 中的 GridLayout 添加固定的间距，确保各列宽一致。
 *
 * @param spanCount 列数，默认 4
 * @param spacing 间距（像素），默认 5dp
 */
class GridSpacingDecoration(
    val spanCount: Int = 4,
    val spacing: Int = CommonUtils.dpToPx(5f)
) : RecyclerView.ItemDecoration() {

    /** 是否包含边缘间距，固定为 false */
    val includeEdge: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount

            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spanCount 4 and spacing 8, the columns get left/right offsets of 0/6, 2/4, 4/2
            // and 6/0: each cell gives up 6 and neighbours sit 8 apart.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
