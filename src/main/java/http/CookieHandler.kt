package http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp's CookieJar under the names the merged copy in AppUtils gives it. An implementation that
 * loads nothing gives OkHttp no cookies.
 */
interface CookieHandler : CookieJar {
    fun saveCookies(url: HttpUrl, cookies: List<*>)

    fun loadCookies(url: HttpUrl)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = saveCookies(url, cookies)

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        loadCookies(url)
        return emptyList()
    }
}
