/*
 * Renders delivery time slots as text rows. On each convert the background is chosen from
 * item.select, with the stroked drawable for the selected slot and the plain one for the others.
 */
package cn.com.zalvara.module_shop.ui.adapter

import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.utils.DeliveryTimeGenerator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * toMutableList copies the given list, so later changes to the caller's list do not reach the
 * adapter.
 */
class DeliveryTimeAdapter(data:List<DeliveryTimeGenerator.DeliveryTime>) :
    BaseQuickAdapter<DeliveryTimeGenerator.DeliveryTime, BaseViewHolder>(R.layout.item_delivery_time_layout,data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: DeliveryTimeGenerator.DeliveryTime) {
        holder.setText(R.id.tv_time, item.time)
            .setBackgroundResource(
                R.id.ll, if (item.select) R.drawable.shape_rectangle_solid_f6_corner8_stroke else
                    R.drawable.shape_rectangle_solid_f6_corner8
            )
    }
}
