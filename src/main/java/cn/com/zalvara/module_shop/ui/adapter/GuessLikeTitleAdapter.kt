/*
 * Supplies one header row inflated from item_guess_like_title; getItemCount always returns 1, and
 * the constructor's type decides only whether the linear view is shown.
 */
package cn.com.zalvara.module_shop.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.module_shop.R

class GuessLikeTitleAdapter(private val type: Int) :
    RecyclerView.Adapter<GuessLikeTitleAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_guess_like_title,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only type 2 makes linear visible; other types leave it as the layout sets it.
        if (type == 2) holder.itemView.findViewById<LinearLayout>(R.id.linear).isVisible = true
    }

    override fun getItemCount(): Int {
        return 1
    }
}
