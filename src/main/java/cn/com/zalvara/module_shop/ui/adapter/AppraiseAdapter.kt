/*
 * Shows each AppraiseGoodRsp in the constructor's list as a row with one image and the goods name.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.widget.ImageView
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.AppraiseGoodRsp
import cn.com.zalvara.module_shop.utils.BindingTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppraiseAdapter(mutableList: MutableList<AppraiseGoodRsp>): BaseQuickAdapter<AppraiseGoodRsp, BaseViewHolder>(R.layout.item_appraise_list,mutableList) {
    override fun convert(holder: BaseViewHolder, item: AppraiseGoodRsp) {
        // The image is whatever URL BindingTool.imgUrlsTakeFirst derives from the annex field.
        holder.getView<ImageView>(R.id.siv).display(BindingTool.imgUrlsTakeFirst(item.annex))
        holder.setText(R.id.tv_name,item.goodsName)
    }
}
