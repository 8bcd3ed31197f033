/*
 * Binds each category's name into a row and colors the text by the item's select flag.
 */
package cn.com.zalvara.module_shop.ui.adapter

import androidx.core.content.ContextCompat
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.CategoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AllCategoriesAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_all_categories){
    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        // The color is set on every bind in both branches, so a recycled row never keeps the
        // previous item's color.
        holder.setText(R.id.tv, item.name)
            .setTextColor(R.id.tv, ContextCompat.getColor(context, if (item.select) cn.com.zalvara.lib_common.R.color.colorPrimary else cn.com.zalvara.lib_common.R.color.color8a))
    }
}
