/*
 * Bottom sheet that lists delivery times in a grid and hands the tapped one back to the caller.
 * The adapter is built lazily from the generated list when onCreate attaches it. A tap marks only
 * that entry as selected, passes it to block, then closes the sheet.
 */
package cn.com.zalvara.module_shop.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.zalvara.lib_common.ext.dp
import cn.com.zalvara.module_shop.R
import cn.com.zalvara.module_shop.ui.adapter.DeliveryTimeAdapter
import cn.com.zalvara.module_shop.utils.DeliveryTimeGenerator
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView

class DeliveryTimePopup(
    context: Context,
    val block: (DeliveryTimeGenerator.DeliveryTime) -> Unit,
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_delivery_time
    }

    private val deliveryTimeAdapter: DeliveryTimeAdapter by lazy {
        DeliveryTimeAdapter(DeliveryTimeGenerator.generate()).apply {
            // Every entry's select flag is rewritten, so after a tap at position 2 only index 2 is
            // true; block gets that item before the dismiss.
            setOnItemClickListener { adapter, view, position ->
                data.forEachIndexed { index, deliveryTime ->
                    deliveryTime.select = index == position
                }
                block(getItem(position))
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The grid uses a span count of 4 with 5 dp spacing between items, and no spacing on
            // the outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    5.dp.toInt(),
                    false
                )
            )
            adapter = deliveryTimeAdapter
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

}
