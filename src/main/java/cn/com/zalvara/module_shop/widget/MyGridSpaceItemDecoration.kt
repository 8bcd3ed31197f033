package cn.com.zalvara.module_shop.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description: 网格等间距分割线，includeEdge为true时四周也留spacing
 * Items spanning the whole row (headers, section titles) get no spacing; the grid rows after them
 * are spaced as if they started the list.
 */
class MyGridSpaceItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup ?: GridLayoutManager.DefaultSpanSizeLookup()
        val spanSize = lookup.getSpanSize(position)
        if (spanSize >= spanCount) return
        val column = lookup.getSpanIndex(position, spanCount)
        val row = lookup.getSpanGroupIndex(position, spanCount)
        // First grid row: nothing before it, or only a full-width item right before it.
        var previous = position - 1
        while (previous >= 0 && lookup.getSpanGroupIndex(previous, spanCount) == row) previous--
        val firstRow = previous < 0 || lookup.getSpanSize(previous) >= spanCount
        // Each column gives up spacing/spanCount in total, so all cells keep the same width. With
        // 2 columns and 10px including edges: column 0 gets 10/5, column 1 gets 5/10.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + spanSize) * spacing / spanCount
            if (firstRow) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + spanSize) * spacing / spanCount
            if (!firstRow) outRect.top = spacing
        }
    }
}
