package cn.com.zalvara.lib_common.net.config

/**
 * Des:网络请求配置
 */
//SharedPreferences key
//用户token
const val SP_KEY_USER_TOKEN="TOKEN"
//SP中是否已经弹出引导框
const val SP_KEY_SHOW_ONE_DIALOG="showDialog"

// 密钥
const val NET_CONFIG_APPKEY="YOUR_APP_KEY"
