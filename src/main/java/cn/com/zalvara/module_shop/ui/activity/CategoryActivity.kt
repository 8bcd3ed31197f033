/*
 * Shows a CategoryFragment under the all-categories title, handing it the CategoryEntity that
 * start put in the intent. The entity is read back as a Parcelable, and the fragment receives it
 * in its arguments under the same MODEL key.
 */
package cn.com.zalvara.module_shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.zalvara.lib_common.base.BaseActivity
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.databinding.ActivityCategoryBinding
import cn.com.zalvara.module_shop.net.CategoryEntity
import cn.com.zalvara.module_shop.ui.fragment.CategoryFragment

class CategoryActivity : BaseActivity<ActivityCategoryBinding>() {
    override fun initView() {
        super.initView()
        setTitleName(getString(R.string.all_categories))
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, CategoryFragment().apply {
                // If the intent carries no MODEL extra, null is stored and the fragment gets no
                // entity.
                arguments = Bundle().apply { putParcelable(MODEL, intent.getParcelableExtra(MODEL)) }
            })
            .commit()
    }

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument.
         */
        const val MODEL = "model"
        fun startCategory(context: Context, entity: CategoryEntity) {
            context.startActivity(Intent(context, CategoryActivity::class.java).putExtra(MODEL,entity))
        }
    }
}
