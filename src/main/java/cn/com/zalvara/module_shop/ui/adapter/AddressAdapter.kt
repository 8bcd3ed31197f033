/*
 * Lists AddressEntity rows through data binding. ListAdapter diffs each submitted list with
 * callBack, onBindViewHolder hands the row's entity to the layout's model variable, and a tap on a
 * row passes that entity to onClick.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.module_shop.databinding.ItemAddressLayoutBinding
import cn.com.zalvara.module_shop.net.AddressEntity

/**
 * The user's addresses; a tap hands the row's address to [onClick].
 */
class AddressAdapter(val onClick: (AddressEntity) -> Unit) :
    ListAdapter<AddressEntity, AddressAdapter.ViewHolder>(callBack) {

    class ViewHolder(val binding: ItemAddressLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemAddressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * The position is read when the tap happens rather than captured here, because a holder is
         * reused for other rows as the list scrolls or changes.
         */
        holder.itemView.setOnClickListener { onClick(getItem(holder.bindingAdapterPosition)) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.model = getItem(position)
        // Binding runs at once instead of on the next frame, so a reused row never briefly shows
        // the previous address.
        holder.binding.executePendingBindings()
    }

    companion object {
        private val callBack = object : DiffUtil.ItemCallback<AddressEntity>() {
            // A matching id marks the same address, so an edited address counts as a change of its
            // row rather than a removal and an insert; areContentsTheSame then decides by equals.
            override fun areItemsTheSame(oldItem: AddressEntity, newItem: AddressEntity) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AddressEntity, newItem: AddressEntity) = oldItem == newItem
        }
    }
}
