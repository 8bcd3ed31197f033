/*
 * Reads and writes values in the sp_app preferences. Each call opens the preferences through
 * BaseApplication.instance, which must already be set or the !! throws.
 */
package cn.com.zalvara.lib_common.utils

import android.content.Context
import android.content.SharedPreferences
import cn.com.zalvara.lib_common.base.BaseApplication

/**
 * The app's key-value store, one SharedPreferences file.
 */
object SpUtil {

    private val sp: SharedPreferences
        get() = BaseApplication.instance!!.getSharedPreferences("sp_app", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        sp.edit().apply {
            // Types other than Boolean, Int, Long and Float are stored as their toString. For
            // example, the Double 1.5 becomes the string "1.5", so it can only be read back with
            // getString.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun getString(key: String, def: String? = null): String? = sp.getString(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
