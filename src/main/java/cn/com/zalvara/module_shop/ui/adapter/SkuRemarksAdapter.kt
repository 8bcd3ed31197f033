/*
 * Lists the remark options of a good as a single choice, working like SkuAdapter but with only a
 * name per row; here the chosen row's name view, not the whole row, gets the highlight background
 * and text colour.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.graphics.Color
import android.widget.TextView
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.GoodEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SkuRemarksAdapter : BaseQuickAdapter<GoodEntity.GoodsSkuRemarks, BaseViewHolder>
    (R.layout.skuremarks_item) {
    interface OnPlayClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemPlayClick: OnPlayClickListener? =
        null
    /**
     * Defaults to the first remark; previousPosition keeps the prior choice after each tap and is
     * -1 before any tap.
     */
    var selPosition = 0

    var previousPosition = -1
    override fun convert(holder: BaseViewHolder, item: GoodEntity.GoodsSkuRemarks) {
        holder.setText(R.id.name, item.remarkName)
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        if (holder.itemView.isSelected == true) {
            holder.setBackgroundResource(R.id.name, R.drawable.remarekhui);
            holder.getView<TextView>(R.id.name).setTextColor(Color.parseColor("#F41F3A"))
        } else {
            holder.setBackgroundResource(R.id.name, R.drawable.btnjian)
            holder.getView<TextView>(R.id.name).setTextColor(Color.parseColor("#000000"))
        }
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            previousPosition = selPosition
            // Rebinding every row is what clears the highlight on the previously chosen row, since
            // each convert compares its own position with selPosition.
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


    /**
     * Both setters assign the same field, so whichever is called last decides the listener.
     */
    fun setOnPlayClickListener(onItemPlayClick: OnPlayClickListener?) {
        this.onItemPlayClick = onItemPlayClick
    }
}
