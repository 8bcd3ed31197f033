/*
 * Shows paged product reviews. Each row binds the review model, sets the star rating from
 * BindingTool.showStar applied to evaluate, and builds its picture views at bind time. The images
 * field is a single string: a comma turns it into several 70dp thumbnails, otherwise it becomes
 * one 120dp image. Each picture is loaded with Coil using a crossfade and a placeholder. Rows are
 * matched by id and redrawn when the review objects differ by equals.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.module_shop.BR
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ItemGoodEvaluteBinding
import cn.com.zalvara.module_shop.net.EvaluateItemRsp
import cn.com.zalvara.module_shop.utils.BindingTool

import coil.Coil
import coil.request.ImageRequest

class GoodEvaluateAdapter :
    PagingDataAdapter<EvaluateItemRsp, GoodEvaluateAdapter.ViewHolder>(differCallback) {

    companion object {
        private val differCallback = object : DiffUtil.ItemCallback<EvaluateItemRsp>() {
            override fun areItemsTheSame(oldItem: EvaluateItemRsp, newItem: EvaluateItemRsp) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: EvaluateItemRsp,
                newItem: EvaluateItemRsp
            ) =
                oldItem == newItem
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is skipped, so the holder keeps whatever it last displayed.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemGoodEvaluteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemGoodEvaluteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemRsp: EvaluateItemRsp) {
            binding.setVariable(BR.model, itemRsp)
            binding.executePendingBindings()
            binding.rb.setStar(BindingTool.showStar(itemRsp.evaluate))
            // A recycled holder still holds image views from its previous review, so the container
            // is emptied before any are added.
            binding.llContainer.removeAllViews()
            // Both null and empty strings hide the container. Visibility is set in both branches
            // because a recycled holder may carry the other state.
            if (itemRsp.images != null && itemRsp.images!!.isNotEmpty()) {
                binding.llContainer.visibility = View.VISIBLE
                if (itemRsp.images!!.contains(",")) {
                    // For "a,b" this creates two 70dp views, each with a 5dp right margin.
                    // Segments are not trimmed, so each piece is passed to Coil exactly as split.
                    for (url in itemRsp.images!!.split(",")) {
                        val iv = ImageView(binding.llContainer.context)
                        val lp = LinearLayoutCompat.LayoutParams(70.dp.toInt(), 70.dp.toInt())
                        lp.setMargins(0, 0, 5.dp.toInt(), 0)
                        iv.scaleType = ImageView.ScaleType.CENTER_CROP
                        // Each view gets its own request targeting it, and the loader comes from
                        // Coil's shared instance for that context.
                        val imageLoader = Coil.imageLoader(iv.context)
                        val request = ImageRequest.Builder(iv.context)
                            .data(url)
                            .target(iv)
                            .apply {
                                crossfade(1500)
                                placeholder(R.mipmap.img_placeholder)
                            }
                            .build()
                        imageLoader.enqueue(request)
                        binding.llContainer.addView(iv, lp)
                    }
                } else {
                    // Without a comma the whole string is treated as one URL, shown larger at
                    // 120dp with no margin.
                    val iv = ImageView(binding.llContainer.context)
                    val lp = LinearLayoutCompat.LayoutParams(120.dp.toInt(), 120.dp.toInt())
                    iv.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.llContainer.addView(iv, lp)
                    val url = itemRsp.images
                    val imageLoader = Coil.imageLoader(iv.context)
                    val request = ImageRequest.Builder(iv.context)
                        .data(url)
                        .target(iv)
                        .apply {
                            crossfade(1500)
                            placeholder(R.mipmap.img_placeholder)
                        }
                        .build()
                    imageLoader.enqueue(request)
                }
            } else {
                binding.llContainer.visibility = View.GONE
            }
        }
    }
}
