/*
 * Constants for the API base URL, the WeChat app id, a page size of 15, and key strings for
 * location and address.
 */
package cn.com.zalvara.lib_service.config

/**
 * 存放一些常用的配置信息
 */
const val BASE_URL = "https://api.shop.example"

const val WXAPPID = "YOUR_WECHAT_APP_ID"

const val PAGE_SIZE = 15

const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
const val CURRENT_ADDRESS_KEY = "current_address_key"
const val CURRENT_ADDRESS_DETAIL_KEY = "current_address_detail_key"
