/*
 * Lists the SKUs of a good as a single choice: selPosition marks the chosen row, and convert
 * paints that row with the remarekhui background and highlight text colour and every other row
 * with btnjian and black. A tap records the old and new choice, rebinds all rows so only one stays
 * highlighted, then reports the tapped position to the listener set through either setter.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.graphics.Color
import android.widget.TextView
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.GoodEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SkuAdapter : BaseQuickAdapter<GoodEntity.GoodsSkus, BaseViewHolder>
    (R.layout.skure_item) {
    interface OnPlayClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemPlayClick: OnPlayClickListener? =
        null
    /**
     * Starts at 0, so the first SKU shows as chosen before any tap; previousPosition stays -1
     * until the first tap.
     */
    var selPosition = 0

    var previousPosition = -1
    override fun convert(holder: BaseViewHolder, item: GoodEntity.GoodsSkus) {
        holder.setText(R.id.name, item.skuName)
        holder.setText(R.id.remark, item.skuDesc)
        holder.setText(R.id.price, "" + item.salePrice)
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        if (holder.itemView.isSelected == true) {
            holder.itemView.setBackgroundResource(R.drawable.remarekhui)
            holder.getView<TextView>(R.id.name).setTextColor(Color.parseColor("#F41F3A"))
            holder.getView<TextView>(R.id.price).setTextColor(Color.parseColor("#F41F3A"))
            holder.getView<TextView>(R.id.remark).setTextColor(Color.parseColor("#F41F3A"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.btnjian)
            holder.getView<TextView>(R.id.name).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.price).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.remark).setTextColor(Color.parseColor("#000000"))
        }
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            previousPosition = selPosition
            // Example: with row 0 chosen, tapping row 2 sets previousPosition to 0 and selPosition
            // to 2, and the full rebind turns row 0 back to black and row 2 to the highlight
            // colour.
            selPosition = holder.layoutPosition

            //更新
            notifyDataSetChanged()
            onItemPlayClick!!.onItemClick(holder.layoutPosition)
        }
    }

    fun getOnItemPlayClick(): OnPlayClickListener? {
        return onItemPlayClick
    }

    fun setOnItemPlayClick(onItemPlayClick: OnPlayClickListener?) {
        this.onItemPlayClick = onItemPlayClick
    }


    fun setOnPlayClickListener(onItemPlayClick: OnPlayClickListener?) {
        this.onItemPlayClick = onItemPlayClick
    }
}
