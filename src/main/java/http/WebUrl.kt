package http

/** OkHttp's HttpUrl. */
typealias WebUrl = okhttp3.HttpUrl
