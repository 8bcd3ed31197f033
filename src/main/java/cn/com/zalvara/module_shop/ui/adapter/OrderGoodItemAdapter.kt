/*
 * Lists the goods of one order inside an order row, showing for each item an image taken from its
 * annex, its name and its count through the sales_num format string.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.widget.ImageView
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.OrderListGoodItemRsp
import cn.com.zalvara.module_shop.utils.BindingTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * toMutableList copies the caller's list, so later changes to that list don't reach this adapter;
 * a null list passes through as null.
 */
class OrderGoodItemAdapter(data: List<OrderListGoodItemRsp>?) :
        BaseQuickAdapter<OrderListGoodItemRsp, BaseViewHolder>(
            R.layout.item_order_good_layout,
            data?.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: OrderListGoodItemRsp) {
        holder.getView<ImageView>(R.id.siv).display(BindingTool.imgUrlsTakeFirst(item.annex))
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_sales, String.format(context.getString(R.string.sales_num), item.count))
    }

}
