/*
 * Shows a paged list of category goods. Each GoodEntity is bound through data binding, and the
 * image fades in on every bind. DiffUtil matches rows by id and redraws a row when the entities
 * differ by equals. Click listeners are attached once per view holder and read the current item by
 * bindingAdapterPosition at tap time, so they follow whatever row the holder now shows. Row and
 * spec-button taps go to block together with the tapped view, and the cart plus and minus icons go
 * to addCart.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.lib_common.utils.ToastUtil
import cn.com.zalvara.module_shop.databinding.ItemCategoryGoodsListBinding
import cn.com.zalvara.module_shop.net.GoodEntity

class CategoryGoodsListAdapter(
    private val block: (GoodEntity, View) -> Unit,
    private val addCart: (GoodEntity, Boolean) -> Unit
) :
    PagingDataAdapter<GoodEntity, CategoryGoodsListAdapter.GoodViewHolder>(differCallback) {


    companion object {
        private val differCallback = object : DiffUtil.ItemCallback<GoodEntity>() {
            override fun areItemsTheSame(oldItem: GoodEntity, newItem: GoodEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: GoodEntity,
                newItem: GoodEntity
            ) =
                oldItem == newItem
        }
    }

    inner class GoodViewHolder(val binding: ItemCategoryGoodsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: GoodEntity?) {
            binding.model = model
            binding.executePendingBindings()
            // The size check gives null only when the model or its goodsSkus is null, and then the
            // direct cart icon is shown. An empty goodsSkus list has size 0, not null, so it still
            // takes the spec-button branch and hides the cart, minus and count views.
            if (model?.goodsSkus?.size == null) {
                binding.btnSpeci.visibility = View.GONE
                binding.ivCart.visibility = View.VISIBLE
            } else {
                binding.btnSpeci.visibility = View.VISIBLE
                binding.ivCart.visibility = View.GONE
                binding.ivCartMinus.visibility = View.GONE
                binding.tvNum.visibility = View.GONE
            }
            // A new 200 ms alpha animation from 0 to 1 runs on siv each time a row is bound,
            // including when a recycled holder is rebound.
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 200
            binding.siv.startAnimation(anim)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodViewHolder {
        val binding = ItemCategoryGoodsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoodViewHolder(binding).apply {
            itemView.setOnClickListener(NonDoubleClickListener {
                // A storage of exactly 0.0 stops the tap with a warning toast instead of calling
                // block. Any other value, including a negative one, passes through.
                if (getItem(bindingAdapterPosition)!!.storage == 0.0) {
                    ToastUtil.showWarning("今日已抢光")
                    return@NonDoubleClickListener
                }
                block.invoke(getItem(bindingAdapterPosition)!!, binding.siv)
            })
            binding.btnSpeci.setOnClickListener(NonDoubleClickListener {
                if (getItem(bindingAdapterPosition)!!.storage == 0.0) {
                    ToastUtil.showWarning("今日已抢光")
                    return@NonDoubleClickListener
                }
                block.invoke(getItem(bindingAdapterPosition)!!, binding.btnSpeci)
            })
            // The search button always shows the same warning and never reaches a callback.
            binding.btnSearch.setOnClickListener(NonDoubleClickListener {
                ToastUtil.showWarning("今日已抢光")
            })
            // Plus and minus share addCart, and the Boolean tells the caller to increase (true) or
            // decrease (false).
            binding.ivCart.setOnClickListener(NonDoubleClickListener {
                addCart.invoke(getItem(bindingAdapterPosition)!!, true)
            })
            binding.ivCartMinus.setOnClickListener(NonDoubleClickListener {
                addCart.invoke(getItem(bindingAdapterPosition)!!, false)
            })
        }
    }

    override fun onBindViewHolder(holder: GoodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
