package cn.com.zalvara.module_shop.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @Description: 选中的标题原大小显示selectedColor，未选中的缩小到minScale显示normalColor
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    // 未选中时的缩放比例
    var minScale = 0.75f

    private var animator: ValueAnimator? = null

    override fun onSelected(index: Int, totalCount: Int) = transitTo(1f, selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = transitTo(minScale, normalColor)

    /**
     * IPagerTitleView only reports selection, with no scroll progress, so the change is animated
     * instead of following the finger. Before the view is attached it is applied at once, so the
     * first frame already shows the right state.
     */
    private fun transitTo(scale: Float, color: Int) {
        animator?.cancel()
        if (!isAttachedToWindow) {
            scaleX = scale
            scaleY = scale
            setTextColor(color)
            return
        }
        val fromScale = scaleX
        val fromColor = currentTextColor
        val evaluator = ArgbEvaluator()
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150).apply {
            addUpdateListener {
                val f = it.animatedFraction
                scaleX = fromScale + (scale - fromScale) * f
                scaleY = scaleX
                setTextColor(evaluator.evaluate(f, fromColor, color) as Int)
            }
            start()
        }
    }
}
