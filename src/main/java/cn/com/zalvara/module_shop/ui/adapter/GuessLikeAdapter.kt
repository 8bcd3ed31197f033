/*
 * Shows a paged list of recommended goods, diffing by id and equality the same way as the goods
 * list. Holders bind through data binding, and one click listener per holder passes the position,
 * item and image view to block. When detail is false, onViewAttachedToWindow sets margins on the
 * cl view that alternate by position parity.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.utils.DisplayUtil
import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.module_shop.databinding.ItemGuessLikeBinding
import cn.com.zalvara.module_shop.net.GoodEntity

/**
 * detail is mutable and read on every attach, so a change applies to holders attached after it.
 */
class GuessLikeAdapter(val block: (position: Int, model: GoodEntity, view: View) -> Unit, var detail: Boolean = false) :
    PagingDataAdapter<GoodEntity, GuessLikeAdapter.ViewHolder>(differCallback) {

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<GoodEntity>() {
            override fun areItemsTheSame(oldItem: GoodEntity, newItem: GoodEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: GoodEntity, newItem: GoodEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: ItemGuessLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * goodEntity is null for a placeholder row, and the model is then bound as null.
         */
        fun bind(goodEntity: GoodEntity?) {
            binding.run {
                model = goodEntity
                executePendingBindings()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            ItemGuessLikeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The position is read when the tap happens, so block gets the row's current position
        // along with its item.
        viewHolder.itemView.setOnClickListener(
            NonDoubleClickListener(
                {
                    block(
                        viewHolder.bindingAdapterPosition,
                        getItem(viewHolder.bindingAdapterPosition)!!,
                        viewHolder.binding.siv
                    )
                }
            )
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Runs on every attach, so margins are set again as holders scroll back in. Example: position
     * 4 gets 10 left and 5 right, position 5 gets 5 left and 10 right, both passed through dp2px,
     * with 10 at the bottom. The cast needs cl's layout params to be MarginLayoutParams.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (!detail) {
            if (holder.bindingAdapterPosition % 2 == 0) {
                (holder.binding.cl.layoutParams as MarginLayoutParams).leftMargin =
                    DisplayUtil.dp2px(10f)
                (holder.binding.cl.layoutParams as MarginLayoutParams).rightMargin =
                    DisplayUtil.dp2px(5f)
            } else {
                (holder.binding.cl.layoutParams as MarginLayoutParams).leftMargin =
                    DisplayUtil.dp2px(5f)
                (holder.binding.cl.layoutParams as MarginLayoutParams).rightMargin =
                    DisplayUtil.dp2px(10f)
            }
            (holder.binding.cl.layoutParams as MarginLayoutParams).bottomMargin =
                DisplayUtil.dp2px(10f)
        }
    }

}
