/*
 * Renders CreateOrderGoodReqV2 order goods with their own item layout, binding each entry as the
 * model variable. The adapter reads the caller-supplied mutable list on every count, bind and
 * click, so edits to that list show only after the caller notifies the adapter. Each tap passes
 * the row position and its entry to block.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.zalvara.lib_common.utils.NonDoubleClickListener
import cn.com.zalvara.module_shop.databinding.ItemConfirmGoodLayout2Binding
import cn.com.zalvara.module_shop.net.CreateOrderGoodReqV2

class ConfirmGoodV2Adapter(
    val list: MutableList<CreateOrderGoodReqV2>, private val block: (Int, CreateOrderGoodReqV2) -> Unit
) :
    RecyclerView.Adapter<ConfirmGoodV2Adapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemConfirmGoodLayout2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CreateOrderGoodReqV2) {
            binding.model = model
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemConfirmGoodLayout2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding).apply {
            itemView.setOnClickListener(NonDoubleClickListener {
                // bindingAdapterPosition is looked up when the tap happens, so the item handed to
                // block matches the row currently shown by this recycled holder.
                block.invoke(bindingAdapterPosition, list[bindingAdapterPosition])
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
