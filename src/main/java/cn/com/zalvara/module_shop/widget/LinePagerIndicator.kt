/*
 * Draws a rounded bar under the pager titles that slides and blends colour as the pages scroll.
 * The navigator passes the title views through setTitleViews and the scroll progress through
 * onPageScrolled; both only store values and invalidate. onDraw then derives the bar's edges and
 * colour from the stored values each frame. Every style property also invalidates when set, so a
 * change shows on the next frame.
 */
package cn.com.zalvara.module_shop.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * @Description: 选中标题下方的圆角横线，随页面滑动在两个标题之间平移
 * mode: 0 与标题等宽，1 与文字等宽，2 固定宽度lineWidth
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val argbEvaluator = ArgbEvaluator()
    private var titles: List<View> = emptyList()
    private var position = 0
    /**
     * Fraction from 0 to 1 of the way from the title at position toward the next one.
     */
    private var positionOffset = 0f

    // 按页面循环取色，滑动时在相邻两页的颜色间过渡
    var colors: Array<Int> = arrayOf(Color.BLACK)
        set(value) { field = value; invalidate() }
    var roundRadius = 0f
        set(value) { field = value; invalidate() }
    var lineHeight = 3 * resources.displayMetrics.density
        set(value) { field = value; invalidate() }
    // 横线底边距控件底部的距离
    var yOffset = 0f
        set(value) { field = value; invalidate() }
    // mode为2时的横线宽度
    var lineWidth = 0f
        set(value) { field = value; invalidate() }
    /**
     * Values other than 1 and 2 fall to the title's full bounds, as does 1 when the title is not a
     * TextView.
     */
    var mode = 0
        set(value) { field = value; invalidate() }

    override fun setTitleViews(titles: List<View>) {
        this.titles = titles
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (titles.isEmpty() || colors.isEmpty()) return
        // Slides from the title at position toward the next one as the offset goes 0 -> 1.
        val from = position.coerceIn(0, titles.size - 1)
        // On the last title, to equals from, so the bar stays still instead of reading past the
        // list.
        val to = (from + 1).coerceAtMost(titles.size - 1)
        val (fromLeft, fromRight) = edges(titles[from])
        val (toLeft, toRight) = edges(titles[to])
        // Example: from spans 0..100, to spans 100..220, offset 0.5: left is 50 and right is 160.
        val left = fromLeft + (toLeft - fromLeft) * positionOffset
        val right = fromRight + (toRight - fromRight) * positionOffset
        // Colours cycle by page index, so with two colours page 2 uses colors[0]. evaluate returns
        // an Object that holds the ARGB int.
        paint.color = argbEvaluator.evaluate(positionOffset, colors[from % colors.size], colors[to % colors.size]) as Int
        // yOffset lifts the bar's bottom above the bottom edge of the view.
        val bottom = height - yOffset
        canvas.drawRoundRect(left, bottom - lineHeight, right, bottom, roundRadius, roundRadius, paint)
    }

    // Line edges under a title, centred on its content (padding excluded), in the titles' coordinates.
    private fun edges(title: View): Pair<Float, Float> {
        // Example: left 100, width 80, paddings 10 and 6: center = 100 + 10 + (80 - 16) / 2 = 142.
        val center = title.left + title.paddingLeft + (title.width - title.paddingLeft - title.paddingRight) / 2f
        val half = when {
            mode == 2 -> lineWidth / 2
            mode == 1 && title is TextView -> title.paint.measureText(title.text.toString()) / 2
            else -> return Pair(title.left.toFloat(), title.right.toFloat())
        }
        return Pair(center - half, center + half)
    }
}
