/*
 * OkHttp interceptor that copies the incoming request's URL, method, headers, body and tags into a
 * new Request and passes it down the chain. The response from the rest of the chain is returned as
 * is.
 */
package app.di;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

/** Proceeds with an unchanged copy of the chain's request. */
public final class RequestRebuildInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        new LinkedHashMap<>();
        String method = request.method();
        RequestBody body = request.body();
        Map tags = request.getTags$okhttp();
        // Copying the tags into a new map keeps the new request's tags apart from the original's.
        Map tagsCopy = tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tags);
        // Rebuilding through a builder gives the new request its own Headers instance.
        Headers.Builder headersBuilder = request.headers().newBuilder();
        HttpUrl url = request.url();
        Intrinsics.checkNotNullParameter(url, "url");
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Example: no tags gives the shared Kotlin empty map; two tags give a read-only copy
        // holding both, so the new Request's tags cannot be changed through that map.
        if (tagsCopy.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tagsCopy));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        // An IOException from proceed passes straight to the caller.
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
