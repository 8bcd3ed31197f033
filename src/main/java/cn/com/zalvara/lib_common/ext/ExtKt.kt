/*
 * Small helpers for status-bar padding, dp-to-pixel conversion, half-up rounding to two decimals,
 * and sizing a string's tail.
 */
package cn.com.zalvara.lib_common.ext

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View

import cn.com.zalvara.lib_common.utils.DisplayUtil

import java.math.BigDecimal
import java.math.RoundingMode

fun View.paddingTopStatusBarHeight() {
    // Sets all four sides, so any existing left, right and bottom padding is cleared to zero.
    this.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0)
}

/**
 * Uses the system display metrics; at density 2.0, 8f.dp gives 16f pixels.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics
    );
val Int.dp: Float
    get() = toFloat().dp


/**
 * 保留两位小数（四舍五入）
 */
fun Double.getFmt2f(): String {
    // BigDecimal.valueOf reads the double's shortest decimal text, so 2.675 becomes 2.68.
    return BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toString()
}

fun String.getFmt2f(): String {
    // Non-numeric text throws NumberFormatException; "1.005" becomes "1.01".
    return BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toString()
}


/**
 * 从指定位置到末尾的内容使用指定字号
 *
 * @param start 起始位置
 * @param size  字体大小（dp）
 * @return 设置好字号的 SpannableString
 */
fun String.differentSize(start: Int, size: Int): SpannableString {
    val string = SpannableString(this)
    // The true flag makes the size dp; a start beyond the length throws.
    string.setSpan(
        AbsoluteSizeSpan(size, true),
        start, string.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return string
}
