/*
 * Shows a paged list of orders, each row bound through data binding and holding a nested list of
 * its goods. Paging hands each order to onBindViewHolder and on to ViewHolder.bind, which sets the
 * row's model and builds a new goods adapter. Clicks are wired once per holder in
 * onCreateViewHolder and passed to one of five caller callbacks, while the companion DiffUtil
 * callback matches orders by id, then compares them with equals.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.module_shop.databinding.ItemOrderListLayoutBinding
import cn.com.zalvara.module_shop.net.OrderListGoodItemRsp
import cn.com.zalvara.module_shop.net.OrderListRsp
import java.util.Optional

/**
 * block handles taps on the row or on any of its goods; the other four callbacks handle the
 * cancel, pay, praise and refund buttons of the row layout.
 */
class OrderAdapter(
    val block: (OrderListRsp) -> Unit,
    val cancelBlock: (OrderListRsp) -> Unit,
    val payBlock: (OrderListRsp) -> Unit,
    val praiseBlock: (OrderListRsp) -> Unit,
    val refundBlock: (OrderListRsp) -> Unit,
) :
    PagingDataAdapter<OrderListRsp, OrderAdapter.ViewHolder>(callBack) {


    inner class ViewHolder(val binding: ItemOrderListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(orderListRsp: OrderListRsp) {

            try {
                // findAny picks the goods list of a single detail entry, so an order with several
                // detail entries shows the goods of one of them; an empty detailList gives an
                // empty Optional and the inner adapter receives null.
                val list: Optional<List<OrderListGoodItemRsp>> =
                    orderListRsp.detailList.stream().map { it.goods }.findAny()
                // A new inner adapter is built on every bind, so a recycled row never keeps the
                // goods of the order it showed before.
                binding.recyclerView.adapter =
                    OrderGoodItemAdapter(list.orElse(null)).apply {
                        // Tapping a goods item opens the whole order, the same as tapping the row.
                        setOnItemClickListener { adapter, view, position ->
                            block(orderListRsp)
                        }
                    }
            } catch (e: Throwable) {

            }

            // executePendingBindings applies the new model now instead of on the next frame, so
            // the row has its final content and size before RecyclerView lays it out.
            binding.model = orderListRsp
            binding.executePendingBindings()

        }
    }

    /**
     * getItem also reports the accessed position to Paging, which is what lets it load the next
     * page as the user scrolls.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getItem(position)
        holder.bind(bean!!)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder =
            ViewHolder(
                ItemOrderListLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        // Listeners are set once per holder and read the position at click time, so they follow
        // whichever item the holder is bound to. A row being removed or refreshed has no position,
        // so its tap does nothing.
        holder.itemView.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bean = getItem(holder.bindingAdapterPosition)
            block(bean!!)
        }
        holder.binding.mbCancel.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bean = getItem(holder.bindingAdapterPosition)
            cancelBlock(bean!!)
        }
        holder.binding.mbPay.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bean = getItem(holder.bindingAdapterPosition)
            payBlock(bean!!)
        }
        holder.binding.mbPraise.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bean = getItem(holder.bindingAdapterPosition)
            praiseBlock(bean!!)
        }
        holder.binding.mbRefund.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bean = getItem(holder.bindingAdapterPosition)
            refundBlock(bean!!)
        }
        return holder
    }

    companion object {
        private val callBack = object : DiffUtil.ItemCallback<OrderListRsp>() {
            override fun areItemsTheSame(oldItem: OrderListRsp, newItem: OrderListRsp): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderListRsp, newItem: OrderListRsp): Boolean {
                return oldItem == newItem
            }
        }
    }
}
