/*
 * Runs one Baidu location client that stores each location fix in shared preferences and then
 * announces it. The first startLocation call creates the client, configures it and registers its
 * callback. Each received location writes latitude, longitude, the province-and-city text and a
 * trimmed description. It then pushes the province-and-city text to liveData and posts 1 on the
 * LiveDataBus "DBLocationUtil" channel.
 */
package cn.com.zalvara.lib_service.utils

import cn.com.zalvara.lib_common.model.SingleLiveData
import cn.com.zalvara.lib_common.utils.LiveDataBus
import cn.com.zalvara.lib_common.utils.SpUtil
import cn.com.zalvara.lib_service.R
import cn.com.zalvara.lib_service.config.CURRENT_ADDRESS_DETAIL_KEY
import cn.com.zalvara.lib_service.config.CURRENT_ADDRESS_KEY
import cn.com.zalvara.lib_service.config.LATITUDE
import cn.com.zalvara.lib_service.config.LONGITUDE

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

object DBLocationUtil {
    /**
     * Emits the province and city joined with no separator.
     */
    val liveData = SingleLiveData<String>()

    /**
     * Lazy, so the client and its listener are created only once, on the first startLocation call,
     * and later calls reuse them.
     */
    private val client by lazy {
        LocationClient(Utils.getApp()).apply {
            val option = LocationClientOption()
            // 设置返回经纬度坐标类型：百度经纬度坐标
            option.setCoorType("bd09ll")
            option.setIsNeedLocationDescribe(true)
            option.setOnceLocation(true)
            option.setIgnoreKillProcess(true)
            option.setIsNeedAddress(true)
            option.setIsNeedAltitude(true)
            option.setIsNeedLocationPoiList(true)
            // 定位请求间隔，单位ms
            option.setScanSpan(1000)
            locOption = option

            // 定位结果回调
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // A null location is ignored, which leaves the stored values and observers
                    // unchanged.
                    location?.let {
                        LogUtils.e("55555555555555", location.locationDescribe)
                        SpUtil.put(LATITUDE, it.latitude.toString())
                        SpUtil.put(LONGITUDE, it.longitude.toString())
                        SpUtil.put(CURRENT_ADDRESS_KEY, "${it.province}${it.city}")
                        // A missing description falls back to a string resource; otherwise the two
                        // shown words are removed from it.
                        SpUtil.put(CURRENT_ADDRESS_DETAIL_KEY, location.locationDescribe?.replace("在", "")?.replace("附近", "") ?: Utils.getApp().getString(R.string.no_location_result))
                        // The preferences are written before observers are notified.
                        liveData.value = "${it.province}${it.city}"
                        LiveDataBus.with("DBLocationUtil").postStickyValue(1)
                    }
                }
            })
        }
    }

    fun startLocation() {
        client.start()
    }
}
