/*
 * Shows a paged list of goods, diffing pages by id for identity and by equality for content. Each
 * holder binds its entity through data binding, then picks between a spec button and the cart
 * controls by whether the entity has a goodsSkus list, and fades its image in. Click listeners are
 * set once per holder and look up the item by bindingAdapterPosition at tap time, so a recycled
 * holder acts on the row it shows now. Row and spec taps go to block unless storage is zero, and
 * the cart plus and minus buttons go to numBlock with true or false.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.core.view.isGone
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.module_shop.databinding.ItemGoodsListBinding
import cn.com.zalvara.module_shop.net.GoodEntity

class GoodsListAdapter(
    private val block: (model: GoodEntity, view: View) -> Unit,
    private val numBlock: (model: GoodEntity, add: Boolean) -> Unit
) :
    PagingDataAdapter<GoodEntity, GoodsListAdapter.GoodViewHolder>(differCallback) {

    companion object {
        /**
         * A matching id means the same row, so the list updates or moves the row instead of
         * reinserting it, and a row is rebound only when == between old and new is false.
         */
        private val differCallback = object : DiffUtil.ItemCallback<GoodEntity>() {
            override fun areItemsTheSame(oldItem: GoodEntity, newItem: GoodEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: GoodEntity, newItem: GoodEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: GoodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GoodViewHolder(val binding: ItemGoodsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * getItem returns null for a placeholder row that is not yet loaded, so the model is set
         * to null and the else branch below runs.
         */
        fun bind(goodEntity: GoodEntity?) = binding.run {
            model = goodEntity
            // Applies the bound values now instead of on the next frame, so a recycled row doesn't
            // draw with the previous item's data.
            executePendingBindings()

            // Any non-null goodsSkus, even an empty one whose size is 0, takes this branch and
            // shows the spec button; a null list or null entity falls to the else branch and shows
            // the cart button.
            goodEntity?.goodsSkus?.size?.also {
                btnSpeci.isGone = false
                ivCart.isGone = true
                ivCartMinus.isGone = true
                tvNum.isGone = true
            } ?: run {
                btnSpeci.isGone = true
                ivCart.isGone = false
            }

            // Fades the image from transparent to opaque over 200 ms on every bind, including
            // rebinds caused by diff updates.
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 200
            siv.startAnimation(animation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodViewHolder {
        val viewHolder = GoodViewHolder(
            ItemGoodsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Listeners are attached here rather than in bind, so each holder gets them once however
        // often it is rebound.
        viewHolder.itemView.setOnClickListener(
            NonDoubleClickListener(
                {
                    // A row being removed or refreshed has no position, so its tap does nothing.
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@NonDoubleClickListener
                    // A storage of exactly 0.0 shows the sold-out warning instead of calling
                    // block; otherwise block gets the item and the image view siv.
                    if (getItem(viewHolder.bindingAdapterPosition)!!.storage == 0.0) {
                        ToastUtil.showWarning("今日已抢光")
                    } else {
                        block(getItem(viewHolder.bindingAdapterPosition)!!, viewHolder.binding.siv)
                    }
                })
        )
        // Same stock check as the row tap, but block receives btnSpeci as the view.
        viewHolder.binding.btnSpeci.setOnClickListener(
            NonDoubleClickListener(
                {
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@NonDoubleClickListener
                    if (getItem(viewHolder.bindingAdapterPosition)!!.storage == 0.0) {
                        ToastUtil.showWarning("今日已抢光")
                    } else {
                        block(
                            getItem(viewHolder.bindingAdapterPosition)!!,
                            viewHolder.binding.btnSpeci
                        )
                    }
                })
        )
        // The plus button skips the stock check and reports add = true to numBlock.
        viewHolder.binding.ivCart.setOnClickListener(
            NonDoubleClickListener(
                {
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@NonDoubleClickListener
                    numBlock(
                        getItem(viewHolder.bindingAdapterPosition)!!,
                        true
                    )
                }
            )
        )
        // Shows the warning toast on every tap, whatever item the row holds.
        viewHolder.binding.btnSearch.setOnClickListener(
            NonDoubleClickListener(
                {
                    ToastUtil.showWarning("今日已抢光")
                }
            )
        )
        // The minus button reports add = false to numBlock, with no stock check.
        viewHolder.binding.ivCartMinus.setOnClickListener(
            NonDoubleClickListener(
                {
                    if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@NonDoubleClickListener
                    numBlock(
                        getItem(viewHolder.bindingAdapterPosition)!!,
                        false
                    )
                }
            )
        )
        return viewHolder
    }
}
