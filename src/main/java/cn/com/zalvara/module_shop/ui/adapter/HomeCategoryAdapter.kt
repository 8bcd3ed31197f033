package cn.com.zalvara.module_shop.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import cn.com.zalvara.lib_service.utils.display
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.net.CategoryEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Home's category grid. The entries the app adds itself (id -1 all categories, -2 cooperation)
 * use the top layout and a built-in icon; a tap hands the entry to [onClick].
 */
class HomeCategoryAdapter(val onClick: (CategoryEntity) -> Unit) :
    BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_home_category) {

    init {
        setOnItemClickListener { _, _, position -> onClick(getItem(position)) }
    }

    override fun getDefItemViewType(position: Int) = if (getItem(position).id < 0) TOP else 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == TOP) R.layout.item_home_category_top else R.layout.item_home_category)

    override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
        holder.setText(R.id.tv, item.name)
        val siv = holder.getView<ImageView>(R.id.siv)
        when (item.id) {
            -1 -> siv.setImageResource(R.mipmap.quanbufenlei)
            -2 -> siv.setImageResource(R.mipmap.cooperation)
            else -> siv.display(item.icon)
        }
    }

    companion object {
        private const val TOP = 1
    }
}
