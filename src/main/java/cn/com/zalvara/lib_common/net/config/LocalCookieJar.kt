/*
 * Keeps cookies for an OkHttp client in an in-memory list, so they are lost with the jar object.
 * Both methods are synchronized on the jar, so loading and saving never interleave, and loading
 * also prunes expired cookies.
 */
package cn.com.zalvara.lib_common.net.config

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LocalCookieJar:CookieJar {
    private val cache: MutableList<Cookie> = ArrayList()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val invalidCookies: MutableList<Cookie> = ArrayList()
        val validCookies: MutableList<Cookie> = ArrayList()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            // 判断是否过期
            if (cookie.expiresAt < System.currentTimeMillis()) {
                invalidCookies.add(cookie)
            } else if (cookie.matches(url)) {
                validCookies.add(cookie)
            }
        }
        // 缓存中移除过期的Cookie
        cache.removeAll(invalidCookies)
        return validCookies
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // 缓存Cookie; a new value replaces the cached cookie of the same name, domain and path
        cache.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        cache.addAll(cookies)
    }
}
