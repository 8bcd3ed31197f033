package cn.com.zalvara.module_shop.utils

import android.animation.TypeEvaluator
import android.graphics.PointF

class ThrowTypeEvaluator : TypeEvaluator<PointF> {
    override fun evaluate(
        fraction: Float,
        startValue: PointF,
        endValue: PointF
    ): PointF {
        var result = PointF()
        // Runs from startValue at fraction = 0 to endValue at fraction = 1: x moves evenly with
        // fraction, y with fraction squared, so the path is a thrown arc.
        result.x = startValue.x + (endValue.x - startValue.x) * fraction;
        result.y = startValue.y + (endValue.y - startValue.y) * fraction * fraction;
        return result;
    }
}
