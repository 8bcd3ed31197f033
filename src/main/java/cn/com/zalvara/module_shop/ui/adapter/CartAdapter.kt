/*
 * Drives the cart list. An empty list reports one item of view type 0 that shows the empty layout;
 * otherwise there is one row per goods. Tapping a checkbox flips the model's select flag, rebinds
 * the row and passes the position and new state to checkChanged. A long press passes the goods id
 * to onLongClickBlock. Margins and rounded backgrounds are chosen when a row attaches, based on
 * its position, so the rows together look like one card.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ItemCartLayoutBinding
import cn.com.zalvara.module_shop.net.CartGoodEntity

class CartAdapter(
    var list: List<CartGoodEntity>,
    val checkChanged: (Int, Boolean) -> Unit,
    val onLongClickBlock: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The whole list is replaced and every row redrawn, because no per-item difference is
     * computed.
     */
    fun setData(mutableList: MutableList<CartGoodEntity>) {
        list = mutableList
        notifyDataSetChanged()
    }

    inner class CartViewHolder(val binding: ItemCartLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CartGoodEntity) {
            binding.model = model
            binding.executePendingBindings()
            // Checked state comes from the model on every bind, so a reused view never shows a
            // stale check.
            binding.cb.isChecked = model.select
            binding.cb.setOnClickListener {
                // The position is read at click time. The CheckBox has already toggled itself, so
                // isChecked matches the flipped select flag that the rebind then applies.
                list[bindingAdapterPosition].select = !list[bindingAdapterPosition].select
                notifyItemChanged(bindingAdapterPosition)
                checkChanged(bindingAdapterPosition, (it as CheckBox).isChecked)
            }
        }
    }


    // 1: 购物车有数据正常显示View, 0: 购物车无数据显示View
    override fun getItemViewType(position: Int): Int {
        // The type depends only on emptiness, so with an empty list position 0 is the placeholder.
        return if (list.isNotEmpty()) 1 else 0
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val context = parent.context
            CartViewHolder(
                ItemCartLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
            ).apply {
                // The listener is set once per holder and looks up the position when pressed, so
                // it stays correct after reuse.
                itemView.setOnLongClickListener {
                    onLongClickBlock(list[bindingAdapterPosition].id)
                    true
                }
            }
        } else EmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cart_empty_layout,
                parent, false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 设置圆角
        if (holder is CartViewHolder) {
            // Because an empty list still counts as 1, this branch means at least two goods. With
            // 3 goods, position 0 gets a 10dp top margin and a top-rounded background, position 2
            // gets a bottom-rounded one, and position 1 stays square.
            if (itemCount > 1) {
                if (holder.bindingAdapterPosition == 0) {
                    holder.binding.cl.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = (10.dp).toInt()
                    }
                    holder.binding.cl.setBackgroundResource(R.drawable.shape_rectangle_top_solid_white_corner10)
                } else if (holder.bindingAdapterPosition == list.size - 1) {
                    holder.binding.cl.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = 0
                    }
                    holder.binding.cl.setBackgroundResource(R.drawable.shape_rectangle_bottom_solid_white_corner10)
                } else {
                    holder.binding.cl.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin = 0
                    }
                    holder.binding.cl.setBackgroundResource(R.drawable.shape_rectangle_solid_white)
                }
            } else {
                // A single goods row gets the 10dp margin and corners rounded all round.
                holder.binding.cl.layoutParams.let {
                    it as ViewGroup.MarginLayoutParams
                    it.topMargin = (10.dp).toInt()
                }
                holder.binding.cl.setBackgroundResource(R.drawable.shape_rectangle_white_solid_corner10)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartViewHolder) {
            // The empty placeholder needs no binding.
            holder.bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        // This returns 1 for an empty list so the placeholder row is still shown.
        return if (list.size == 0) 1 else list.size
    }
}
