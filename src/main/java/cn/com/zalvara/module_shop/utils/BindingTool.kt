/*
 * Static formatters for data-binding expressions. Each turns one model value into text, a span, a
 * float or a View visibility constant: a price, an image list string, a Paging LoadState, a user
 * entity, an order status or a rating. Localized strings come from BaseApplication.instance, which
 * must be set before those methods run. The methods keep no state and do not call each other, and
 * two of them only hand off to lib_common extensions.
 */
package cn.com.zalvara.module_shop.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.paging.LoadState
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading

import cn.com.zalvara.lib_common.base.BaseApplication
import cn.com.zalvara.lib_common.ext.differentSize
import cn.com.zalvara.lib_common.ext.getFmt2f
import cn.com.zalvara.lib_service.db.UserInfoEntity
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.GoodEntity

import kotlin.jvm.JvmStatic

object BindingTool {

    /**
     * 价格前加¥，符号字号缩小
     */
    @JvmStatic
    fun priceDisplay(price: Double): SpannableString {
        // The span covers index 0 to 1, which is the ¥ sign alone, and is sized 10dp because the
        // second argument is true. The price is printed with Double.toString, so 12.5 shows as
        // ¥12.5 and 3.0 as ¥3.0.
        val ss = SpannableString("¥$price")
        ss.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * 价格前加¥，符号字号缩小
     */
    @JvmStatic
    fun priceDisplay(price: String): SpannableString {
        // The text is appended unchanged, so the caller controls decimals and formatting.
        val ss = SpannableString("¥$price")
        ss.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ss
    }


    /**
     * 取产品图1
     */
    @JvmStatic
    fun imgUrlsTakeFirst(annex: String?): String {

        annex?.let {
            // "a,b,c" gives "a", text with no comma is returned whole, and a null annex gives "".
            if (annex.contains(",")) {
                return annex.split(",").first()
            }
            return annex
        }
        return ""


    }

    /**
     * 加载footer显示加载更多
     */
    @JvmStatic
    fun footerShowLoading(loadState: LoadState): Int {
        // Loading shows the footer; NotLoading and Error give INVISIBLE, which keeps the footer's
        // space in the layout.
        return if (loadState is Loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 加载footer显示未加载
     */
    @JvmStatic
    fun footerShowNotLoading(loadState: LoadState): Int {
        if (loadState is NotLoading) {
            return View.VISIBLE
        } else {
            return View.INVISIBLE
        }
    }

    @JvmStatic
    fun footerShowLoadNoMoreData(loadState: LoadState): Int {
        // Visible only when Paging reports NotLoading with endOfPaginationReached set, i.e. after
        // the last page has loaded.
        return if (loadState is NotLoading && loadState.endOfPaginationReached) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun showIfDefault(default: String): Int {
        // Only the exact string "1" counts; GONE also frees the view's layout space.
        return if (default == "1") View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showUserAvatar(userInfoEntity: UserInfoEntity?): String {
        return userInfoEntity?.avatar ?: ""
    }

    @JvmStatic
    fun showUserNickname(userInfoEntity: UserInfoEntity?): String {
        // The elvis applies only to the else branch: a logged-out user sees the login prompt,
        // while a present user with a null nickName gets "".
        return if (userInfoEntity == null) BaseApplication.instance!!.getString(R.string.login_plz) else userInfoEntity.nickName
            ?: ""
    }

    @JvmStatic
    fun fmt2f(d: Double): String {
        return d.getFmt2f()
    }

    @JvmStatic
    fun showPerSize(goodEntity: GoodEntity): String {
        var perSizeFormat = BaseApplication.instance!!.getString(R.string.per_size)

        // A null or empty list, or a null perSize, fills in "".
        return String.format(
            perSizeFormat,
            goodEntity.activityGoodsVoList?.firstOrNull()?.perSize ?: ""
        )
    }

    /**
     * start下标 size大小
     */
    @JvmStatic
    fun differentSize(string: String, start: Int, size: Int): SpannableString {
        return string.differentSize(start, size)
    }

    /**
     * 显示订单状态
     */
    @JvmStatic
    fun showStatus(status: String): String {
        // Any code outside "0" to "3", including unknown values, is shown as closed.
        return when (status) {
            "0" -> BaseApplication.instance!!.getString(R.string.wait_for_pay)
            "1" -> BaseApplication.instance!!.getString(R.string.wait_for_delivery)
            "2" -> BaseApplication.instance!!.getString(R.string.deliverying)
            "3" -> BaseApplication.instance!!.getString(R.string.completed)
            else -> BaseApplication.instance!!.getString(R.string.closed)
        }
    }

    /**
     * 展示评价星级
     */
    @JvmStatic
    fun showStar(evaluate: String): Float {
        // toFloat throws NumberFormatException on empty or non-numeric text.
        return evaluate.toFloat()
    }

    /**
     * 退出显示与否
     */
    @JvmStatic
    fun showQuit(userInfoEntity: UserInfoEntity?): Int {
        // The reverse of the login state: the quit entry shows only when a user entity exists.
        return if (userInfoEntity == null) View.GONE else View.VISIBLE
    }
}
