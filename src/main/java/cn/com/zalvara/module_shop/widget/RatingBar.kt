/*
 * Star rating view configured from the RatingBar styleable attributes. starStep holds the shown
 * rating, and snap keeps it within 0..starCount, in whole stars or in halves when halfStep is set.
 * Both the starting attribute and setStar go through snap, while touches compute only such values
 * directly. onMeasure sizes one row of stars, onDraw paints each slot as full, half or empty from
 * starStep, and onTouchEvent turns the finger's x into a rating when the view is selectable and
 * enabled.
 */
package cn.com.zalvara.module_shop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.com.zalvara.module_shop.R
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * @Description: 星级评分控件，starStep为当前选中的星数
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val selectable: Boolean //app:clickable，为true时点击/滑动可选择星级
    private val starCount: Int
    private val starEmpty: Drawable?
    private val starFill: Drawable?
    private val starHalf: Drawable? //未设置时用starFill的左半边代替
    private val starSize: Int
    private val starPadding: Int
    private val halfStep: Boolean //stepSize: Half=0, Full=1

    // 当前星级，Half模式下可以是x.5
    var starStep: Float = 0f
        /**
         * Outside code can only change the value through setStar, so it always stays snapped and a
         * redraw follows.
         */
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
        selectable = a.getBoolean(R.styleable.RatingBar_clickable, false)
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5)
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty)
        starFill = a.getDrawable(R.styleable.RatingBar_starFill)
        starHalf = a.getDrawable(R.styleable.RatingBar_starHalf)
        // The default star size is 20dp converted to pixels.
        starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, (20 * resources.displayMetrics.density).toInt())
        starPadding = a.getDimensionPixelSize(R.styleable.RatingBar_starPadding, 0)
        // stepSize 0 selects half steps, and any other value, including a missing attribute,
        // selects whole stars.
        halfStep = a.getInt(R.styleable.RatingBar_stepSize, 1) == 0
        starStep = snap(a.getFloat(R.styleable.RatingBar_starStep, 0f))
        a.recycle()
    }

    /**
     * 显示star颗星，按stepSize取整：Half模式4.3显示4.5，Full模式显示4
     */
    fun setStar(star: Float) {
        starStep = snap(star)
        invalidate()
    }

    // Rounds to the nearest step and keeps the value within 0..starCount.
    private fun snap(star: Float): Float {
        val step = if (halfStep) 2 else 1
        // Example: in half mode 4.3 * 2 = 8.6 rounds to 9, and 9 / 2 = 4.5. In full mode 4.3
        // rounds to 4. With 5 stars, -1 becomes 0 and 7 becomes 5.
        return ((star * step).roundToInt().toFloat() / step).coerceIn(0f, starCount.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Gaps sit only between stars, hence starCount - 1, which coerceAtLeast keeps from going
        // negative when there are no stars. Example: 5 stars of 60px with 10px gaps give 300 + 40
        // = 340 plus padding.
        val width = paddingLeft + paddingRight + starCount * starSize + (starCount - 1).coerceAtLeast(0) * starPadding
        val height = paddingTop + paddingBottom + starSize
        // resolveSize fits the wanted size to the parent's exact or at-most limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val top = paddingTop
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (starSize + starPadding)
            when {
                // Example: with starStep 3.5, slots 0 to 2 are full, slot 3 is half because 3 <
                // 3.5, and slot 4 is empty.
                i + 1 <= starStep -> drawStar(canvas, starFill, left, top)
                i < starStep -> if (starHalf != null) drawStar(canvas, starHalf, left, top) else {
                    // No half image: the empty star with the left half of the filled one on top.
                    drawStar(canvas, starEmpty, left, top)
                    canvas.save()
                    // Clips to the left half of this slot. save and restore undo the clip, so
                    // later stars draw whole.
                    canvas.clipRect(left, top, left + starSize / 2, top + starSize)
                    drawStar(canvas, starFill, left, top)
                    canvas.restore()
                }
                else -> drawStar(canvas, starEmpty, left, top)
            }
        }
    }

    private fun drawStar(canvas: Canvas, drawable: Drawable?, left: Int, top: Int) {
        // A drawable that was not set leaves its slot blank.
        drawable ?: return
        drawable.setBounds(left, top, left + starSize, top + starSize)
        drawable.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Not selectable: leave the touch to the parent, e.g. the list item click.
        if (!selectable || !isEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The touched star, 1..starCount. In Half mode the left half of a star gives x.5.
                val x = (event.x - paddingLeft).coerceAtLeast(0f)
                // The slot holding x, where the gap after a star counts as part of that star.
                // coerceAtMost keeps a touch past the end on the last star.
                val index = (x / (starSize + starPadding)).toInt().coerceAtMost(starCount - 1)
                val inStar = x - index * (starSize + starPadding)
                // Example with starSize 40: inStar 15 gives ceil(0.75) = 1, so index + 0.5, and
                // inStar 30 gives ceil(1.5) = 2, so index + 1. A touch in the gap would give more
                // than 2 and is held at 2. A touch at 0 gives 0 and is lifted to 1, so the lowest
                // rating a touch can set is 0.5 in half mode and 1 in full mode.
                val star = if (halfStep) index + ceil(inStar * 2 / starSize).coerceIn(1f, 2f) / 2 else index + 1f
                if (star != starStep) {
                    starStep = star
                    invalidate()
                }
                // Calling performClick on release runs click listeners and accessibility handling
                // once per gesture.
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
        }
        // Once selectable, the view consumes every event, cancel included, so the parent does not
        // take over the drag.
        return true
    }
}
